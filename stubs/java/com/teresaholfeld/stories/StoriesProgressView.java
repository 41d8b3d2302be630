// Stand-in for com.teresaholfeld.stories.StoriesProgressView: only the members the app calls.
package com.teresaholfeld.stories;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of progress bars, one per story. The current bar fills over the story duration; when it is full the
 * listener hears onNext and the next bar starts, and after the last one it hears onComplete.
 */
public class StoriesProgressView extends LinearLayout {
    /** Told when the shown story changes. */
    public interface StoriesListener {
        void onNext();

        void onPrev();

        void onComplete();
    }

    private final List<FrameLayout> bars = new ArrayList<>();
    private long storyDuration = 2000L;
    private StoriesListener storiesListener;
    private int current = -1;
    private ValueAnimator animator;
    private boolean isComplete;

    public StoriesProgressView(Context context) {
        this(context, null);
    }

    public StoriesProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setStoriesCount(int storiesCount) {
        removeAllViews();
        bars.clear();
        int gap = (int) (getResources().getDisplayMetrics().density * 2);
        for (int i = 0; i < storiesCount; i++) {
            FrameLayout bar = new FrameLayout(getContext());
            // Colours are fixed here and no attributes from the layout are read, unlike the
            // library, whose bar colours can be set from them.
            bar.setBackgroundColor(Color.argb(0x66, 0xff, 0xff, 0xff));
            View fill = new View(getContext());
            fill.setBackgroundColor(Color.WHITE);
            fill.setPivotX(0f);
            fill.setScaleX(0f);
            bar.addView(fill, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
            if (i > 0) {
                params.leftMargin = gap;
            }
            addView(bar, params);
            bars.add(bar);
        }
        current = -1;
        isComplete = false;
    }

    public void setStoryDuration(long duration) {
        this.storyDuration = duration;
    }

    public void setStoriesListener(StoriesListener storiesListener) {
        this.storiesListener = storiesListener;
    }

    private void setFill(int index, float fraction) {
        if (index >= 0 && index < bars.size()) {
            bars.get(index).getChildAt(0).setScaleX(fraction);
        }
    }

    private void cancelAnimator() {
        if (animator != null) {
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
            animator = null;
        }
    }

    /** Starts at the first story. */
    public void startStories() {
        startStories(0);
    }

    /** Starts at story from: the bars before it are full. */
    public void startStories(int from) {
        // An empty view returns quietly here and from is clamped into range below; the library
        // indexes its bars directly and throws for either case.
        if (bars.isEmpty()) {
            return;
        }
        isComplete = false;
        for (int i = 0; i < bars.size(); i++) {
            setFill(i, i < from ? 1f : 0f);
        }
        play(Math.max(0, Math.min(from, bars.size() - 1)));
    }

    private void play(final int index) {
        cancelAnimator();
        current = index;
        setFill(index, 0f);
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(storyDuration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setFill(index, (Float) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (animator == animation) {
                    animator = null;
                    next();
                }
            }
        });
        animator.start();
    }

    private void next() {
        setFill(current, 1f);
        if (current + 1 < bars.size()) {
            if (storiesListener != null) {
                storiesListener.onNext();
            }
            play(current + 1);
        } else {
            isComplete = true;
            if (storiesListener != null) {
                storiesListener.onComplete();
            }
        }
    }

    /** Ends the current story at once and goes on to the next. */
    public void skip() {
        if (isComplete || current < 0) {
            return;
        }
        cancelAnimator();
        next();
    }

    /** Goes back to the story before the current one (or restarts the first). */
    public void reverse() {
        if (isComplete || current < 0) {
            return;
        }
        cancelAnimator();
        setFill(current, 0f);
        int previous = Math.max(0, current - 1);
        // onPrev is heard only when there is an earlier story; the library also calls onPrev on
        // the first story and restarts it.
        if (current > 0 && storiesListener != null) {
            storiesListener.onPrev();
        }
        play(previous);
    }

    public void pause() {
        if (animator != null) {
            animator.pause();
        }
    }

    public void resume() {
        if (animator != null) {
            animator.resume();
        }
    }

    /** Stops and empties every bar; startStories begins again. */
    public void clear() {
        cancelAnimator();
        for (int i = 0; i < bars.size(); i++) {
            setFill(i, 0f);
        }
        current = -1;
        isComplete = false;
    }

    /** Stops and drops the listener. */
    public void destroy() {
        cancelAnimator();
        storiesListener = null;
    }
}

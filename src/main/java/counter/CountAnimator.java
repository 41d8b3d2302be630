/*
 * Animates a TextView's number between two values. The builder fills the public fields of a single
 * CountAnimator, and start then runs a ValueAnimator over them. The update listener throttles
 * redraws to one per weight ms of play time but always draws the final frame, so the text ends on
 * endValue.
 */
package counter;

import android.animation.ValueAnimator;
import android.widget.TextView;

import java.util.Locale;

/**
 * Counts a number up in a TextView, from startValue to endValue over duration ms (or seconds when no
 * duration is set), shown with decimalPlaces decimals and redrawn at most every weight ms.
 */
public class CountAnimator {
    public TextView view;
    public float startValue;
    public float endValue;
    /**
     * Minimum play time in ms between redraws; 0 redraws every frame.
     */
    public int weight;
    /**
     * Used only when duration is not positive.
     */
    public int seconds = 1;
    public int decimalPlaces;
    public long duration;
    public ValueAnimator animator;

    public static Builder builder() {
        return new Builder();
    }

    public void start() {
        if (view == null) {
            return;
        }
        animator = ValueAnimator.ofFloat(startValue, endValue);
        // For example, duration 0 and seconds 2 gives 2000 ms.
        animator.setDuration(duration > 0 ? duration : seconds * 1000L);
        // A one-element array lets the anonymous listener update it. Starting at 0 with weight
        // 100, nothing is drawn until play time reaches 100 ms.
        final long[] lastUpdate = {0};
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                long now = animation.getCurrentPlayTime();
                boolean last = animation.getAnimatedFraction() >= 1f;
                if (last || now - lastUpdate[0] >= weight) {
                    lastUpdate[0] = now;
                    view.setText(format((Float) animation.getAnimatedValue()));
                }
            }
        });
        animator.start();
    }

    public String format(float value) {
        // The default locale sets the separator: 12.5 with two places shows "12.50" or "12,50".
        return String.format(Locale.getDefault(), "%." + decimalPlaces + "f", value);
    }

    public static class Builder {
        /**
         * build returns this same instance, so setters called after build still change it.
         */
        public final CountAnimator counter = new CountAnimator();

        public Builder view(TextView view) {
            counter.view = view;
            return this;
        }

        /**
         * The int is widened to float, so the builder cannot set a fractional start.
         */
        public Builder startValue(int startValue) {
            counter.startValue = startValue;
            return this;
        }

        public Builder endValue(int endValue) {
            counter.endValue = endValue;
            return this;
        }

        public Builder weight(int weight) {
            counter.weight = weight;
            return this;
        }

        public Builder seconds(int seconds) {
            counter.seconds = seconds;
            return this;
        }

        public Builder decimalPlaces(int decimalPlaces) {
            counter.decimalPlaces = decimalPlaces;
            return this;
        }

        public Builder duration(long duration) {
            counter.duration = duration;
            return this;
        }

        public CountAnimator build() {
            return counter;
        }
    }
}

/*
 * Stand-in for eu.davidea.flipview.FlipView: the served flipview 1.2.0 is built for Java 21, which this machine's
 * Java 17 (and Robolectric on it) cannot load. A plain two-sided view: a front layout and a rear layout, one shown at
 * a time; showNext() turns it over and tells the flipping listener. Only the members the app calls.
 */
package eu.davidea.flipview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class FlipView extends FrameLayout {

    /** Told after each turn, with the side now shown (true: the front). */
    public interface OnFlippingListener {
        void onFlipped(FlipView view, boolean showingFront);
    }

    private View frontLayout;
    private View rearLayout;
    private OnFlippingListener listener;

    public FlipView(Context context) {
        super(context);
    }

    public FlipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFrontLayout(View view) {
        if (frontLayout != null) {
            removeView(frontLayout);
        }
        frontLayout = view;
        addView(view);
        view.setVisibility(rearLayout != null && rearLayout.getVisibility() == VISIBLE ? GONE : VISIBLE);
    }

    public void addRearLayout(View view) {
        if (rearLayout != null) {
            removeView(rearLayout);
        }
        rearLayout = view;
        addView(view);
        view.setVisibility(GONE);
    }

    public View getRearLayout() {
        return rearLayout;
    }

    public void setOnFlippingListener(OnFlippingListener listener) {
        this.listener = listener;
    }

    /** Turns the view over: the side that was hidden shows. */
    public void showNext() {
        if (frontLayout == null || rearLayout == null) {
            return;
        }
        boolean toFront = frontLayout.getVisibility() != VISIBLE;
        frontLayout.setVisibility(toFront ? VISIBLE : GONE);
        rearLayout.setVisibility(toFront ? GONE : VISIBLE);
        if (listener != null) {
            listener.onFlipped(this, toFront);
        }
    }
}

package reaction;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.norvirex.norvirex.R;

import kotlin.jvm.functions.Function1;

/**
 * The reaction picker of the feed: set as the touch listener of the pressed like view, it opens a
 * row of the reactions (in the order of R.array.reaction_value) above that view, follows the finger
 * and, when it is lifted, reports the index of the reaction under it, or -1 for none, then closes.
 */
public class ReactionPopup extends PopupWindow implements View.OnTouchListener {

    private static final int[] ICONS = {R.drawable.like_reaction_small, R.drawable.love_reaction_small,
            R.drawable.respect_reaction_small, R.drawable.wellplayed_reaction_small};

    private final LinearLayout row;
    private final int iconSize;
    private Function1<Integer, Boolean> reactionListener;

    public ReactionPopup(Context context) {
        super(context);
        int count = Math.min(ICONS.length, context.getResources().getStringArray(R.array.reaction_value).length);
        float density = context.getResources().getDisplayMetrics().density;
        iconSize = (int) (40 * density);
        int padding = (int) (6 * density);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setPadding(padding, padding, padding, padding);
        row.setBackgroundResource(android.R.drawable.dialog_holo_light_frame);
        for (int i = 0; i < count; i++) {
            ImageView icon = new ImageView(context);
            icon.setImageResource(ICONS[i]);
            icon.setPadding(padding, padding, padding, padding);
            row.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));
        }
        setContentView(row);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        setFocusable(false);
    }

    public void setOnReactionListener(Function1<Integer, Boolean> listener) {
        this.reactionListener = listener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // the first event the listener gets opens the row: after a long press that is a move or the lift, not a down
        if (!isShowing()) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            showAtLocation(view, Gravity.NO_GRAVITY, location[0], Math.max(0, location[1] - iconSize * 2));
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                highlight(indexAt(event));
                return true;
            case MotionEvent.ACTION_UP:
                int index = indexAt(event);
                if (reactionListener != null) {
                    reactionListener.invoke(index);
                }
                dismiss();
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (reactionListener != null) {
                    reactionListener.invoke(-1);
                }
                dismiss();
                return true;
            default:
                return false;
        }
    }

    /** The index of the reaction under the finger (raw screen position), or -1. */
    private int indexAt(MotionEvent event) {
        Rect bounds = new Rect();
        int[] location = new int[2];
        for (int i = 0; i < row.getChildCount(); i++) {
            View child = row.getChildAt(i);
            child.getLocationOnScreen(location);
            bounds.set(location[0], location[1], location[0] + child.getWidth(), location[1] + child.getHeight());
            if (bounds.contains((int) event.getRawX(), (int) event.getRawY())) {
                return i;
            }
        }
        return -1;
    }

    private void highlight(int index) {
        for (int i = 0; i < row.getChildCount(); i++) {
            float scale = i == index ? 1.3f : 1f;
            row.getChildAt(i).setScaleX(scale);
            row.getChildAt(i).setScaleY(scale);
        }
    }
}

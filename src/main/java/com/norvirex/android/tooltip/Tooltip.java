/*
 * Builds and shows help bubbles in a PopupWindow placed above or below an anchor view. A Builder
 * collects the settings, and make wraps it in a TooltipView. Its show method creates the text
 * bubble and an optional arrow, measures them, works out the screen position and opens the popup.
 * A static map keyed by the builder id holds the tooltip on screen for each id, so show closes an
 * earlier one with the same id. Touches, popup dismissal, hide and the optional timer all end in
 * close, which reports to the Callback and removes the popup.
 */
package com.norvirex.android.tooltip;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norvirex.android.R;

/**
 * The app's help tooltips: a bubble of text shown next to an anchor view, in a popup window.
 * <p>
 * Build one with {@link Builder} and show it with {@code Tooltip.make(context, builder).show()}.
 * Only one tooltip per id is on screen: showing another with the same id closes the first. The
 * close policy says how a touch closes it, and its duration (ms, 0 = never) when it closes by
 * itself. The {@link Callback} hears when it is shown, closed (by the user or not, and whether the
 * touch was on the tooltip), hidden, or could not be shown.
 */
public final class Tooltip {

    /**
     * Only static members and nested types are used; the class has no instances.
     */
    private Tooltip() {
    }

    /** Where the tooltip sits relative to its anchor. */
    public enum Gravity {
        TOP, BOTTOM
    }

    /** How a touch closes the tooltip: any touch closes it, passing the touch on or consuming it. */
    public enum ClosePolicy {
        TOUCH_ANYWHERE, TOUCH_ANYWHERE_CONSUME
    }

    /** Life cycle of a tooltip. */
    public interface Callback {
        /**
         * fromUser is true for touches and for a dismissal not started by close, false for hide,
         * the timer and replacement by the same id; containsTouch is true only for an ACTION_DOWN
         * inside the bubble's content.
         */
        void onTooltipClose(TooltipView view, boolean fromUser, boolean containsTouch);

        /**
         * Called instead of onTooltipShown when the anchor is null or detached, the activity is
         * finishing, or the window rejects the popup.
         */
        void onTooltipFailed(TooltipView view);

        void onTooltipShown(TooltipView view);

        /**
         * Follows onTooltipClose once the popup has been dismissed.
         */
        void onTooltipHidden(TooltipView view);
    }

    /**
     * Keyed by Builder id; holds a TooltipView from a successful show until its close.
     */
    private static final SparseArray<TooltipView> SHOWN = new SparseArray<>();

    public static TooltipView make(Context context, Builder builder) {
        return new TooltipView(context, builder);
    }

    /** Settings of one tooltip. */
    public static final class Builder {
        final int id;
        int styleId;
        View anchor;
        Gravity gravity = Gravity.BOTTOM;
        ClosePolicy closePolicy = ClosePolicy.TOUCH_ANYWHERE;
        /**
         * Milliseconds before the tooltip closes by itself; 0 or less means no timer.
         */
        long showDuration;
        boolean fitToScreen;
        CharSequence text;
        Callback callback;
        boolean overlay;
        boolean arrow;
        Typeface typeface;

        public Builder(int id) {
            this.id = id;
        }

        public Builder withStyleId(int styleId) {
            this.styleId = styleId;
            return this;
        }

        public Builder anchor(View anchor, Gravity gravity) {
            this.anchor = anchor;
            this.gravity = gravity;
            return this;
        }

        public Builder closePolicy(ClosePolicy closePolicy, long showDuration) {
            this.closePolicy = closePolicy;
            this.showDuration = showDuration;
            return this;
        }

        /** Keeps the tooltip within the screen width. */
        public Builder fitToScreen(boolean fitToScreen) {
            this.fitToScreen = fitToScreen;
            return this;
        }

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder withCallback(Callback callback) {
            this.callback = callback;
            return this;
        }

        /** Dims the screen behind the tooltip. */
        public Builder withOverlay(boolean overlay) {
            this.overlay = overlay;
            return this;
        }

        public Builder withArrow(boolean arrow) {
            this.arrow = arrow;
            return this;
        }

        public Builder typeface(Typeface typeface) {
            this.typeface = typeface;
            return this;
        }

        /**
         * Returns the same builder; TooltipView reads its fields directly, so later changes still
         * affect a tooltip not yet shown.
         */
        public Builder build() {
            return this;
        }
    }

    /** One tooltip, ready to be shown. */
    public static final class TooltipView {
        private final Context context;
        private final Builder builder;
        /**
         * Main-thread handler that runs autoHide after showDuration.
         */
        private final Handler handler = new Handler(Looper.getMainLooper());
        private PopupWindow popup;
        /**
         * Set while close runs, so the dismiss listener, fired by popup.dismiss, does not enter
         * close a second time.
         */
        private boolean closing;
        /**
         * A close by the timer counts as not from the user and without a touch.
         */
        private final Runnable autoHide = () -> close(false, false);

        TooltipView(Context context, Builder builder) {
            this.context = context;
            this.builder = builder;
        }

        /** The id of the view the tooltip points at. */
        public int getViewId() {
            return builder.anchor != null ? builder.anchor.getId() : View.NO_ID;
        }

        public void show() {
            View anchor = builder.anchor;
            // A detached anchor has no window to host the popup, so the tooltip fails instead of
            // showing.
            if (anchor == null || !anchor.isAttachedToWindow()
                    || (context instanceof Activity && ((Activity) context).isFinishing())) {
                if (builder.callback != null) {
                    builder.callback.onTooltipFailed(this);
                }
                return;
            }
            TooltipView previous = SHOWN.get(builder.id);
            // A different tooltip with this id is closed first, as a close not from the user.
            if (previous != null && previous != this) {
                previous.close(false, false);
            }

            int textColor = Color.WHITE;
            int backgroundColor = Color.argb(230, 33, 33, 33);
            float density = context.getResources().getDisplayMetrics().density;
            // Style attributes override the default white text and the near-black, slightly
            // see-through background; attributes the style lacks keep these defaults.
            if (builder.styleId != 0) {
                TypedArray a = context.obtainStyledAttributes(builder.styleId, R.styleable.TooltipLayout);
                textColor = a.getColor(R.styleable.TooltipLayout_android_textColor, textColor);
                backgroundColor = a.getColor(R.styleable.TooltipLayout_ttlm_backgroundColor, backgroundColor);
                a.recycle();
            }

            TextView textView = new TextView(context);
            textView.setText(builder.text);
            textView.setTextColor(textColor);
            if (builder.typeface != null) {
                textView.setTypeface(builder.typeface);
            }
            int padding = (int) (10 * density);
            textView.setPadding(padding, padding, padding, padding);
            GradientDrawable bubble = new GradientDrawable();
            bubble.setColor(backgroundColor);
            bubble.setCornerRadius(6 * density);
            textView.setBackground(bubble);

            LinearLayout content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            ArrowView arrowView = null;
            if (builder.arrow) {
                // The arrow uses the bubble's colour and points up when the bubble sits below the
                // anchor.
                arrowView = new ArrowView(context, backgroundColor, builder.gravity == Gravity.BOTTOM);
                arrowView.setLayoutParams(new LinearLayout.LayoutParams((int) (16 * density), (int) (8 * density)));
            }
            // The arrow goes above the text for BOTTOM and below it for TOP, so it always lies
            // between bubble and anchor.
            if (arrowView != null && builder.gravity == Gravity.BOTTOM) {
                content.addView(arrowView);
            }
            content.addView(textView);
            if (arrowView != null && builder.gravity == Gravity.TOP) {
                content.addView(arrowView);
            }

            int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            int margin = (int) (8 * density);
            // Without fitToScreen the width is limited only by a large value; the shift keeps it
            // within the 30 bits a MeasureSpec has for a size.
            int maxWidth = builder.fitToScreen ? screenWidth - 2 * margin : Integer.MAX_VALUE >> 2;
            content.measure(View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int width = content.getMeasuredWidth();
            int height = content.getMeasuredHeight();

            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            Rect anchorRect = new Rect(location[0], location[1], location[0] + anchor.getWidth(), location[1] + anchor.getHeight());
            // Centred on the anchor; with fitToScreen it is clamped so 8 dp stay free on each
            // side. Example: screen 1080, margin 24, width 400, anchor centre 1000 gives x 800,
            // clamped to 656.
            int x = anchorRect.centerX() - width / 2;
            if (builder.fitToScreen) {
                x = Math.max(margin, Math.min(x, screenWidth - margin - width));
            }
            // BOTTOM puts the top edge at the anchor's bottom; TOP puts the bottom edge at the
            // anchor's top, using the measured height.
            int y = builder.gravity == Gravity.BOTTOM ? anchorRect.bottom : anchorRect.top - height;
            // The arrow's left margin is clamped to stay inside the bubble: width 400, arrow 48,
            // anchor centre 1000 and x 656 give 1000 - 656 - 24 = 320.
            if (arrowView != null) {
                // Point the arrow at the anchor's centre.
                ((LinearLayout.LayoutParams) arrowView.getLayoutParams()).leftMargin =
                        Math.max(0, Math.min(width - arrowView.getLayoutParams().width,
                                anchorRect.centerX() - x - arrowView.getLayoutParams().width / 2));
            }

            // The width is fixed to the measured width, while the height wraps the content.
            popup = new PopupWindow(content, width, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Transparent background, so only the bubble and the arrow show.
            popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popup.setOutsideTouchable(true);
            // Focusable only for the consuming policy.
            popup.setFocusable(builder.closePolicy == ClosePolicy.TOUCH_ANYWHERE_CONSUME);
            // Every ACTION_DOWN or ACTION_OUTSIDE closes the tooltip. A touch counts as inside
            // only for a DOWN within the content's bounds, never for an OUTSIDE event. Returning
            // true consumes the event for the consuming policy or an inside touch; otherwise it is
            // passed on.
            popup.setTouchInterceptor((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    boolean inside = event.getAction() == MotionEvent.ACTION_DOWN
                            && event.getX() >= 0 && event.getY() >= 0
                            && event.getX() < v.getWidth() && event.getY() < v.getHeight();
                    close(true, inside);
                    return builder.closePolicy == ClosePolicy.TOUCH_ANYWHERE_CONSUME || inside;
                }
                return false;
            });
            // A dismissal not started by close reaches close as a user close; when close dismisses
            // the popup itself, the closing flag turns this second call into a no-op.
            popup.setOnDismissListener(() -> close(true, false));
            try {
                popup.showAtLocation(anchor, android.view.Gravity.NO_GRAVITY, x, y);
            } catch (WindowManager.BadTokenException e) {
                popup = null;
                if (builder.callback != null) {
                    builder.callback.onTooltipFailed(this);
                }
                return;
            }
            // Dimming needs the popup window's layout params, which only exist after
            // showAtLocation.
            if (builder.overlay) {
                dimBehind();
            }
            // The tooltip is registered only after a successful show.
            SHOWN.put(builder.id, this);
            if (builder.callback != null) {
                builder.callback.onTooltipShown(this);
            }
            // Durations of 0 or below leave the tooltip open until it is touched, dismissed or
            // hidden.
            if (builder.showDuration > 0) {
                handler.postDelayed(autoHide, builder.showDuration);
            }
        }

        public void hide() {
            close(false, false);
        }

        private void dimBehind() {
            // The root of the popup's content is the popup window's top view, whose layout params
            // are the window's own.
            View container = popup.getContentView().getRootView();
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (windowManager != null && container.getLayoutParams() instanceof WindowManager.LayoutParams) {
                WindowManager.LayoutParams params = (WindowManager.LayoutParams) container.getLayoutParams();
                params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                // Dims the windows behind the popup by 30%.
                params.dimAmount = 0.3f;
                windowManager.updateViewLayout(container, params);
            }
        }

        private void close(boolean fromUser, boolean containsTouch) {
            // Returns early when the tooltip was never shown, is already closed, or is in the
            // middle of closing.
            if (popup == null || closing) {
                return;
            }
            closing = true;
            handler.removeCallbacks(autoHide);
            // The registry entry is removed only if it is still this tooltip, so a newer one with
            // the same id stays registered.
            if (SHOWN.get(builder.id) == this) {
                SHOWN.remove(builder.id);
            }
            // onTooltipClose comes before the popup leaves the screen, onTooltipHidden after.
            if (builder.callback != null) {
                builder.callback.onTooltipClose(this, fromUser, containsTouch);
            }
            if (popup.isShowing()) {
                popup.dismiss();
            }
            popup = null;
            closing = false;
            if (builder.callback != null) {
                builder.callback.onTooltipHidden(this);
            }
        }
    }

    /** The small triangle that points from the bubble to the anchor. */
    private static final class ArrowView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final boolean pointsUp;

        ArrowView(Context context, int color, boolean pointsUp) {
            super(context);
            this.pointsUp = pointsUp;
            paint.setColor(color);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            path.reset();
            // pointsUp puts the tip at the top centre with the base along the bottom edge;
            // otherwise the tip is at the bottom centre with the base along the top.
            if (pointsUp) {
                path.moveTo(0, getHeight());
                path.lineTo(getWidth() / 2f, 0);
                path.lineTo(getWidth(), getHeight());
            } else {
                path.moveTo(0, 0);
                path.lineTo(getWidth() / 2f, getHeight());
                path.lineTo(getWidth(), 0);
            }
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}

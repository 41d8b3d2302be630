/*
 * Builds a message bar from Builder settings. On show(), it inflates the bar into a full-screen
 * FrameLayout added to the activity's decor view. That holder is tagged with its Gravity so later
 * bars at the same edge can find it and stack beside it. Timing runs on a main-looper Handler: the
 * timed dismiss is posted there, and dismiss() clears every pending callback before removing the
 * holder. A bar is on screen at most once at a time, because show() refuses while container is set
 * and dismiss() clears it.
 */
package com.norvirex.android.flashbar;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import app.view.binding.FlashBarViewBinding;

/**
 * Message bar shown over the top or bottom edge of an activity (the flash_bar_view layout): an
 * optional title and message on a coloured card, with optional positive and negative actions.
 * It goes away after its duration (if one is set), when an action calls dismiss, when swiped
 * sideways (if enabled) or when the screen is tapped outside it (if enabled).
 */
public class Flashbar {

    /** Edge of the screen the bar is shown at. */
    public enum Gravity {
        TOP, BOTTOM
    }

    /** Hears a tap on one of the bar's actions. */
    public interface OnActionTapListener {
        void onActionTapped(Flashbar bar);
    }

    private final Builder builder;
    /**
     * Main-looper handler, so the delayed dismiss touches views on the UI thread; it holds only
     * this bar's callbacks, which is why dismiss can clear them all.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The full-screen holder while the bar is shown, null otherwise; it also works as the
     * shown-once guard.
     */
    private FrameLayout container;

    private Flashbar(Builder builder) {
        this.builder = builder;
    }

    @SuppressLint("ClickableViewAccessibility")
    public void show() {
        final Activity activity = builder.activity;
        // A finishing activity has no usable window, and a non-null container means this bar is
        // already showing, so a second show() does nothing.
        if (activity == null || activity.isFinishing() || container != null) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        container = new FrameLayout(activity);
        if (builder.dismissOnTapOutside) {
            container.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    dismiss();
                }
                // Returning false does not consume the touch, so it is still offered to the views
                // beneath the holder.
                return false;
            });
        }
        FlashBarViewBinding binding = FlashBarViewBinding.inflate(activity.getLayoutInflater(), container, false);
        // 0 means no colour resource was given, so the layout's own card colour stays.
        if (builder.backgroundColorRes != 0) {
            binding.cardView.setCardBackgroundColor(ContextCompat.getColor(activity, builder.backgroundColorRes));
        }
        showText(binding.title, builder.title);
        showText(binding.message, builder.message);
        // The icon, both progress indicators and the primary action have no Builder setting, so
        // they are always hidden.
        binding.icon.setVisibility(View.GONE);
        binding.leftProgress.setVisibility(View.GONE);
        binding.rightProgress.setVisibility(View.GONE);
        binding.primaryAction.setVisibility(View.GONE);
        bindAction(binding.positiveAction, builder.positiveActionText, builder.positiveActionTapListener);
        bindAction(binding.negativeAction, builder.negativeActionText, builder.negativeActionTapListener);
        // The action row is hidden only when both action texts are null.
        binding.secondaryActionContainer.setVisibility(builder.positiveActionText == null && builder.negativeActionText == null
                ? View.GONE : View.VISIBLE);
        if (builder.swipeToDismiss) {
            enableSwipe(binding.root);
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                builder.gravity == Gravity.TOP ? android.view.Gravity.TOP : android.view.Gravity.BOTTOM);
        // Bars already shown at the same edge stay readable: this one goes beside them, not over them.
        for (int i = 0; i < decor.getChildCount(); i++) {
            // Matching by tag finds earlier bars at the same edge; views without a Gravity tag
            // never match.
            if (decor.getChildAt(i).getTag() == builder.gravity) {
                View other = ((ViewGroup) decor.getChildAt(i)).getChildAt(0);
                // The earlier bar is measured at the decor's full width with unlimited height, so
                // its height is known without waiting for a layout pass.
                other.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
                // Each earlier bar at this edge adds its height to the margin on that side; e.g.
                // two 120-pixel bars at the top give this one a topMargin of 240.
                params.topMargin += builder.gravity == Gravity.TOP ? other.getMeasuredHeight() : 0;
                params.bottomMargin += builder.gravity == Gravity.TOP ? 0 : other.getMeasuredHeight();
            }
        }
        container.setTag(builder.gravity);
        container.addView(binding.root, params);
        // The full-screen holder takes no touches itself unless it dismisses on a tap outside.
        decor.addView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // A duration of 0 or less keeps the bar until dismiss is called.
        if (builder.duration > 0) {
            handler.postDelayed(this::dismiss, builder.duration);
        }
    }

    public void dismiss() {
        // Clearing first stops a pending timed dismiss from firing after a manual one; it does
        // nothing when none is pending.
        handler.removeCallbacksAndMessages(null);
        if (container != null) {
            ViewGroup parent = (ViewGroup) container.getParent();
            if (parent != null) {
                parent.removeView(container);
            }
            // Resetting the holder lets show() be called again on the same bar.
            container = null;
        }
    }

    private static void showText(android.widget.TextView view, String text) {
        if (text == null || text.isEmpty()) {
            view.setVisibility(View.GONE);
        } else {
            view.setText(text);
            view.setVisibility(View.VISIBLE);
        }
    }

    private void bindAction(android.widget.TextView action, String text, OnActionTapListener listener) {
        if (text == null || text.isEmpty()) {
            action.setVisibility(View.GONE);
            return;
        }
        action.setText(text);
        action.setVisibility(View.VISIBLE);
        action.setOnClickListener(v -> {
            if (listener != null) {
                // Tapping an action does not hide the bar by itself; the listener decides whether
                // to call dismiss.
                listener.onActionTapped(this);
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void enableSwipe(final View bar) {
        // A one-element array lets the lambda keep the finger's start position across events.
        final float[] downX = new float[1];
        bar.setOnTouchListener((v, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // Raw screen coordinates keep the offset steady while the bar itself moves
                    // under the finger.
                    downX[0] = event.getRawX();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    bar.setTranslationX(event.getRawX() - downX[0]);
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // The bar is dismissed when it is dragged more than a third of its width; e.g.
                    // on a 900-pixel bar a 301-pixel drag dismisses it, while a 300-pixel drag
                    // springs back over 150 ms.
                    if (Math.abs(bar.getTranslationX()) > bar.getWidth() / 3f) {
                        dismiss();
                    } else {
                        bar.animate().translationX(0f).setDuration(150).start();
                    }
                    return true;
                default:
                    return false;
            }
        });
    }

    /** Settings of one bar. */
    public static class Builder {
        private final Activity activity;
        /**
         * The bar sits at the bottom unless gravity() sets another edge.
         */
        private Gravity gravity = Gravity.BOTTOM;
        private int backgroundColorRes;
        private boolean swipeToDismiss;
        private String title;
        private String message;
        private long duration;
        private boolean dismissOnTapOutside;
        private String positiveActionText;
        private OnActionTapListener positiveActionTapListener;
        private String negativeActionText;
        private OnActionTapListener negativeActionTapListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder gravity(Gravity gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder backgroundColorRes(int backgroundColorRes) {
            this.backgroundColorRes = backgroundColorRes;
            return this;
        }

        public Builder enableSwipeToDismiss() {
            this.swipeToDismiss = true;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder message(String message) {
            this.message = message;
            return this;
        }

        /** Milliseconds before the bar goes away by itself. */
        public Builder duration(long duration) {
            this.duration = duration;
            return this;
        }

        public Builder dismissOnTapOutside() {
            this.dismissOnTapOutside = true;
            return this;
        }

        public Builder positiveActionText(String positiveActionText) {
            this.positiveActionText = positiveActionText;
            return this;
        }

        public Builder positiveActionTapListener(OnActionTapListener listener) {
            this.positiveActionTapListener = listener;
            return this;
        }

        public Builder negativeActionText(String negativeActionText) {
            this.negativeActionText = negativeActionText;
            return this;
        }

        public Builder negativeActionTapListener(OnActionTapListener listener) {
            this.negativeActionTapListener = listener;
            return this;
        }

        public Flashbar build() {
            return new Flashbar(this);
        }
    }
}

package com.norvirex.android.showcase;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvirex.android.R;

/**
 * First-use guide: dims the whole screen except a highlighted target view (a circle for shape 1,
 * a rectangle otherwise, margin pixels larger than the view) and shows a title, a description and
 * a language choice next to it, with optional Next and Skip buttons.
 * <p>
 * Taps on the language choice (R.id.tvShowCaseLanguage) and on the target reach the listeners
 * registered for those ids. A target registered with setHideOnTargetClick also hides the showcase
 * first. Next and Skip hide it and reach the listener registered for their id, else the target's
 * (else the first one registered). Any tap on the overlay closes it.
 */
public class ShowcaseViewBuilder {

    private final Activity activity;
    private final View targetView;
    private final SparseArray<ShowcaseListener> listeners = new SparseArray<>();
    private int shape;
    private CharSequence title;
    private CharSequence description;
    private CharSequence language;
    private boolean nextButton;
    private boolean skipButton;
    private int margin;
    private int hideOnClickTargetId = View.NO_ID;
    private OverlayView overlay;

    public ShowcaseViewBuilder(Activity activity, View targetView) {
        this.activity = activity;
        this.targetView = targetView;
    }

    /** 1 highlights the target with a circle, anything else with a rectangle. */
    public ShowcaseViewBuilder setShowcaseShape(int shape) {
        this.shape = shape;
        return this;
    }

    public ShowcaseViewBuilder setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public ShowcaseViewBuilder setDescription(CharSequence description) {
        this.description = description;
        return this;
    }

    /** Text of the language choice (R.id.tvShowCaseLanguage). */
    public ShowcaseViewBuilder setLanguage(CharSequence language) {
        this.language = language;
        return this;
    }

    public ShowcaseViewBuilder addClickListenerOnView(int viewId, ShowcaseListener listener) {
        listeners.put(viewId, listener);
        return this;
    }

    public ShowcaseViewBuilder setHideOnTargetClick(int targetId, ShowcaseListener listener) {
        hideOnClickTargetId = targetId;
        listeners.put(targetId, listener);
        return this;
    }

    public ShowcaseViewBuilder hasNextButton(boolean nextButton) {
        this.nextButton = nextButton;
        return this;
    }

    public ShowcaseViewBuilder hasSkipButton(boolean skipButton) {
        this.skipButton = skipButton;
        return this;
    }

    /** Extra space (pixels, may be negative) around the target in the highlight. */
    public ShowcaseViewBuilder setShowcaseMargin(int margin) {
        this.margin = margin;
        return this;
    }

    public void show() {
        if (activity == null || activity.isFinishing() || targetView == null) {
            return;
        }
        hide();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        overlay = new OverlayView(activity);
        decor.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void hide() {
        if (overlay != null) {
            ViewGroup parent = (ViewGroup) overlay.getParent();
            if (parent != null) {
                parent.removeView(overlay);
            }
            overlay = null;
        }
    }

    private void dispatch(int id, View view) {
        ShowcaseListener listener = listeners.get(id);
        if (id == R.id.btnNext || id == R.id.btnSkip) {
            // Most callers register their one listener under the language and the target ids only.
            listener = listeners.get(id, listeners.get(hideOnClickTargetId, listeners.size() > 0 ? listeners.valueAt(0) : null));
            hide();
        } else if (id == hideOnClickTargetId) {
            hide();
        }
        if (listener != null) {
            listener.onShowcaseClick(id, view);
        }
    }

    /** The dimmed layer with the highlight and the texts. */
    @SuppressLint("ViewConstructor")
    private final class OverlayView extends FrameLayout {
        private final Paint dimPaint = new Paint();
        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF highlight = new RectF();
        private final LinearLayout content;

        OverlayView(Context context) {
            super(context);
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            dimPaint.setColor(Color.argb(190, 0, 0, 0));
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            float density = context.getResources().getDisplayMetrics().density;
            int padding = (int) (16 * density);

            content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            content.setPadding(padding, padding, padding, padding);
            TextView titleView = new TextView(context);
            titleView.setTextColor(Color.WHITE);
            titleView.setTextSize(18);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setText(title);
            content.addView(titleView);
            TextView descriptionView = new TextView(context);
            descriptionView.setTextColor(Color.WHITE);
            descriptionView.setTextSize(15);
            descriptionView.setText(description);
            content.addView(descriptionView);
            if (language != null && language.length() > 0) {
                TextView languageView = new TextView(context);
                languageView.setId(R.id.tvShowCaseLanguage);
                languageView.setTextColor(Color.WHITE);
                languageView.setPaintFlags(languageView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                languageView.setPadding(0, padding / 2, 0, padding / 2);
                languageView.setText(language);
                languageView.setOnClickListener(v -> dispatch(v.getId(), v));
                content.addView(languageView);
            }
            if (nextButton || skipButton) {
                LinearLayout buttons = new LinearLayout(context);
                buttons.setOrientation(LinearLayout.HORIZONTAL);
                if (skipButton) {
                    buttons.addView(button(context, R.id.btnSkip, R.string.skip));
                }
                if (nextButton) {
                    buttons.addView(button(context, R.id.btnNext, R.string.next));
                }
                content.addView(buttons);
            }
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }

        private Button button(Context context, int id, int textRes) {
            Button button = new Button(context);
            button.setId(id);
            button.setText(textRes);
            button.setOnClickListener(v -> dispatch(v.getId(), v));
            return button;
        }

        private void updateHighlight() {
            int[] target = new int[2];
            int[] self = new int[2];
            targetView.getLocationOnScreen(target);
            getLocationOnScreen(self);
            Rect rect = new Rect(target[0] - self[0], target[1] - self[1],
                    target[0] - self[0] + targetView.getWidth(), target[1] - self[1] + targetView.getHeight());
            highlight.set(rect.left - margin, rect.top - margin, rect.right + margin, rect.bottom + margin);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            updateHighlight();
            // The texts go below the target when it is in the upper half of the screen, else above.
            int height = MeasureSpec.getSize(heightMeasureSpec);
            LayoutParams params = (LayoutParams) content.getLayoutParams();
            if (highlight.centerY() < height / 2f) {
                params.gravity = Gravity.TOP;
                params.topMargin = (int) Math.max(0, highlight.bottom);
                params.bottomMargin = 0;
            } else {
                params.gravity = Gravity.BOTTOM;
                params.bottomMargin = (int) Math.max(0, height - highlight.top);
                params.topMargin = 0;
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), dimPaint);
            if (shape == 1) {
                float radius = Math.max(highlight.width(), highlight.height()) / 2f;
                canvas.drawCircle(highlight.centerX(), highlight.centerY(), radius, clearPaint);
            } else {
                canvas.drawRect(highlight, clearPaint);
            }
            super.dispatchDraw(canvas);
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                hide(); // a tap anywhere closes the guide, so an off-screen target can't trap the screen
                if (highlight.contains(event.getX(), event.getY())) {
                    dispatch(targetView.getId(), targetView);
                }
            }
            return true;
        }
    }
}

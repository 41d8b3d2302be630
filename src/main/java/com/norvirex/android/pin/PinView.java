/*
 * Draws its own boxes over an EditText whose background and cursor are removed. The typed text
 * stays the model, and a length filter caps it at the box count. onMeasure sizes the view from the
 * box count, box side and spacing. onDraw then walks the boxes from left to right and, while the
 * view is focused, outlines the next empty box in dark grey. itemCount is read only in the
 * constructor, where the filter is built from it.
 */
package com.norvirex.android.pin;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.animation.ScaleAnimation;

import androidx.appcompat.widget.AppCompatEditText;

import com.norvirex.android.R;

/**
 * PIN / OTP entry: an edit text drawn as a row of boxes, one per digit (pinItemCount, 4 unless
 * set), with the typed digits (or dots when the password is hidden) in them. The newest digit can
 * pop in with a short scale animation.
 */
public class PinView extends AppCompatEditText {

    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    /**
     * Overridden by pinItemCount when attributes are given; the length filter is built from this
     * value once.
     */
    private int itemCount = 4;
    /**
     * Side of each square box in pixels, so it sets both the height and the width of a box; 48 dp
     * by default.
     */
    private int itemWidth;
    private final float itemSpacing;
    private boolean passwordHidden;
    private boolean animationEnable;

    public PinView(Context context) {
        this(context, null);
    }

    public PinView(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.editTextStyle);
    }

    public PinView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        itemWidth = (int) (48 * density);
        itemSpacing = 8 * density;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PinView);
            itemCount = a.getInt(R.styleable.PinView_pinItemCount, itemCount);
            a.recycle();
        }
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(density);
        // With the cursor and native background gone, the boxes drawn in onDraw are the only
        // visible frame of the input.
        setCursorVisible(false);
        setBackground(null);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // Capping the text at itemCount keeps every digit inside a box, and extra input is
        // dropped.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(itemCount)});
    }

    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
        requestLayout();
    }

    public void setPasswordHidden(boolean passwordHidden) {
        this.passwordHidden = passwordHidden;
        invalidate();
    }

    public void setAnimationEnable(boolean animationEnable) {
        this.animationEnable = animationEnable;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 3, e.g. 4 boxes of 144 px with 24 px spacing give 4*144 + 3*24 = 648 px plus
        // horizontal padding; resolveSize then applies any exact or at-most limit from the parent.
        int width = (int) (itemCount * itemWidth + (itemCount - 1) * itemSpacing) + getPaddingLeft() + getPaddingRight();
        int height = itemWidth + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Only growing text animates, so deleting a digit gives no pop; the whole view scales up
        // from 90% around its centre.
        if (animationEnable && lengthAfter > lengthBefore) {
            ScaleAnimation pop = new ScaleAnimation(0.9f, 1f, 0.9f, 1f, getWidth() / 2f, getHeight() / 2f);
            pop.setDuration(150);
            startAnimation(pop);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        CharSequence text = getText() == null ? "" : getText();
        boxPaint.setColor(getCurrentTextColor());
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextSize(getTextSize());
        textPaint.setTextAlign(Paint.Align.CENTER);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        for (int i = 0; i < itemCount; i++) {
            box.set(left, top, left + itemWidth, top + itemWidth);
            // The box at index text.length() is the next one to fill, so it gets the dark outline
            // while focused; when every box is full, no index matches.
            boxPaint.setColor(i == text.length() && isFocused() ? Color.DKGRAY : getCurrentHintTextColor());
            canvas.drawRoundRect(box, itemWidth / 8f, itemWidth / 8f, boxPaint);
            if (i < text.length()) {
                if (passwordHidden) {
                    // A hidden digit is drawn as a dot whose radius is a quarter of the text size.
                    canvas.drawCircle(box.centerX(), box.centerY(), getTextSize() / 4f, textPaint);
                } else {
                    // drawText takes a baseline, so shifting by half of descent plus ascent
                    // centres the glyph vertically in the box.
                    float y = box.centerY() - (textPaint.descent() + textPaint.ascent()) / 2f;
                    canvas.drawText(String.valueOf(text.charAt(i)), box.centerX(), y, textPaint);
                }
            }
            left += itemWidth + itemSpacing;
        }
    }
}

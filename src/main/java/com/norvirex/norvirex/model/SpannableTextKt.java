package com.norvirex.norvirex.model;


/**
 * A part of a text drawn in its own colour and relative size (see AppUtils.buildSpannableText).
 */
public class SpannableTextKt {
    private String text;
    private int color;
    private float textSize;

    public SpannableTextKt() {
    }

    public SpannableTextKt(String text, int color, float textSize) {
        this.text = text;
        this.color = color;
        this.textSize = textSize;
    }

    public String getText() {
        return text;
    }

    public int getColor() {
        return color;
    }

    public float getTextSize() {
        return textSize;
    }
}

/*
 * A clickable text span that only restyles its text: a fixed blue color, with underlining set by
 * the constructor flag. Clicking does nothing.
 */
package com.norvirex.norvirex.tournament;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class MySpannable extends ClickableSpan {

    public boolean isUnderline = true;

    public MySpannable(boolean isUnderline) {
        super();
        this.isUnderline = isUnderline;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Overrides the paint's default link color and underline with these values.
        ds.setUnderlineText(isUnderline);
        ds.setColor(Color.parseColor("#1b76d3"));
    }

    @Override
    public void onClick(View widget) {
    }
}

/*
 * A clickable text span that draws its text bold in a fixed color, underlined only when the
 * constructor asks for it. Clicking does nothing here, so a subclass overrides onClick to act.
 */
package com.norvirex.android.view;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class ViewMoreSpannable extends ClickableSpan {
    public boolean underline = true;

    public ViewMoreSpannable(boolean underline) {
        // The constructor argument always replaces the field's default of true.
        this.underline = underline;
    }

    @Override
    public void updateDrawState(TextPaint ds) {// override updateDrawState
        ds.setColor(Color.parseColor("#AD2B25"));// set text color
        ds.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//set bold
        ds.setUnderlineText(underline);
    }

    @Override
    public void onClick(View widget) {

    }
}

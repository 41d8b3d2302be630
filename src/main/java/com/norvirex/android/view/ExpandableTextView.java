/*
 * Text view held to a line limit that ends in an ellipsis, and each tap switches between that
 * limit and no limit. Every constructor goes through init. init reads the limit from the
 * maxCollapsedLines attribute, applies the ellipsis and the limit, and registers the view as its
 * own click listener.
 */
package com.norvirex.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.norvirex.android.R;

/**
 * Text view that shows at most maxCollapsedLines lines (with an ellipsis) and toggles between that
 * and the whole text when tapped.
 */
public class ExpandableTextView extends TextView implements View.OnClickListener {

    private int maxCollapsedLines = 4;
    private boolean collapsed = true;

    public ExpandableTextView(Context context) {
        super(context);
        init(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);
            // A layout without the attribute keeps the default of 4.
            maxCollapsedLines = a.getInt(R.styleable.ExpandableTextView_maxCollapsedLines, maxCollapsedLines);
            a.recycle();
        }
        setEllipsize(android.text.TextUtils.TruncateAt.END);
        setMaxLines(maxCollapsedLines);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The view starts collapsed, so the first tap expands it by lifting the cap to
        // Integer.MAX_VALUE, and the second tap restores maxCollapsedLines.
        collapsed = !collapsed;
        setMaxLines(collapsed ? maxCollapsedLines : Integer.MAX_VALUE);
    }
}

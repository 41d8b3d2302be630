// Stand-in for com.hootsuite.nachos.NachoTextView: only what the app uses (a view in its layouts).
package com.hootsuite.nachos;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView;

/** A text field for tags (chips). */
public class NachoTextView extends AppCompatMultiAutoCompleteTextView {
    public NachoTextView(Context context) {
        super(context);
    }

    public NachoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

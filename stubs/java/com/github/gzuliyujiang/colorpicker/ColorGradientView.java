// Stand-in for com.github.gzuliyujiang.colorpicker.ColorGradientView: only what the app uses (a view in its layouts).
package com.github.gzuliyujiang.colorpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A colour gradient area (plain view here). */
public class ColorGradientView extends View {
    public ColorGradientView(Context context) {
        super(context);
    }

    public ColorGradientView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

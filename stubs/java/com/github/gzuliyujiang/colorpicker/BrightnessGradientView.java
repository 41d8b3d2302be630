// Stand-in for com.github.gzuliyujiang.colorpicker.BrightnessGradientView: only what the app uses (a view in its layouts).
package com.github.gzuliyujiang.colorpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A brightness gradient bar (plain view here). */
public class BrightnessGradientView extends View {
    public BrightnessGradientView(Context context) {
        super(context);
    }

    public BrightnessGradientView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

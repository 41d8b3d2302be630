/*
 * Plain view that draws a top or bottom edge shadow by setting a library drawable as its whole
 * background, chosen through setType.
 */
package app.shadow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.andrognito.flashbar.R;

import androidx.core.content.ContextCompat;

public final class ShadowView extends View {
    /**
     * Only the three-argument constructor is declared, so the view must be created with a context,
     * optional attributes and a style attribute.
     */
    public ShadowView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public enum ShadowEdge {
        TOP,
        BOTTOM,
    }

    /**
     * Replaces the background each time it is called, so calling it again switches the edge.
     */
    public final void setType(@NonNull ShadowEdge type) {
        switch (type) {
            case TOP:
                setShadow(R.drawable.shadow_top);
                break;
            case BOTTOM:
                setShadow(R.drawable.shadow_bottom);
                break;
        }
    }

    private final void setShadow(@DrawableRes int id) {
        // Loads the drawable through ContextCompat using this view's context.
        setBackground(ContextCompat.getDrawable(getContext(), id));
    }
}

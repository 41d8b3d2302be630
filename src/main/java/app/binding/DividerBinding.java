/*
 * Wraps a layout that has no child views to look up, so bind only checks for null and casts the
 * view to LinearLayout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class DividerBinding {
    @NonNull
    public final LinearLayout rootView;

    public DividerBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DividerBinding bind(@NonNull View rootView) {
        // Checks for null despite the annotation, throwing a NullPointerException whose message is
        // the parameter name.
        if (rootView != null) {
            return new DividerBinding((LinearLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }
}

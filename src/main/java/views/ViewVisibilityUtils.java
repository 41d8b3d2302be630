package views;

import android.view.View;

import utils.AppUtils;

/** Shows (VISIBLE) or hides (GONE) a view. */
public final class ViewVisibilityUtils {

    private ViewVisibilityUtils() {
    }

    public static void show(View view) {
        AppUtils.showView(view);
    }

    public static void hide(View view) {
        AppUtils.hideView(view);
    }
}

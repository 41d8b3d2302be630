package app.fragments;

import android.view.View;

/**
 * A list host whose items become active (for example start playing) when they are the most
 * visible one while scrolling, and inactive when they stop being it.
 */
public interface VisibilityItem {
    void setActive(View view, int position);

    void deactivate(View view, int position);
}

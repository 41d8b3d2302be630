/*
 * Callback contract for scroll direction changes, scroll movement and scroll stops.
 */
package app.scroll;

public interface ScrollListener {
    void onDirection(ScrollDirection direction);
    void onScroll(int oldY, boolean isAnim, boolean isUp);
    void onStop();
}

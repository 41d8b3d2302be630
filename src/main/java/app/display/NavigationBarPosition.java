package app.display;

/** The side of the screen the navigation bar sits on (see ScreenUtilsKt.getScreenRotation). */
public enum NavigationBarPosition {
    BOTTOM, RIGHT, LEFT, TOP
}

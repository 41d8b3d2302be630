package app.display

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.Display
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

/**
 * Scales by the horizontal physical dpi rather than the density bucket, so the result follows the
 * panel's real pixel density; with xdpi 320, 10 dp gives round(10 * 320 / 160) = 20 px.
 */
fun dpToPx(context: Context, dp: Int): Int {
    return Math.round(dp * (context.resources.displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT))
}

/** Get current screen size */
fun getScreenSize(activity: Activity): Point {
    val size = Point()
    val windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val display: Display = windowManager.defaultDisplay
    // Usable area excluding system decorations such as the navigation bar, unlike getRealSize
    // below.
    display.getSize(size)
    return size
}
/** Get current screen rotation, as the side the navigation bar sits on */
fun getScreenRotation(activity: Activity): NavigationBarPosition {
    val windowManager: WindowManager = activity.getWindowManager()
    val display: Display = windowManager.defaultDisplay
    // ROTATION_180 falls to TOP along with any unlisted value.
    return when (display.rotation) {
        Surface.ROTATION_0 -> NavigationBarPosition.BOTTOM
        Surface.ROTATION_90 -> NavigationBarPosition.RIGHT
        Surface.ROTATION_270 -> NavigationBarPosition.LEFT
        else -> NavigationBarPosition.TOP
    }
}

// Difference between the real and the usable screen size along the axis the bar occupies
fun getNavigationBarHeight(activity: Activity): Int {
    val currentRealScreenSize: Point = getRealScreenSize(activity)
    val currentScreenSize: Point = getScreenSize(activity)
    val currentScreenRotation = getScreenRotation(activity)
    return when (currentScreenRotation) {
        // In landscape the bar takes width, so the gap is on x; e.g. real 2400 wide, usable 2274
        // gives 126 px.
        NavigationBarPosition.LEFT, NavigationBarPosition.RIGHT -> currentRealScreenSize.x - currentScreenSize.x
        else -> currentRealScreenSize.y - currentScreenSize.y
    }
}

/** Get real screen size */
fun getRealScreenSize(activity: Activity): Point {
    val size = Point()
    val windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val display: Display = windowManager.defaultDisplay
    // Full panel size including system bars; paired with getScreenSize to derive the navigation
    // bar size.
    display.getRealSize(size)
    return size
}

fun getRootView(activity: Activity?): ViewGroup? {
    // Returns null instead of throwing when there is no activity or window yet.
    return if (activity == null || activity.window == null || activity.window.decorView == null)
        null
    else
        activity.window.decorView as ViewGroup
}

fun getStatusBarHeight(activity: Activity): Int {
    val rect = Rect()
    activity.window.decorView.getWindowVisibleDisplayFrame(rect)
    // The visible frame starts below the status bar, so its top is the status bar height.
    val statusBarHeight = rect.top
    val contentViewTop = activity.window.findViewById<View>(Window.ID_ANDROID_CONTENT).top
    val titleBarHeight = contentViewTop - statusBarHeight
    // A title bar, when laid out, lies between the status bar and the content view; its height is
    // no part of the status bar height returned here.
    return statusBarHeight
}

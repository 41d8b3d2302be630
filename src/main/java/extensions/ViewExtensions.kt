package extensions

import android.view.View

/** Shows the view. */
fun View.visible() {
    visibility = View.VISIBLE
}

/** Hides the view, keeping its space. */
fun View.invisible() {
    visibility = View.INVISIBLE
}

/** Hides the view and its space. */
fun View.gone() {
    visibility = View.GONE
}

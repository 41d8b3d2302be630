/*
 * Extension helpers for fragment transactions and view styling. add and replace tag each fragment
 * with its class's simple name, which lets remove find it later, and they log failed commits
 * instead of rethrowing. The view helpers each change one property and leave the rest of the
 * widget's state as it was.
 */
package com.evtetra.sdk.utils

import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.InputFilter
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.evtetra.sdk.R
import com.evtetra.sdk.core.util.Logger

/**
 * if not given, default is R.id.verification_container
 * if addToBackStack not given, default is true
 */
fun FragmentManager.add(
    fragment: Fragment,
    addToBackStack: Boolean = true,
    containerId: Int = R.id.verification_container
) {
    val transact = beginTransaction()
    try {
        // The simple name is both the fragment tag and the back stack entry name, so two instances
        // of one class share a tag.
        val tag = fragment::class.java.simpleName
        val addFrag = transact.add(containerId, fragment, tag)
        when (addToBackStack) {
            true -> addFrag.addToBackStack(tag).commit()
            false -> addFrag.commit()
        }
    } catch (e: IllegalStateException) {
        Logger.error(e.message)
    }
}

internal fun RecyclerView.addVerticalSpace(verticalSpace: Int) =
    addItemDecoration(VerticalSpaceItemDecoration(verticalSpace))

internal fun View.disableBackPress() {
    // Key events reach only the focused view, and in touch mode a view must be focusable in touch
    // mode for requestFocus to take focus.
    isFocusableInTouchMode = true
    requestFocus()
    // consumes the release of the back key
    setOnKeyListener { _, keyCode, event -> keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP }
}

internal fun FragmentManager.remove(tag: String) {
    // Nothing happens when no fragment carries this tag.
    findFragmentByTag(tag)?.let {
        beginTransaction().remove(it).commit()
    }
}

/**
 * if not given, default is R.id.verification_container
 * if addToBackStack not given, default is true
 */
internal fun FragmentManager.replace(
    fragment: Fragment,
    addToBackStack: Boolean = true,
    containerId: Int = R.id.verification_container
) {
    val tag = fragment::class.java.simpleName
    try {
        beginTransaction()
            .apply {
                if (addToBackStack) {
                    addToBackStack(tag)
                }
            }
            .addDefaultAnimations()
            .replace(containerId, fragment, tag)
            .commit()
    } catch (ex: Exception) {
        Logger.error(ex.message)
    }
}

internal fun Button.setLeftIcon(drawable: Drawable) {
    // Index 0 is the left slot; the top, right and bottom drawables are read back so only the left
    // one changes.
    setCompoundDrawablesWithIntrinsicBounds(
        drawable,
        compoundDrawables[1],
        compoundDrawables[2],
        compoundDrawables[3]
    )
}

internal infix fun EditText.setMaxLength(length: Int) {
    // Replaces the whole filter array, so any other input filters on the field are dropped.
    filters = arrayOf(InputFilter.LengthFilter(length))
}

internal fun TextView.setUnderline() {
    // Adding the flag keeps all other paint flags, such as anti-aliasing or
    // strike-through.
    this.paintFlags = this.paintFlags or Paint.UNDERLINE_TEXT_FLAG
}

internal infix fun View.updateBackground(color: Int) {
    // From API 21 the existing drawable is tinted, keeping its shape; below that the background
    // becomes a flat color.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        this.background.setTint(color)
    } else {
        this.setBackgroundColor(color)
    }
}

internal fun Button.setLeftIcon(@DrawableRes drawableId: Int) {
    setCompoundDrawablesWithIntrinsicBounds(
        ContextCompat.getDrawable(this.context, drawableId),
        compoundDrawables[1],
        compoundDrawables[2],
        compoundDrawables[3]
    )
}

internal infix fun View.updateBackground(colorCode: String) {
    // colorCode comes without the leading hash, so "FF0000" becomes "#FF0000"; Color.parseColor
    // throws IllegalArgumentException on text it cannot parse.
    val `it` = Color.parseColor("#$colorCode")
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        this.background.setTint(`it`)
    } else {
        this.setBackgroundColor(`it`)
    }
}

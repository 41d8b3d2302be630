/*
 * Optional color and toolbar settings carried by EvteTraOptions; unset values are null, visibility
 * defaults to View.VISIBLE.
 */
package com.evtetra.sdk

import android.view.View

import androidx.annotation.Keep

@Keep
data class EvteTraTheme(
    @Keep val backgroundColor: Int? = null,
    @Keep val toolbarTextColor: Int? = null,
    @Keep val toolbarColor: Int? = null,
    @Keep val toolbarTitle: String? = null,
    @Keep val toolbarVisibility: Int = View.VISIBLE
)

/*
 * Full-screen, non-cancelable loading dialog with a transparent window. showLoading and
 * hideLoading check isShowing first, so repeated calls neither show it twice nor dismiss it twice.
 * Because back presses and outside touches are ignored, only hideLoading or dismiss closes it.
 */
package com.evtetra.sdk.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import com.evtetra.sdk.R

class FullScreenLoading(context: Context) : Dialog(context) {

    fun hideLoading() {
        if (isShowing) {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be requested before setContentView, otherwise the window feature request fails.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(R.layout.vk_loading_dialog)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    fun showLoading() {
        if (!isShowing) {
            show()
        }
    }
}

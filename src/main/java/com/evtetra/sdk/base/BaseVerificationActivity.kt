package com.evtetra.sdk.base

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.evtetra.sdk.ui.VerificationActivity
import com.evtetra.sdk.ui.dialog.FullScreenLoading

/**
 * Base of the SDK's activity: sets the layout given by getLayoutId, shows the full screen loading
 * dialog on demand and hands a failure back to the calling app.
 */
abstract class BaseVerificationActivity : AppCompatActivity() {

    abstract val getLayoutId: Int

    private val loading: FullScreenLoading by lazy { FullScreenLoading(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId)
    }

    fun customizeToolbar(toolbar: TextView) {
        toolbar.text = title
    }

    fun toggleLoading(show: Boolean) {
        if (show) loading.showLoading() else loading.hideLoading()
    }

    /** Finishes with RESULT_OK carrying a failed status and the error (read by EvteTra). */
    fun returnToAppViaException(error: EvteTraError) {
        val intent = Intent()
        intent.putExtra(VerificationActivity.VALIDATION_STATUS, false)
        intent.putExtra(VerificationActivity.VALIDATION_EXCEPTION, error)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onDestroy() {
        loading.hideLoading()
        super.onDestroy()
    }
}

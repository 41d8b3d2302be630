/*
 * Hosts the SDK verification flow and hands its outcome back to the launching screen as an
 * activity result. On creation it may close at once when the intent asks for it. It then starts
 * the view model's init and observes three streams: loading toggles the spinner, an init result
 * picks the first fragment, and an init error leaves through returnToAppViaException. A finished
 * check leaves through returnToApp, and the companion's keys name the result extras.
 */
package com.evtetra.sdk.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.Keep
import androidx.lifecycle.ViewModelProvider
import com.evtetra.sdk.R
import com.evtetra.sdk.EvteTra
import com.evtetra.sdk.base.BaseVerificationActivity
import com.evtetra.sdk.core.model.response.check.CheckValidationResult
import com.evtetra.sdk.core.util.Logger
import com.evtetra.sdk.utils.chooseStartScreen
import com.evtetra.sdk.utils.observeNotNull
import com.evtetra.sdk.utils.replace
import com.evtetra.sdk.viewmodel.VerificationActVm

/**
 * Entry point for the SDK
 */
@Keep
class VerificationActivity : BaseVerificationActivity() {

    override val getLayoutId = R.layout.vk_activity_verification

    private val viewModel: VerificationActVm by lazy {
        ViewModelProvider(this)[VerificationActVm::class.java]
    }

    /**
     * Both views are looked up lazily on first access, which happens in onCreate after
     * super.onCreate has run.
     */
    private val toolbar: TextView by lazy {
        findViewById(R.id.toolbar)
    }

    private val backBtn: ImageView by lazy {
        findViewById(R.id.iv_back_btn)
    }

    /**
     * Closes only when the CLOSE_VERIFY_KIT extra is a string equal to the key's own name. The
     * result then carries VALIDATION_STATUS false and CLOSE_VERIFY_KIT true as booleans, so the
     * caller can tell a requested close from a finished check.
     */
    private fun finishEvteTraIfRequired(intent: Intent?) {
        val shouldClose = intent?.extras?.getString(CLOSE_VERIFY_KIT)
        if (shouldClose != null && shouldClose == CLOSE_VERIFY_KIT) {
            val intent = Intent()
            intent.putExtra(VALIDATION_STATUS, false)
            intent.putExtra(CLOSE_VERIFY_KIT, true)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        finishEvteTraIfRequired(intent)
        super.onCreate(savedInstanceState)

        // Set here, before the debug line in returnToApp or any other logging in this flow.
        Logger.isEnabled = EvteTra.isLogEnabled()

        viewModel.initVk()
        customizeToolbar(toolbar)

        backBtn.setOnClickListener { onBackPressed() }

        subscribeLoading()
        subscribeInitResult()
        subscribeInitError()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // An intent delivered to an already running instance can close it the same way as the
        // launch intent.
        finishEvteTraIfRequired(intent)
    }

    private fun subscribeInitError() {
        viewModel.initError.observeNotNull(this) {
            returnToAppViaException(it)
        }
    }

    private fun subscribeInitResult() {
        // Each init result chooses the start screen using the package manager and swaps it into
        // the fragment manager.
        viewModel.initResult.observeNotNull(this) { ctx ->
            val startScreen = ctx.chooseStartScreen(packageManager)
            supportFragmentManager.replace(startScreen, false)
        }
    }

    private fun subscribeLoading() {
        viewModel.loadingState.observeNotNull(this) {
            toggleLoading(it)
        }
    }

    /**
     * RESULT_OK is sent whatever the status, so the caller must read VALIDATION_STATUS to learn
     * the outcome, with SESSION_ID alongside it.
     */
    internal fun returnToApp(response: CheckValidationResult) {
        Logger.debug("Status: ${response.validationStatus}  AND Session ID: ${response.sessionId}")
        val intent = Intent()
        intent.putExtra(SESSION_ID, response.sessionId)
        intent.putExtra(VALIDATION_STATUS, response.validationStatus)
        setResult(RESULT_OK, intent)
        finish()
    }

    @Keep
    companion object {
        const val REQ_CODE = 2101
        const val VALIDATION_STATUS = "VALIDATION_STATUS"
        const val VALIDATION_EXCEPTION = "VALIDATION_EXCEPTION"
        const val SESSION_ID = "SESSION_ID"
        const val CLOSE_VERIFY_KIT = "CLOSE_VERIFY_KIT"

        /**
         * Uses startActivity, so the result extras set by this activity reach a caller only if
         * that caller launches it for a result itself.
         */
        fun start(context: Context) {
            val intent = Intent(context, VerificationActivity::class.java)
            context.startActivity(intent)
        }

        fun start(context: Context, flag: Int) {
            val intent = Intent(context, VerificationActivity::class.java).apply {
                addFlags(flag)
            }
            context.startActivity(intent)
        }
    }
}

/*
 * Runs a flash-call phone check screen. It reads a call result and a country from its arguments,
 * starts a Sinch flash-call verification for the phone number, and starts a countdown in the view
 * model. A verified call goes to the view model for checking, and that result opens the success
 * screen. Failed initiation, failed verification, a validation error or a countdown at zero
 * replaces this screen with the failed screen. Cancel restarts the init flow, and all observers
 * are tied to the view lifecycle in onCreateView.
 */
package com.evtetra.sdk.ui.flashcall

import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.sinch.verification.Config
import com.sinch.verification.InitiationResult
import com.sinch.verification.SinchVerification
import com.sinch.verification.Verification
import com.sinch.verification.VerificationListener
import com.evtetra.sdk.base.BaseFragment
import com.evtetra.sdk.base.BaseVerificationActivity
import com.evtetra.sdk.core.model.response.call.SendCallResult
import com.evtetra.sdk.databinding.VkFragFlashCallBinding
import com.evtetra.sdk.ui.otp.OtpSuccessFragment
import com.evtetra.sdk.ui.uimodel.CountryUiModel
import com.evtetra.sdk.utils.bindText
import com.evtetra.sdk.utils.chooseStartScreen
import com.evtetra.sdk.utils.formatSeconds
import com.evtetra.sdk.utils.observeNotNull
import com.evtetra.sdk.utils.percentageOf
import com.evtetra.sdk.utils.popAllBackStack
import com.evtetra.sdk.utils.remove
import com.evtetra.sdk.utils.replace
import com.evtetra.sdk.viewmodel.FlashCallVm
import kotlinx.coroutines.launch

class FlashCallFragment : BaseFragment<FlashCallVm, VkFragFlashCallBinding>() {
    override val viewModelClass: Class<FlashCallVm> = FlashCallVm::class.java

    /**
     * Read lazily from the arguments set by newInstance; null if the fragment was made without
     * them.
     */
    private val callResult by lazy { arguments?.getParcelable<SendCallResult>(KEY_CALL_RESULT) }

    private val selectedCountry by lazy { arguments?.getParcelable<CountryUiModel>(KEY_SELECTED_COUNTRY) }

    /**
     * Set only by startFlashCall and kept for the life of this fragment instance, not of its view.
     */
    private var flashCallVerification: Verification? = null

    // The application key comes Base64-encoded from the native library.
    private val config: Config by lazy {
        // Built on first access, which happens in startFlashCall; requireActivity throws if the
        // fragment is not attached at that moment.
        SinchVerification.config()
            .applicationKey(
                String(Base64.decode(evteTraFlashCallAnh(), Base64.DEFAULT))
            )
            .context(requireActivity().applicationContext)
            .build()
    }

    // The verification cannot be stopped, so a result that arrives after this screen has left is
    // ignored.
    private val verificationListener = object : VerificationListener {
        override fun onInitiationFailed(e: java.lang.Exception?) {
            if (isAdded) returnToFailedScreen()
        }

        // Successful initiation and fallback need no action: the screen keeps waiting for
        // onVerified, a failure or the countdown.
        override fun onInitiated(initiationResult: InitiationResult?) {
        }

        override fun onVerificationFallback() {
        }

        override fun onVerificationFailed(e: java.lang.Exception?) {
            if (isAdded) returnToFailedScreen()
        }

        override fun onVerified() {
            // Either argument is null when the arguments lacked it; the outcome comes back through
            // validationCheckResult or validationError.
            if (isAdded) viewModel.verifyCall(callResult?.phoneNumber, selectedCountry?.countryCode)
        }
    }

    companion object {
        const val KEY_CALL_RESULT = "EXTRA_CALL_RESULT"

        const val KEY_SELECTED_COUNTRY = "EXTRA_SELECTED_COUNTRY"

        fun newInstance(
            callResult: SendCallResult?,
            selectedCountry: CountryUiModel?
        ): FlashCallFragment {
            // Both values may be null; the lazy getters then return null and onCreateView skips
            // the call flow.
            return FlashCallFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_CALL_RESULT, callResult)
                    putParcelable(KEY_SELECTED_COUNTRY, selectedCountry)
                }
            }
        }

        /**
         * The native library must be loaded before evteTraFlashCallAnh is first called, which
         * happens when the config is built lazily.
         */
        init {
            System.loadLibrary("vk-native")
        }
    }

    external fun evteTraFlashCallAnh(): String

    private fun startFlashCall(phoneNumber: String) {
        // Reading config here builds it on first use, which calls the native method.
        val verification = SinchVerification.createFlashCallVerification(config, phoneNumber, verificationListener, true)
        flashCallVerification = verification
        verification.initiate()
    }

    private fun returnToFailedScreen() {
        // Removes this fragment by its class's simple name as tag and pops the back stack; any
        // exception from either is swallowed so the replace below still runs.
        try {
            val fragmentTag = FlashCallFragment::class.java.simpleName
            fragmentManager?.remove(fragmentTag)
            fragmentManager?.popBackStack()
        } catch (ignored: Exception) {
        }

        // Runs even when the removal above failed.
        fragmentManager?.replace(FlashCallFailedFragment.newInstance())
    }

    private fun showPhoneNumber(phoneNumber: String) {
        binding.tvPhoneNumber.text = phoneNumber
    }

    private fun observeValidationError() = viewModel.validationError.observeNotNull(viewLifecycleOwner) {
        returnToFailedScreen()
    }

    /**
     * The host activity must be a BaseVerificationActivity for this cast; the error is handed to
     * its returnToAppViaException.
     */
    private fun observeInitError() = viewModel.initError.observeNotNull(viewLifecycleOwner) {
        (activity as BaseVerificationActivity).returnToAppViaException(it)
    }

    /**
     * The back stack is cleared before a context check, so a null context leaves it cleared with
     * no new screen.
     */
    private fun observeInitResult() = viewModel.initResult.observeNotNull(viewLifecycleOwner) { initResult ->
        fragmentManager?.popAllBackStack()
        context?.packageManager?.let { packageManager ->
            replaceFragment(initResult.chooseStartScreen(packageManager), false)
        }
    }

    private fun observeRemainingTime() = viewModel.remainingTime.observeNotNull(viewLifecycleOwner) {
        // At zero or below, the failed screen is shown, yet the text and bar below are still
        // updated for this value.
        if (it <= 0) {
            returnToFailedScreen()
        }
        binding.tvRemainingTime.text = formatSeconds(it)
        // The timeout falls back to 60 without a call result; the bar shows 100 minus the
        // remaining time's percentageOf that timeout.
        binding.progressBar.progress = (100 - (it percentageOf (callResult?.timeout ?: 60)))
    }

    private fun observeValidationCheckResult() = viewModel.validationCheckResult.observeNotNull(viewLifecycleOwner) {
        replaceFragment(OtpSuccessFragment.newInstance(it))
    }

    /**
     * Runs in the fragment's lifecycleScope, while each binding follows the view lifecycle.
     */
    private fun bindTexts() = lifecycleScope.launch {
        viewModel.title.bindText(viewLifecycleOwner, binding.tvTitle)
        viewModel.waitForCall.bindText(viewLifecycleOwner, binding.tvPleaseWait)
        viewModel.cancel.bindText(viewLifecycleOwner, binding.btnCancel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding must exist before the calls below touch its views.
        binding = VkFragFlashCallBinding.inflate(inflater, container, false)

        viewModel.showTexts()

        // Without a call result in the arguments, no countdown starts and no flash call is made,
        // so the screen only shows texts and waits for cancel.
        // A recreated view does not restart the countdown, which the view model keeps across a
        // rotation, nor a verification this fragment already started (back from the back stack).
        callResult?.let {
            showPhoneNumber(it.phoneNumber)
            if (viewModel.remainingTime.value == null) viewModel.startCountdown(it.timeout)
            if (flashCallVerification == null) startFlashCall(it.phoneNumber)
        }
        // A missing country sets the text to null.
        binding.tvCountryName.text = selectedCountry?.title
        // Cancel restarts the EvteTra init flow; its result is handled by observeInitResult,
        // which clears the back stack and picks a new start screen.
        binding.btnCancel.setOnClickListener {
            viewModel.initEvteTra()
        }
        bindTexts()
        // Registered again on each new view; viewLifecycleOwner drops the observers of a destroyed
        // view.
        observeRemainingTime()
        observeValidationCheckResult()
        observeInitResult()
        observeValidationError()
        observeInitError()

        return binding.root
    }
}

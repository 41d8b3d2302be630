/*
 * Runs the code-entry step of a phone verification flow. It reads the send-OTP result and country
 * code from its arguments, starts the view model's countdown, limits the code field's length and
 * wires the retry and continue buttons to view-model calls. Outcomes come back as observed
 * view-model values: a validation result opens the success screen, a countdown reaching zero swaps
 * in the expiry failure screen, and check errors open a dialog whose confirm action either goes
 * back or clears the field. Instances should come from newInstance so that the arguments read by
 * the lazy properties exist.
 */
package com.evtetra.sdk.ui.otp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evtetra.sdk.base.BaseFragment
import com.evtetra.sdk.base.EvteTraError
import com.evtetra.sdk.core.def.FailType
import com.evtetra.sdk.core.model.response.otp.SendOtpResult
import com.evtetra.sdk.databinding.VkFragmentOtpCodeBinding
import com.evtetra.sdk.ui.dialog.MessageDialog
import com.evtetra.sdk.utils.bindSpannable
import com.evtetra.sdk.utils.bindText
import com.evtetra.sdk.utils.observeNotNull
import com.evtetra.sdk.utils.replace
import com.evtetra.sdk.utils.setMaxLength
import com.evtetra.sdk.viewmodel.OtpCodeVm

internal class OtpCodeFragment : BaseFragment<OtpCodeVm, VkFragmentOtpCodeBinding>() {

    override val viewModelClass = OtpCodeVm::class.java

    /**
     * Read lazily on first use from the arguments set by newInstance. When it is null, the
     * counter, length limit and continue listener are never set up.
     */
    private val sendOtpResult by lazy {
        arguments?.getParcelable<SendOtpResult>("EXTRA_SEND_OTP_RESULT")
    }

    /**
     * Becomes an empty string when the argument is missing, and is passed unchanged to both
     * sendOtp and verifyCode.
     */
    private val countryCode: String by lazy {
        arguments?.getString(EXTRA_COUNTRY_CODE) ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Assigned before anything below uses binding, because applyOtpCodeLength and the click
        // listeners read it.
        binding = VkFragmentOtpCodeBinding.inflate(inflater, container, false)

        sendOtpResult?.let { otpResult ->
            viewModel.startCounter(otpResult.timeout)
            applyOtpCodeLength(otpResult.otpCodeLength)

            // The listener captures this non-null result, so without a send-OTP result the
            // continue button has no listener.
            binding.btnContinue.setOnClickListener { onContinueClicked(otpResult, it) }
        }
        // Retry is wired even without a result, but onRetryClicked then does nothing because it
        // needs the phone number.
        binding.btnRetry.setOnClickListener { onRetryClicked(it) }

        bindViewModelTexts()
        observeValidationResult()
        observeRemainingTime()
        observeOtpCheckError()
        observeErrorDialog()
        return binding.root
    }

    private fun bindViewModelTexts() {
        // The texts are requested, with a possibly null phone number, before the bindings below
        // attach to viewLifecycleOwner.
        viewModel.showTexts(sendOtpResult?.phoneNumber)
        viewModel.confirmNumberText.bindText(viewLifecycleOwner, binding.tvTitle)
        viewModel.checkSmsText.bindSpannable(viewLifecycleOwner, binding.tvCheckSms)
        viewModel.smsNotReceivedText.bindText(viewLifecycleOwner, binding.tvSmsNotReceived)
        viewModel.retryButtonText.bindText(viewLifecycleOwner, binding.btnRetry)
        viewModel.continueButtonText.bindText(viewLifecycleOwner, binding.btnContinue)
        viewModel.remainingTimeWithSuffix.bindText(viewLifecycleOwner, binding.tvRemainingTime)
    }

    // Falls back to a 6-digit code when the server gives no length
    private fun applyOtpCodeLength(otpCodeLength: Int?) = when (otpCodeLength) {
        null -> binding.edtOtpCode.setMaxLength(6)
        else -> binding.edtOtpCode.setMaxLength(otpCodeLength)
    }

    private fun observeValidationResult() = viewModel.validationResult.observeNotNull(viewLifecycleOwner) {
        // With addToBackStack false, this code screen gets no back-stack entry for the switch to
        // the success screen.
        replaceFragment(
            OtpSuccessFragment.newInstance(it),
            addToBackStack = false,
        )
    }

    // When the countdown expires, leave this screen and show the expiry failure
    private fun observeRemainingTime() = viewModel.remainingTime.observeNotNull(viewLifecycleOwner) {
        // Only the exact value 0 triggers this; other values are shown through
        // remainingTimeWithSuffix.
        if (it == 0) {
            // The back stack is popped before the failure screen is placed.
            fragmentManager?.popBackStack()
            fragmentManager?.replace(VerificationFailFragment.newInstance(FailType.OTP_EXPIRE))
        }
    }

    /**
     * The error is handled only after the positive button is pressed, not when the dialog appears.
     */
    private fun observeOtpCheckError() = viewModel.otpCheckError.observeNotNull(viewLifecycleOwner) { error ->
        MessageDialog.newInstance(
            message = error.message ?: "Your code is incorrect, please try again.",
            title = "android.alert.general.title",
        ).doOnPositiveClicked { handleVerifyError(error) }.show(requireFragmentManager(), tag)
    }

    /**
     * Limit and max-try errors leave the screen through the activity's back handling. Any other
     * error only clears the entered code for another attempt.
     */
    private fun handleVerifyError(error: EvteTraError) = when (error) {
        is EvteTraError.LimitErrorException, is EvteTraError.ForbiddenMaxTryCountException -> activity?.onBackPressed()
        else -> binding.edtOtpCode.setText("")
    }

    private fun observeErrorDialog() = viewModel.errorDialogModel.observeNotNull(viewLifecycleOwner) {
        showMessageDialog(it)
    }

    private fun onRetryClicked(view: View) = sendOtpResult?.phoneNumber?.let { phoneNumber ->
        viewModel.sendOtp(phoneNumber, countryCode)
    }

    /**
     * The field's text is sent as typed. Its length is bounded only by setMaxLength.
     */
    private fun onContinueClicked(otpResult: SendOtpResult, view: View) = viewModel.verifyCode(
        otpCode = binding.edtOtpCode.text.toString(),
        phoneNumber = otpResult.phoneNumber,
        countryCode = countryCode,
    )

    companion object {
        const val EXTRA_COUNTRY_CODE = "EXTRA_COUNTRY_CODE"

        fun newInstance(sendOtpResult: SendOtpResult?, countryCode: String) =
            OtpCodeFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_COUNTRY_CODE, countryCode)
                    putParcelable("EXTRA_SEND_OTP_RESULT", sendOtpResult)
                }
            }
    }
}

/*
 * Shows a success screen after the code check with back presses disabled on its root view, then
 * after a delay hands the validation result to onValidationComplete. The result comes from the
 * arguments set by newInstance and is read lazily when the delayed block runs on lifecycleScope.
 * If the argument is missing, the screen still shows but nothing is reported.
 */
package com.evtetra.sdk.ui.otp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.evtetra.sdk.base.BaseFragment
import com.evtetra.sdk.core.model.response.check.CheckValidationResult
import com.evtetra.sdk.core.util.runDelayed
import com.evtetra.sdk.databinding.VkFragmentOtpSuccessBinding
import com.evtetra.sdk.utils.bindText
import com.evtetra.sdk.utils.disableBackPress
import com.evtetra.sdk.viewmodel.VkSuccessVm

internal class OtpSuccessFragment : BaseFragment<VkSuccessVm, VkFragmentOtpSuccessBinding>() {

    override val viewModelClass = VkSuccessVm::class.java

    /**
     * Null when the fragment was created without newInstance's argument, in which case the delayed
     * step is skipped.
     */
    private val checkResult by lazy {
        arguments?.getParcelable<CheckValidationResult>("KEY_VALIDATION_RESULT")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = VkFragmentOtpSuccessBinding.inflate(inflater, container, false)

        // The texts are prepared first, and bindTexts attaches their observers after the delayed
        // step is scheduled.
        viewModel.showTexts()
        binding.root.disableBackPress()
        // Show the success screen briefly before reporting the result
        runDelayed(lifecycleScope, 2000L) {
            checkResult?.let { onValidationComplete(it) }
        }

        bindTexts()
        return binding.root
    }

    private fun bindTexts() {
        viewModel.successText.bindText(viewLifecycleOwner, binding.tvTitle)
        viewModel.redirectText.bindText(viewLifecycleOwner, binding.tvRedirectMessage)
    }

    companion object {
        /**
         * The argument key here must match the one read by checkResult.
         */
        fun newInstance(checkValidationResult: CheckValidationResult) =
            OtpSuccessFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("KEY_VALIDATION_RESULT", checkValidationResult)
                }
            }
    }
}

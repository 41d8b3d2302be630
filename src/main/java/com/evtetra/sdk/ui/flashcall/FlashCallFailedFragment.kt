/*
 * Shows the screen for a failed flash call, with retry and cancel buttons. Retry clears the back
 * stack and starts over at NumberValidationFragment. Cancel asks the view model to run
 * initEvteTra, whose outcome comes back through two observers. A non-null result clears the stack
 * and replaces it with a start screen chosen from the response and the package manager. A non-null
 * error goes to the hosting BaseVerificationActivity's returnToAppViaException.
 */
package com.evtetra.sdk.ui.flashcall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evtetra.sdk.base.BaseFragment
import com.evtetra.sdk.base.BaseVerificationActivity
import com.evtetra.sdk.databinding.VkFragFlashCallFailedBinding
import com.evtetra.sdk.ui.otp.NumberValidationFragment
import com.evtetra.sdk.utils.bindText
import com.evtetra.sdk.utils.chooseStartScreen
import com.evtetra.sdk.utils.observeNotNull
import com.evtetra.sdk.utils.popAllBackStack
import com.evtetra.sdk.utils.replace
import com.evtetra.sdk.viewmodel.FlashCallFailVm

class FlashCallFailedFragment : BaseFragment<FlashCallFailVm, VkFragFlashCallFailedBinding>() {

    companion object {

        fun newInstance(): FlashCallFailedFragment {
            return FlashCallFailedFragment()
        }
    }

    override val viewModelClass = FlashCallFailVm::class.java

    private fun observeInitError() {
        viewModel.initError.observeNotNull(viewLifecycleOwner) {
            (activity as BaseVerificationActivity).returnToAppViaException(it)
        }
    }

    private fun observeInitResult() {
        viewModel.initResult.observeNotNull(viewLifecycleOwner) { initResponse ->
            fragmentManager?.popAllBackStack()

            // The start screen choice needs the package manager, so it only happens while the
            // fragment has a context.
            context?.packageManager?.let { packageManager ->
                val fragment = initResponse.chooseStartScreen(packageManager)
                replaceFragment(fragment, false)
            }
        }
    }

    private fun bindTexts() = with(viewModel) {
        title.bindText(viewLifecycleOwner, binding.tvTitle)
        retryButtonText.bindText(viewLifecycleOwner, binding.btnRetry)
        cancel.bindText(viewLifecycleOwner, binding.btnCancel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = VkFragFlashCallFailedBinding.inflate(inflater, container, false)

        viewModel.showTexts()

        binding.btnRetry.setOnClickListener {
            // Retry goes back to number entry rather than repeating the flash call.
            fragmentManager?.popAllBackStack()
            fragmentManager?.replace(NumberValidationFragment.newInstance())
        }

        binding.btnCancel.setOnClickListener {
            viewModel.initEvteTra()
        }

        bindTexts()

        // Registered with viewLifecycleOwner, so observers added for an earlier view stop when
        // that view is destroyed.
        observeInitResult()
        observeInitError()

        return binding.root
    }
}

/*
 * Shows the verification failure screen. On view creation it inflates the binding, has the view
 * model prepare its texts, and binds failText and restartText to the title and restart button.
 * When an expiry event was passed in, it forwards that event with the fail type to the view model.
 * The restart button pops every back stack entry of the hosting activity's fragment manager.
 * newInstance stores both values under the keys that the lazy properties read back.
 */
package com.evtetra.sdk.ui.otp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evtetra.sdk.base.BaseFragment
import com.evtetra.sdk.core.def.FailType
import com.evtetra.sdk.core.model.event.OtpExpireEvent
import com.evtetra.sdk.databinding.VkFragmentVerificationFailBinding
import com.evtetra.sdk.utils.bindText
import com.evtetra.sdk.utils.popAllBackStack
import com.evtetra.sdk.viewmodel.VkFailVm

internal class VerificationFailFragment :
    BaseFragment<VkFailVm, VkFragmentVerificationFailBinding>() {

    override val viewModelClass: Class<VkFailVm> = VkFailVm::class.java

    private val failType by lazy {
        // This is read only inside the expireEvent branch, and the cast to a non-null FailType
        // there needs a fail type to have been supplied.
        arguments?.get("KEY_FAIL_TYPE") as FailType
    }
    private val expireEvent: OtpExpireEvent? by lazy {
        arguments?.getParcelable("KEY_OTP_EXPIRE_EVENT")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = VkFragmentVerificationFailBinding.inflate(inflater, container, false)
        bindTexts()
        // Nothing is sent when no expiry event was supplied.
        expireEvent?.let { viewModel.sendEvent(failType, it) }
        binding.btnRestart.setOnClickListener {
            activity?.run {
                supportFragmentManager?.run {
                    popAllBackStack()
                }
            }
        }
        return binding.root
    }

    private fun bindTexts() {
        viewModel.showTexts()
        viewModel.failText.bindText(viewLifecycleOwner, binding.tvTitle)
        viewModel.restartText.bindText(viewLifecycleOwner, binding.btnRestart)
    }

    companion object {
        fun newInstance(
            failType: FailType? = null,
            otpExpireEvent: OtpExpireEvent? = null
        ): VerificationFailFragment {
            return VerificationFailFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("KEY_FAIL_TYPE", failType)
                    putParcelable("KEY_OTP_EXPIRE_EVENT", otpExpireEvent)
                }
            }
        }
    }
}

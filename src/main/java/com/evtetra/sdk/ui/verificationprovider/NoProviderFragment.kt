/*
 * Shows a screen saying that no verification provider was found. Its title, message and close
 * button texts come from NoProviderVm. After inflating, it has the view model prepare its texts
 * and binds title, message and closeButtonText to their views. Tapping close does not navigate
 * here. It passes a NotFoundProviderException with true to the base class's onValidationError.
 */
package com.evtetra.sdk.ui.verificationprovider

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evtetra.sdk.base.BaseFragment
import com.evtetra.sdk.base.EvteTraError
import com.evtetra.sdk.databinding.VkFragmentNoProviderBinding
import com.evtetra.sdk.utils.bindText
import com.evtetra.sdk.viewmodel.NoProviderVm

internal class NoProviderFragment : BaseFragment<NoProviderVm, VkFragmentNoProviderBinding>() {

    override val viewModelClass: Class<NoProviderVm> = NoProviderVm::class.java

    companion object {
        fun newInstance() = NoProviderFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The result of super is discarded, because this fragment assigns its own binding and
        // returns that binding's root view.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = VkFragmentNoProviderBinding.inflate(inflater, container, false)
        viewModel.showTexts()
        binding.btnClose.setOnClickListener {
            onValidationError(
                EvteTraError.NotFoundProviderException(),
                true
            )
        }
        bindTexts()
        return binding.root
    }

    private fun bindTexts() = with(viewModel) {
        title.bindText(viewLifecycleOwner, binding.tvTitle)
        message.bindText(viewLifecycleOwner, binding.tvMessage)
        closeButtonText.bindText(viewLifecycleOwner, binding.btnClose)
    }

}

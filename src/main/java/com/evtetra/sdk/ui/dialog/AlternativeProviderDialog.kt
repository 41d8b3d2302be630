/*
 * Dialog that offers an alternative provider in place of the one already selected, and reports
 * which way the user chose. Both providers arrive as Parcelable arguments. The alternative one
 * sets the button colour and icon and feeds the view model's texts. The selected one's
 * validationMethod decides whether SMS or call wording is shown. Each button runs the callback
 * registered through the chainable continueWithSelected or doOnAlternativeClicked and then
 * dismisses the dialog. The back icon dismisses without running any callback.
 */
package com.evtetra.sdk.ui.dialog

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import coil.load
import com.evtetra.sdk.base.BaseDialogFragment
import com.evtetra.sdk.core.def.ValidationMethod
import com.evtetra.sdk.core.model.response.init.ProviderListItem
import com.evtetra.sdk.databinding.VkDialogAlternativeProviderBinding
import com.evtetra.sdk.utils.bindText
import com.evtetra.sdk.viewmodel.SmsAlternativeVm

internal class AlternativeProviderDialog
    : BaseDialogFragment<SmsAlternativeVm, VkDialogAlternativeProviderBinding>() {

    private var alternativeClickListener: (() -> Unit)? = null
    private var continueListener: (() -> Unit)? = null

    private val viewModelType = SmsAlternativeVm::class.java

    private val alternativeProviderArg by lazy {
        arguments?.getParcelable<ProviderListItem>(KEY_ALTERNATIVE_PROVIDER)
    }

    private val selectedProviderArg by lazy {
        arguments?.getParcelable<ProviderListItem>(KEY_SELECTED_PROVIDER)
    }

    override val viewModelClass: Class<SmsAlternativeVm> get() = viewModelType

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        val binding = VkDialogAlternativeProviderBinding.inflate(inflater, container, false)
        this.binding = binding

        // The back key and touches outside the dialog do not close it, so only the on-screen
        // controls dismiss it.
        isCancelable = false
        binding.icBackButton.setOnClickListener(::onBackClicked)
        // If the alternative provider is missing, nothing is bound: the button keeps its layout
        // colour, no icon is loaded and the view model texts are not filled.
        getAlternativeProvider()?.let(::bindProvider)
        binding.clButtonContainer.setOnClickListener(::onAlternativeClicked)
        binding.tvContinueWithSms.setOnClickListener(::onContinueClicked)
        // The remaining-time label acts as a second continue control and runs the same callback as
        // tvContinueWithSms.
        binding.tvSmsRemainingTime.setOnClickListener(::onResendClicked)

        // Runs after bindProvider has called showTexts; the observers still receive those values
        // because LiveData delivers its current value when observation starts.
        bindTexts()

        return binding.root
    }

    private fun onBackClicked(view: View) {
        dismiss()
    }

    private fun onAlternativeClicked(view: View) {
        alternativeClickListener?.invoke()
        dismiss()
    }

    private fun onContinueClicked(view: View) {
        continueListener?.invoke()
        dismiss()
    }

    private fun onResendClicked(view: View) {
        continueListener?.invoke()
        dismiss()
    }

    private fun bindProvider(provider: ProviderListItem) {
        applyButtonColor(provider)
        // Fills the LiveData fields that bindTexts observes: title, description, button labels and
        // times.
        viewModel.showTexts(provider)
        val iv = binding.ivProviderIcon
        iv.load(provider.iconUrl)
    }

    private fun bindTexts() {
        val vm = viewModel
        vm.titleText.bindText(viewLifecycleOwner, binding.tvTitle)
        vm.descriptionText.bindText(viewLifecycleOwner, binding.tvDescription)
        vm.continueButtonText.bindText(viewLifecycleOwner, binding.tvContinueWithProvider)

        // A null selected provider, or any other validation method, leaves tvContinueWithSms with
        // whatever text the layout gives it.
        when (getSelectedProvider()?.validationMethod) {
            ValidationMethod.OTP -> vm.continueWithSmsText
                .bindText(viewLifecycleOwner, binding.tvContinueWithSms)
            ValidationMethod.FLASH_CALL -> vm.continueWithCallText
                .bindText(viewLifecycleOwner, binding.tvContinueWithSms)
            else -> { /* no-op */ }
        }

        vm.smsTime.bindText(viewLifecycleOwner, binding.tvSmsRemainingTime)
        vm.providerTime.bindText(viewLifecycleOwner, binding.tvProviderRemainingTime)
    }

    private fun applyButtonColor(provider: ProviderListItem) {
        // bgColour is stored without the hash, so for example "FF5722" becomes "#FF5722"; a
        // malformed value makes parseColor throw IllegalArgumentException.
        val color = Color.parseColor("#${provider.bgColour}")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Tinting keeps the drawable's shape; the older branch replaces the whole background
            // with a flat colour.
            binding.clButtonContainer.background.setTint(color)
        } else {
            binding.clButtonContainer.setBackgroundColor(color)
        }
    }

    private fun getAlternativeProvider(): ProviderListItem? = alternativeProviderArg

    private fun getSelectedProvider(): ProviderListItem? = selectedProviderArg

    // Returns this so the call can be chained onto newInstance before the dialog is shown.
    fun continueWithSelected(function: () -> Unit): AlternativeProviderDialog {
        continueListener = function
        return this
    }

    fun doOnAlternativeClicked(function: () -> Unit): AlternativeProviderDialog {
        alternativeClickListener = function
        return this
    }

    companion object {
        private const val KEY_ALTERNATIVE_PROVIDER = "KEY_ALTERNATIVE_PROVIDER"
        private const val KEY_SELECTED_PROVIDER = "KEY_SELECTED_PROVIDER"

        /**
         * Both providers are required: the alternative one for the button, icon and texts, and the
         * selected one for the SMS or call wording.
         */
        fun newInstance(
            alternativeProvider: ProviderListItem,
            selectedProvider: ProviderListItem
        ) = AlternativeProviderDialog().apply {
            arguments = Bundle().apply {
                putParcelable(KEY_ALTERNATIVE_PROVIDER, alternativeProvider)
                putParcelable(KEY_SELECTED_PROVIDER, selectedProvider)
            }
        }
    }
}

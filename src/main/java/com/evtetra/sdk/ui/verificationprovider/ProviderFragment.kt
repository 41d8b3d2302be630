/*
 * Shows the verification apps passed in the arguments and lets the user pick one or switch to the
 * SMS/flash-call alternative. A tap on an app goes to the view model's startValidation, sometimes
 * after a dialog that offers the alternative. A returned deeplink opens the external app and sets
 * waitingForValidation. The next onResume clears the flag and checks the validation with the saved
 * reference id. A positive check result replaces this screen with the success screen. Every
 * observer is tied to viewLifecycleOwner, so it is registered again on each view creation and
 * stops when the view is destroyed.
 */
package com.evtetra.sdk.ui.verificationprovider

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.evtetra.sdk.base.BaseFragment
import com.evtetra.sdk.core.def.ValidationMethod
import com.evtetra.sdk.core.di.RepositoryModule
import com.evtetra.sdk.core.model.response.init.ProviderListItem
import com.evtetra.sdk.databinding.VkFragmentProviderBinding
import com.evtetra.sdk.ui.adapter.ProviderAdapter
import com.evtetra.sdk.ui.dialog.AlternativeProviderDialog
import com.evtetra.sdk.ui.otp.NumberValidationFragment
import com.evtetra.sdk.ui.otp.OtpSuccessFragment
import com.evtetra.sdk.utils.bindSpannable
import com.evtetra.sdk.utils.bindText
import com.evtetra.sdk.utils.observeNotNull
import com.evtetra.sdk.viewmodel.ProviderVm

/**
 * Lists the messaging apps the number can be verified with. A chosen app is opened through the
 * deeplink the server returns; back on this screen the validation is checked. The alternative
 * (SMS code or flash call) leads to the number entry screen.
 */
internal class ProviderFragment : BaseFragment<ProviderVm, VkFragmentProviderBinding>() {

    override val viewModelClass: Class<ProviderVm> = ProviderVm::class.java

    /**
     * Read lazily on first use in onCreateView, after newInstance has set the arguments. A missing
     * bundle or key gives an empty list, so the list just shows no rows.
     */
    private val providers by lazy {
        arguments?.getParcelableArrayList<ProviderListItem>(KEY_PROVIDERS).orEmpty()
    }

    private val alternativeProviders by lazy {
        arguments?.getParcelableArrayList<ProviderListItem>(KEY_ALTERNATIVE_PROVIDERS).orEmpty()
    }

    /**
     * The adapter passes the tapped item back to onProviderClicked.
     */
    private val adapter by lazy { ProviderAdapter(::onProviderClicked) }

    /** Set once an app was opened, so the validation is checked when the user comes back. */
    private var waitingForValidation = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = VkFragmentProviderBinding.inflate(inflater, container, false)

        binding.rvProvider.layoutManager = LinearLayoutManager(requireContext())
        binding.rvProvider.adapter = adapter
        // The rows are filled from the arguments at once; the texts and the alternative row come
        // from the view model in the next calls.
        adapter.show(providers)

        viewModel.showTexts()
        viewModel.showAlternativeValidation(alternativeProviders)
        // Binding only after showTexts and showAlternativeValidation have been started means the
        // observers get whatever those calls publish.
        bindTexts()

        binding.tvTerms.setOnClickListener { openPrivacyPolicy() }
        // The current alternative is read at tap time, so a tap does nothing while it is still
        // null.
        binding.lytProviderOtp.root.setOnClickListener {
            viewModel.alternativeProvider.value?.let { openAlternative(it) }
        }

        observeStartValidation()
        observeCheckValidation()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before the check, so a later resume does not check again. Without a
        // saved ref id nothing is checked and the flag still stays cleared.
        if (waitingForValidation) {
            waitingForValidation = false
            RepositoryModule.validationRepository.getSavedRefId()?.let { viewModel.checkValidation(it) }
        }
    }

    private fun bindTexts() = with(viewModel) {
        titleText.bindText(viewLifecycleOwner, binding.tvValidationTitle)
        descriptionText.bindText(viewLifecycleOwner, binding.tvValidationDescSecond)
        privacyInfoText.bindSpannable(viewLifecycleOwner, binding.tvTerms)
        seeOtherMethodText.bindText(viewLifecycleOwner, binding.lytProviderOtp.tvTitle)
        dontUseText.bindText(viewLifecycleOwner, binding.lytProviderOtp.tvValidationSms)
        // false collapses the row with GONE, so it takes no space, rather than only hiding it.
        alternativeValidationVisibility.observeNotNull(viewLifecycleOwner) {
            binding.lytProviderOtp.root.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    private fun onProviderClicked(provider: ProviderListItem) {
        val alternative = viewModel.alternativeProvider.value
        // The dialog appears only when showDialog is exactly true (null counts as false) and an
        // alternative exists. Either choice in the dialog leads to the same calls as the direct
        // paths.
        if (provider.showDialog == true && alternative != null) {
            AlternativeProviderDialog.newInstance(alternative, provider)
                .continueWithSelected { viewModel.startValidation(provider.validationMethod) }
                .doOnAlternativeClicked { openAlternative(alternative) }
                .show(childFragmentManager, AlternativeProviderDialog::class.java.simpleName)
        } else {
            viewModel.startValidation(provider.validationMethod)
        }
    }

    private fun openAlternative(alternative: ProviderListItem) {
        // Only FLASH_CALL is passed through; any other alternative method, null included, opens
        // the number screen for OTP.
        val method = if (alternative.validationMethod == ValidationMethod.FLASH_CALL) ValidationMethod.FLASH_CALL else ValidationMethod.OTP
        replaceFragment(NumberValidationFragment.newInstance(method))
    }

    private fun openPrivacyPolicy() {
        // Nothing opens when the init params or their privacy link are null.
        RepositoryModule.initRepository.getInitParams()?.privacyPolicyLink?.let {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
        }
    }

    private fun observeStartValidation() {
        viewModel.startValidationResult.observeNotNull(viewLifecycleOwner) { result ->
            result.deeplink?.let {
                // Set before leaving the app, so the resume on return triggers the check.
                waitingForValidation = true
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
            }
        }
        viewModel.startValidationError.observeNotNull(viewLifecycleOwner) {
            // Start errors pass true here and check errors pass false below, so onValidationError
            // can tell the two apart.
            onValidationError(it, true)
        }
    }

    private fun observeCheckValidation() {
        viewModel.checkValidationResult.observeNotNull(viewLifecycleOwner) {
            // Only a validationStatus of true moves on; false or null keeps the user on this list.
            if (it.validationStatus == true) replaceFragment(OtpSuccessFragment.newInstance(it))
        }
        viewModel.checkValidationError.observeNotNull(viewLifecycleOwner) {
            onValidationError(it, false)
        }
    }

    companion object {
        private const val KEY_PROVIDERS = "KEY_PROVIDERS"
        private const val KEY_ALTERNATIVE_PROVIDERS = "KEY_ALTERNATIVE_PROVIDERS"

        fun newInstance(
            providers: ArrayList<ProviderListItem>,
            alternativeProviders: ArrayList<ProviderListItem>
        ) = ProviderFragment().apply {
            arguments = Bundle().apply {
                putParcelableArrayList(KEY_PROVIDERS, providers)
                putParcelableArrayList(KEY_ALTERNATIVE_PROVIDERS, alternativeProviders)
            }
        }
    }
}

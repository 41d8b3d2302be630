/*
 * Number-entry screen. onCreateView inflates the binding, records the flash-call permission state,
 * asks the view model for texts and countries, wires the clicks, and then attaches observers tied
 * to the view lifecycle. Each selected country updates the picker and is passed with the requested
 * method to chooseValidation. Results lead to the OTP code, flash call or success screens. An
 * inbound result instead opens a deeplink, and its outcome is checked on the next resume.
 */
package com.evtetra.sdk.ui.otp

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import coil.load
import com.evtetra.sdk.base.BaseFragment
import com.evtetra.sdk.core.def.ValidationMethod
import com.evtetra.sdk.databinding.VkFragmentNumberValidationBinding
import com.evtetra.sdk.ui.country.CountrySelectionFragment
import com.evtetra.sdk.ui.country.OnCountrySelectedListener
import com.evtetra.sdk.ui.flashcall.FlashCallFragment
import com.evtetra.sdk.ui.uimodel.CountryUiModel
import com.evtetra.sdk.utils.add
import com.evtetra.sdk.utils.bindSpannable
import com.evtetra.sdk.utils.bindText
import com.evtetra.sdk.utils.isFlashCallPermissionsGranted
import com.evtetra.sdk.utils.observeNotNull
import com.evtetra.sdk.viewmodel.NumberValidationVm

/**
 * Number entry: the user picks the country and types the number, and the code is sent by SMS, by a
 * flash call or, for inbound countries, the user sends an SMS through the deeplink and the
 * validation is checked on return.
 */
internal class NumberValidationFragment : BaseFragment<NumberValidationVm, VkFragmentNumberValidationBinding>() {

    override val viewModelClass: Class<NumberValidationVm> = NumberValidationVm::class.java

    /** The method the previous screen asked for; null lets the country decide. */
    private val validationMethod by lazy {
        // Read once, on first use; a missing argument, or a value of another type, becomes null
        // through the as? cast.
        arguments?.getSerializable(KEY_VALIDATION_METHOD) as? ValidationMethod
    }

    /** Set once the SMS app was opened for an inbound validation. */
    private var waitingForInbound = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = VkFragmentNumberValidationBinding.inflate(inflater, container, false)

        // Re-read on every view creation, so a permission granted since the last one reaches the
        // view model.
        viewModel.isFlashCallPermissionsGranted = requireContext().isFlashCallPermissionsGranted()
        viewModel.showTexts()
        viewModel.loadCountryList()

        binding.layCountryPicker.root.setOnClickListener { openCountrySelection() }
        binding.btnSend.setOnClickListener {
            // The typed number is trimmed of surrounding whitespace before validation, so " 555 "
            // is sent as "555".
            viewModel.validate(binding.edtPhoneNumber.text.toString().trim())
        }

        bindTexts()
        observeSelectedCountry()
        observeResults()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // True only after the inbound deeplink was opened; clearing it first makes the check run
        // once per opening rather than on every later resume.
        if (waitingForInbound) {
            waitingForInbound = false
            viewModel.checkValidation()
        }
    }

    private fun bindTexts() = with(viewModel) {
        title.bindText(viewLifecycleOwner, binding.tvTitle)
        countryCodeHeader.bindText(viewLifecycleOwner, binding.tvCountryCodeHeader)
        yourPhoneNumberText.bindText(viewLifecycleOwner, binding.tvYourPhoneNumber)
        sendButtonText.bindText(viewLifecycleOwner, binding.btnSend)
        descriptionText.bindSpannable(viewLifecycleOwner, binding.tvDescription)
        smsDescription.bindSpannable(viewLifecycleOwner, binding.tvSmsDescription)
        redirectText.bindText(viewLifecycleOwner, binding.tvRedirect)
        chargeDescription.bindText(viewLifecycleOwner, binding.tvChargeDescription)
        // Only INBOUND shows the inbound block; any other method or null hides it with GONE, which
        // also frees its space.
        selectedValidationMethod.observe(viewLifecycleOwner) {
            binding.layInbound.visibility = if (it == ValidationMethod.INBOUND) View.VISIBLE else View.GONE
        }
    }

    /**
     * observeNotNull skips null countries. For each selected country, the label becomes its title
     * and code (a title Chile with phoneCode 56 gives Chile (56)), the flag loads from its URL,
     * and chooseValidation re-runs with the requested method.
     */
    private fun observeSelectedCountry() = viewModel.selectedCountry.observeNotNull(viewLifecycleOwner) { country ->
        binding.layCountryPicker.tvCountryName.text = "${country.title} (${country.phoneCode})"
        binding.layCountryPicker.ivFlag.load(country.flagImageUrl)
        viewModel.chooseValidation(country, validationMethod)
    }

    private fun openCountrySelection() {
        // Does nothing until the country list has loaded, since there is nothing to pick from yet.
        val countries = viewModel.countryList.value ?: return
        val fragment = CountrySelectionFragment.newInstance(ArrayList(countries))
        fragment.setOnCountrySelectedListener(object : OnCountrySelectedListener {
            override fun onSelected(selectedCountry: CountryUiModel) {
                viewModel.updateSelectedCountry(selectedCountry)
            }
        })
        // Added through the activity's fragment manager rather than this fragment's child manager;
        // with no activity attached, nothing opens.
        activity?.supportFragmentManager?.add(fragment)
    }

    private fun observeResults() {
        viewModel.otpValidationResult.observeNotNull(viewLifecycleOwner) { result ->
            val inbound = result.inboundModel
            // The inbound path needs both the INBOUND method and an inbound model; INBOUND with a
            // null inboundModel falls through to the OTP code screen.
            if (viewModel.selectedValidationMethod.value == ValidationMethod.INBOUND && inbound != null) {
                waitingForInbound = true
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(inbound.deeplink)))
            } else {
                replaceFragment(OtpCodeFragment.newInstance(result, viewModel.getSelectedCountryCode()))
            }
        }
        viewModel.flashCallValidationResult.observeNotNull(viewLifecycleOwner) {
            replaceFragment(FlashCallFragment.newInstance(it, viewModel.selectedCountry.value))
        }
        // validationStatus is compared with true, so false or null leaves the screen as it is.
        viewModel.validationCheckResult.observeNotNull(viewLifecycleOwner) {
            if (it.validationStatus == true) replaceFragment(OtpSuccessFragment.newInstance(it))
        }
        viewModel.errorDialogModel.observeNotNull(viewLifecycleOwner) {
            showMessageDialog(it)
        }
    }

    companion object {
        private const val KEY_VALIDATION_METHOD = "KEY_VALIDATION_METHOD"

        fun newInstance(validationMethod: ValidationMethod? = null) = NumberValidationFragment().apply {
            arguments = Bundle().apply {
                putSerializable(KEY_VALIDATION_METHOD, validationMethod)
            }
        }
    }
}

/*
 * Drives a phone-number validation screen: it posts localized texts, loads countries, picks a
 * validation method per country and sends either an OTP or a flash call for the entered number,
 * then polls the saved session for a result. Screen state flows out only through the LiveData
 * fields, which work runs on Dispatchers.IO and fills with postValue. Because postValue applies on
 * the main thread later, any read of selectedCountry.value or selectedValidationMethod.value sees
 * only values already delivered there. chooseValidation should therefore run before validate, and
 * isFlashCallPermissionsGranted should be set before chooseValidation.
 */
package com.evtetra.sdk.viewmodel

import android.text.SpannableString
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evtetra.sdk.base.EvteTraError
import com.evtetra.sdk.core.def.ValidationMethod
import com.evtetra.sdk.core.di.RepositoryModule
import com.evtetra.sdk.core.mapper.CountryCodeMapper
import com.evtetra.sdk.core.model.MessageDialogModel
import com.evtetra.sdk.core.model.response.call.SendCallResult
import com.evtetra.sdk.core.model.response.check.CheckValidationResult
import com.evtetra.sdk.core.model.response.otp.SendOtpResult
import com.evtetra.sdk.core.util.Logger
import com.evtetra.sdk.core.util.onErrorResource
import com.evtetra.sdk.core.util.onSuccessResource
import com.evtetra.sdk.ui.uimodel.CountryUiModel
import com.evtetra.sdk.utils.SingleLiveEvent
import com.evtetra.sdk.utils.postText
import com.evtetra.sdk.utils.replaceSpannable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class NumberValidationVm : VkBaseViewModel() {

    /**
     * Each repository is fetched from RepositoryModule on its first use, not when the view model
     * is built.
     */
    private val localizationRepository by lazy { RepositoryModule.localizationRepository }
    private val countryRepository by lazy { RepositoryModule.countryRepository }
    private val otpRepository by lazy { RepositoryModule.otpRepository }
    private val validationRepository by lazy { RepositoryModule.validationRepository }

    val title = MutableLiveData<String>()
    val countryCodeHeader = MutableLiveData<String>()
    val sendButtonText = MutableLiveData<String>()
    val descriptionText = MutableLiveData<SpannableString>()
    val yourPhoneNumberText = MutableLiveData<String>()
    val redirectText = MutableLiveData<String>()
    val chargeDescription = MutableLiveData<String>()
    val smsDescription = MutableLiveData<SpannableString>()

    val countryList = MutableLiveData<List<CountryUiModel>>()
    val selectedCountry = MutableLiveData<CountryUiModel>()
    val errorDialogModel = SingleLiveEvent<MessageDialogModel>()

    val otpValidationResult = SingleLiveEvent<SendOtpResult>()
    val validationCheckResult = SingleLiveEvent<CheckValidationResult>()
    val flashCallValidationResult = SingleLiveEvent<SendCallResult>()
    val selectedValidationMethod = MutableLiveData<ValidationMethod?>()

    var isInboundStarted: Boolean = false

    /**
     * Read only by chooseValidation, so it has to be set before that call to let flash call be
     * chosen.
     */
    var isFlashCallPermissionsGranted: Boolean = false

    fun showTexts() = viewModelScope.launch(Dispatchers.IO) {
        localizationRepository.postText(
            localizeKey = "android.validation.otpCode.yourPhoneNumber",
            textLiveData = title
        )
        localizationRepository.postText(
            localizeKey = "android.validation.otpCode.countryCode",
            textLiveData = countryCodeHeader
        )
        localizationRepository.postText(
            localizeKey = "android.validation.otpCode.yourPhoneNumber",
            textLiveData = yourPhoneNumberText
        )
        localizationRepository.postText(
            localizeKey = "android.validation.inbound.redirectDescription",
            textLiveData = redirectText
        )
        localizationRepository.postText(
            localizeKey = "android.validation.inbound.chargeDescription",
            textLiveData = chargeDescription
        )
        (localizationRepository.getString(
            localizeKey = "android.validation.inbound.smsDescription",
        )
            .replaceSpannable(
                placeHolder = "%@",
                text = localizationRepository.getString(
                    localizeKey = "android.validation.inbound.smsDescriptionSendText",
                ), makeBold = true
            ) as? SpannableString)?.let {
            // Only posted when replaceSpannable returns a SpannableString; any other result leaves
            // smsDescription unchanged.
            smsDescription.postValue(it)
        }
    }

    fun loadCountryList() = viewModelScope.launch(Dispatchers.IO) {
        loadingState.postValue(true)
        countryRepository.getCountryList().onSuccessResource {
            val list = it.result.list.map { code ->
                CountryCodeMapper.run { code.toUiModel() }
            }
            // The first country becomes the default selection, but its value lands on the main
            // thread later, so a validate call made right after may still see no country. An empty
            // list selects nothing.
            list.firstOrNull()?.let { country -> updateSelectedCountry(country) }
            countryList.postValue(list)
        }
        // Loading is cleared whether or not the request succeeded; a failure posts no list and no
        // error dialog.
        loadingState.postValue(false)
    }

    fun updateSelectedCountry(country: CountryUiModel) {
        selectedCountry.postValue(country)
    }

    fun validate(phoneNumber: String) = viewModelScope.launch(Dispatchers.IO) {
        // Prefixes the raw input with the country's phone code, so phoneCode "+1" and "5550100"
        // give "+15550100"; with no delivered country, or a null code, the input is sent as typed.
        val numberWithCode =
            selectedCountry.value?.phoneCode?.plus(phoneNumber) ?: phoneNumber
        // Only FLASH_CALL routes to a call; OTP, INBOUND and a null method all send an OTP.
        if (selectedValidationMethod.value == ValidationMethod.FLASH_CALL) {
            sendFlashCall(numberWithCode)
        } else {
            sendOtp(numberWithCode)
        }
    }

    fun checkValidation() = viewModelScope.launch(Dispatchers.IO) {
        loadingState.postValue(true)
        val sessionId = validationRepository.getSavedRefId()
        // Without a saved session nothing is polled and no result is posted, so observers only see
        // loading switch off.
        if (sessionId == null) {
            loadingState.postValue(false)
            return@launch
        }

        // Polls the validation status up to three times, 3.5 s apart, and stops at a positive one.
        repeat(3) {
            if (checkValidationByRefId(sessionId = sessionId)) {
                loadingState.postValue(false)
                return@launch
            }
            // The delay also follows the third failed poll, so a fruitless run waits about 10.5 s
            // before the final post.
            delay(3500L)
        }

        // Reached only when no poll validated the number, so observers see a null, false outcome
        // last.
        validationCheckResult.postValue(CheckValidationResult(null, false))
        loadingState.postValue(false)
    }

    /** Returns true when the posted result reports the number as validated. */
    private suspend fun checkValidationByRefId(sessionId: String): Boolean {
        var validated = false
        // Every successful response is posted, validated or not; a failed request posts nothing
        // and counts as not validated.
        validationRepository.checkValidation(sessionId).onSuccessResource { response ->
            validationCheckResult.postValue(response.result)
            // Comparing with true makes a null status count as not validated.
            validated = response.result.validationStatus == true
        }
        return validated
    }

    private suspend fun sendOtp(numberWithCode: String) {
        loadingState.postValue(true)
        // The country code comes from the delivered selection and is empty when none exists, while
        // the number already carries the phone prefix.
        otpRepository.sendOtp(
            countryCode = getSelectedCountryCode(),
            phoneNumber = numberWithCode
        ).onSuccessResource {
            otpValidationResult.postValue(it.result)
        }.onErrorResource {
            showError(it)
        }
        loadingState.postValue(false)
    }

    private suspend fun sendFlashCall(numberWithCode: String) {
        loadingState.postValue(true)
        otpRepository.sendCall(
            countryCode = getSelectedCountryCode(),
            phoneNumber = numberWithCode
        ).onSuccessResource {
            flashCallValidationResult.postValue(it.result)
        }.onErrorResource {
            showError(it)
        }
        loadingState.postValue(false)
    }

    private fun showError(error: EvteTraError) {
        // An error without its own message falls back to the localized invalid-phone text.
        val message = error.message ?: localizationRepository.getString(
            localizeKey = "android.alert.invalidPhone.message",
        )
        errorDialogModel.postValue(
            MessageDialogModel(
                message = message,
                titleKey = "android.alert.general.title"
            )
        )
    }

    /**
     * Returns an empty string when no country is selected or it has no code.
     */
    fun getSelectedCountryCode(): String = selectedCountry.value?.countryCode.orEmpty()

    fun chooseValidation(
        selectedCountry: CountryUiModel,
        selectedValidationByUser: ValidationMethod?,
    ) {
        // A user's OTP choice turns into inbound where the country allows it; without
        // such a choice flash call wins when the country supports it and permissions are granted.
        when {
            // Trace: user picks nothing, country allows flash call and inbound, permissions
            // denied, so the third branch is skipped and INBOUND wins. A user OTP choice never
            // yields flash call, even where the country supports it.
            selectedValidationByUser == ValidationMethod.OTP && selectedCountry.inbound -> {
                // The instruction texts load in their own coroutine, so their posts may reach
                // observers before or after this method value.
                selectedValidationMethod.postValue(ValidationMethod.INBOUND).also {
                    showInboundInstructions()
                }
            }

            selectedValidationByUser == ValidationMethod.OTP && !selectedCountry.inbound -> {
                selectedValidationMethod.postValue(ValidationMethod.OTP).also {
                    showOtpInstructions()
                }
            }

            selectedCountry.flashCall && isFlashCallPermissionsGranted -> {
                selectedValidationMethod.postValue(ValidationMethod.FLASH_CALL).also {
                    showFlashCallInstructions()
                }
            }

            selectedCountry.inbound -> {
                selectedValidationMethod.postValue(ValidationMethod.INBOUND).also {
                    showInboundInstructions()
                }
            }

            else -> {
                selectedValidationMethod.postValue(ValidationMethod.OTP).also {
                    showOtpInstructions()
                }
            }
        }
    }

    fun startValidation() = viewModelScope.launch(Dispatchers.IO) {
        loadingState.postValue(true)
        // The request always names OTP, whatever method is selected; a failure is only logged and
        // nothing is posted to observers.
        validationRepository.startValidation(ValidationMethod.OTP).onErrorResource {
            Logger.error(it.message)
        }
        loadingState.postValue(false)
    }

    private fun showFlashCallInstructions() = viewModelScope.launch(Dispatchers.IO) {
        localizationRepository.postText(
            localizeKey = "android.validation.otpCode.sendBtn",
            textLiveData = sendButtonText
        )
        (localizationRepository.getString(
            localizeKey = "android.validation.flashCall.instruction",
        )
            .replaceSpannable(
                placeHolder = "%@",
                text = localizationRepository.getString(
                    localizeKey = "android.validation.otpCode.sendBtn",
                ),
            ) as? SpannableString)?.let {
            descriptionText.postValue(it)
        }
    }

    private fun showInboundInstructions() = viewModelScope.launch(Dispatchers.IO) {
        // Only the button text changes, so descriptionText keeps whatever an earlier OTP or
        // flash-call choice posted.
        localizationRepository.postText(
            localizeKey = "android.validation.inbound.sendSms",
            textLiveData = sendButtonText
        )
    }

    private fun showOtpInstructions() = viewModelScope.launch(Dispatchers.IO) {
        localizationRepository.postText(
            localizeKey = "android.validation.otpCode.sendBtn",
            textLiveData = sendButtonText
        )

        (localizationRepository.getString(
            localizeKey = "android.validation.otpCode.smsDescription",
        )
            .replaceSpannable(
                placeHolder = "%@",
                text = localizationRepository.getString(
                    localizeKey = "android.validation.otpCode.sendBtn",
                ),
            ) as? SpannableString)?.let {
            descriptionText.postValue(it)
        }
    }
}

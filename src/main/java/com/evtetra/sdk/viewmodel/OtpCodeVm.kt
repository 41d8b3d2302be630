/*
 * A view model for the one-time-code screen. It posts localized screen texts, counts down the
 * seconds until a resend is allowed and sends or checks a code through the OTP repository. The
 * screen observes LiveData fields, and all of them are written with postValue from background
 * coroutines. Check failures are posted as raw errors, while send failures become an error dialog
 * model. Each repository call sets loadingState to true first and back to false when it ends.
 */
package com.evtetra.sdk.viewmodel

import android.text.SpannableString
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evtetra.sdk.base.EvteTraError
import com.evtetra.sdk.core.di.RepositoryModule
import com.evtetra.sdk.core.model.MessageDialogModel
import com.evtetra.sdk.core.model.response.check.CheckValidationResult
import com.evtetra.sdk.core.repository.localization.LocalizationRepository
import com.evtetra.sdk.core.repository.otp.OtpRepository
import com.evtetra.sdk.core.util.onErrorResource
import com.evtetra.sdk.core.util.onSuccessResource
import com.evtetra.sdk.utils.SingleLiveEvent
import com.evtetra.sdk.utils.postText
import com.evtetra.sdk.utils.replaceSpannable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class OtpCodeVm : VkBaseViewModel() {

    val confirmNumberText = MutableLiveData<String>()

    val checkSmsText = MutableLiveData<SpannableString>()

    val smsNotReceivedText = MutableLiveData<String>()

    val retryButtonText = MutableLiveData<String>()

    val continueButtonText = MutableLiveData<String>()

    /**
     * Receives only failures from verifyCode. Failures from sendOtp go to errorDialogModel.
     */
    val otpCheckError = SingleLiveEvent<EvteTraError>()

    val validationResult = SingleLiveEvent<CheckValidationResult>()

    /**
     * Seconds left, posted once per second by startCounter. remainingTimeWithSuffix mirrors it.
     */
    val remainingTime = MutableLiveData<Int>()

    val errorDialogModel = SingleLiveEvent<MessageDialogModel>()

    val remainingTimeWithSuffix: MediatorLiveData<String> = MediatorLiveData<String>().apply {
        // Each new count is turned into text by adding the localized seconds suffix, which is
        // looked up again on every tick.
        addSource(remainingTime) {
            postValue(
                "$it ${localizationRepository.getString("android.validation.otpCode.secondsSuffix")}",
            )
        }
    }

    private val localizationRepository: LocalizationRepository by lazy {
        RepositoryModule.localizationRepository
    }

    private val otpRepository: OtpRepository by lazy {
        RepositoryModule.otpRepository
    }

    /**
     * With no message on the error, the invalid-phone text is used; the title is looked up from
     * the general alert title key.
     */
    fun handleError(error: EvteTraError) {
        MessageDialogModel(
            message = error.message ?: localizationRepository.getString(
                "android.alert.invalidPhone.message",
            ),
            title = localizationRepository.getString("android.alert.general.title"),
        ).also { errorDialogModel.postValue(it) }
    }

    /**
     * Runs on the IO dispatcher because each text is fetched from the localization repository.
     */
    fun showTexts(phoneNumber: String?) = viewModelScope.launch(Dispatchers.IO) {
        with(localizationRepository) {
            postText(
                "android.validation.otpPhone.title",
                confirmNumberText,
            )

            postText(
                "android.validation.otpCode.didntGetCode",
                smsNotReceivedText,
            )

            postText(
                "android.validation.otpCode.sendAgain",
                retryButtonText,
            )

            postText(
                "android.validation.otpCode.descriptionContinueText",
                continueButtonText,
            )

            // The "%@" placeholder in this template is replaced by the phone number, shown in the
            // given colour.
            getString("android.validation.otpCode.weSendSmsWithNumber")
                .replaceSpannable(
                    placeHolder = "%@",
                    text = phoneNumber,
                    colorCode = "#adbecf",
                )
                .let {
                    // If replaceSpannable returns anything other than a SpannableString, nothing
                    // is posted and checkSmsText keeps its old value.
                    if (it is SpannableString) checkSmsText.postValue(it)
                }
        }
    }

    fun startCounter(timeout: Int?) = viewModelScope.launch(Dispatchers.Default) {
        // With no timeout given, the countdown starts at 300. For example, a timeout of 3 posts 3,
        // 2, 1 and 0, one second apart, and the loop then ends after one more second.
        var time = timeout ?: 300
        while (time >= 0) {
            remainingTime.postValue(time)
            time--
            delay(1000L)
        }
    }

    fun verifyCode(otpCode: String, phoneNumber: String?, countryCode: String) = viewModelScope.launch(Dispatchers.IO) {
        loadingState.postValue(true)
        // A null phone number is sent as an empty string.
        otpRepository.checkOtp(phoneNumber ?: "", otpCode, countryCode).onSuccessResource {
            CheckValidationResult(
                sessionId = it.result.sessionId,
                validationStatus = it.result.validationStatus,
            ).also { result -> validationResult.postValue(result) }
        }.onErrorResource {
            otpCheckError.postValue(it)
        }
        // This runs after either branch, so the loading state is cleared on success and on failure
        // alike.
        loadingState.postValue(false)
    }

    fun sendOtp(phoneNumber: String, countryCode: String) = viewModelScope.launch(Dispatchers.IO) {
        loadingState.postValue(true)
        // The repository takes the country code first. A successful send posts nothing except the
        // loading change.
        otpRepository.sendOtp(countryCode, phoneNumber).onErrorResource {
            handleError(it)
        }
        loadingState.postValue(false)
    }
}

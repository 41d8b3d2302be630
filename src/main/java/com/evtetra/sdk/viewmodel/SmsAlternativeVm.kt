/*
 * Fills LiveData fields for the SMS alternative dialog from localization keys, on the IO
 * dispatcher. showTexts launches one coroutine that first sets the provider-specific button,
 * description and title texts, then the texts shared by every provider. The provider part picks
 * its key set by validation method. For any method other than WhatsApp, Telegram or Viber, those
 * three fields are left untouched, while the shared texts are still set.
 */
package com.evtetra.sdk.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evtetra.sdk.core.def.ValidationMethod
import com.evtetra.sdk.core.di.RepositoryModule
import com.evtetra.sdk.core.model.response.init.ProviderListItem
import com.evtetra.sdk.utils.postText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Provides the localized texts for the SMS alternative dialog.
 */
class SmsAlternativeVm : VkBaseViewModel() {
    private val localizationRepository by lazy {
        RepositoryModule.localizationRepository
    }

    val continueButtonText = MutableLiveData<String>()
    val descriptionText = MutableLiveData<String>()
    val titleText = MutableLiveData<String>()
    val continueWithSmsText = MutableLiveData<String>()
    val continueWithCallText = MutableLiveData<String>()
    val smsTime = MutableLiveData<String>()
    val providerTime = MutableLiveData<String>()

    /**
     * Returns the launched Job so a caller can wait for it or cancel it. Inside the one coroutine,
     * the provider texts are requested before the shared texts.
     */
    internal fun showTexts(provider: ProviderListItem): Job =
        viewModelScope.launch(Dispatchers.IO) {
            postProviderTexts(provider)
            postCommonTexts()
        }

    private fun postProviderTexts(provider: ProviderListItem) {
        // A provider whose validationMethod is TELEGRAM takes the second branch, so
        // continueButtonText is given the btnTitleForTelegram key together with that field.
        when (provider.validationMethod) {
            ValidationMethod.WHATSAPP -> localizationRepository.apply {
                postText("android.otpDialog.btnTitleForWhatsapp", continueButtonText)
                postText("android.otpDialog.descForWhatsapp", descriptionText)
                postText("android.otpDialog.titleForWhatsapp", titleText)
            }

            ValidationMethod.TELEGRAM -> localizationRepository.apply {
                postText("android.otpDialog.btnTitleForTelegram", continueButtonText)
                postText("android.otpDialog.descForTelegram", descriptionText)
                postText("android.otpDialog.titleForTelegram", titleText)
            }

            ValidationMethod.VIBER -> localizationRepository.apply {
                postText("android.otpDialog.btnTitleForViber", continueButtonText)
                postText("android.otpDialog.descForViber", descriptionText)
                postText("android.otpDialog.titleForViber", titleText)
            }

            else -> Unit
        }
    }

    /**
     * Runs whatever the provider is, so continueWithSmsText, continueWithCallText, smsTime and
     * providerTime are set on every showTexts call. The call text comes from the callDialog key
     * group rather than otpDialog.
     */
    private fun postCommonTexts() = localizationRepository.apply {
        postText("android.otpDialog.continueWithSms", continueWithSmsText)
        postText(
            "android.callDialog.continueWithCall",
            continueWithCallText,
        )
        postText("android.otpDialog.durationForSms", smsTime)
        postText("android.otpDialog.btnDesc", providerTime)
    }
}

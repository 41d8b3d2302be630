/*
 * Supplies the fail and restart texts for a failed validation screen and reports OTP expiry.
 * showTexts fills both LiveData fields from localization keys in one IO coroutine. sendEvent
 * forwards the phone number, country code and reference of an OtpExpireEvent to the event
 * repository, but only when the fail type is OTP_EXPIRE.
 */
package com.evtetra.sdk.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evtetra.sdk.core.def.FailType
import com.evtetra.sdk.core.di.RepositoryModule
import com.evtetra.sdk.core.model.event.OtpExpireEvent
import com.evtetra.sdk.utils.postText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Provides the texts for a failed validation result and reports OTP expiry events.
 */
class VkFailVm : VkBaseViewModel() {
    private val eventRepository by lazy {
        RepositoryModule.eventRepository
    }

    private val localizationRepository by lazy {
        RepositoryModule.localizationRepository
    }

    val failText = MutableLiveData<String>()
    val restartText = MutableLiveData<String>()

    fun showTexts(): Job =
        viewModelScope.launch(Dispatchers.IO) {
            localizationRepository.apply {
                postText("android.validation.result.fail", failText)
                postText("android.validation.result.startAgain", restartText)
            }
        }

    /**
     * Any other FailType is ignored and launches nothing, so the event argument goes unused in
     * that case, though callers must still pass one.
     */
    internal fun sendEvent(failType: FailType, event: OtpExpireEvent) {
        when (failType) {
            FailType.OTP_EXPIRE -> postOtpExpiredEvent(event)
            else -> Unit
        }
    }

    /**
     * Returns the launched Job, though sendEvent discards it.
     */
    private fun postOtpExpiredEvent(model: OtpExpireEvent) =
        viewModelScope.launch(Dispatchers.IO) {
            eventRepository.sendOtpExpiredEvent(
                model.phoneNumber,
                model.countryCode,
                model.reference
            )
        }
}

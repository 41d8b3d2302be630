/*
 * Runs the flash-call verification screen: it makes the SDK init request, loads three localized
 * labels, counts down a timer and checks a call code against a session through the OTP repository.
 * Each public method launches its own coroutine on the IO dispatcher and returns its Job. Results
 * reach the UI only through the LiveData and SingleLiveEvent fields, which take posted values.
 * Both network calls set loadingState to true first and back to false on success and on error.
 */
package com.evtetra.sdk.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.evtetra.sdk.base.EvteTraError
import com.evtetra.sdk.core.di.RepositoryModule
import com.evtetra.sdk.core.model.response.check.CheckValidationResult
import com.evtetra.sdk.core.model.response.init.InitResponse
import com.evtetra.sdk.core.model.response.init.InitResult
import com.evtetra.sdk.core.network.Resource
import com.evtetra.sdk.core.repository.init.InitRepository
import com.evtetra.sdk.core.repository.localization.LocalizationRepository
import com.evtetra.sdk.core.repository.log.LogRepository
import com.evtetra.sdk.core.repository.otp.OtpRepository
import com.evtetra.sdk.utils.SingleLiveEvent
import com.evtetra.sdk.utils.postText

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FlashCallVm : VkBaseViewModel() {

    private val localizationRepository: LocalizationRepository by lazy { RepositoryModule.localizationRepository }

    private val otpRepository: OtpRepository by lazy { RepositoryModule.otpRepository }

    private val initRepository: InitRepository by lazy { RepositoryModule.initRepository }

    private val logRepository: LogRepository by lazy { RepositoryModule.logRepository }

    val title = MutableLiveData<String>()
    val waitForCall = MutableLiveData<String>()
    val cancel = MutableLiveData<String>()
    val validationCheckResult = SingleLiveEvent<CheckValidationResult>()
    val validationError = MutableLiveData<EvteTraError>()
    val remainingTime = MutableLiveData<Int>()

    internal val initResult = SingleLiveEvent<InitResult>()
    val initError = SingleLiveEvent<EvteTraError>()

    /**
     * A success posts only the inner result. An error is posted to initError, and its message is
     * also passed to logRepository.sendLog; a success sends no log.
     */
    fun initEvteTra(): Job = viewModelScope.launch(Dispatchers.IO) {
        loadingState.postValue(true)
        when (val response = initRepository.init()) {
            is Resource.Success -> {
                loadingState.postValue(false)
                initResult.postValue(response.data.result)
            }

            is Resource.Error -> {
                loadingState.postValue(false)
                initError.postValue(response.error)
                logRepository.sendLog(response.error.message)
            }
        }
    }

    /**
     * Each localization key is handed to postText together with the LiveData it fills, one after
     * another in the same coroutine.
     */
    fun showTexts(): Job = viewModelScope.launch(Dispatchers.IO) {
        localizationRepository.postText("android.validation.call.descFirst", title)
        localizationRepository.postText("android.validation.call.descSecond", waitForCall)
        localizationRepository.postText("android.validation.otpCode.cancel", cancel)
    }

    // Posts the remaining seconds once per second, counting down to zero
    fun startCountdown(timeout: Int?): Job = viewModelScope.launch(Dispatchers.IO) {
        // A null timeout means 60, which posts 60, 59, … 0, so 61 values over about 61 seconds. A
        // negative timeout posts nothing. Calling this again without cancelling the earlier Job
        // leaves two loops posting interleaved values.
        var remaining = timeout ?: 60
        while (remaining >= 0) {
            remainingTime.postValue(remaining)
            delay(1000)
            remaining--
        }
    }

    fun verifyCall(sessionId: String?, code: String?): Job = viewModelScope.launch(Dispatchers.IO) {
        loadingState.postValue(true)
        // A null sessionId is sent as an empty string, while a null code is passed through
        // unchanged.
        when (val result = otpRepository.checkFlashCall(sessionId ?: "", code)) {
            is Resource.Success -> {
                loadingState.postValue(false)
                // Only sessionId and validationStatus are copied into a new CheckValidationResult
                // for observers.
                result.data.result.let {
                    validationCheckResult.postValue(
                        CheckValidationResult(
                            sessionId = it.sessionId,
                            validationStatus = it.validationStatus,
                        )
                    )
                }
            }

            is Resource.Error -> {
                loadingState.postValue(false)
                validationError.postValue(result.error)
            }
        }
    }
}

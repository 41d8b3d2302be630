/*
 * Runs the SDK init request on the IO dispatcher and publishes its outcome as one-shot events.
 * initVk raises loadingState and calls init. It then posts either the result to initResult, or the
 * error to initError while also sending the error message to the log repository, and finally
 * lowers loadingState.
 */
package com.evtetra.sdk.viewmodel

import androidx.lifecycle.viewModelScope
import com.evtetra.sdk.base.EvteTraError
import com.evtetra.sdk.core.di.RepositoryModule
import com.evtetra.sdk.core.model.response.init.InitResult
import com.evtetra.sdk.core.util.onErrorResource
import com.evtetra.sdk.core.util.onSuccessResource
import com.evtetra.sdk.utils.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * A class responsible for managing the data for a verification activity.
 */
class VerificationActVm : VkBaseViewModel() {
    private val initRepository by lazy {
        RepositoryModule.initRepository
    }
    private val logRepository by lazy {
        RepositoryModule.logRepository
    }

    internal val initResult = SingleLiveEvent<InitResult>()
    val initError = SingleLiveEvent<EvteTraError>()

    fun initVk(): Job = viewModelScope.launch(Dispatchers.IO) {
        loadingState.postValue(true)
        initRepository.init()
            .onSuccessResource { response ->
                initResult.postValue(response.result)
            }.onErrorResource { error ->
                initError.postValue(error)
                logRepository.sendLog(error.message)
            }
        // Reached after either handler, since both run inside the same coroutine before this line,
        // so loading is cleared on success and on error alike.
        loadingState.postValue(false)
    }
}

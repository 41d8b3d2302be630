/*
 * Backs a screen that can rerun SDK initialisation and fetch three localized texts for its title
 * and buttons. Both actions launch in viewModelScope on the IO dispatcher and report back only
 * through LiveData posted from that thread. Each repository is created lazily from
 * RepositoryModule on first use, so building the view model touches none of them.
 */
package com.evtetra.sdk.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evtetra.sdk.base.EvteTraError
import com.evtetra.sdk.core.di.RepositoryModule
import com.evtetra.sdk.core.model.response.init.InitResult
import com.evtetra.sdk.core.network.Resource
import com.evtetra.sdk.core.repository.init.InitRepository
import com.evtetra.sdk.core.repository.localization.LocalizationRepository
import com.evtetra.sdk.core.repository.log.LogRepository
import com.evtetra.sdk.utils.SingleLiveEvent
import com.evtetra.sdk.utils.postText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FlashCallFailVm : VkBaseViewModel() {
    private val localizationRepository = lazy { RepositoryModule.localizationRepository }
    private val initRepository = lazy { RepositoryModule.initRepository }
    private val logRepository = lazy { RepositoryModule.logRepository }

    private val initRepo: InitRepository
        get() = initRepository.value

    private val localizationRepo: LocalizationRepository
        get() = localizationRepository.value

    private val logRepo: LogRepository
        get() = logRepository.value

    val title = MutableLiveData<String>()
    val retryButtonText = MutableLiveData<String>()
    val cancel = MutableLiveData<String>()
    internal val initResult = SingleLiveEvent<InitResult>()
    val initError = SingleLiveEvent<EvteTraError>()

    fun initEvteTra(): Job = viewModelScope.launch(Dispatchers.IO) {
        loadingState.postValue(true)

        // The loading flag is cleared before either outcome is posted. On success initResult
        // receives the result; on error initError receives the error, and its message is also sent
        // through the log repository.
        when (val result = initRepo.init()) {
            is Resource.Success -> {
                loadingState.postValue(false)
                initResult.postValue(result.data.result)
            }
            is Resource.Error -> {
                loadingState.postValue(false)
                initError.postValue(result.error)
                logRepo.sendLog(result.error.message)
            }
        }
    }

    fun showTexts(): Job = viewModelScope.launch(Dispatchers.IO) {
        // The apply block only scopes the calls to this view model; each call pairs a localization
        // key with the LiveData that holds that text.
        this@FlashCallFailVm.apply {
            localizationRepo.postText("android.validation.call.failed", title)
            localizationRepo.postText("android.validation.call.callAgain", retryButtonText)
            localizationRepo.postText("android.validation.otpCode.cancel", cancel)
        }
    }
}

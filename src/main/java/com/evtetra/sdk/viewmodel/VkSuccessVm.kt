/*
 * Loads the success screen's two texts from the localization repository by key and publishes them
 * to LiveData the screen observes. Both lookups run one after the other in a coroutine on the IO
 * dispatcher. They stop if the view model is cleared.
 */
package com.evtetra.sdk.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evtetra.sdk.core.di.RepositoryModule
import com.evtetra.sdk.core.repository.localization.LocalizationRepository
import com.evtetra.sdk.utils.postText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Texts of the success screen. */
class VkSuccessVm : VkBaseViewModel() {

    private val localizationRepository: LocalizationRepository by lazy { RepositoryModule.localizationRepository }

    val successText = MutableLiveData<String>()
    val redirectText = MutableLiveData<String>()

    /**
     * Returns the Job so a caller can wait for or cancel the loading.
     */
    fun showTexts(): Job = viewModelScope.launch(Dispatchers.IO) {
        localizationRepository.postText("android.validation.result.success", successText)
        localizationRepository.postText("android.validation.otpPhone.redirectingToApp", redirectText)
    }
}

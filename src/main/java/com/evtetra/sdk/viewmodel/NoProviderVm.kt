/*
 * Loads three localized labels for a screen with a title, a description and a close button. Each
 * key goes to postText with its LiveData, in one IO coroutine whose Job is returned.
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

class NoProviderVm : VkBaseViewModel() {

    private val localizationRepository: LocalizationRepository by lazy { RepositoryModule.localizationRepository }

    val title = MutableLiveData<String>()
    val message = MutableLiveData<String>()
    val closeButtonText = MutableLiveData<String>()

    fun showTexts(): Job = viewModelScope.launch(Dispatchers.IO) {
        localizationRepository.postText("android.validation.emptyKit.title", title)
        localizationRepository.postText("android.validation.emptyKit.description", message)
        // The close button uses the general alert positive-button key instead of a key specific to
        // this screen.
        localizationRepository.postText("android.alert.general.btnpositive", closeButtonText)
    }
}

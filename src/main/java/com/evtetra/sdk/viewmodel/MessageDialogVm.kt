/*
 * Fills the three strings of a message dialog from a MessageDialogModel. For the title and message
 * it prefers localized text looked up by key and otherwise uses the model's literal text.
 */
package com.evtetra.sdk.viewmodel

import androidx.lifecycle.MutableLiveData

import com.evtetra.sdk.core.di.RepositoryModule
import com.evtetra.sdk.core.model.MessageDialogModel
import com.evtetra.sdk.core.repository.localization.LocalizationRepository

class MessageDialogVm : VkBaseViewModel() {

    private val localizationRepository: LocalizationRepository by lazy { RepositoryModule.localizationRepository }

    val titleText = MutableLiveData<String>()
    val messageText = MutableLiveData<String>()
    val positiveButtonText = MutableLiveData<String>()

    // Localized text for the key if there is one, else the given fallback
    private fun resolveText(key: String?, fallback: String?): String? =
        key?.let { localizationRepository.getString(it) } ?: fallback

    /**
     * Runs on the caller's thread without a coroutine. A field whose text resolves to null is not
     * posted, so its LiveData keeps any earlier value. The button has no literal fallback, so a
     * null positiveButtonKey leaves it unset.
     */
    fun showTexts(messageDialogModel: MessageDialogModel) {
        resolveText(messageDialogModel.titleKey, messageDialogModel.title)?.let { titleText.postValue(it) }
        resolveText(messageDialogModel.messageKey, messageDialogModel.message)?.let { messageText.postValue(it) }
        resolveText(messageDialogModel.positiveButtonKey, null)?.let { positiveButtonText.postValue(it) }
    }
}

package com.evtetra.sdk.viewmodel

import androidx.lifecycle.ViewModel
import com.evtetra.sdk.utils.SingleLiveEvent

/**
 * Base view model holding the loading state shared by all view models.
 */
open class VkBaseViewModel : ViewModel() {
    /**
     * A SingleLiveEvent, so each loading change is delivered once rather than replayed to new
     * observers.
     */
    val loadingState = SingleLiveEvent<Boolean>()

    override fun onCleared() {
        super.onCleared()
    }
}

/*
 * Drives a provider validation screen: it fills localized texts, picks an alternative provider to
 * offer, and runs the check and start validation requests. Each public method launches a coroutine
 * in viewModelScope on Dispatchers.IO, so every result reaches observers through postValue rather
 * than setValue. The check and start requests both raise loadingState before calling the
 * validation repository and lower it afterwards, sending the returned result to a result event and
 * an error to an error event.
 */
package com.evtetra.sdk.viewmodel

import android.text.SpannableString
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evtetra.sdk.base.EvteTraError
import com.evtetra.sdk.core.def.ValidationMethod
import com.evtetra.sdk.core.di.RepositoryModule
import com.evtetra.sdk.core.model.response.check.CheckValidationResult
import com.evtetra.sdk.core.model.response.init.ProviderListItem
import com.evtetra.sdk.core.model.response.start.StartResult
import com.evtetra.sdk.core.repository.init.InitRepository
import com.evtetra.sdk.core.repository.localization.LocalizationRepository
import com.evtetra.sdk.core.repository.validation.ValidationRepository
import com.evtetra.sdk.core.util.onErrorResource
import com.evtetra.sdk.core.util.onSuccessResource
import com.evtetra.sdk.utils.SingleLiveEvent
import com.evtetra.sdk.utils.postText
import com.evtetra.sdk.utils.replaceSpannable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class ProviderVm : VkBaseViewModel() {

    /**
     * Repositories come from RepositoryModule only on first access, so creating the view model
     * does not resolve them.
     */
    private val localizationRepositoryLazy = lazy { RepositoryModule.localizationRepository }
    private val validationRepositoryLazy = lazy { RepositoryModule.validationRepository }
    private val initRepositoryLazy = lazy { RepositoryModule.initRepository }
    private val localizationRepository by localizationRepositoryLazy
    private val validationRepository by validationRepositoryLazy
    private val initRepository by initRepositoryLazy

    val titleText = MutableLiveData<String>()
    val dontUseText = MutableLiveData<String>()
    val privacyInfoText = MutableLiveData<SpannableString>()
    val descriptionText = MutableLiveData<String>()
    val seeOtherMethodText = MutableLiveData<String>()
    val alternativeValidationVisibility = MutableLiveData<Boolean>()
    val alternativeProvider = MutableLiveData<ProviderListItem?>()

    val checkValidationResult = SingleLiveEvent<CheckValidationResult>()

    val checkValidationError = SingleLiveEvent<EvteTraError>()

    val startValidationResult = SingleLiveEvent<StartResult>()

    val startValidationError = SingleLiveEvent<EvteTraError>()

    /**
     * loadingState is posted false only after the repository call and its success or error handler
     * have run, so the flag covers the whole request.
     */
    fun checkValidation(refId: String) = viewModelScope.launch(Dispatchers.IO) {
        with(validationRepository) {
            loadingState.postValue(true)
            checkValidation(refId)
                .onSuccessResource {
                    checkValidationResult.postValue(it.result)
                }
                .onErrorResource {
                    checkValidationError.postValue(it)
                }
            loadingState.postValue(false)
        }
    }

    fun showAlternativeValidation(providerList: List<ProviderListItem>?) =
        viewModelScope.launch(Dispatchers.IO) {
            // A null list and an empty list both post false and leave alternativeProvider
            // untouched, so an earlier provider value stays; a list of three providers posts true
            // and the first item.
            alternativeValidationVisibility.postValue(!providerList.isNullOrEmpty())
            if (!providerList.isNullOrEmpty()) {
                alternativeProvider.postValue(providerList.first())
            }
        }

    fun showTexts() = viewModelScope.launch(Dispatchers.IO) {
        with(localizationRepository) {
            postText("android.validation.3rdparty.title", titleText)
            postText("android.validation.3rdparty.otp.text", dontUseText)
            postText("android.validation.3rdparty.text", descriptionText)
            postText("android.validation.init.seeOtherMethods", seeOtherMethodText)
            // The privacy text replaces %1% with the application name, or an empty string when
            // init params or the name are null, then appends a line break and %2%, which is
            // swapped for the underlined link text; "Shared with %1%" and app "Shop" give "Shared
            // with Shop" plus the underlined link on a new line.
            privacyInfoText.postValue(
                (getString("android.validation.init.privacyInfo")
                        .replace(
                            "%1%",
                            initRepository.getInitParams()?.applicationName.orEmpty()
                        ) + "\n %2%").replaceSpannable(
                    "%2%",
                    getString("android.validation.init.privacyInfoLink"),
                    underline = true
                )
            )
        }
    }

    /**
     * Follows the same loading and result or error flow as checkValidation, but for the chosen
     * validation method.
     */
    fun startValidation(selectedValidationApp: ValidationMethod) =
        viewModelScope.launch(Dispatchers.IO) {
            with(validationRepository) {
                loadingState.postValue(true)
                startValidation(selectedValidationApp).onSuccessResource {
                    startValidationResult.postValue(it.result)
                }.onErrorResource {
                    startValidationError.postValue(it)
                }
                loadingState.postValue(false)
            }
        }
}

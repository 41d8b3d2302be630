/*
 * Loads the country list on the IO dispatcher and exposes it, mapped to UI models, through
 * LiveData alongside the shared loading flag.
 */
package com.evtetra.sdk.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evtetra.sdk.core.di.RepositoryModule
import com.evtetra.sdk.core.mapper.CountryCodeMapper
import com.evtetra.sdk.core.network.Resource
import com.evtetra.sdk.core.repository.country.CountryRepository
import com.evtetra.sdk.ui.uimodel.CountryUiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class CountryListVm : VkBaseViewModel() {
    /**
     * The repository is resolved from RepositoryModule on first access, not when the view model is
     * built.
     */
    private val countryRepository = lazy { RepositoryModule.countryRepository }
    private val countryRepo: CountryRepository
        get() = countryRepository.value

    val countryList = MutableLiveData<List<CountryUiModel>>()

    /**
     * postValue is used throughout because the coroutine runs off the main thread. On error only
     * the loading flag is cleared, and countryList keeps its previous value.
     */
    fun loadCountryList(): Job = viewModelScope.launch(Dispatchers.IO) {
        loadingState.postValue(true)
        when (val response = countryRepo.getCountryList()) {
            is Resource.Success -> {
                loadingState.postValue(false)
                val list =
                    response.data.result.list.map { CountryCodeMapper.run { it.toUiModel() } }
                countryList.postValue(list)
            }
            is Resource.Error -> {
                loadingState.postValue(false)
            }
        }
    }
}

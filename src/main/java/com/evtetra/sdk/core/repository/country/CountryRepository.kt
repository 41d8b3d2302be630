package com.evtetra.sdk.core.repository.country

import com.evtetra.sdk.core.model.response.country.CountryResponse
import com.evtetra.sdk.core.network.Resource

/**
 * Interface for country-related data operations.
 * Defines the contract for retrieving country information.
 */
interface CountryRepository {

    /**
     * Retrieves the list of available countries.
     *
     * @return Resource containing the country list
     */
    suspend fun getCountryList(): Resource<CountryResponse>
}

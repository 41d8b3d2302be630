package com.evtetra.sdk.core.repository.country

import com.evtetra.sdk.core.Endpoint
import com.evtetra.sdk.core.model.request.country.CountryListRequest
import com.evtetra.sdk.core.model.response.country.CountryResponse
import com.evtetra.sdk.core.network.Resource
import com.evtetra.sdk.core.network.client.ApiClient
import com.evtetra.sdk.core.repository.BaseRepository

/**
 * Implementation of CountryRepository interface.
 * Handles country-related data operations.
 */
class CountryRepositoryImpl(
    private val api: ApiClient
) : BaseRepository(), CountryRepository {

    /**
     * Retrieves the list of available countries.
     *
     * @return Resource containing the country list
     */
    override suspend fun getCountryList(): Resource<CountryResponse> {
        // The device's country code is the only field sent in the request.
        val request = CountryListRequest(deviceDataSource.getCountryCode())

        // defaultHeader is built on each access, so every request carries its own timestamp.
        return api.post(
            request = request,
            endpoint = Endpoint.COUNTRY,
            responseClass = CountryResponse::class.java,
            requestHeader = defaultHeader
        )
    }
}

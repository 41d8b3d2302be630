package com.evtetra.sdk.core.repository.init

import com.evtetra.sdk.core.model.response.init.InitResponse
import com.evtetra.sdk.core.model.response.init.InitResult
import com.evtetra.sdk.core.network.Resource

/**
 * Interface for initialization-related operations.
 * Provides methods for retrieving initialization parameters.
 */
internal interface InitRepository {

    /**
     * Initializes the EvteTra library.
     *
     * @return Resource containing the initialization response
     */
    suspend fun init(): Resource<InitResponse>

    /**
     * Gets all initialization parameters.
     *
     * @return Initialization data model or null
     */
    fun getInitParams(): InitResult?
}

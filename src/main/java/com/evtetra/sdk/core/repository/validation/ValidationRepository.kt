/*
 * Declares the validation operations of the data layer: reading a stored reference id, starting a
 * validation for a chosen method, and checking validation state or a session's result, with each
 * network call suspending and returning a Resource.
 */
package com.evtetra.sdk.core.repository.validation

import com.evtetra.sdk.core.def.ValidationMethod
import com.evtetra.sdk.core.model.response.check.CheckValidationResponse
import com.evtetra.sdk.core.model.response.result.CheckResultResponse
import com.evtetra.sdk.core.model.response.start.StartResponse
import com.evtetra.sdk.core.network.Resource

internal interface ValidationRepository {
    fun getSavedRefId(): String?
    suspend fun checkValidation(
        referenceId: String
    ): Resource<CheckValidationResponse>

    suspend fun startValidation(
        selectedApp: ValidationMethod
    ): Resource<StartResponse>

    suspend fun checkResult(session_id: String): Resource<CheckResultResponse>

}

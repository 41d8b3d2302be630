/*
 * Implements the validation repository by posting typed request bodies to fixed endpoints through
 * ApiClient with the shared default header, and by keeping a reference id in the preference source
 * between calls. startValidation stores the reference from a successful start, and getSavedRefId
 * reads it back. checkValidation calls destroy after every response, while checkResult calls it
 * only on success. A stored reference therefore lasts from a successful start until a validation
 * check or a successful result check.
 */
package com.evtetra.sdk.core.repository.validation

import com.evtetra.sdk.core.Endpoint
import com.evtetra.sdk.core.def.ValidationMethod
import com.evtetra.sdk.core.model.request.check.CheckValidationRequest
import com.evtetra.sdk.core.model.request.result.ResultRequest
import com.evtetra.sdk.core.model.request.start.StartRequest
import com.evtetra.sdk.core.model.response.check.CheckValidationResponse
import com.evtetra.sdk.core.model.response.result.CheckResultResponse
import com.evtetra.sdk.core.model.response.start.StartResponse
import com.evtetra.sdk.core.network.Resource
import com.evtetra.sdk.core.network.client.ApiClient
import com.evtetra.sdk.core.repository.BaseRepository
import com.evtetra.sdk.core.util.Logger
import com.evtetra.sdk.core.util.onSuccessResource

internal class ValidationRepositoryImpl(
    private val api: ApiClient,
) : BaseRepository(), ValidationRepository {

    override fun getSavedRefId(): String? {
        // The value read is logged at debug level before it is returned; a null id logs nothing
        // because Logger skips null messages.
        return sharedPrefDataSource.getRefId().also { Logger.debug(message = it) }
    }

    override suspend fun checkValidation(
        referenceId: String
    ): Resource<CheckValidationResponse> {
        // Saved state is cleared whatever the outcome of the check
        return api.post(
            CheckValidationRequest(referenceId),
            Endpoint.CHECK_VALIDATION,
            CheckValidationResponse::class.java,
            defaultHeader
        ).also { sharedPrefDataSource.destroy() }
    }

    private fun createStartRequest(
        selectedValidationApp: String
    ): StartRequest {
        // The country code is read from the device data source each time a request is built, not
        // supplied by the caller.
        return StartRequest(
            countryCode = deviceDataSource.getCountryCode(),
            validationApp = selectedValidationApp,
        )
    }

    override suspend fun startValidation(
        selectedApp: ValidationMethod
    ): Resource<StartResponse> {
        // The chosen method is sent to the server as its methodName string.
        val startRequest = createStartRequest(selectedApp.methodName)
        return api.post(
            startRequest,
            Endpoint.START,
            StartResponse::class.java,
            defaultHeader
        ).onSuccessResource {
            // Only a non-null reference is saved; a success without one leaves any earlier stored
            // id in place.
            it.result.reference?.let {
                    reference -> sharedPrefDataSource.saveRefId(reference)
            }
        }
    }

    override suspend fun checkResult(session_id: String): Resource<CheckResultResponse> {
        return api.post(
            ResultRequest(session_id),
            Endpoint.RESULT,
            CheckResultResponse::class.java,
            defaultHeader
        ).onSuccessResource {
            // Unlike checkValidation, stored state is dropped only when the result call succeeds,
            // so after a failed result call getSavedRefId still returns the reference.
            sharedPrefDataSource.destroy()
        }
    }


}

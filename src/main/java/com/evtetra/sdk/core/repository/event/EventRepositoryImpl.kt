package com.evtetra.sdk.core.repository.event

import com.evtetra.sdk.core.Endpoint
import com.evtetra.sdk.core.model.request.otp.OtpExpiredRequest
import com.evtetra.sdk.core.model.response.otp.OtpExpiredResponse
import com.evtetra.sdk.core.network.Resource
import com.evtetra.sdk.core.network.client.ApiClient
import com.evtetra.sdk.core.repository.BaseRepository

/**
 * Implementation of EventRepository interface.
 * Handles sending events to the EvteTra API.
 */
internal class EventRepositoryImpl(
    private val api: ApiClient
) : BaseRepository(), EventRepository {

    /**
     * Sends an event notification when an OTP has expired.
     *
     * @param phoneNumber The phone number the OTP was sent to
     * @param countryCode The country code of the phone number
     * @param reference Not included in the request
     * @return Resource containing the response data
     */
    override suspend fun sendOtpExpiredEvent(
        phoneNumber: String?,
        countryCode: String?,
        reference: String?
    ): Resource<OtpExpiredResponse> {
        // Phone and country code may both be null and are passed through without checks.
        val request = OtpExpiredRequest(
            phoneNumber = phoneNumber,
            countryCode = countryCode
        )

        // Uses the lazily built headers, whose timestamp comes from the first header access on
        // this instance, not from this call.
        return api.post(
            request = request,
            endpoint = Endpoint.EXPIRED_OTP,
            responseClass = OtpExpiredResponse::class.java,
            requestHeader = defaultHeader
        )
    }
}

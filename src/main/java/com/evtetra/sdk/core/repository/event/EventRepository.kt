package com.evtetra.sdk.core.repository.event

import com.evtetra.sdk.core.model.response.otp.OtpExpiredResponse
import com.evtetra.sdk.core.network.Resource

/**
 * Interface for event-related data operations.
 * Defines the contract for sending events to the EvteTra API.
 */
internal interface EventRepository {

    /**
     * Sends an event notification when an OTP has expired.
     *
     * @param phoneNumber The phone number the OTP was sent to
     * @param countryCode The country code of the phone number
     * @param reference The reference of the verification
     * @return Resource containing the response data
     */
    suspend fun sendOtpExpiredEvent(
        phoneNumber: String?,
        countryCode: String?,
        reference: String?
    ): Resource<OtpExpiredResponse>
}

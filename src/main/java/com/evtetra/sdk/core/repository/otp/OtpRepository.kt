/*
 * Declares the suspend calls for phone verification: asking for a one-time code by message or by
 * call, then checking a typed code or a flash call, each result wrapped in a Resource.
 */
package com.evtetra.sdk.core.repository.otp

import com.evtetra.sdk.core.model.response.call.SendCallResponse
import com.evtetra.sdk.core.model.response.otp.CheckOtpResponse
import com.evtetra.sdk.core.model.response.otp.SendOtpResponse
import com.evtetra.sdk.core.network.Resource

internal interface OtpRepository {
    suspend fun checkOtp(phoneNumber: String, otpCode: String, countryCode: String): Resource<CheckOtpResponse>
    /**
     * Only this check takes a nullable country code, since the implementation can fill it in.
     */
    suspend fun checkFlashCall(phoneNumber: String, countryCode: String?): Resource<CheckOtpResponse>
    suspend fun sendOtp(countryCode: String, phoneNumber: String): Resource<SendOtpResponse>
    suspend fun sendCall(countryCode: String, phoneNumber: String): Resource<SendCallResponse>
}

/*
 * Builds request bodies for the four verification calls and posts each through the API client with
 * the shared default header, returning the Resource the client gives back. The two send calls save
 * the reference found in a successful response to shared preferences. The two check calls read
 * that saved reference back, so a check sends whatever reference the latest successful send
 * stored, or an empty string if none was saved. MNC, MCC and the fallback country code come from
 * the base class's device data source.
 */
package com.evtetra.sdk.core.repository.otp

import com.evtetra.sdk.core.Endpoint
import com.evtetra.sdk.core.model.request.otp.CheckFlashCallRequest
import com.evtetra.sdk.core.model.request.otp.CheckOtpRequest
import com.evtetra.sdk.core.model.request.otp.SendCallRequest
import com.evtetra.sdk.core.model.request.otp.SendOtpRequest
import com.evtetra.sdk.core.model.response.call.SendCallResponse
import com.evtetra.sdk.core.model.response.otp.CheckOtpResponse
import com.evtetra.sdk.core.model.response.otp.SendOtpResponse
import com.evtetra.sdk.core.network.Resource
import com.evtetra.sdk.core.network.client.ApiClient
import com.evtetra.sdk.core.repository.BaseRepository
import com.evtetra.sdk.core.util.onSuccessResource

internal class OtpRepositoryImpl(
    private val api: ApiClient
) : BaseRepository(), OtpRepository {

    override suspend fun checkFlashCall(
        phoneNumber: String,
        countryCode: String?
    ): Resource<CheckOtpResponse> {
        // Uses an empty reference when none was saved, and the device country code when the caller
        // passes null, for example null becomes the device's code.
        val requestParams = CheckFlashCallRequest(
            phoneNumber = phoneNumber,
            reference = sharedPrefDataSource.getRefId() ?: "",
            countryCode = countryCode ?: deviceDataSource.getCountryCode(),
        )

        return api.post(
            requestParams,
            Endpoint.CHECK_CALL,
            CheckOtpResponse::class.java,
            defaultHeader
        )
    }

    override suspend fun checkOtp(
        phoneNumber: String,
        otpCode: String,
        countryCode: String
    ): Resource<CheckOtpResponse> {
        // Unlike the flash-call check, the country code is required here and sent exactly as
        // given.
        val requestParams = CheckOtpRequest(
            phoneNumber = phoneNumber,
            reference = sharedPrefDataSource.getRefId() ?: "",
            code = otpCode,
            countryCode = countryCode,
        )

        return api.post(
            requestParams,
            Endpoint.CHECK_OTP,
            CheckOtpResponse::class.java,
            defaultHeader
        )
    }

    override suspend fun sendCall(
        countryCode: String,
        phoneNumber: String
    ): Resource<SendCallResponse> {
        val requestParams = SendCallRequest(
            countryCode = countryCode,
            phoneNumber = phoneNumber,
            mnc = deviceDataSource.getMNC(),
            mcc = deviceDataSource.getMCC()
        )

        // The block saves the reference only when it is non-null, so a response without one leaves
        // the earlier saved value in place.
        return api.post(
            requestParams, Endpoint.SEND_CALL, SendCallResponse::class.java, defaultHeader
        ).onSuccessResource {
            it.result.reference?.let { it1 ->
                sharedPrefDataSource.saveRefId(it1)
            }
        }
    }

    override suspend fun sendOtp(
        countryCode: String,
        phoneNumber: String,
    ): Resource<SendOtpResponse> {

        val requestParams = SendOtpRequest(
            countryCode = countryCode,
            phoneNumber = phoneNumber,
            mnc = deviceDataSource.getMNC(),
            mcc = deviceDataSource.getMCC()
        )

        return api.post(
            requestParams, Endpoint.SEND_OTP, SendOtpResponse::class.java, defaultHeader
        ).onSuccessResource {
            // Same saving rule as sendCall; both sends write one shared reference, so whichever
            // succeeded last decides what the checks send.
            it.result.reference?.let { it1 ->
                sharedPrefDataSource.saveRefId(it1)
            }
        }
    }
}

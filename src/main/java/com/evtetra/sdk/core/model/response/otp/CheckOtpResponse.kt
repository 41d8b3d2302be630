/*
 * Binds BaseResponse's result type to CheckOtpResult for OTP check responses.
 */
package com.evtetra.sdk.core.model.response.otp

import androidx.annotation.Keep
import com.evtetra.sdk.core.model.response.BaseResponse

@Keep
internal class CheckOtpResponse : BaseResponse<CheckOtpResult>()

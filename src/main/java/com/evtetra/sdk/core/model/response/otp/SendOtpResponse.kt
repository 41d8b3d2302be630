/*
 * Binds BaseResponse's result type to SendOtpResult for OTP send responses.
 */
package com.evtetra.sdk.core.model.response.otp

import androidx.annotation.Keep
import com.evtetra.sdk.core.model.response.BaseResponse

@Keep
internal class SendOtpResponse : BaseResponse<SendOtpResult>()

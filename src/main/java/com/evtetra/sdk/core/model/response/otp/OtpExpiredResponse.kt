/*
 * Binds BaseResponse's result type to CheckOtpResult, the same type CheckOtpResponse uses.
 */
package com.evtetra.sdk.core.model.response.otp

import androidx.annotation.Keep
import com.evtetra.sdk.core.model.response.BaseResponse

@Keep
internal class OtpExpiredResponse : BaseResponse<CheckOtpResult>()

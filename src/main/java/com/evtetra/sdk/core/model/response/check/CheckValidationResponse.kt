/*
 * Response wrapper that binds BaseResponse to a CheckValidationResult payload.
 */
package com.evtetra.sdk.core.model.response.check

import androidx.annotation.Keep
import com.evtetra.sdk.core.model.response.BaseResponse

@Keep
class CheckValidationResponse : BaseResponse<CheckValidationResult>()

/*
 * Response wrapper that binds BaseResponse to a SendCallResult payload.
 */
package com.evtetra.sdk.core.model.response.call

import androidx.annotation.Keep
import com.evtetra.sdk.core.model.response.BaseResponse

@Keep
class SendCallResponse : BaseResponse<SendCallResult>()

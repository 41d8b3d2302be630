/*
 * Binds CheckResult as the payload type of the generic BaseResponse envelope.
 */
package com.evtetra.sdk.core.model.response.result

import com.evtetra.sdk.core.model.response.BaseResponse

class CheckResultResponse : BaseResponse<CheckResult>()

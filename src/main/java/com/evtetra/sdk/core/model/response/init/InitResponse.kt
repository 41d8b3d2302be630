/*
 * Fixes BaseResponse's type parameter to InitResult as a named class.
 */
package com.evtetra.sdk.core.model.response.init

import com.evtetra.sdk.core.model.response.BaseResponse

internal class InitResponse : BaseResponse<InitResult>()

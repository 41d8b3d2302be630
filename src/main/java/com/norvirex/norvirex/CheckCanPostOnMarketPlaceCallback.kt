/*
 * Implements OnCallBackResponse with success and error handlers that both ignore their argument.
 */
package com.norvirex.norvirex

import com.norvirex.norvirex.marketplace.OnCallBackResponse

class CheckCanPostOnMarketPlaceCallback : OnCallBackResponse {
    override fun doOnSuccess(response: Any?) {

    }

    override fun doOnError(err: Any?) {

    }

}

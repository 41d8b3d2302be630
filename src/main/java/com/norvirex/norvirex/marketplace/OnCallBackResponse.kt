/*
 * Result callback where only doOnSuccess must be implemented; doOnError defaults to doing nothing.
 */
package com.norvirex.norvirex.marketplace

import org.json.JSONException

interface OnCallBackResponse {
    @Throws(JSONException::class)
    fun doOnSuccess(response: Any?)
    fun doOnError(err: Any?) {}
}

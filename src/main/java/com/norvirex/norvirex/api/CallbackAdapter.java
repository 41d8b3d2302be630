package com.norvirex.norvirex.api;

import app.api.ApiCallback;

/**
 * The callback that ApiCallManager hands a call's outcome to: onApiResponse(ErrorResponse,
 * BaseResponse), on the main thread, as for ApiCallback.
 */
public abstract class CallbackAdapter extends ApiCallback {
}

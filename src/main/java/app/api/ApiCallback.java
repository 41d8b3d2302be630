package app.api;

import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;

/**
 * Receives the outcome of a call made through ApiClient, on the main thread: either an
 * ErrorResponse (HTTP error, network failure or an error status in the reply) with a null
 * BaseResponse, or a null ErrorResponse with the BaseResponse envelope of the reply.
 */
public abstract class ApiCallback {

    public abstract void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse);
}

/*
 * Base class for the SDK's HTTP clients. Subclasses implement get and post either by Endpoint or
 * by full URL, and each returns a Resource. They share one coroutine scope, one ErrorHandler and
 * the encryptRequest and decryptResponse pair, which wrap and unwrap the same ApiPostBody
 * envelope.
 */
package com.evtetra.sdk.core.network.client

import com.evtetra.sdk.core.Endpoint
import com.evtetra.sdk.core.di.UtilModule
import com.evtetra.sdk.core.network.ApiPostBody
import com.evtetra.sdk.core.network.BaseRequest
import com.evtetra.sdk.core.network.ErrorHandler
import com.evtetra.sdk.core.network.RequestHeader
import com.evtetra.sdk.core.network.Resource
import com.evtetra.sdk.core.util.decrypt
import com.evtetra.sdk.core.util.encrypt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Network client of the SDK: requests go out encrypted under the "data" key (ApiPostBody), and
 * encrypted responses are decrypted the same way.
 */
abstract class ApiClient {

    /**
     * Created per client instance; coroutines launched in it run on the IO thread pool rather than
     * the main thread.
     */
    protected val networkScope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    protected val errorHandler: ErrorHandler = ErrorHandler()

    /**
     * Serializes the request to JSON, encrypts that string, wraps it in ApiPostBody and serializes
     * again, so the body is a JSON object holding one encrypted string.
     */
    protected fun encryptRequest(request: BaseRequest): String =
        UtilModule.jsonParser.toJson(ApiPostBody(UtilModule.jsonParser.toJson(request).encrypt()))

    /**
     * When isEncrypted is false the body comes back untouched; otherwise it must parse as
     * ApiPostBody, and only its data field is decrypted.
     */
    protected fun decryptResponse(isEncrypted: Boolean, body: String): String =
        if (isEncrypted) UtilModule.jsonParser.fromJson(body, ApiPostBody::class.java).data.decrypt() else body

    abstract suspend fun <R> get(endPoint: Endpoint, responseClass: Class<R>): Resource<R>

    abstract suspend fun <R> get(url: String, responseClass: Class<R>): Resource<R>

    abstract suspend fun <R> post(
        request: BaseRequest,
        endpoint: Endpoint,
        responseClass: Class<R>,
        requestHeader: RequestHeader
    ): Resource<R>

    abstract suspend fun <R> post(
        request: BaseRequest,
        url: String,
        responseClass: Class<R>,
        requestHeader: RequestHeader
    ): Resource<R>
}

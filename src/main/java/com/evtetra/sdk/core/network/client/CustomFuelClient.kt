/*
 * Sends GET and POST calls with the Fuel HTTP library and turns each reply into a Resource. The
 * public get and post overrides switch to the network scope's context, add the base URL when given
 * an Endpoint, and hand off to sendGetRequest or sendPostRequest. POST bodies are serialized to
 * JSON and passed through encryptRequest. They are sent with headers carrying an HMAC-SHA256
 * signature over the timestamp and the plain JSON. makeRequest waits for the reply, decrypts the
 * body when the encrypted header contains "1", parses it and maps the status to Success or Error.
 */
package com.evtetra.sdk.core.network.client

import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.extensions.jsonBody
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.fuel.httpGet
import com.github.kittinunf.fuel.httpPost
import com.evtetra.sdk.base.EvteTraError
import com.evtetra.sdk.core.Endpoint
import com.evtetra.sdk.core.NetworkConstants
import com.evtetra.sdk.core.di.UtilModule
import com.evtetra.sdk.core.model.response.BaseResponse
import com.evtetra.sdk.core.network.BaseRequest
import com.evtetra.sdk.core.network.HeaderKey
import com.evtetra.sdk.core.network.RequestHeader
import com.evtetra.sdk.core.network.Resource
import com.evtetra.sdk.core.util.Logger
import com.evtetra.sdk.core.util.encryptHmacSha256
import com.evtetra.sdk.core.util.withBaseUrl

import kotlinx.coroutines.withContext

internal class CustomFuelClient : ApiClient() {

    private fun <R> makeRequest(request: Request, responseClass: Class<R>): Resource<R> {
        // response() runs the call synchronously on the current thread, which is why every public
        // entry point wraps the work in withContext.
        val response = request.response().second
        // Parsing happens before the status check so that an error body can still be read and
        // passed to errorHandler; the parsed model may be null.
        val model = UtilModule.jsonParser.fromJson(
            decryptResponse(
                response.headers[HeaderKey.KEY_IS_ENCRYPTED.key].contains("1"),
                response.body().asString("application/json")
            ), responseClass
        )
        // On a successful status a null model is reported as ParseException instead of Success.
        return if (response.isSuccessful) {
            model?.let {
                Logger.debug("Resource.Success")
                Resource.Success(model)
            } ?: kotlin.run {
                // No model found for response
                val error = EvteTraError.ParseException()
                Logger.error("Resource.Success Model Null: ${error.message}")
                Resource.Error(error)
            }
        } else {
            // handle error
            val error = errorHandler.getError((model as? BaseResponse<*>))
            Logger.error("Resource.Error:  ${error::class.java.simpleName}: ${error.message}")
            Resource.Error(error)
        }
    }

    private fun <R> sendGetRequest(url: String, responseClass: Class<R>): Resource<R> {
        // Any exception, such as a network or parse failure, becomes UnexpectedException with its
        // message, so callers get a Resource instead of a throw.
        return try {
            makeRequest(url.httpGet(), responseClass)
        } catch (e: Exception) {
            Resource.Error(error = EvteTraError.UnexpectedException(e.message))
        }
    }

    private fun <R> sendPostRequest(
        request: BaseRequest,
        url: String,
        responseClass: Class<R>,
        header: RequestHeader
    ): Resource<R> {
        return try {
            // The plain JSON is kept for logging and signing, while the output of encryptRequest
            // is what goes into the body.
            val requestBody = UtilModule.jsonParser.toJson(request)
            val requestBodyParam = encryptRequest(request)
            Logger.printNetworkRequest(requestBody, header)
            makeRequest(
                url.httpPost().header(updateHeader(header, requestBody))
                    .jsonBody(requestBodyParam),
                responseClass
            )
        } catch (e: Exception) {
            Resource.Error(error = EvteTraError.UnexpectedException(e.message))
        }
    }

    /**
     * With no header the result is an empty map. Without bodyJson no signature is added. For
     * example, timestamp 100 and body {"a":1} sign the string 100-{"a":1}.
     */
    private fun updateHeader(header: RequestHeader? = null, bodyJson: String? = null): Map<String, String> {
        header ?: return emptyMap()
        val authHeader = mutableMapOf<String, String>()
        val timestamp = header.headerMap[HeaderKey.KEY_TIMESTAMP]

        header.headerMap.forEach { (key, value) ->
            authHeader[key.key] = value
        }

        if (bodyJson != null) {
            val signature = "$timestamp-$bodyJson".encryptHmacSha256(NetworkConstants.signature)
            authHeader.put(HeaderKey.KEY_SIGNATURE.key, signature)
        }
        return authHeader
    }

    /**
     * The endpoint path is prefixed with the base URL, while the String overload below uses the
     * URL exactly as given.
     */
    override suspend fun <R> get(endPoint: Endpoint, responseClass: Class<R>): Resource<R> {
        return withContext(networkScope.coroutineContext) {
            sendGetRequest(endPoint.getPath().withBaseUrl(), responseClass)
        }
    }

    override suspend fun <R> post(
        request: BaseRequest,
        endPoint: Endpoint,
        responseClass: Class<R>,
        header: RequestHeader
    ): Resource<R> {
        return withContext(networkScope.coroutineContext) {
            sendPostRequest(request, endPoint.getPath().withBaseUrl(), responseClass, header)
        }
    }

    override suspend fun <R> get(url: String, responseClass: Class<R>): Resource<R> {
        return withContext(networkScope.coroutineContext) {
            sendGetRequest(url, responseClass)
        }
    }

    override suspend fun <R> post(
        request: BaseRequest,
        url: String,
        responseClass: Class<R>,
        header: RequestHeader
    ): Resource<R> {
        return withContext(networkScope.coroutineContext) {
            sendPostRequest(request, url, responseClass, header)
        }
    }
}

/*
 * Maps the meta block of a failed BaseResponse to a EvteTraError subtype. getError never returns
 * null. Each missing layer of the envelope yields its own error. When both a code and a message
 * are present, a fixed table of numeric codes picks the subtype.
 */
package com.evtetra.sdk.core.network

import com.evtetra.sdk.base.EvteTraError
import com.evtetra.sdk.core.model.response.BaseResponse

/**
 * Turns an error response into a EvteTraError, checking the envelope from the outside inwards.
 */
class ErrorHandler {
    /**
     * A null response or null meta gives NotFoundMetaException. Meta without errorCode gives
     * NotFoundErrorCodeException, and a code without errorMessage gives
     * NotFoundMetaMessageException carrying that code. Only when both are present is the table
     * consulted: for example, errorCode 403015 with message "too many" yields
     * ForbiddenMaxTryCountException("too many").
     */
    fun getError(response: BaseResponse<*>?): EvteTraError {
        return response?.meta?.let { meta ->
            meta.errorCode?.let { errorCode ->
                meta.errorMessage?.let { errorMessage->
                    when(errorCode) {
                        400000, 400001 -> EvteTraError.NotFoundGeneralException(errorMessage)
                        // This code and the else branch drop the server message. Any code absent
                        // from this table, even one that comes with a message, becomes
                        // NotFoundNetworkConstantException.
                        400003-> EvteTraError.NotFoundBundleIdException()
                        400013-> EvteTraError.NotFoundClientDeviceIdException(errorMessage)
                        400007 -> EvteTraError.NotFoundNumberParseException(errorMessage)
                        400014 -> EvteTraError.NotFoundInvalidException(errorMessage)
                        403002 -> EvteTraError.ForbiddenClientKeyNotFoundException(errorMessage)
                        403012-> EvteTraError.ForbiddenNumberBannedException(errorMessage)
                        403011-> EvteTraError.ForbiddenValidationTypeException(errorMessage)
                        403013-> EvteTraError.ForbiddenNoWaitingOtpValidationException(errorMessage)
                        403014-> EvteTraError.ForbiddenOtpPasswordInvalidException(errorMessage)
                        403015-> EvteTraError.ForbiddenMaxTryCountException(errorMessage)
                        403036-> EvteTraError.ForbiddenNotFoundSuccessValidationException(errorMessage)
                        403037-> EvteTraError.ForbiddenExpiredValidationException(errorMessage)
                        403026-> EvteTraError.ForbiddenEncryptionRequiredException(errorMessage)
                        403043-> EvteTraError.InsufficientBalanceException(errorMessage)
                        403038-> EvteTraError.ForbiddenApplicationNotFoundException(errorMessage)
                        403003 -> EvteTraError.ForbiddenSignatureMismathException(errorMessage)
                        429001 -> EvteTraError.LimitErrorException(errorMessage)
                        500000 -> EvteTraError.InternalServerErrorException(errorMessage)
                        500008-> EvteTraError.NotFoundBundleIdInServerException(errorMessage)
                        else -> EvteTraError.NotFoundNetworkConstantException()
                    }
                }?: EvteTraError.NotFoundMetaMessageException(errorCode)
            } ?: EvteTraError.NotFoundErrorCodeException()
        } ?: EvteTraError.NotFoundMetaException()
    }
}

/*
 * A sealed hierarchy of Parcelable error values that the SDK can pass around as results. These are
 * plain values, not Throwables, so they are returned or delivered rather than thrown. Most types
 * extend UnexpectedException, and the API failures sit under ApiExceptionException, so a single
 * `is` check can match a whole branch. Each type keeps its text in `message`, either passed in by
 * the caller or fixed by its constructor.
 */
package com.evtetra.sdk.base

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Only UnexpectedException, ProcessCancelledByUserException and NotFoundProviderException extend
 * this class directly, so a `when` with those three branches is exhaustive. The deeper types all
 * fall under the first branch, because UnexpectedException is open.
 */
@Keep
sealed class EvteTraError(open val message: String?) : Parcelable {
    // unexpected error
    @Keep
    @Parcelize
    open class UnexpectedException(override val message: String? = "") :
        EvteTraError(message)

    /**
     * It has no constructor properties, so Parcelize writes nothing and a new instance always gets
     * an empty message. It is not a data class, so two ParseException instances compare equal only
     * when they are the same object.
     */
    @Keep
    @Parcelize
    class ParseException : UnexpectedException("")

    /**
     * As a data class it compares by `message`. Two instances holding "timeout" are equal even if
     * they were created separately.
     */
    @Keep
    @Parcelize
    data class UnknowException(override val message: String?) :
        UnexpectedException(message)

    /**
     * This and NotFoundProviderException derive directly from EvteTraError, so checks for
     * UnexpectedException never match them.
     */
    @Keep
    @Parcelize
    class ProcessCancelledByUserException :
        EvteTraError("Process cancelled by user")

    /**
     * Every API error extends this type and is therefore also an UnexpectedException. A check for
     * UnexpectedException matches these too, so put the more specific branches first in a `when`.
     */
    @Keep
    @Parcelize
    open class ApiExceptionException(override val message: String?) : UnexpectedException(message)


    /**
     * This is the parent of NotFoundNetworkConstantException and NotFoundMetaMessageException.
     * Both report a response that could not be mapped to a known error.
     */
    @Keep
    @Parcelize
    open class UnexpectedApiExceptionException(override val message: String?) : ApiExceptionException(message)

    @Keep
    @Parcelize
    data class NotFoundGeneralException(override val message: String?) : ApiExceptionException(message)

    /**
     * The message is fixed and there are no properties, so equality is by identity, as with
     * ParseException.
     */
    @Keep
    @Parcelize
    class NotFoundBundleIdException :
        ApiExceptionException("Bundle ID not found")

    @Keep
    @Parcelize
    data class NotFoundNumberParseException(override val message: String?) : ApiExceptionException(message)

    @Keep
    @Parcelize
    data class NotFoundInvalidException(override val message: String?) : ApiExceptionException(message)

    @Keep
    @Parcelize
    data class NotFoundClientDeviceIdException(override val message: String?) :
        ApiExceptionException(
            message = message
        )

    @Keep
    @Parcelize
    data class ForbiddenClientKeyNotFoundException(override val message: String?) :
        ApiExceptionException(
            message = message
        )

    @Keep
    @Parcelize
    data class ForbiddenSignatureMismathException(override val message: String?) :
        ApiExceptionException(
            message = message
        )

    @Keep
    @Parcelize
    data class ForbiddenValidationTypeException(override val message: String?) : ApiExceptionException(
        message = message
    )


    @Keep
    @Parcelize
    data class ForbiddenNumberBannedException(override val message: String?) :
        ApiExceptionException(
            message = message
        )

    @Keep
    @Parcelize
    data class ForbiddenNoWaitingOtpValidationException(override val message: String?) : ApiExceptionException(
        message = message
    )

    @Keep
    @Parcelize
    data class ForbiddenOtpPasswordInvalidException(override val message: String?) :
        ApiExceptionException(
            message = message
        )

    @Keep
    @Parcelize
    data class ForbiddenMaxTryCountException(override val message: String?) :
        ApiExceptionException(
            message = message
        )

    @Parcelize
    data class ForbiddenEncryptionRequiredException(override val message: String?) :
        ApiExceptionException(
            message = message
        )

    @Keep
    @Parcelize
    data class ForbiddenNotFoundSuccessValidationException(override val message: String?) : ApiExceptionException(
        message = message
    )

    @Keep
    @Parcelize
    data class ForbiddenExpiredValidationException(override val message: String?) :
        ApiExceptionException(
            message = message
        )

    @Keep
    @Parcelize
    data class ForbiddenApplicationNotFoundException(override val message: String?) : ApiExceptionException(
        message = message
    )

    @Keep
    @Parcelize
    data class InsufficientBalanceException(override val message: String?) :
        ApiExceptionException(
            message = message
        )

    @Keep
    @Parcelize
    data class LimitErrorException(override val message: String?) :
        ApiExceptionException(
            message = message
        )

    @Keep
    @Parcelize
    data class InternalServerErrorException(override val message: String?) :
        ApiExceptionException(
            message = message
        )

    // server failures

    @Keep
    @Parcelize
    data class NotFoundBundleIdInServerException(override val message: String?) :
        ApiExceptionException(
            message = message
        )

    //SDK Error
    @Keep
    @Parcelize
    class NotFoundSessionIdException :
        UnexpectedException("Session ID not found")

    // api response error
    @Keep
    @Parcelize
    class NotFoundErrorCodeException : ApiExceptionException(
        "Meta object is not null, but ErrorCode is null"
    )

    /**
     * This type covers a missing meta object. NotFoundErrorCodeException covers a meta object that
     * is present but has no error code.
     */
    @Keep
    @Parcelize
    class NotFoundMetaException :
        ApiExceptionException("Meta object is null")

    @Keep
    @Parcelize
    class NotFoundNetworkConstantException :
        UnexpectedApiExceptionException("Meta's ErrorCode not found in constants")

    /**
     * The message is built from `httpCode` in the constructor. For example, 404 gives "Http code
     * is 404 but Error Message not found". Only `httpCode` is parcelled and compared, and
     * unparcelling rebuilds the message through this constructor.
     */
    @Keep
    @Parcelize
    data class NotFoundMetaMessageException(val httpCode: Int) : UnexpectedApiExceptionException(
        String.format(
            "Http code is %d but Error Message not found",
            httpCode
        )
    )

    /**
     * The message is fixed, and this type falls outside the ApiExceptionException branch.
     */
    @Keep
    @Parcelize
    class NotFoundProviderException : EvteTraError("No installed provider app")


}

package com.evtetra.sdk.core

import com.evtetra.sdk.EvteTra

/**
 * Country flag image location (set from the init result) and the key that signs request bodies.
 */
internal object NetworkConstants {
    var BASE_URL_COUNTRY_FLAG: String = ""
    var COUNTRY_FLAG_EXT: String = ""

    /** Requests are signed with the client secret given to EvteTra. */
    val signature: String
        get() = EvteTra.s ?: ""
}

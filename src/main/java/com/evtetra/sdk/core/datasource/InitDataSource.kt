/*
 * Holds the latest InitResult in a companion field, so every instance shares one process-wide
 * value; get returns null before save and after clear.
 */
package com.evtetra.sdk.core.datasource

import com.evtetra.sdk.core.model.response.init.InitResult

internal class InitDataSource {

    companion object {
        private var cache: InitResult? = null
    }

    fun get() = cache

    fun save(initResult: InitResult) {
        cache = initResult
    }

    fun clear() {
        cache = null
    }
}

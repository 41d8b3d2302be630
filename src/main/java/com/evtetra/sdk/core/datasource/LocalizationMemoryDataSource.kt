/*
 * Keeps the localization map in a companion field, so all instances share one process-wide copy;
 * get returns null until save and after clear.
 */
package com.evtetra.sdk.core.datasource

internal class LocalizationMemoryDataSource {

    companion object {
        private var cachedLocalization: Map<String, String>? = null
    }

    fun get() = cachedLocalization

    fun save(localizationMap: Map<String, String>) {
        cachedLocalization = localizationMap
    }

    fun clear() {
        cachedLocalization = null
    }
}

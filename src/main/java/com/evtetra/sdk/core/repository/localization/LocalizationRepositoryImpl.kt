/*
 * Looks up localized text in a key-to-text map taken from an in-memory data source.
 */
package com.evtetra.sdk.core.repository.localization

import com.evtetra.sdk.core.datasource.LocalizationMemoryDataSource

internal class LocalizationRepositoryImpl(
    private val localizationMemoryDataSource: LocalizationMemoryDataSource
) : LocalizationRepository {

    /**
     * Loaded once on first lookup; a null source gives an empty map, so every key then returns
     * empty text.
     */
    private val localizationMap: Map<String, String> by lazy {
        localizationMemoryDataSource.get() ?: emptyMap()
    }

    override fun getString(key: String): String {
        return localizationMap[key] ?: ""
    }
}

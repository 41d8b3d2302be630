/*
 * Persists the reference id and a chosen language code in one private shared preferences file.
 * Reads return null when a key was never saved. Writes use apply, so they reach disk
 * asynchronously, and destroy removes every key in the file.
 */
package com.evtetra.sdk.core.datasource

import android.content.Context
import android.content.SharedPreferences

internal class SharedPrefDataSource(private val context: Context) {

    private val evtetraSharedPref = "evtetraSharedPref"
    private val refId = "refId"
    private val savedLanguage = "savedLanguage"

    /**
     * The preferences file is opened on first use, not at construction.
     */
    private val sharedPreferences: SharedPreferences by lazy {
        context.getSharedPreferences(evtetraSharedPref, Context.MODE_PRIVATE)
    }

    fun getSavedLanguage() = sharedPreferences.getString(savedLanguage, null)

    fun removeSavedLanguage() = sharedPreferences.edit().remove(savedLanguage).apply()

    fun saveLanguage(langCode: String) = sharedPreferences.edit().putString(savedLanguage, langCode).apply()

    fun saveRefId(value: String) = sharedPreferences.edit().putString(refId, value).apply()

    fun getRefId() = sharedPreferences.getString(refId, null)

    fun destroy() = sharedPreferences.edit().clear().apply()
}

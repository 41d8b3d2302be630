/*
 * Applies a chosen locale in three steps: it saves the language code through the shared-preference
 * data source, sets the JVM default, and then returns a Context whose resources use that locale.
 * On API 24 and up it builds a new configuration context, which callers must use in place of the
 * old one. Below API 24 it changes the given context's resources in place and returns that same
 * context.
 */
package com.evtetra.sdk.utils

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import com.evtetra.sdk.core.di.DataSourceModule
import java.util.Locale

@Suppress("DEPRECATION")
object LocaleUtil {
    fun updateLocale(locale: Locale, context: Context): Context {
        DataSourceModule.sharedPrefDataSource.saveLanguage(locale.language)
        Locale.setDefault(locale)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) updateContextLocale(context, locale)
        else updateResourcesLocale(context, locale)
    }

    @TargetApi(Build.VERSION_CODES.N)
    private fun updateContextLocale(context: Context, locale: Locale): Context {
        val configuration = context.resources.configuration
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration)
    }

    private fun updateResourcesLocale(context: Context, locale: Locale): Context {
        val resources = context.resources
        val configuration = resources.configuration
        // The deprecated locale field and updateConfiguration are the reason the object suppresses
        // DEPRECATION.
        configuration.locale = locale
        resources.updateConfiguration(configuration, resources.displayMetrics)
        return context
    }
}

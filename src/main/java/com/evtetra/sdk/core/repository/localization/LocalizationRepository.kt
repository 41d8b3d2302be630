/*
 * Declares a lookup from a localization key to its display text.
 */
package com.evtetra.sdk.core.repository.localization

interface LocalizationRepository {
    fun getString(localizeKey: String): String
}

/*
 * Maps three messaging app choices to the Android package names that identify them.
 */
package com.evtetra.sdk.core.def

internal enum class ValidationAppPackageName(val packageName: String) {
    WHATSAPP("com.whatsapp"),
    TELEGRAM("org.telegram.messenger"),
    VIBER("com.viber.voip")
}

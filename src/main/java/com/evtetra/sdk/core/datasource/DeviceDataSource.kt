/*
 * Reads device, network, locale and app facts on demand from the injected context, the telephony
 * manager and system APIs, and keeps no state of its own. The MCC and MNC getters split the
 * network operator code after its third character. The country code falls back from the SIM to the
 * system locale, which is also the source of the language code. The call permission check needs
 * both the granted permissions and the flash call SDK classes at runtime.
 */
package com.evtetra.sdk.core.datasource

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import com.evtetra.sdk.utils.isFlashCallPermissionsGranted
import java.util.Locale
import java.util.TimeZone

internal class DeviceDataSource(private val context: Context, private val telephonyManager: TelephonyManager) {

    /**
     * Takes the first three characters of the operator code, so "31026" gives "310". A code of
     * three or fewer characters is returned whole, and any exception yields "unknown".
     */
    fun getMCC() = try {
        if (telephonyManager.networkOperator.length > 3)
            telephonyManager.networkOperator.substring(0, 3)
        else
            telephonyManager.networkOperator
    } catch (e: Exception) {
        "unknown"
    }

    /**
     * Takes the characters after the third, so "31026" gives "26". A code of three or fewer
     * characters is returned whole, so getMCC and getMNC then return the same string.
     */
    fun getMNC() = try {
        if (telephonyManager.networkOperator.length > 3)
            telephonyManager.networkOperator.substring(3)
        else
            telephonyManager.networkOperator
    } catch (e: Exception) {
        "unknown"
    }

    fun getAppVersion(): String {
        return try {
            val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            pInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
    }

    fun getDeviceId(): String {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    fun getDeviceName(): String {
        return Build.DEVICE
    }

    fun getTimeZone() = TimeZone.getDefault().id

    /**
     * A non-empty SIM ISO country wins; otherwise the system locale's country is used, which can
     * itself be empty.
     */
    fun getCountryCode(): String {
        var countryCode = telephonyManager.simCountryIso
        if (countryCode.isEmpty())
            countryCode = getDeviceLocale().country
        return countryCode
    }

    fun getLanguageCode(): String {
        // Locale.toString joins language and country with an underscore, for example "en_US".
        return getDeviceLocale().toString()
    }

    fun checkCallPermission(): Boolean {
        // Flash call verification needs the Sinch verification SDK on the classpath
        var flashCallSdkSupport = true
        try {
            // Only the presence of this class is tested; if it cannot be loaded, flash call
            // support is off.
            Class.forName("com.sinch.verification.VerificationListener")
        } catch (cnf: ClassNotFoundException) {
            flashCallSdkSupport = false
        }

        // Returns true only when the permissions are granted and the SDK class was found.
        return context.isFlashCallPermissionsGranted() && flashCallSdkSupport
    }

    @Suppress("DEPRECATION")
    private fun getDeviceLocale(): Locale {
        // On Android N and later, the first system locale is used, falling back to the JVM default
        // when the list is empty. Older versions use the single deprecated locale field.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (Resources.getSystem().configuration.locales.isEmpty)
                Locale.getDefault()
            else
                Resources.getSystem().configuration.locales.get(0)
        } else {
            Resources.getSystem().configuration.locale
        }
    }
}

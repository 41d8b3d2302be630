/*
 * Picks the first verification screen from the init response. Both provider lists become maps
 * keyed by validation method. OTP and flash call are always kept, other methods only when
 * isAppInstalled accepts their appPackage, and a later item with the same method replaces an
 * earlier one. A provider screen wins if the primary map has an installed app; otherwise flash
 * call beats OTP, checked across both lists, and the no-provider screen is the fallback.
 */
package com.evtetra.sdk.utils

import android.content.pm.PackageManager
import androidx.fragment.app.Fragment
import com.evtetra.sdk.core.def.ValidationMethod
import com.evtetra.sdk.core.model.response.init.InitResult
import com.evtetra.sdk.core.model.response.init.ProviderListItem
import com.evtetra.sdk.ui.otp.NumberValidationFragment
import com.evtetra.sdk.ui.verificationprovider.NoProviderFragment
import com.evtetra.sdk.ui.verificationprovider.ProviderFragment

private fun List<ProviderListItem>.toInstalledProviderMap(packageManager: PackageManager): Map<ValidationMethod, ProviderListItem> =
    this.filter {
        when (it.validationMethod) {
            ValidationMethod.OTP -> true
            ValidationMethod.FLASH_CALL -> true
            else -> packageManager.isAppInstalled(it.appPackage)
        }
    }.associateBy { it.validationMethod }

private fun Map<ValidationMethod, ProviderListItem>.hasInstalledProvider(packageManager: PackageManager): Boolean =
    this.filterValues { packageManager.isAppInstalled(it.appPackage) }.isNotEmpty()

private fun Map<ValidationMethod, ProviderListItem>.containsMethod(validation: ValidationMethod): Boolean =
    this[validation] != null

internal fun InitResult.chooseStartScreen(packageManager: PackageManager): Fragment {
    val verificationMethod = providerList.toInstalledProviderMap(packageManager)
    val otherVerificationMethod =
        this.alternativeValidationList?.toInstalledProviderMap(packageManager) ?: emptyMap()

    val containsOtp = verificationMethod.containsMethod(ValidationMethod.OTP)
    val containsFlashCall = verificationMethod.containsMethod(ValidationMethod.FLASH_CALL)
    val otherContainsOtp = otherVerificationMethod.containsMethod(ValidationMethod.OTP)
    val otherContainsFlashCall = otherVerificationMethod.containsMethod(ValidationMethod.FLASH_CALL)
    return when {
        verificationMethod.hasInstalledProvider(packageManager) -> ProviderFragment.newInstance(
            verificationMethod.toValueList(),
            otherVerificationMethod.toValueList()
        )
        // Example: the primary list holds only OTP and the alternative only FLASH_CALL, and
        // neither package is installed. The first branch fails, so the flash call screen is
        // chosen.
        containsFlashCall || otherContainsFlashCall -> NumberValidationFragment.newInstance(ValidationMethod.FLASH_CALL)
        containsOtp || otherContainsOtp -> NumberValidationFragment.newInstance(ValidationMethod.OTP)
        else -> NoProviderFragment.newInstance()
    }
}

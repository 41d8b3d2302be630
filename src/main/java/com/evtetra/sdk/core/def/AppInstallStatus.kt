/*
 * Defines the integer values 0 and 1 for app install status; the source-retained IntDef lets lint
 * flag any other int passed where this annotation is used.
 */
package com.evtetra.sdk.core.def

import androidx.annotation.IntDef

@IntDef(AppInstallStatus.NOT_INSTALLED, AppInstallStatus.INSTALLED)
@Retention(AnnotationRetention.SOURCE)
internal annotation class AppInstallStatus {
    companion object {
        const val NOT_INSTALLED = 0
        const val INSTALLED = 1
    }
}

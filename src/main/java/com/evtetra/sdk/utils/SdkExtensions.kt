package com.evtetra.sdk.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.RecyclerView
import com.evtetra.sdk.core.def.AppInstallStatus
import com.evtetra.sdk.core.def.ValidationAppPackageName
import com.evtetra.sdk.core.def.ValidationMethod
import com.evtetra.sdk.core.di.ContextModule
import com.evtetra.sdk.core.model.response.init.ProviderListItem
import java.util.Locale

/** True when the package is installed on the device. */
internal fun PackageManager.isAppInstalled(packageName: String): Boolean =
    try {
        getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

/** Install status of each messaging app, keyed by its validation method name (e.g. "whatsapp"). */
internal fun mapInstallStatus(apps: Array<ValidationAppPackageName>): Map<String, Int> {
    val packageManager = ContextModule.provideContext().packageManager
    return apps.associate {
        it.name.lowercase(Locale.ENGLISH) to
            if (packageManager.isAppInstalled(it.packageName)) AppInstallStatus.INSTALLED else AppInstallStatus.NOT_INSTALLED
    }
}

/** The permissions a flash call check needs: reading the phone state and the call log. */
internal fun Context.isFlashCallPermissionsGranted(): Boolean =
    ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED &&
        ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CALL_LOG) == PackageManager.PERMISSION_GRANTED

internal fun Map<ValidationMethod, ProviderListItem>.toValueList(): ArrayList<ProviderListItem> = ArrayList(values)

/** Pops every entry of the back stack. */
internal fun FragmentManager.popAllBackStack() {
    for (i in 0 until backStackEntryCount) {
        popBackStack()
    }
}

internal fun FragmentTransaction.addDefaultAnimations(): FragmentTransaction =
    setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out)

/** Seconds as m:ss. */
internal fun formatSeconds(seconds: Int): String = String.format(Locale.ENGLISH, "%d:%02d", seconds / 60, seconds % 60)

/** This value as a percentage of total. */
internal infix fun Int.percentageOf(total: Int): Int = if (total == 0) 0 else this * 100 / total

/** Empty space below each item of a list. */
internal class VerticalSpaceItemDecoration(private val verticalSpace: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = verticalSpace
    }
}

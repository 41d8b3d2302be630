package com.evtetra.sdk.core.repository

import android.os.Build
import com.evtetra.sdk.EvteTra
import com.evtetra.sdk.core.datasource.DeviceDataSource
import com.evtetra.sdk.core.datasource.SharedPrefDataSource
import com.evtetra.sdk.core.di.DataSourceModule
import com.evtetra.sdk.core.network.HeaderKey
import com.evtetra.sdk.core.network.RequestHeader

/**
 * Base repository class that provides common functionality for all repositories.
 * Contains headers and data sources that are shared across repositories.
 */
open class BaseRepository {

    /**
     * Data source for device information
     */
    internal val deviceDataSource: DeviceDataSource by lazy {
        // Resolved on first use, so the module is only queried when a device value or header is
        // needed.
        DataSourceModule.deviceDataSource
    }

    /**
     * Data source for shared preferences
     */
    internal val sharedPrefDataSource: SharedPrefDataSource by lazy {
        DataSourceModule.sharedPrefDataSource
    }

    /**
     * Default headers for all API requests
     */
    val defaultHeader: RequestHeader get() = run {
        // Built anew on every access, so the timestamp is the time of that access. Throws if EvteTra.clientKey is still
        // null at that moment. A saved language takes precedence over the device language.
        RequestHeader(
            mutableMapOf(
                HeaderKey.KEY_USER_AGENT to "Android",
                HeaderKey.KEY_IS_ENCRYPTED to "1",
                HeaderKey.KEY_DEVICE_ID to deviceDataSource.getDeviceId(),
                HeaderKey.KEY_OS_VERSION to "android ${Build.VERSION.RELEASE}",
                HeaderKey.KEY_TIMESTAMP to System.currentTimeMillis().toString(),
                HeaderKey.KEY_CLIENT_KEY to EvteTra.c!!,
                HeaderKey.KEY_SDK_VERSION to "0.4.1",
                HeaderKey.KEY_APP_VERSION to deviceDataSource.getAppVersion(),
                HeaderKey.KEY_LANGUAGE to (sharedPrefDataSource.getSavedLanguage() ?: deviceDataSource.getLanguageCode())
            )
        )
    }
}

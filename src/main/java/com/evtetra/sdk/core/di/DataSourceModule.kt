/*
 * Supplies one shared instance of each data source, each built on first access through Kotlin's
 * default synchronized lazy, so concurrent first reads still create only one object. The device
 * and shared-preference sources read from ContextModule, so ContextModule.load must run before
 * they are first touched.
 */
package com.evtetra.sdk.core.di

import com.evtetra.sdk.core.datasource.DeviceDataSource
import com.evtetra.sdk.core.datasource.InitDataSource
import com.evtetra.sdk.core.datasource.LocalizationMemoryDataSource
import com.evtetra.sdk.core.datasource.SharedPrefDataSource
import com.evtetra.sdk.core.network.client.CustomFuelClient

internal object DataSourceModule {

    val client: CustomFuelClient by lazy {
        CustomFuelClient()
    }

    val localizationMemoryDataSource: LocalizationMemoryDataSource by lazy {
        LocalizationMemoryDataSource()
    }

    /**
     * Reading this before ContextModule.load throws, because ContextModule's lateinit context is
     * still unset.
     */
    val deviceDataSource: DeviceDataSource by lazy {
        DeviceDataSource(
            ContextModule.provideContext(),
            ContextModule.provideTelephony()
        )
    }

    val sharedPrefDataSource: SharedPrefDataSource by lazy {
        SharedPrefDataSource(ContextModule.provideContext())
    }

    val initDataSource: InitDataSource by lazy {
        InitDataSource()
    }

}

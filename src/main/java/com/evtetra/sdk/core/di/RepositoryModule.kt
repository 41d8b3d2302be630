/*
 * Exposes repositories as computed properties, so every read builds a new implementation object.
 * The data sources passed into them come from DataSourceModule's lazy singletons, so the network
 * client and memory stores stay the same instances across reads. Only the repository wrapper
 * differs from one read to the next.
 */
package com.evtetra.sdk.core.di

import com.evtetra.sdk.core.repository.country.CountryRepository
import com.evtetra.sdk.core.repository.country.CountryRepositoryImpl
import com.evtetra.sdk.core.repository.event.EventRepository
import com.evtetra.sdk.core.repository.event.EventRepositoryImpl
import com.evtetra.sdk.core.repository.init.InitRepository
import com.evtetra.sdk.core.repository.init.InitRepositoryImpl
import com.evtetra.sdk.core.repository.localization.LocalizationRepository
import com.evtetra.sdk.core.repository.localization.LocalizationRepositoryImpl
import com.evtetra.sdk.core.repository.log.LogRepository
import com.evtetra.sdk.core.repository.log.LogRepositoryImpl
import com.evtetra.sdk.core.repository.otp.OtpRepository
import com.evtetra.sdk.core.repository.otp.OtpRepositoryImpl
import com.evtetra.sdk.core.repository.validation.ValidationRepository
import com.evtetra.sdk.core.repository.validation.ValidationRepositoryImpl

internal object RepositoryModule {

    val countryRepository: CountryRepository
        get() = CountryRepositoryImpl(DataSourceModule.client)

    val eventRepository: EventRepository
        get() = EventRepositoryImpl(DataSourceModule.client)

    /**
     * The init and localization repositories both receive the same localizationMemoryDataSource
     * instance. They therefore work on one localization store, however many repository objects are
     * created.
     */
    val initRepository: InitRepository
        get() = InitRepositoryImpl(
            DataSourceModule.client,
            DataSourceModule.localizationMemoryDataSource,
            DataSourceModule.initDataSource
        )

    val localizationRepository: LocalizationRepository
        get() = LocalizationRepositoryImpl(DataSourceModule.localizationMemoryDataSource)

    val logRepository: LogRepository
        get() = LogRepositoryImpl(DataSourceModule.client)

    val otpRepository: OtpRepository
        get() = OtpRepositoryImpl(DataSourceModule.client)

    val validationRepository: ValidationRepository
        get() = ValidationRepositoryImpl(DataSourceModule.client)

}

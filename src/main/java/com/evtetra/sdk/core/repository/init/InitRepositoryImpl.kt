/*
 * Runs the SDK's init call and stores its result. init builds a request from device data and posts
 * it. On success, saveInit writes the country-flag settings into the shared NetworkConstants,
 * loads localization strings, then saves the result through initDataSource. getInitParams reads
 * that saved result back.
 */
package com.evtetra.sdk.core.repository.init

import com.google.gson.reflect.TypeToken
import com.evtetra.sdk.core.Endpoint
import com.evtetra.sdk.core.NetworkConstants
import com.evtetra.sdk.core.datasource.InitDataSource
import com.evtetra.sdk.core.datasource.LocalizationMemoryDataSource
import com.evtetra.sdk.core.datasource.StaticLocalization
import com.evtetra.sdk.core.def.ValidationAppPackageName
import com.evtetra.sdk.core.di.UtilModule
import com.evtetra.sdk.core.model.LocalizationSettings
import com.evtetra.sdk.core.model.request.init.InitRequest
import com.evtetra.sdk.core.model.response.init.InitResponse
import com.evtetra.sdk.core.model.response.init.InitResult
import com.evtetra.sdk.core.network.Resource
import com.evtetra.sdk.core.network.client.ApiClient
import com.evtetra.sdk.core.repository.BaseRepository
import com.evtetra.sdk.core.util.Logger
import com.evtetra.sdk.core.util.onErrorResource
import com.evtetra.sdk.core.util.onErrorResourceSuspend
import com.evtetra.sdk.core.util.onSuccessResource
import com.evtetra.sdk.core.util.onSuccessResourceSuspend
import com.evtetra.sdk.utils.mapInstallStatus
import com.evtetra.sdk.utils.toJson
import java.lang.reflect.Type

internal class InitRepositoryImpl(
    private val api: ApiClient,
    internal val localizationMemoryDataSource: LocalizationMemoryDataSource,
    private val initDataSource: InitDataSource
) : BaseRepository(), InitRepository {

    /**
     * The last field is the install status of every ValidationAppPackageName value, serialized as
     * a JSON string.
     */
    private fun createInitRequest() = InitRequest(
        deviceDataSource.getCountryCode(),
        deviceDataSource.getTimeZone(),
        deviceDataSource.getDeviceName(),
        deviceDataSource.checkCallPermission(),
        mapInstallStatus(ValidationAppPackageName.values()).toJson()
    )

    private fun saveCountryFlagSettings(result: InitResult) {
        try {
            // If the second assignment throws after the first has run, the base URL is updated but
            // the extension keeps its earlier value.
            NetworkConstants.BASE_URL_COUNTRY_FLAG =
                result.countryFlagOptions.countryFlagsBaseUrl
            NetworkConstants.COUNTRY_FLAG_EXT =
                result.countryFlagOptions.imageExtension
        } catch (error: Exception) {
            // The error is only logged, so a bad flag configuration doesn't stop localization or
            // the init result from being saved.
            Logger.error(error.message)
        }
    }

    /**
     * initDataSource.save runs only after the localization fallback chain has finished, because
     * saveLocalization suspends on its requests.
     */
    internal suspend fun saveInit(result: InitResult) {
        saveCountryFlagSettings(result)
        saveLocalization(result.localizationSettings)
        initDataSource.save(result)
    }

    // Falls back to the default URL, then to the bundled static localization
    private suspend fun saveLocalization(localizationSettings: LocalizationSettings) {
        // A null URL is sent as an empty string, and a failed request moves on to the next
        // fallback.
        sendLocalizationRequest(localizationSettings.url ?: "").onErrorResourceSuspend {
            sendLocalizationRequest(localizationSettings.defaultUrl ?: "").onErrorResource {
                saveStaticLocalization()
            }
        }
    }

    internal fun saveStaticLocalization() {
        // The TypeToken keeps the generic Map<String, String> type, so the parser builds
        // string-keyed maps.
        val localizationType: Type = object : TypeToken<Map<String, String>>() {}.type
        val json: Map<String, String> = UtilModule.jsonParser.fromJson(
            StaticLocalization.localization,
            localizationType
        )
        localizationMemoryDataSource.save(json)
    }

    /**
     * The resource from api.get is returned as is; the map is stored only on success and when it
     * is non-null.
     */
    internal suspend fun sendLocalizationRequest(localizationUrl: String): Resource<Map<*, *>> {
        return api.get(
            url = localizationUrl,
            responseClass = Map::class.java
        ).onSuccessResource { localizationMap ->
            localizationMap?.let {
                // The cast is unchecked, so non-string values in the response are not caught here.
                @Suppress("UNCHECKED_CAST")
                localizationMemoryDataSource.save(it as Map<String, String>)
            }
        }
    }

    override fun getInitParams() = initDataSource.get()

    override suspend fun init(): Resource<InitResponse> {
        val request = createInitRequest()
        return api.post(
            request = request,
            endpoint = Endpoint.INIT,
            responseClass = InitResponse::class.java,
            requestHeader = defaultHeader
        ).onSuccessResourceSuspend {
            // Saving finishes before the resource is returned to the caller.
            saveInit(it.result)
        }
    }
}

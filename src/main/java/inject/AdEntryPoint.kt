package inject

import com.garvevia.base.config.AppConfig
import com.garvevia.base.config.ConfigRepository
import javax.inject.Provider

/**
 * Entry point of the singleton component for the ad code: the app config, the config repository
 * (VIP state) and the ad event callbacks.
 */
interface AdEntryPoint {
    /**
     * A provider, so each use fetches the repository instead of holding one.
     */
    val configRepositoryProvider: Provider<ConfigRepository>

    fun getAppConfig(): AppConfig

    fun adCallbacks(): AdCallbacks
}

/*
 * Builds the app-wide dependency graph for this program. Each provider field wraps a
 * SwitchingProvider with a numeric id in DoubleCheck, and SwitchingProvider.get builds the
 * matching object by calling back into this component's other providers and its module. The
 * context holder and module given to the constructor are what those builds read. Objects are only
 * built on the first get, and every later get returns the same instance.
 */
package app.di

import android.content.pm.ApplicationInfo
import appcontext.ContextHolder
import com.garvevia.base.config.AppConfig
import com.garvevia.base.config.ConfigRepository
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck
import entry.AppEntryPoint
import inject.AdCallbacks
import inject.AdEntryPoint
import module.AppModule
import javax.inject.Provider

class AppComponent(contextHolder: ContextHolder, appModule: AppModule) : AppInjector,
    AdEntryPoint,
    AppEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    GeneratedComponent {
    val self: AppComponent
    val appModule: AppModule
    val contextHolder: ContextHolder
    /**
     * The ids passed here must match the cases in SwitchingProvider.get for group 0. For example,
     * 0x3 yields the base URL and 0x2 yields the Retrofit instance built from ids 0x3, 0x4 and
     * 0x5.
     */
    val baseUrlProvider: Provider<Any> =
        DoubleCheck.provider(SwitchingProvider(this, 0x3, 0))
    val okHttpClientProvider: Provider<Any> =
        DoubleCheck.provider(SwitchingProvider(this, 0x4, 0))
    val gsonProvider: Provider<Any> =
        DoubleCheck.provider(SwitchingProvider(this, 0x5, 0))
    val retrofitProvider: Provider<Any> =
        DoubleCheck.provider(SwitchingProvider(this, 0x2, 0))
    val apiServiceProvider: Provider<Any> =
        DoubleCheck.provider(SwitchingProvider(this, 0x1, 0))
    @Suppress("UNCHECKED_CAST")
    override val configRepositoryProvider: Provider<ConfigRepository> =
        DoubleCheck.provider(SwitchingProvider(this, 0, 0)) as Provider<ConfigRepository>
    val appConfigProvider: Provider<Any> =
        DoubleCheck.provider(SwitchingProvider(this, 0x6, 0))

    init {
        this.self = this
        this.contextHolder = contextHolder
        this.appModule = appModule
    }

    /**
     * This tests FLAG_DEBUGGABLE in the application's flags. Any exception while reading them
     * gives false, so provider 4 then builds the non-debug HTTP client setup.
     */
    fun isDebuggable(): Boolean {
        val context = contextHolder.context
        return try {
            0 != context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE
        } catch (e: Exception) {
            false
        }

    }

    /**
     * The cast assumes provider 0x6, which SwitchingProvider builds as an AppConfig; repeated
     * calls return that one instance.
     */
    override fun getAppConfig(): AppConfig {
        return appConfigProvider.get() as AppConfig
    }

    /**
     * This is not memoized, so each call returns a new AdCallbacks.
     */
    override fun adCallbacks(): AdCallbacks = AdCallbacks()

    // Nothing binds the @DisableFragmentGetContextFix flag.
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    /**
     * The builder ignores the saved-state holder and returns itself for chaining. Each build call
     * wraps this same component in a new SingletonComponent.
     */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder =
        object : ActivityRetainedComponentBuilder {
            override fun savedStateHandleHolder(holder: SavedStateHandleHolder): ActivityRetainedComponentBuilder = this

            override fun build(): SingletonComponent = SingletonComponent(this@AppComponent)
        }
}

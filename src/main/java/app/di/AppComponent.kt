package app.di

import android.content.pm.ApplicationInfo
import appcontext.ContextHolder
import com.garvevia.base.config.AppConfig
import dagger.hilt.android.internal.managers.d
import entry.AppEntryPoint
import hilt.Component
import inject.AdEntryPoint
import module.AppModule
import provider.DoubleCheck
import provider.LazyProvider

class AppComponent(contextHolder: ContextHolder, appModule: AppModule) : AppInjector,
    AdEntryPoint,
    AppEntryPoint,
    d,
    Component {
    val self: AppComponent
    val appModule: AppModule
    val contextHolder: ContextHolder
    val baseUrlProvider: LazyProvider =
        DoubleCheck.provider(SwitchingProvider(this, 0x3, 0))
    val okHttpClientProvider: LazyProvider =
        DoubleCheck.provider(SwitchingProvider(this, 0x4, 0))
    val gsonProvider: LazyProvider =
        DoubleCheck.provider(SwitchingProvider(this, 0x5, 0))
    val retrofitProvider: LazyProvider =
        DoubleCheck.provider(SwitchingProvider(this, 0x2, 0))
    val apiServiceProvider: LazyProvider =
        DoubleCheck.provider(SwitchingProvider(this, 0x1, 0))
    val configRepositoryProvider: LazyProvider =
        DoubleCheck.provider(SwitchingProvider(this, 0, 0))
    val appConfigProvider: LazyProvider =
        DoubleCheck.provider(SwitchingProvider(this, 0x6, 0))

    init {
        this.self = this
        this.contextHolder = contextHolder
        this.appModule = appModule
    }

    fun isDebuggable(): Boolean {
        val context = contextHolder.context!!
        return try {
            0 != context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE
        } catch (e: Exception) {
            false
        }

    }

    fun getAppConfig(): AppConfig {
        return appConfigProvider.get() as AppConfig
    }
}

/*
 * Builds objects by numeric id for a generated component. Group 0 yields the app-wide objects and
 * expects an AppComponent. Any other group yields view models and expects a SavedStateViewModel,
 * passing each one its saved state handle. Dependencies are fetched through the component's own
 * memoizing providers. So building id 0 pulls in the API service (1), which pulls in Retrofit (2),
 * which in turn pulls in the base URL (3), HTTP client (4) and Gson (5). An id outside the listed
 * cases throws AssertionError carrying that id.
 */
package app.di

import api.ApiService
import com.gartatra.jiakao.module.exam.ExamViewModel
import com.gartatra.jiakao.module.exam.ReportListViewModel
import com.gartatra.jiakao.module.home.HomeViewModel
import com.garvevia.base.config.AppConfig
import com.garvevia.base.config.ConfigRepository
import com.garvevia.base.page.FeedbackViewModel
import com.google.gson.Gson
import dagger.hilt.internal.GeneratedComponent
import okhttp3.OkHttpClient
import javax.inject.Provider
import retrofit2.Retrofit

class SwitchingProvider(component0: GeneratedComponent, id: Int, group: Int) : Provider<Any> {
    val component: GeneratedComponent
    val id: Int
    val group: Int
    init {
        this.component = component0
        this.id = id
        this.group = group
    }
    override fun get(): Any {
        when (group) {
            0 -> when (id) {
                // The repository gets the shared API service, the shared Gson and the application
                // context from the holder.
                0 -> return ConfigRepository((component as AppComponent).apiServiceProvider.get() as ApiService, component.gsonProvider.get() as Gson, component.contextHolder.context)
                1 -> return (component as AppComponent).appModule.provideApiService(component.retrofitProvider.get() as Retrofit)
                2 -> return (component as AppComponent).appModule.provideRetrofit(component.baseUrlProvider.get() as String, component.okHttpClientProvider.get() as OkHttpClient, component.gsonProvider.get() as Gson
                )
                3 -> return "http://203.0.113.10:3001"
                // The HTTP client setup passed to the module depends on whether the installed app
                // is debuggable.
                4 -> return (component as AppComponent).appModule.provideOkHttpClient(component.isDebuggable())
                5 -> {
                    return (component as AppComponent).appModule.provideGson()
                }

                6 -> {
                    return AppConfig((component as AppComponent).apiServiceProvider.get() as ApiService, component.contextHolder.context)
                }
                else -> throw AssertionError(id)
            }
            else -> {
                // If the component is not a SavedStateViewModel, this cast throws
                // ClassCastException before any id is checked.
                val viewModelComponent = component as SavedStateViewModel
                when (id) {
                    0 -> return ExamViewModel(viewModelComponent.savedStateHandle)
                    1 -> return FeedbackViewModel(viewModelComponent.savedStateHandle)
                    2 -> return HomeViewModel(viewModelComponent.savedStateHandle)
                    3 -> return ReportListViewModel(viewModelComponent.savedStateHandle)
                    else -> throw AssertionError(id)
                }
            }
        }
    }
}

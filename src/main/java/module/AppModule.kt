package module

import android.util.Log
import api.ApiService
import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

/**
 * Network bindings of the singleton component.
 */
class AppModule {
    fun provideApiService(retrofit: Retrofit): ApiService = retrofit.create(ApiService::class.java)

    // ApiService has no endpoints, so no body converter (and so no use of gson) is registered.
    fun provideRetrofit(baseUrl: String, okHttpClient: OkHttpClient, gson: Gson): Retrofit =
        Retrofit.Builder().baseUrl(baseUrl).client(okHttpClient).build()

    // Debug builds log each request with its response code.
    fun provideOkHttpClient(debuggable: Boolean): OkHttpClient {
        // Connect and read each give up after 15 seconds and fail the call with an exception.
        val builder = OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).readTimeout(15, TimeUnit.SECONDS)
        if (debuggable) {
            // The line is logged after proceed returns, so it carries the final response code. A
            // call that throws logs nothing.
            builder.addInterceptor { chain ->
                chain.proceed(chain.request()).also { Log.d("AppModule", "${it.code} ${chain.request().url}") }
            }
        }
        return builder.build()
    }

    fun provideGson(): Gson = Gson()
}

/*
 * Supplies the OkHttp and Retrofit settings by overriding RetrofitServiceFactory's configure
 * hooks, and holds one lazily built instance on which ApiServiceProvider calls createService.
 */
package network

import app.config.EnvConfig
import app.interceptor.CryptoInterceptor
import app.interceptor.HeaderInterceptor
import app.params.CommonParamsInterceptor
import app.retrofit.ResultCallAdapterFactory
import app.retrofit.RetrofitServiceFactory
import com.ex.videosdk.base.ApplicationAccessor
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import unnamed.NativeAdapter
import java.io.File
import java.util.concurrent.TimeUnit

class NetworkConfig : RetrofitServiceFactory() {

    var pageSize = 20
    var pageNumber = 1

    override fun configureClient(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        // The cache lives under the app cache directory and is capped at 10 * 1024 * 1024 =
        // 10,485,760 bytes.
        val cacheDir = File(ApplicationAccessor.application.cacheDir, "videoSDK_cache")
        val cacheSize = 10 * 1024 * 1024L // 10MB
        val cache = Cache(cacheDir, cacheSize)

        builder.cache(cache)
        // Interceptors run in the order they are added: headers, then common parameters, then
        // crypto, so the crypto step sees the request after the other two have applied.
        builder.addInterceptor(HeaderInterceptor(0, ApplicationAccessor.application))
        builder.addInterceptor(CommonParamsInterceptor())
        builder.addInterceptor(CryptoInterceptor())
        builder.connectTimeout(10, TimeUnit.SECONDS)
        builder.readTimeout(30, TimeUnit.SECONDS)
        builder.writeTimeout(30, TimeUnit.SECONDS)
        return builder
    }

    override fun configureRetrofit(builder: Retrofit.Builder): Retrofit.Builder {
        builder.addCallAdapterFactory(ResultCallAdapterFactory())
        builder.addConverterFactory(NativeAdapter.Converter.create())
        return builder
    }

    companion object {
        private val lazyInstance: Lazy<NetworkConfig> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
                // ApiServiceProvider calls getInstance before it evaluates EnvConfig.baseUrl as an
                // argument, so this init runs before that read.
                EnvConfig.init()
                NetworkConfig()
            }

        fun getInstance(): NetworkConfig = lazyInstance.value
    }
}

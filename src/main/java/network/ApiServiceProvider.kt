/*
 * Builds one ApiService on first use from the NetworkConfig singleton, with EnvConfig.baseUrl plus
 * bcsdk/ as the base; both accessors return that instance.
 */
package network

import app.config.EnvConfig

/**
 * API服务提供者
 */
object ApiServiceProvider {
    private val apiServiceLazy: Lazy<ApiService> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        NetworkConfig.getInstance().createService(ApiService::class.java, EnvConfig.baseUrl + "bcsdk/")
    }

    @JvmStatic
    fun getApiService(): ApiService = apiServiceLazy.value

    @JvmStatic
    fun apiService(): ApiService = apiServiceLazy.value
}

package app.retrofit

import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Utility abstract class that configures and creates retrofit services.
 */
//一个抽象类，该抽象类通过实现它的子类配置和创建retrofit网络服务对象。
abstract class RetrofitServiceFactory {

    /**
     * Create a retrofit service instance from given API interface class.
     */
    fun <T> createService(
            serviceClass: Class<T>,
            baseUrl: String
    ): T {
        // configureRetrofit runs after baseUrl and the client are set, and its returned builder is
        // the one that gets built.
        return Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(createClient())
                .run { configureRetrofit(this) } //对retrofit进行配置
                .build()
                .create(serviceClass)
    }

    /**
     * Every call builds a new OkHttpClient, so each created service gets its own client.
     */
    fun createClient(): OkHttpClient {
        return OkHttpClient.Builder()
                .run { configureClient(this) }
                .build()
    }

    /**
     * Builds the retrofit's okHttpClient.
     */
    //配置okhttp
    abstract fun configureClient(builder: OkHttpClient.Builder): OkHttpClient.Builder

    /**
     * Configures the retrofit builder.
     */
    //配置retrofit
    abstract fun configureRetrofit(builder: Retrofit.Builder): Retrofit.Builder

}

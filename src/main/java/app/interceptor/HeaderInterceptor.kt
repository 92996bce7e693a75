package app.interceptor

import android.app.Application
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the calling app's headers to every video API request: its package and the client type.
 */
class HeaderInterceptor(private val clientType: Int, private val application: Application) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any value the request already has for these names, so each one is sent
        // once.
        return chain.proceed(
            chain.request().newBuilder()
                .header("package-name", application.packageName)
                .header("client-type", clientType.toString())
                .build()
        )
    }
}

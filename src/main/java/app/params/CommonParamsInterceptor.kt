package app.params

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Common parameters of the video API. The body's own parameters (token, paging) come from
 * BaseViewModel.createParams; this adds the request time as a query parameter.
 */
class CommonParamsInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Time in whole seconds, e.g. 1700000000123 ms becomes "1700000000". It is added to the
        // URL on every request.
        val url = request.url().newBuilder()
            .addQueryParameter("t", (System.currentTimeMillis() / 1000).toString())
            .build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}

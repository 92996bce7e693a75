/*
 * Wraps Retrofit calls typed Call<ApiResponse<...>> so that enqueue always delivers a successful
 * Response holding an ApiResponse. get picks out those return types and returns an adapter that
 * wraps each call in ResultCall. ResultCall forwards everything to the delegate and rewrites only
 * asynchronous results.
 */
package app.retrofit

import com.zjch.common.network.base.ApiResponse
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Turns a failed call returning ApiResponse (no connection, HTTP error, empty body) into an
 * ApiResponse with code -1 or the HTTP code and the reason, so callers see one kind of result.
 */
class ResultCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null lets Retrofit try its next factory for any other return type.
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val responseType = getParameterUpperBound(0, returnType)
        // Only the raw type is checked, so ApiResponse<User> and ApiResponse<List<Item>> both
        // match.
        if (getRawType(responseType) != ApiResponse::class.java) return null
        return object : CallAdapter<ApiResponse<Any>, Call<ApiResponse<Any>>> {
            override fun responseType(): Type = responseType
            override fun adapt(call: Call<ApiResponse<Any>>): Call<ApiResponse<Any>> = ResultCall(call)
        }
    }

    private class ResultCall(private val delegate: Call<ApiResponse<Any>>) : Call<ApiResponse<Any>> {
        override fun enqueue(callback: Callback<ApiResponse<Any>>) {
            delegate.enqueue(object : Callback<ApiResponse<Any>> {
                override fun onResponse(call: Call<ApiResponse<Any>>, response: Response<ApiResponse<Any>>) {
                    val body = response.body()
                    // A 200 response with a null body becomes code -1, and a 404 becomes code 404.
                    // Both carry the HTTP message and a null third argument.
                    val result: ApiResponse<Any> = if (response.isSuccessful && body != null) body
                    else ApiResponse(if (response.isSuccessful) -1 else response.code(), response.message(), null)
                    callback.onResponse(this@ResultCall, Response.success<ApiResponse<Any>>(result))
                }

                override fun onFailure(call: Call<ApiResponse<Any>>, t: Throwable) {
                    // When no HTTP response arrives at all, the result has code -1 and the
                    // throwable's message, or its toString when the message is null.
                    callback.onResponse(this@ResultCall, Response.success<ApiResponse<Any>>(ApiResponse(-1, t.message ?: t.toString(), null)))
                }
            })
        }

        /**
         * Synchronous execution returns the delegate's Response as is, without the rewriting done
         * in enqueue.
         */
        override fun execute(): Response<ApiResponse<Any>> = delegate.execute()
        /**
         * The clone is wrapped again so it keeps the same result handling.
         */
        override fun clone(): Call<ApiResponse<Any>> = ResultCall(delegate.clone())
        override fun isExecuted() = delegate.isExecuted
        override fun cancel() = delegate.cancel()
        override fun isCanceled() = delegate.isCanceled
        override fun request(): Request = delegate.request()
        override fun timeout(): Timeout = delegate.timeout()
    }
}

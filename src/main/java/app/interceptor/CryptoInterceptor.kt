/*
 * Encrypts outgoing POST bodies and decrypts the data field of every response that passes through
 * an OkHttp chain. intercept runs encryptRequest on the request, hands the result to
 * chain.proceed, then passes the response to decryptResponse. encryptRequest reads the body as
 * text, replaces it with AesCipher ciphertext sent as text/plain, and adds a language-type header.
 * Requests that are not POST, or that have no body, pass through unchanged. decryptResponse reads
 * the body string, and if it is a JSON object whose data string decrypts to JSON, it swaps that
 * parsed JSON in; otherwise the body text is rebuilt as it was read.
 */
package app.interceptor

import android.text.TextUtils
import app.common.AesCipher
import app.common.LanguageManager
import app.common.Logger
import java.nio.charset.Charset
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * OkHttp拦截器：对POST请求的请求体进行加密，并对响应中的data字段进行解密
 */
class CryptoInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        //请求体，包含地址和参数请求方式
        val request = chain.request()
        //进行请求参数加密，
        val encryptedRequest = encryptRequest(request)
        // The chain must be given encryptedRequest rather than the original request, or the server
        // would receive the plaintext body.
        val response = chain.proceed(encryptedRequest) //请求体放入Chain中
        return decryptResponse(response)//response是返回体，包含Chain中的反馈的数据类型，对数据类型进行解密
    }

    /**
     * Encrypt the request body of given request if it is a POST request.
     */
    fun encryptRequest(request: Request): Request {
        //如果请求方法是否为POST
        if (request.method() != "POST")
            // Non-POST requests such as GET are returned untouched, so they get neither encryption
            // nor the language-type header.
            return request //如果不是直接放回request（请求体）
        //否则，将请求的内容放到body中
        val body = request.newBuilder().build().body() ?: return request

        //通过okio中构建一个buffer的bean，将body的内容写到buffer
        val buffer = Buffer()
        // Copies the request body's bytes into the in-memory buffer so they can be decoded into a
        // string below.
        body.writeTo(buffer)

        //定义utf-8编码集
        val charset = Charset.forName("UTF-8")
        //用来获取在这个请求过程中是否含有多媒体类型，用来规范请求内容
        val contentType = body.contentType()
        //如果contentType!=null则执行contentType.charset((charset))else charset，
        //使用utf-8中编码集，用buffer.readString()函数将编码集转换为string类
        val bodyString = buffer.readString(contentType?.charset(charset) ?: charset)
        //加密类型AesCipher的再对string类进行加密
        val encryptedBodyString = AesCipher.encrypt(bodyString)//加密
        //使用新的Request，再次使用request
        return request
                .newBuilder()
                //在头部中添加语言类型
                .addHeader("language-type", LanguageManager.getInstance().level.toString())
                //放入请求体中新的添加的加密的String
                .post(RequestBody.create(
                        MediaType.parse("text/plain"),
                        encryptedBodyString))
                .build()
    }

    /**
     * Decrypt the data field in the body of given response.
     */
    /**
     * 在拦截器构造过程中还实现一个方法，decryptResponse，简而言之就是将字符串解析出来
     */
    fun decryptResponse(response: Response): Response {
        //将response中的body取出，放到String类型的变量中
        val bodyString = response.body()?.string() ?: ""

        //如果返回体body为空
        if (TextUtils.isEmpty(bodyString)) {
            //使用response构建一个更新的response类
            return response.newBuilder().body(
                    //第一个参数是用于设置body的类型，
                    //第二个参数String是body中的真正内容
                    ResponseBody.create(
                            response.body()?.contentType(),
                            bodyString)
            ).build()
        }
        //如果不为空则使用jsonObject将bodyString封装到内部
        var bodyJsonObject: JSONObject? = null
        try {
            // Only a top-level JSON object is accepted; a JSON array or plain text throws here and
            // is logged, which leaves bodyJsonObject null.
            bodyJsonObject = JSONObject(bodyString)
        } catch (e: JSONException) {
            Logger.warn("body jsonString to JSON fail: $bodyString")
        }

        if (bodyJsonObject == null) {//第一次判断主要是用于通常的解析的类型是键值对无法解析的情况
            Logger.warn("body is not json $bodyString")
            // Non-JSON bodies are returned as read, but inside a new body, because string() has
            // already consumed the original body's stream.
            return response.newBuilder().body(
                    ResponseBody.create(
                            response.body()?.contentType(),
                            bodyString
                    )
            ).build()
        }

        //对于解析成键值对的形式dataString
        val dataString = bodyJsonObject.optString("data")
        //进行判断
        if (!TextUtils.isEmpty(dataString)) {
            //创建一个变量dataObject，将dataString传入
            val dataObject = AesCipher.decrypt(dataString)
            // An empty decrypt result leaves the encrypted data value in place.
            if (!TextUtils.isEmpty(dataObject)) {
                // The decrypted text is tried first as an object and then as an array; for
                // example, "[1,2]" fails as a JSONObject and is stored as a JSONArray.
                try {
                    //如果dataObject存在，将dataObject放到bodyJsonObject中
                    //相当于最后的bodyJsonObject是数据就解析完毕，
                    bodyJsonObject.put("data", JSONObject(dataObject))
                } catch (e: JSONException) {
                    try {
                        bodyJsonObject.put("data", JSONArray(dataObject))
                    } catch (e: JSONException) {
                        // If neither parse succeeds, data keeps its encrypted string value, and
                        // the rest of the body is still returned.
                        Logger.warn("data jsonString to JSON fail: $dataObject")
                    }
                }
            }
        }
        // 这样最终的数据ResponseBody.create(response.body()?.contentType(), bodyJsonObject.toString())将返回数据解析完毕，放入response当中
        return response.newBuilder().body(
                ResponseBody.create(
                        response.body()?.contentType(),
                        bodyJsonObject.toString()
                )
        ).build()
    }
}

/*
 * Starts a real HTTP server on a free localhost port with VideoApi under /bcsdk/, then sends JSON
 * posts through an OkHttp client that carries CryptoInterceptor and checks the plain JSON the
 * caller gets back. A server is built for each test instance, and stop shuts it down after each
 * test, so no state is carried between tests.
 */
package app.interceptor

import com.sun.net.httpserver.HttpServer
import localserver.VideoApi
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress
import java.security.MessageDigest

@RunWith(RobolectricTestRunner::class)
class CryptoInterceptorTest {
    /**
     * Port 0 lets the system choose a free port, and post reads the chosen one back from
     * server.address.port.
     */
    private val server = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
        createContext("/bcsdk/", VideoApi())
        start()
    }
    private val client = OkHttpClient.Builder().addInterceptor(CryptoInterceptor()).build()

    @After
    fun stop() = server.stop(0)

    /**
     * Posts the JSON to api/sdk/app/ followed by the call name and parses the reply body as JSON.
     * Any encrypting and decrypting happens inside the interceptor, out of sight of this method.
     */
    private fun post(call: String, json: JSONObject): JSONObject {
        val request = Request.Builder().url("http://localhost:${server.address.port}/bcsdk/api/sdk/app/$call")
            .post(RequestBody.create(MediaType.parse("application/json"), json.toString())).build()
        return JSONObject(client.newCall(request).execute().body()!!.string())
    }

    private fun login(sign: String? = null): JSONObject {
        // The sign covers these fields in this fixed order with app_secret last, so changing
        // either the order or any value breaks the match.
        val text = "app_id=YOUR_APP_ID&package_name=pkg&timestamp=100&user_id=7&app_secret=YOUR_APP_SECRET"
        // Formats each byte of the MD5 digest as two lower-case hex digits, which gives a
        // 32-character string.
        val md5 = MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
        // A sign passed in replaces the computed MD5, and that is how the second test sends a
        // wrong signature.
        return post("login", JSONObject(mapOf("app_id" to "YOUR_APP_ID", "package_name" to "pkg",
            "timestamp" to "100", "user_id" to "7", "sign" to (sign ?: md5))))
    }

    @Test
    fun encryptedRequestIsAnsweredAndItsDataDecrypted() {
        // The token from the login data is what the user/info call needs.
        val token = login().getJSONObject("data").getString("token")
        val info = post("user/info", JSONObject(mapOf("token" to token)))
        assertEquals(200, info.getInt("code"))
        // The user_id comes back as 7, the value in the signed login text, and is read as a
        // string.
        assertEquals("7", info.getJSONObject("data").getString("user_id"))
    }

    @Test
    fun replyWithoutDataPassesThrough() {
        // A wrong sign is answered with code 4001 and no data field. With no data to decrypt, the
        // interceptor leaves the reply as it is.
        val reply = login(sign = "bad")
        assertEquals(4001, reply.getInt("code"))
        assertFalse(reply.has("data"))
    }
}

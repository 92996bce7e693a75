/*
 * Checks the video SDK's login queue against a local video server. Listeners that ask for a login
 * while one is pending are all answered: with the error code when the sign is wrong, and with the
 * token, in request order, when it is right. After that, the host API calls for user info and SDK
 * config must succeed. The nested App starts the server before the SDK, initSdk signs the start
 * parameters, and waitFor drives the main looper until callbacks arrive.
 */
package com.ex.videosdk

import android.os.Looper
import app.login.SdkLoginHelper
import com.ex.videosdk.base.BCApplication
import com.ex.videosdk.bean.SDKConfig
import com.ex.videosdk.bean.UserInfoBean
import com.ex.videosdk.service.listener.OnApiCallbackListener
import com.sun.net.httpserver.HttpServer
import com.zjch.common.network.base.AppException
import localserver.VideoApi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.InetSocketAddress
import java.security.MessageDigest

@RunWith(RobolectricTestRunner::class)
@Config(application = BCVideoSDKLoginTest.App::class)
class BCVideoSDKLoginTest {
    /** The host's Application: the local video server and the SDK flags are set before the SDK starts. */
    class App : BCApplication() {
        override fun onCreate() {
            // Port 0 lets the system pick a free port, and the URL below takes the bound port from
            // the server.
            val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
            server.createContext("/bcsdk/", VideoApi())
            server.start()
            System.setProperty("video.api.url", "http://localhost:${server.address.port}/")
            BCVideoSDK.getInstance().setFlags(1)
            super.onCreate()
        }
    }

    private class Answers<T> : OnApiCallbackListener<T> {
        /**
         * Holds the data or the errCode of each callback, so single() also asserts that exactly
         * one answer came.
         */
        val got = mutableListOf<Any?>()
        override fun onSuccess(data: T) { got.add(data) }
        override fun onError(exception: AppException) { got.add(exception.errCode) }
    }

    private fun initSdk(secret: String) {
        val app = RuntimeEnvironment.getApplication()
        val text = "app_id=YOUR_APP_ID&package_name=${app.packageName}&timestamp=100&user_id=7&app_secret=$secret"
        // The fields in alphabetical order plus the secret are hashed with MD5, and each byte is
        // printed as two lowercase hex digits, giving a 32-character sign.
        val sign = MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
        BCVideoSDK.getInstance().initVideoSDK(app, "YOUR_APP_ID", "7", 100, sign)
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        // A timeout returns without failing, and the assertion after each call reports it.
        // Sleeping between idles lets the server threads answer.
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun loginAnswersEveryQueuedListenerAndTheHostApiAnswers() {
        initSdk("wrong secret")
        val refused = List(2) { Answers<String>() }
        refused.forEach { SdkLoginHelper.ensureLogin(it) }
        waitFor { refused.all { it.got.isNotEmpty() } }
        // Both listeners queued on the wrong sign get 4001.
        assertEquals(listOf(4001, 4001), refused.map { it.got.single() })

        // The SDK is started again with the right secret, so the next login succeeds.
        initSdk("YOUR_APP_SECRET")
        val order = mutableListOf<Int>()
        val queued = List(3) { i -> Answers<String>().also { a -> SdkLoginHelper.ensureLogin(object : OnApiCallbackListener<String> {
            override fun onSuccess(data: String) { order.add(i); a.onSuccess(data) }
            override fun onError(exception: AppException) = a.onError(exception)
        }) } }
        waitFor { queued.all { it.got.isNotEmpty() } }
        // Successes arrive in the order the three listeners were queued.
        assertEquals(listOf(0, 1, 2), order)
        // The token handed to the last listener is the one stored in the app view model.
        assertEquals(BCApplication.appViewModelInstance.token.value, queued[2].got.single())

        val info = Answers<UserInfoBean>()
        val config = Answers<SDKConfig>()
        BCVideoSDKApi.instance.getUserInfo(info)
        BCVideoSDKApi.instance.getSDKConfig(config)
        waitFor { info.got.isNotEmpty() && config.got.isNotEmpty() }
        // User 7 is the user_id that initSdk signs in.
        assertEquals("7", (info.got.single() as UserInfoBean).user_id)
        assertEquals("local://licence", (config.got.single() as SDKConfig).license_url)
    }
}

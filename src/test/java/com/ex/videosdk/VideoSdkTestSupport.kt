package com.ex.videosdk

import com.ex.videosdk.base.BCApplication
import localserver.LocalServer
import org.robolectric.RuntimeEnvironment
import java.security.MessageDigest

/** What the video module's tests share: the host's application on the local server, and the SDK's start. */
object VideoSdkTestSupport {
    /** The host's application: the local server started and the SDK's flags set before the module starts. */
    class App : BCApplication() {
        override fun onCreate() {
            // The server is up and the flags are set before super.onCreate starts the module.
            LocalServer.startShared()
            BCVideoSDK.getInstance().setFlags(1)
            super.onCreate()
        }
    }

    /** Starts the SDK for user 7, signed as the host's server signs it (MD5 over the fields and the app's secret). */
    fun initSdk() {
        val app = RuntimeEnvironment.getApplication()
        // The timestamp is fixed at 100, so the sign is the same on every run.
        val text = "app_id=YOUR_APP_ID&package_name=${app.packageName}&timestamp=100&user_id=7&app_secret=YOUR_APP_SECRET"
        val sign = MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
        BCVideoSDK.getInstance().initVideoSDK(app, "YOUR_APP_ID", "7", 100, sign)
    }
}

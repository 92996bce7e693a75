/*
 * Starts the short-video SDK with a signed request and wires up its reward and unlock callbacks.
 * initVideoSdk hashes a query-style string of app id, package name, timestamp, user id and secret
 * with MD5Utils, configures the shared BCVideoSDK instance, then calls initVideoSDK. The callback
 * listener is registered only when that call succeeds. On unlock, coins are fetched and the unlock
 * is reported to the server as an ad click.
 */
package com.bralalor.bcvideo

import android.app.Application
import android.util.Log

import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.domain.qce.open.VideoUnlockParams
import com.ex.videosdk.service.listener.open.OnVideoCallbackListener
import com.bralalor.conts.MyConst
import com.my365.app.UserData
import com.my365.http.HttpManager
import com.my365.http.bean.AdClickData
import com.my365.util.JSONUtil
import com.my365.util.LogUtil
import com.my365.util.MD5Utils

object BCVideoHelper {
    /**
     * Set true after initVideoSDK returns and false if it throws. initVideoSdk never checks this
     * flag, so calling it again repeats the whole setup.
     */
    private var initialized = false

    /**
     * 初始化百川短剧SDK。
     */
    fun initVideoSdk(app: Application) {
        Log.w("BCVideoSDK", "========== 百川短剧SDK初始化开始 ==========")
        // Seconds, not milliseconds: 12345678 ms becomes 12345.
        val timestamp = System.currentTimeMillis() / 1000
        val appID = "YOUR_APP_ID"
        val appSecret = "YOUR_APP_SECRET"
        // With no user, or no member_id, the user id is the string "0".
        val userID = (UserData.getUser()?.member_id ?: 0L).toString()
        val packageName = app.packageName
        LogUtil.d("BCVideoSDK===init===开始初始化")

        // The signature covers exactly the timestamp and userID values later passed to
        // initVideoSDK, with the secret last, so both sides must keep using these same variables.
        val keyStr =
            "app_id=$appID&package_name=$packageName&timestamp=$timestamp&user_id=$userID&app_secret=$appSecret"
        val sign = MD5Utils.calculateMD5(keyStr)

        LogUtil.d("BCVideoSDK===init===appId: $appID")
        LogUtil.d("BCVideoSDK===init===userId: $userID")
        LogUtil.d("BCVideoSDK===init===timestamp: $timestamp")
        LogUtil.d("BCVideoSDK===init===packageName: $packageName")
        Log.d("BCVideoSDK", "初始化参数: appId=$appID, userId=$userID")

        val sdk = BCVideoSDK.getInstance()

        sdk.setFlags(0x21)  //开启API + 剧星支付
        Log.d("BCVideoSDK", "setFlags: 33 (开启API + 开启剧星支付)")

        sdk.setEnvType(0) //0是生产环境
        sdk.setDebug(0) //关闭调试
        Log.d("BCVideoSDK", "setEnvType: 0 (生产环境), setDebug: 0")

        try {
            Log.d("BCVideoSDK", "准备调用initVideoSDK()...")
            sdk.initVideoSDK(app, appID, userID, timestamp, sign)
            initialized = true
            Log.i("BCVideoSDK", "✅ 百川短剧SDK初始化调用成功")
            LogUtil.d("BCVideoSDK===init===SDK初始化调用成功")
        } catch (e: Exception) {
            // Returning here means no callback listener is registered after a failed init.
            initialized = false
            Log.e("BCVideoSDK", "❌ SDK初始化异常: ${e.message}", e)
            LogUtil.e("BCVideoSDK===init===初始化异常: ${e.message}")
            e.printStackTrace()
            return
        }

        sdk.setVideoCallbackListener(object : OnVideoCallbackListener {
            override fun onReward(ecpm: Int, map: Map<*, *>): Unit {
                super.onReward(ecpm, map)
                Log.d("BCVideoSDK", "onReward 回调: ecpm=$ecpm, map=${JSONUtil.objectToJson(map)}")
                LogUtil.d("BCVideoSDK===onReward===ecpm:$ecpm map:" + JSONUtil.objectToJson(map))
            }

            override fun onUnlock(unlockParams: VideoUnlockParams): Unit {
                super.onUnlock(unlockParams)
                Log.d("BCVideoSDK", "onUnlock 回调: ${JSONUtil.objectToJson(unlockParams)}")
                LogUtil.d("BCVideoSDK===onUnlock===" + JSONUtil.objectToJson(unlockParams))
                // The report is sent inside the block passed to fetchCoin, so getCoinCount is read
                // there. The report carries adpid "stvseries" and the unlock parameters as JSON.
                MyConst.fetchCoin {
                    // Only a success handler is given, and it just logs the result.
                    HttpManager.launchApiCallSync({
                        HttpManager.api.reportAdClick(AdClickData().apply {
                            adpid = "stvseries"
                            coin = MyConst.getCoinCount()
                            clickData = JSONUtil.objectToJson(unlockParams)
                        })
                    }, { _ ->
                        LogUtil.d("BCVideoSDK===onUnlock===上传成功")
                    })
                }
            }
        })
        Log.i("BCVideoSDK", "✅ 百川短剧SDK初始化完成")
        LogUtil.d("BCVideoSDK===init===初始化完成")
    }

    /**
     * Reports the outcome of the latest initVideoSdk call; it is false before any call has been
     * made.
     */
    fun isInitialized(): Boolean = initialized
}

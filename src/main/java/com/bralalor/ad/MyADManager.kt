/*
 * Gives the app one entry point to several ad SDK helpers. initAll initializes each helper once
 * per process, the request methods forward their arguments to the matching helper, and clearAll
 * resets every helper's state. Callback is the result interface the request methods pass on to the
 * helpers.
 */
package com.bralalor.ad

import android.app.Activity
import android.content.Context
import android.util.Log
import com.qq.e.ads.nativ.NativeExpressADView

object MyADManager {
    /**
     * For KSADHelper this drops the pending callback, so a load still in flight then reports
     * nothing.
     */
    fun clearAll(){
        TTADHelper.reset()
        KSADHelper.reset()
        GDTADHelper.destroyRewardAd()
        XiaomiADHelper.destroyAd()
        BaiduADHelper.reset()
        ToBidADHelper.release()
    }

    /**
     * onSuccess carries no reward amount; onFailure hands back the adpid and coin the request was
     * made with.
     */
    interface Callback {
        fun onSuccess()
        fun onFailure(adpid: String, coin: Int)
    }
    /**
     * Process-wide, and set before any helper starts, so if a helper's init throws, later calls do
     * not retry it.
     */
    private var initialized = false
    fun initAll(context: Context) {
        if(!initialized){
            initialized = true
            TTADHelper.initSDK(context)
            KSADHelper.initSDK(context)
            GDTADHelper.initSdk(context)
            XiaomiADHelper.initSDK(context)
            BaiduADHelper.initBaiduAdSdk(context)
            ToBidADHelper.initSDK(context)
            
            // 启动 DJXSdk 服务
            PangleGrowthHelper.start { success, message ->
                if (success) {
                    android.util.Log.d("MyADManager", "DJXSdk 服务启动成功")
                } else {
                    android.util.Log.e("MyADManager", "DJXSdk 服务启动失败: $message")
                }
            }
        }
    }
    // 快手激励视频广告
    fun requestKsRewardAd(activity: Activity, adpid:String, coin: Int, callback: Callback) {
        // Only one Ks request can be pending at once; calling this again silences the previous
        // callback.
        KSADHelper.requestRewardAd(activity, adpid, coin, callback)
    }
    // 头条激励视频广告
    fun requestTtRewardAd(activity: Activity, adpid: String, coin: Int, callback: Callback) {
        TTADHelper.requestRewardAd(activity, adpid, coin, callback)
    }
    // 闪屏广告
    fun requestGdtSplashAd(activity: Activity, callback: Callback) {
        GDTADHelper.requestDrawVideoAd(activity, callback)
    }
    // 视频流广告
    fun requestGdtDrawVideoAd(activity: Activity, callback: Callback) {
        GDTADHelper.requestDrawVideoAd(activity, callback)
    }
    // 插屏广告
    fun requestGdtInterstitialAd(activity: Activity, callback: Callback) {
        GDTADHelper.requestPerrollVideoAd(activity, callback)
    }
    // 腾讯激励视频
    fun requestGdtRewardVideoAd(activity: Activity, adpid: String, coin: Int, callback: Callback) {
        GDTADHelper.requestRewardAd(activity, adpid, coin, callback)
    }
    // 腾讯固定大小
    fun getGdtExpressAdView(): NativeExpressADView? {
        // Returns whatever view the helper holds at the moment, which may be null.
        return GDTADHelper.drawAdView
    }
    // 腾讯自适应大小
    fun getGdtFeedAdView(): NativeExpressADView? {
        return GDTADHelper.perrollAdView
    }
    // 提供注册和注销方法
    fun registerGdtListener(listener: (() -> Unit)?) {
        GDTADHelper.setDrawShownListener(listener)
    }
    fun unregisterGdtListener(listener: (() -> Unit)?) {
        GDTADHelper.setPerrollShownListener(listener)
    }

    // 清除腾讯广告
    fun clearGdtAd(){
        GDTADHelper.destroyPerrollVideo()
    }
    // 小米激励视频广告
    fun requestXiaomiRewardAd(activity: Activity, adposId: String, coin: Int, callback: Callback) {
        android.util.Log.d("MyADManager", "请求小米激励广告 adpid:$adposId coin:$coin")
        XiaomiADHelper.requestRewardAd(activity, adposId, coin, callback)
    }
    // 百度激励视频广告
    fun requestBaiduRewardAd(activity: Activity, adposId: String, coin: Int, callback: Callback) {
        android.util.Log.d("MyADManager", "请求百度激励广告 adpid:$adposId coin:$coin")
        BaiduADHelper.loadRewardAd(activity, adposId, coin, callback)
    }
    // ToBid激励视频广告
    fun requestToBidRewardAd(activity: Activity, adposId: String, coin: Int, callback: Callback) {
        android.util.Log.d("MyADManager", "请求ToBid激励广告 adpid:$adposId coin:$coin")
        ToBidADHelper.requestRewardAd(activity, adposId, coin, callback)
    }
}

/*
 * Holds app-wide shared state as observable values (login token, SDK config, user type, selected
 * video and episode) plus plain flags, and drives player licence setup and login. initAppObserver
 * reacts to each emitted config. The first time, it registers the licence and a listener whose
 * successful load sets isTxVideoInit and calls success. Later emissions call success at once.
 * loginSDK sends identity and device fields and stores the returned token.
 * checkEpisodeLocalIsUnLock answers from the episode keys in unlockedVideoMap.
 */
package com.ex.videosdk.ui.viewmodel

import android.content.Context
import android.os.Build
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.R
import com.ex.videosdk.base.ViewModelAccessor
import com.ex.videosdk.base.viewmodel.BaseViewModel
import com.ex.videosdk.bean.SDKConfig
import com.ex.videosdk.bean.TokenBean
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.ext.request
import com.ex.videosdk.ext.util.getResourcesString
import com.ex.videosdk.service.listener.OnApiCallbackListener
import com.ex.videosdk.ui.PageParamCons
import com.ex.videosdk.util.ToastUtil
import com.tencent.rtmp.TXLiveBase
import com.tencent.rtmp.TXLiveBaseListener
import com.zjch.common.livedata.EventLiveData
import network.ApiServiceProvider as ApiClient

class AppViewModel : BaseViewModel() {
    //登录后获取的token
    var token = EventLiveData<String>()

    //SDK配置内容
    var config = EventLiveData<SDKConfig>()

    //用户类型：1会员、0非会员
    var userType = EventLiveData<Int>()

    //首页header的高度
    var homeHeadHeight = EventLiveData<Int>()

    var isDisableScroll =false

    //选中的视频剧信息
    val selectVideoDetail = EventLiveData<VideoDetailBean>()

    //选中的集数
    var episodeNoNum = EventLiveData<Int>()
    val selectRecommendVideoDetail = EventLiveData<VideoDetailBean>()

    /**
     * Starts on the Recommend tab until changed.
     */
    var homeCurrentFragment = PageParamCons.PageTab.Recommend

    val videoIsStop = EventLiveData<Int>()

    //本地存储已解锁的视频集数
    //map<视频剧id,视频剧集合<集数id String类型>>
    val unlockedVideoMap = mutableMapOf<Int, MutableMap<String,Int>>()


    //腾讯视频sdk初始化
    var isTxVideoInit = false

    /**
     * Acts as a counter bumped by changeVideoStatus, so each call emits a different value.
     */
    var videoStatusChangeEvent = EventLiveData<Int>()

    /**
     * Starts the counter at 1 when unset, otherwise adds one: null becomes 1, then 1 becomes 2.
     */
    fun changeVideoStatus(){
        if(ViewModelAccessor.getAppViewModel().videoStatusChangeEvent.value==null){
            ViewModelAccessor.getAppViewModel().videoStatusChangeEvent.value=1
        }else{
            ViewModelAccessor.getAppViewModel().videoStatusChangeEvent.value=ViewModelAccessor.getAppViewModel().videoStatusChangeEvent.value!!+1
        }
    }

    /**
     * Any userType other than 0 counts as unlocked. For 0, true only if the video's entry holds
     * the episode key or the "-1" key. For example, with map[5] = {"3"}, episode "3" is true, "4"
     * false.
     */
    fun checkEpisodeLocalIsUnLock(userType: Int,videoId: Int,episodeNo: String): Boolean{
        if (userType == 0) { //非会员
            if (ViewModelAccessor.getAppViewModel().unlockedVideoMap.containsKey(videoId)) {
                if (ViewModelAccessor.getAppViewModel().unlockedVideoMap[videoId]!!.containsKey(episodeNo)) {
                    return true
                } else if (ViewModelAccessor.getAppViewModel().unlockedVideoMap[videoId]!!.containsKey("-1")) {
                    return true
                }
            }
            return false
        } else {
            return true
        }
    }

    /**
     * 初始化activity间共享的ViewModel数据
     */
    fun initAppObserver(viewLifecycleOwner: LifecycleOwner, context: Context, success:() -> Unit) {
        // Runs on every config emission, not just once. The log level, listener and network-time
        // request are set again each time, even after init.
        config.observe(viewLifecycleOwner, Observer {
            if(isTxVideoInit){
                success()
            }else{
                TXLiveBase.getInstance().setLicence(BCVideoSDK.getInstance().application,it.license_url,it.license_key)
            }
            // Bit 0x80 wins over 0x100; with neither set the level is 3.
            if(BCVideoSDK.getInstance().mFlags and 0x80 == 0x80){
                TXLiveBase.setLogLevel(1)
            }else if(BCVideoSDK.getInstance().mFlags and 0x100 == 0x100){
                TXLiveBase.setLogLevel(2)
            }else{
                TXLiveBase.setLogLevel(3)
            }
            Log.i("VideoPlayer", "license_url: "+it.license_url)
            TXLiveBase.setListener(object : TXLiveBaseListener() {
                override fun onLicenceLoaded(result: Int, reason: String) {
                    Log.i("VideoPlayer", "onLicenceLoaded: $result:$reason")
                    // A result of 0 means success. Setting isTxVideoInit first makes later config
                    // emissions skip setLicence and call success directly.
                    if (result == 0) {
                        isTxVideoInit = true
                        success()
                    }else{
                        ToastUtil.show(getResourcesString(context, R.string.player_initialization_failed)+"： $result:$reason")
                    }
                }

                override fun onLog(type: Int, log: String?, extra: String?) {

                }

                // Re-requests network time after every non-zero result, with no retry limit here.
                override fun onUpdateNetworkTime(result: Int, message: String?) {
                    if (result != 0) {
                        TXLiveBase.updateNetworkTime()
                    }
                }

            })
            // Starts the network-time request whose result reaches onUpdateNetworkTime above.
            TXLiveBase.updateNetworkTime()
        })
    }

    /**
     * Indexes mediums by ad_platform. If two share a platform, the later one replaces the earlier.
     * A null list leaves the map untouched.
     */
    fun initConfig(sdKConfig: SDKConfig){
        sdKConfig.mediums?.let {
            it.forEach{medium->
                sdKConfig.mediumAdPlatformMap.put(medium.ad_platform, medium)
            }
        }
    }

    fun loginSDK(callback: OnApiCallbackListener<TokenBean>) {
        val params = mutableMapOf<String, String>()
        params["app_id"] = BCVideoSDK.getInstance().appId
        params["package_name"] = BCVideoSDK.getInstance().packageName
        params["timestamp"] = BCVideoSDK.getInstance().timesTamp.toString()
        params["sign"] = BCVideoSDK.getInstance().sign
        params["user_id"] = BCVideoSDK.getInstance().userId
        params["os"] = "1"
        val model: String = Build.MODEL
        val manufacturer: String = Build.MANUFACTURER
        val product: String = Build.PRODUCT
        params["model"] = model
        params["manufacturer"] = manufacturer
        params["product"] = product
        // The token is stored before callback.onSuccess runs, so token observers are notified
        // first. Errors go only to callback.onError.
        request({ ApiClient.getApiService().login(toJson(params)) }, {
            token.value = it.token
            callback.onSuccess(it)
        },{
            callback.onError(it)
        })
    }
}

/*
 * Holds screen state for a user's coins, weekly check-ins, banners, ad rewards and third-party
 * sign-in, exposing each result as LiveData for observers. Each loader sends one repository
 * request through launchApiCall and, in onSuccess, writes the response data into its matching
 * field; most skip the write when data is null, so the previous value is kept. loadAll runs every
 * loader. reportAdClick ties ad rewards back to the day events by reloading one of them after a
 * successful report.
 */
package com.bralalor.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.bralalor.conts.MyConst
import com.bralalor.repository.CopperRepository
import com.bralalor.util.CommonUtils
import com.my365.app.MyApp
import com.my365.app.UserData
import com.my365.base.BaseAndroidViewModel
import com.my365.http.bean.AdClickData
import com.my365.http.bean.AdsTokenData
import com.my365.http.bean.Assets
import com.my365.http.bean.BannerPageInfo
import com.my365.http.bean.DouyinAuthResponse
import com.my365.http.bean.KuaishouAuthResponse
import com.my365.http.bean.OneAdCoin
import com.my365.util.JSONUtil

class CopperViewModel(application: Application)
    : BaseAndroidViewModel<CopperRepository>(application) {

    /**
     * Becomes true after the first fan day-event response; nothing in this class sets it back to
     * false.
     */
    var fanEventLoaded = false

    var sleepEventLoaded = false

    val mobileText = MutableLiveData<String>()
    val userIdText = MutableLiveData<String>()
    val weekDayCheck = MutableLiveData<IntArray>()
    val adsTokenData = MutableLiveData<AdsTokenData>()
    val assetsList = MutableLiveData<List<Assets>>()
    val homeBannerList = MutableLiveData<List<BannerPageInfo>>()
    /**
     * Receives response.data?.rows directly, so unlike most fields it can be set to null when the
     * response has no data.
     */
    val fanDayEvent = MutableLiveData<Any>()
    val sleepDayEvent = MutableLiveData<Any>()
    val adRewardMessage = MutableLiveData<String>()
    val oneAdCoin = MutableLiveData<Int>()
    val douyinAuth = MutableLiveData<DouyinAuthResponse?>()
    val kuaishouAuth = MutableLiveData<KuaishouAuthResponse?>()

    private fun loadAdsTokenData() {
        // This is the only loader here that passes showToast = false; the others use
        // launchApiCall's default.
        launchApiCall(
            apiCall = { repository.getAdsTokenData() },
            onSuccess = { response ->
                response.data?.let { adsTokenData.value = it }
            },
            showToast = false
        )
    }

    private fun loadHomeBanner() {
        launchApiCall(
            apiCall = { repository.getHomeBanner("gift") },
            onSuccess = { response ->
                response.data?.let { homeBannerList.value = it }
            }
        )
    }

    fun reportAdClick(data: Map<String, *>, coin: Int, adpid: String) {
        // Cleared before the request so an earlier reward text does not linger; since no error
        // handler is given, it stays empty if the report fails.
        adRewardMessage.value = ""
        // The body carries adpid, coin and the click map serialized to JSON; on success, adpid
        // "fan" reloads fanDayEvent, "sleep" reloads sleepDayEvent, and any other id only sets the
        // message.
        launchApiCall(
            apiCall = {
                val adClickData = AdClickData();
                adClickData.adpid = adpid
                adClickData.coin = coin;
                adClickData.clickData = JSONUtil.objectToJson(data);
                repository.reportAdClick(adClickData)
            },
            onSuccess = { response ->
                val reward = response.data
                adRewardMessage.value = "恭喜您获得${reward?.coin}金币"
                if(adpid == "fan") {
                    loadFanDayEvent()
                }else if(adpid == "sleep"){
                    loadSleepDayEvent()
                }
            }
        )
    }

    /**
     * Nine loaders in a fixed order; the mobile and user ID texts come from the stored user rather
     * than a request.
     */
    fun loadAll() {
        loadWeekDayCheck()
        loadAssetsList()
        loadAdsTokenData()
        loadMobileText()
        loadUserIdText()
        loadHomeBanner()
        loadFanDayEvent()
        loadSleepDayEvent()
        loadOneAdCoin()
    }

    fun douyinAuth(code: String) {
        launchApiCall(
            apiCall = { repository.douyinAuth(code) },
            onSuccess = { response ->
                douyinAuth.value = response.data
            }
        )
    }

    fun loadAssetsList() {
        launchApiCall(
            apiCall = { repository.getAssetsList() },
            onSuccess = { response ->
                response.data?.let { assetsList.value = it }
            }
        )
    }


    fun loadFanDayEvent() {
        // The request starts only from inside the block handed to MyConst.fetchCoin, so it depends
        // on that helper invoking the block.
        MyConst.fetchCoin {
            launchApiCall(
                apiCall = { repository.getDayEvent("fan") },
                onSuccess = { response ->
                    fanDayEvent.value = response.data?.rows;
                    fanEventLoaded = true;
                }
            )
        }
    }

    fun loadUserIdText() {
        // When logged out the field is left as it was, not cleared; a null member_id gives the
        // prefix followed by an empty string.
        if (MyApp.instance.isLoggedIn()) {
            userIdText.value = "铭扬ID: ${UserData.instance.getUser()?.member_id ?: ""}"
        }
    }

    fun loadMobileText() {
        if (MyApp.instance.isLoggedIn()) {
            // A null mobile is passed as an empty string to maskPhoneNumber.
            mobileText.value = CommonUtils.maskPhoneNumber(
                UserData.instance.getUser()?.mobile ?: ""
            )
        }
    }

    fun loadOneAdCoin() {
        launchApiCall(
            apiCall = { repository.getOneAdCoin() },
            onSuccess = { response ->
                response.data?.let { oneAdCoin.value = it.coin }
            }
        )
    }

    fun loadSleepDayEvent() {
        MyConst.fetchCoin {
            launchApiCall(
                apiCall = { repository.getDayEvent("sleep") },
                onSuccess = { response ->
                    sleepDayEvent.value = response.data?.rows;
                    sleepEventLoaded = true;
                }
            )
        }
    }

    fun loadWeekDayCheck() {
        launchApiCall(
            apiCall = { repository.getWeekDayCheck() },
            onSuccess = { response ->
                response.data?.let { weekDayCheck.value = it }
            }
        )
    }


    fun kuaishouAuth(code: String) {
        // Logs only the code length, not the code itself.
        Log.d("CopperViewModel", "kuaishouAuth 开始调用, code长度=${code.length}")
        // Both failure handlers only log, so kuaishouAuth keeps its previous value on any error.
        launchApiCall(
            apiCall = { repository.kuaishouAuth(code) },
            onSuccess = { response ->
                Log.d("CopperViewModel", "kuaishouAuth 成功: status=${response.data?.status}, data=${response.data}")
                kuaishouAuth.value = response.data
            },
            onError = { response ->
                Log.e("CopperViewModel", "kuaishouAuth 服务端错误: code=${response.code}, msg=${response.msg}")
            },
            onException = {
                Log.e("CopperViewModel", "kuaishouAuth 网络异常")
            }
        )
    }
}

/*
 * Feeds the mall home screen. The logged-in user's masked phone number and member ID text are
 * filled in synchronously, then banners and goods are requested independently. loadHome runs all
 * four in that order, and each result updates only its own LiveData.
 */
package com.bralalor.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.bralalor.repository.MallRepository
import com.bralalor.util.CommonUtils
import com.my365.app.MyApp
import com.my365.app.UserData
import com.my365.base.BaseAndroidViewModel
import com.my365.http.bean.BannerPageInfo
import com.my365.http.bean.ProductDetail

class MallViewModel(application: Application) : BaseAndroidViewModel<MallRepository>(application) {

    val goods = MutableLiveData<List<ProductDetail>>()
    val banners = MutableLiveData<List<BannerPageInfo>>()
    val maskedMobile = MutableLiveData<String>()
    val memberIdText = MutableLiveData<String>()

    /**
     * Writes only when logged in, so a logged-out user leaves the previous text in place; a
     * missing member_id gives the prefix followed by nothing.
     */
    private fun updateMemberIdText() {
        val app = MyApp
        if (app.isLoggedIn) {
            val user = UserData.getUser()
            val memberId = user?.member_id?.toString() ?: ""
            memberIdText.value = "星辰ID: ${memberId}"
        }
    }
    /**
     * Uses the same login guard; a missing mobile reaches the masking helper as an empty string.
     */
    private fun updateMaskedMobile() {
        val app = MyApp
        if (app.isLoggedIn) {
            val user = UserData.getUser()
            val mobile = user?.mobile ?: ""
            val masked = CommonUtils.maskPhoneNumber(mobile)
            maskedMobile.value = masked
        }
    }
    fun loadHomeBanner() {
        launchApiCall(apiCall = {
            repository.getHomeBanner("shop")
        }, onSuccess = { result ->
            result.data?.let {
                // A response with null data leaves the previous banner list unchanged.
                banners.value = it
            }
        })
    }

    fun loadHomeGoods() {
        launchApiCall(apiCall = {
            repository.getHomeGoods()
        }, onSuccess = { result ->
            result.data?.let {
                goods.value = it
            }
        })
    }
    fun loadHome() {
        updateMaskedMobile()
        updateMemberIdText()
        loadHomeBanner()
        loadHomeGoods()
    }
}

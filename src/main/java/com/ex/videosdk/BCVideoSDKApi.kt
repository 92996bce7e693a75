/*
 * Exposes the SDK's order, goods, favorite, history, unlock, config and user info requests through
 * one singleton, where every public method first checks for a user id and a login, then calls the
 * application's API service. A public method calls checkToken, which throws at once when the user
 * id is empty and otherwise waits on SdkLoginHelper.ensureLogin. Only after that callback succeeds
 * is the matching service method called. Results and AppExceptions from either stage are forwarded
 * unchanged to the caller's listener. checkOrder alone writes shared state, the app view model's
 * user type.
 */
package com.ex.videosdk

import android.text.TextUtils
import com.ex.videosdk.base.BCApplication
import com.ex.videosdk.base.ViewModelAccessor
import com.ex.videosdk.bean.BaseListBean
import com.ex.videosdk.bean.PageListBean
import com.ex.videosdk.bean.SDKConfig
import com.ex.videosdk.bean.UserInfoBean
import com.ex.videosdk.bean.VideoHistoryListItemBean
import com.ex.videosdk.bean.VideoUnlockListItemBean
import com.ex.videosdk.bean.order.CheckBean
import com.ex.videosdk.bean.order.CreateBean
import com.ex.videosdk.bean.order.GoodsListBean
import com.ex.videosdk.bean.order.OrderListItemBean
import com.ex.videosdk.service.listener.OnApiCallbackListener
import com.zjch.common.network.base.AppException
import app.ads.api.AdvException
import app.login.SdkLoginHelper

/**
 * The private constructor forces access through instance. The class holds no fields, so all state
 * it reads or writes lives in BCVideoSDK, BCApplication and the app view model.
 */
class BCVideoSDKApi private constructor() {

    companion object {

        /**
         * Created on first access under a lock, so concurrent first callers all get the same
         * object.
         */
        val instance: BCVideoSDKApi by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { BCVideoSDKApi() }

    }

    /**
     * Shared precondition for every public call. The user id check runs synchronously, so an empty
     * or null id surfaces as a thrown AdvException on the caller's thread rather than through
     * onError. TextUtils.isEmpty treats null and an empty string alike.
     */
    private fun checkToken(onApiCallbackListener: OnApiCallbackListener<String>){
        if (TextUtils.isEmpty(BCVideoSDK.instance.userId))
            throw AdvException("userId 不能为空")
        // The login outcome is relayed as is. Callers ignore the String passed to onSuccess and
        // use it only as the signal to proceed.
        SdkLoginHelper.ensureLogin(object : OnApiCallbackListener<String> {

            override fun onError(exception: AppException) {
                onApiCallbackListener.onError(exception)
            }

            override fun onSuccess(data: String) {
                onApiCallbackListener.onSuccess(data)
            }

        })
    }

    /**
     * 检查订单
     * @param orderSn
     * @param onApiCallbackListener
     */
    fun checkOrder(orderSn: String, onApiCallbackListener: OnApiCallbackListener<CheckBean>){
        // The order check is sent only after the login check succeeds. A login failure goes to
        // onError, and the request is never made.
        checkToken(object : OnApiCallbackListener<String> {

            override fun onError(exception: AppException) {
                onApiCallbackListener.onError(exception)
            }

            override fun onSuccess(data: String) {
                BCApplication.getApiService().checkOrder(orderSn, object : OnApiCallbackListener<CheckBean> {

                    override fun onError(exception: AppException) {
                        onApiCallbackListener.onError(exception)
                    }

                    override fun onSuccess(data: CheckBean) {
                        // All three conditions must hold. For example, goods_type 1 with pay_state
                        // 0 skips the update, as does a paid order while BCApplication reports no
                        // login. The caller is notified in every case, after any update.
                        if (data.goods_type == 1 && data.pay_state == 1 && BCApplication.isLoggedIn()){
                            // Written to the shared app view model, where code observing userType
                            // can pick it up. The CheckBean passed to the caller is not altered.
                            ViewModelAccessor.getAppViewModel().userType.postValue(1)
                        }
                        onApiCallbackListener.onSuccess(data)
                    }

                })
            }

        })
    }

    /**
     * 创建订单
     * @param goodsId 商品ID
     * @param onApiCallbackListener
     */
    fun createOrder(goodsId: Int, onApiCallbackListener: OnApiCallbackListener<CreateBean>){
        // Same check-then-request shape as checkOrder, but the created order is forwarded without
        // touching any shared state.
        checkToken(object : OnApiCallbackListener<String> {

            override fun onError(exception: AppException) {
                onApiCallbackListener.onError(exception)
            }

            override fun onSuccess(data: String) {
                BCApplication.getApiService().createOrder(goodsId, object : OnApiCallbackListener<CreateBean> {

                    override fun onError(exception: AppException) {
                        onApiCallbackListener.onError(exception)
                    }

                    override fun onSuccess(data: CreateBean) {
                        onApiCallbackListener.onSuccess(data)
                    }

                })
            }

        })
    }


    /**
     * 获取商品列表
     * @param onApiCallbackListener
     */
    fun getAppGoodsList(onApiCallbackListener: OnApiCallbackListener<List<GoodsListBean>>){
        // Takes no page argument, so the whole goods list arrives in one callback.
        checkToken(object : OnApiCallbackListener<String> {

            override fun onError(exception: AppException) {
                onApiCallbackListener.onError(exception)
            }

            override fun onSuccess(data: String) {
                BCApplication.getApiService().getAppGoodsList(object : OnApiCallbackListener<List<GoodsListBean>> {

                    override fun onError(exception: AppException) {
                        onApiCallbackListener.onError(exception)
                    }

                    override fun onSuccess(data: List<GoodsListBean>) {
                        onApiCallbackListener.onSuccess(data)
                    }

                })
            }

        })
    }

    /**
     * 获取收藏列表
     * @param page
     * @param onApiCallbackListener
     */
    fun getFavoriteList(page: Int, onApiCallbackListener: OnApiCallbackListener<PageListBean<BaseListBean.BaseVideoBean>>) {
        // page is passed through untouched, and any range check or starting index is left to the
        // API service.
        checkToken(object : OnApiCallbackListener<String> {

            override fun onError(exception: AppException) {
                onApiCallbackListener.onError(exception)
            }

            override fun onSuccess(data: String) {
                BCApplication.getApiService().getFavoriteList(page, object : OnApiCallbackListener<PageListBean<BaseListBean.BaseVideoBean>> {

                    override fun onError(exception: AppException) {
                        onApiCallbackListener.onError(exception)
                    }

                    override fun onSuccess(data: PageListBean<BaseListBean.BaseVideoBean>) {
                        onApiCallbackListener.onSuccess(data)
                    }

                })
            }

        })
    }


    /**
     * 获取订单列表
     * @param page
     * @param onApiCallbackListener
     */
    fun getOrderList(page: Int, onApiCallbackListener: OnApiCallbackListener<PageListBean<OrderListItemBean>>) {
        // Like getFavoriteList, this paginates by the page number given and forwards the
        // PageListBean unchanged.
        checkToken(object : OnApiCallbackListener<String> {

            override fun onError(exception: AppException) {
                onApiCallbackListener.onError(exception)
            }

            override fun onSuccess(data: String) {
                BCApplication.getApiService().getOrderList(page, object : OnApiCallbackListener<PageListBean<OrderListItemBean>> {

                    override fun onError(exception: AppException) {
                        onApiCallbackListener.onError(exception)
                    }

                    override fun onSuccess(data: PageListBean<OrderListItemBean>) {
                        onApiCallbackListener.onSuccess(data)
                    }

                })
            }

        })
    }

    /**
     * 获取SDK配置
     * @param onApiCallbackListener
     */
    fun getSDKConfig(onApiCallbackListener: OnApiCallbackListener<SDKConfig>){
        // Config is fetched only for a logged-in user, because it goes through the same checkToken
        // gate.
        checkToken(object : OnApiCallbackListener<String> {

            override fun onError(exception: AppException) {
                onApiCallbackListener.onError(exception)
            }

            override fun onSuccess(data: String) {
                BCApplication.getApiService().getSDKConfig(object : OnApiCallbackListener<SDKConfig> {

                    override fun onError(exception: AppException) {
                        onApiCallbackListener.onError(exception)
                    }

                    override fun onSuccess(data: SDKConfig) {
                        onApiCallbackListener.onSuccess(data)
                    }

                })
            }

        })
    }

    /**
     * 获取用户信息
     * @param onApiCallbackListener
     */
    fun getUserInfo(onApiCallbackListener: OnApiCallbackListener<UserInfoBean>){
        // Returns the server's UserInfoBean as is, and does not update userType the way checkOrder
        // does.
        checkToken(object : OnApiCallbackListener<String> {

            override fun onError(exception: AppException) {
                onApiCallbackListener.onError(exception)
            }

            override fun onSuccess(data: String) {
                BCApplication.getApiService().getUserInfo(object : OnApiCallbackListener<UserInfoBean> {

                    override fun onError(exception: AppException) {
                        onApiCallbackListener.onError(exception)
                    }

                    override fun onSuccess(data: UserInfoBean) {
                        onApiCallbackListener.onSuccess(data)
                    }

                })
            }

        })
    }

    /**
     * 获取视频观看历史列表
     * @param onApiCallbackListener
     */
    fun getVideoHistoryList(page: Int, onApiCallbackListener: OnApiCallbackListener<PageListBean<VideoHistoryListItemBean>>){
        // Paged like the other list calls. An empty user id throws here before any callback is
        // registered.
        checkToken(object : OnApiCallbackListener<String> {

            override fun onError(exception: AppException) {
                onApiCallbackListener.onError(exception)
            }

            override fun onSuccess(data: String) {
                BCApplication.getApiService().getVideoHistoryList(page,object : OnApiCallbackListener<PageListBean<VideoHistoryListItemBean>> {

                    override fun onError(exception: AppException) {
                        onApiCallbackListener.onError(exception)
                    }

                    override fun onSuccess(data: PageListBean<VideoHistoryListItemBean>) {
                        onApiCallbackListener.onSuccess(data)
                    }

                })
            }

        })
    }

    /**
     * 获取视频解锁列表
     * @param onApiCallbackListener
     */
    fun getVideoUnlockList(page: Int, onApiCallbackListener: OnApiCallbackListener<PageListBean<VideoUnlockListItemBean>>){
        // Last of the paged calls. Errors from the login step and from the unlock request both
        // reach the same caller onError.
        checkToken(object : OnApiCallbackListener<String> {

            override fun onError(exception: AppException) {
                onApiCallbackListener.onError(exception)
            }

            override fun onSuccess(data: String) {
                BCApplication.getApiService().getVideoUnlockList(page,object : OnApiCallbackListener<PageListBean<VideoUnlockListItemBean>> {

                    override fun onError(exception: AppException) {
                        onApiCallbackListener.onError(exception)
                    }

                    override fun onSuccess(data: PageListBean<VideoUnlockListItemBean>) {
                        onApiCallbackListener.onSuccess(data)
                    }

                })
            }

        })
    }


}

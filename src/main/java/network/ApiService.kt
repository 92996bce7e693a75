/*
 * Declares the Retrofit endpoints of the SDK backend: each is a suspend POST under api/sdk/app/,
 * resolved against the base URL ending in bcsdk/, that takes a prebuilt RequestBody and yields an
 * ApiResponse wrapping a typed result. ApiServiceProvider builds the implementation through
 * NetworkConfig, whose interceptors and converter apply to these calls. No method has typed
 * parameters, so callers build each body themselves.
 */
package network

import com.ex.videosdk.bean.ChasingListBean
import com.ex.videosdk.bean.PageListBean
import com.ex.videosdk.bean.RecommendListBean
import com.ex.videosdk.bean.SDKConfig
import com.ex.videosdk.bean.SetLikeOrCollectBean
import com.ex.videosdk.bean.TokenBean
import com.ex.videosdk.bean.TvDetaiListlBean
import com.ex.videosdk.bean.TvListBean
import com.ex.videosdk.bean.UserInfoBean
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.bean.VideoHistoryListItemBean
import com.ex.videosdk.bean.VideoUnlockListItemBean
import com.ex.videosdk.bean.motivation.CheckTaskBean
import com.ex.videosdk.bean.motivation.CreateTaskBean
import com.ex.videosdk.bean.order.CheckBean
import com.ex.videosdk.bean.order.CreateBean
import com.ex.videosdk.bean.order.CreatePayBean
import com.ex.videosdk.bean.order.GoodsListBean
import com.ex.videosdk.bean.order.OrderListItemBean
import com.ex.videosdk.bean.video.VideoListPageBean
import com.zjch.common.network.base.ApiResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * API接口服务定义
 * 包含所有与后台交互的接口方法
 */
interface ApiService {

    /**
     * Login returns a TokenBean; the user info and system config calls below use the same body-in,
     * bean-out shape.
     */
    @POST("api/sdk/app/login")
    suspend fun login(@Body param: RequestBody): ApiResponse<TokenBean>

    @POST("api/sdk/app/user/info")
    suspend fun getUserInfo(@Body param: RequestBody): ApiResponse<UserInfoBean>

    @POST("api/sdk/app/system/config")
    suspend fun getSystemConfig(@Body param: RequestBody): ApiResponse<SDKConfig>

    /**
     * The order list is paged through PageListBean, while the two goods lists return plain lists
     * with no paging wrapper.
     */
    @POST("api/sdk/app/pay/order/list")
    suspend fun getOrderList(@Body param: RequestBody): ApiResponse<PageListBean<OrderListItemBean>>

    @POST("api/sdk/app/pay/goods/list")
    suspend fun getGoodsList(@Body param: RequestBody): ApiResponse<List<GoodsListBean>>

    @POST("api/sdk/app/pay/goods/app_list")
    suspend fun getAppGoodsList(@Body param: RequestBody): ApiResponse<List<GoodsListBean>>

    /**
     * Order creation, payment creation and payment check are separate endpoints with their own
     * result beans, so a caller issues them as distinct requests.
     */
    @POST("api/sdk/app/pay/order/create")
    suspend fun createOrder(@Body param: RequestBody): ApiResponse<CreateBean>

    @POST("api/sdk/app/pay/order/create_pay")
    suspend fun createPayOrder(@Body param: RequestBody): ApiResponse<CreatePayBean>

    @POST("api/sdk/app/pay/order/check")
    suspend fun checkPayOrder(@Body param: RequestBody): ApiResponse<CheckBean>

    /**
     * video/list returns its own page bean, unlike unlock_list and history_list below, which reuse
     * the generic PageListBean.
     */
    @POST("api/sdk/app/video/list")
    suspend fun getVideoList(@Body param: RequestBody): ApiResponse<VideoListPageBean>

    @POST("api/sdk/app/video/detail")
    suspend fun getVideoDetail(@Body param: RequestBody): ApiResponse<VideoDetailBean>

    @POST("api/sdk/app/video/unlock_list")
    suspend fun getUnlockList(@Body param: RequestBody): ApiResponse<PageListBean<VideoUnlockListItemBean>>

    @POST("api/sdk/app/video/history_list")
    suspend fun getVideoHistoryList(@Body param: RequestBody): ApiResponse<PageListBean<VideoHistoryListItemBean>>

    @POST("api/sdk/app/video/menu_list")
    suspend fun getTvMenuList(@Body param: RequestBody): ApiResponse<TvListBean>

    @POST("api/sdk/app/video/menu_detail")
    suspend fun getTvMenuDetail(@Body param: RequestBody): ApiResponse<TvDetaiListlBean>

    /**
     * The episode list reuses VideoDetailBean for each element, the same bean that video/detail
     * returns for a single item.
     */
    @POST("api/sdk/app/video/episode/list")
    suspend fun getEpisodeList(@Body param: RequestBody): ApiResponse<List<VideoDetailBean>>

    /**
     * The report endpoints declare ApiResponse<Any>, so the payload is left untyped and callers
     * get no typed data back.
     */
    @POST("api/sdk/app/video/play_record")
    suspend fun reportPlayRecord(@Body param: RequestBody): ApiResponse<Any>

    @POST("api/sdk/app/material/click")
    suspend fun reportMaterialClick(@Body param: RequestBody): ApiResponse<Any>

    @POST("api/sdk/app/video/ad_exposure")
    suspend fun reportAdExposure(@Body param: RequestBody): ApiResponse<Any>

    @POST("api/sdk/app/user/favorite_list")
    suspend fun getFavoriteList(@Body param: RequestBody): ApiResponse<ChasingListBean>

    @POST("api/sdk/app/user/set_favorites")
    suspend fun setFavorites(@Body param: RequestBody): ApiResponse<SetLikeOrCollectBean>

    /**
     * The recommend path carries a v1 segment, unlike the other video paths.
     */
    @POST("api/sdk/app/video/v1/recommend")
    suspend fun getRecommendVideos(@Body param: RequestBody): ApiResponse<RecommendListBean>

    /**
     * Both task-creation endpoints return CreateTaskBean, and check_task returns CheckTaskBean.
     */
    @POST("api/sdk/app/motivation/create_task")
    suspend fun createMotivationTask(@Body param: RequestBody): ApiResponse<CreateTaskBean>

    @POST("api/sdk/app/motivation/check_task")
    suspend fun checkMotivationTask(@Body param: RequestBody): ApiResponse<CheckTaskBean>

    @POST("api/sdk/app/motivation/create_last_episode_task")
    suspend fun createLastEpisodeTask(@Body param: RequestBody): ApiResponse<CreateTaskBean>

    /**
     * update_ecpm is also untyped, like the report endpoints.
     */
    @POST("api/sdk/app/motivation/update_ecpm")
    suspend fun updateEcpm(@Body param: RequestBody): ApiResponse<Any>
}

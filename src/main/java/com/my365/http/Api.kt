/*
 * Declares the app's HTTP endpoints as one Retrofit service interface, covering login and
 * registration, shop goods, cart, orders and refunds, member profile and addresses, token and
 * point accounts, tasks, ads, banners and messages. Retrofit builds a request from each method's
 * annotations: @Query and @QueryMap become URL parameters, @Path fills the braces in the route,
 * and @Body is serialized by whatever converter the Retrofit instance was built with. Every method
 * is a suspend function that returns ApiResponse around its payload, and list endpoints wrap a
 * List in Page. Nothing here keeps state between calls, and each call must run inside a coroutine.
 */
package com.my365.http

import com.my365.http.bean.AdClickData
import com.my365.http.bean.AddSkuItem
import com.my365.http.bean.AddressData
import com.my365.http.bean.AddressResponse
import com.my365.http.bean.AdsEventDayResponse
import com.my365.http.bean.AdsGoods
import com.my365.http.bean.AdsGoodsCategory
import com.my365.http.bean.AdsGoodsIndexResponse
import com.my365.http.bean.AdsTokenData
import com.my365.http.bean.AdsTopic
import com.my365.http.bean.Assets
import com.my365.http.bean.BalanceLog
import com.my365.http.bean.BannerPageInfo
import com.my365.http.bean.Base64Request
import com.my365.http.bean.BasicInfo
import com.my365.http.bean.CaptchaResponse
import com.my365.http.bean.CartDeleteData
import com.my365.http.bean.CartItemData
import com.my365.http.bean.CartNumUpData
import com.my365.http.bean.Category
import com.my365.http.bean.DouyinAuthResponse
import com.my365.http.bean.ExchangeBody
import com.my365.http.bean.GoodsClickBody
import com.my365.http.bean.ImageDate
import com.my365.http.bean.KuaishouAuthResponse
import com.my365.http.bean.LoginResponse
import com.my365.http.bean.M2rmbWithdrawBody
import com.my365.http.bean.M2rmbWithdrawInfo
import com.my365.http.bean.M2rmbWithdrawLog
import com.my365.http.bean.M2rmbWithdrawResult
import com.my365.http.bean.MedalData
import com.my365.http.bean.MemberTypeTotal
import com.my365.http.bean.MerchantInfo
import com.my365.http.bean.Message
import com.my365.http.bean.OkcInviteData
import com.my365.http.bean.OneAdCoin
import com.my365.http.bean.Order
import com.my365.http.bean.OrderCalculateResponse
import com.my365.http.bean.OrderCreateInfo
import com.my365.http.bean.OrderCreateResultInfo
import com.my365.http.bean.OrderNum
import com.my365.http.bean.PaymentTradeInfo
import com.my365.http.bean.Point
import com.my365.http.bean.PointExchangeBody
import com.my365.http.bean.PointLogParent
import com.my365.http.bean.ProductDetail
import com.my365.http.bean.ProductDetailData
import com.my365.http.bean.PutData
import com.my365.http.bean.RechargeRecord
import com.my365.http.bean.RechargeRequestData
import com.my365.http.bean.RechargeResultData
import com.my365.http.bean.RefundData
import com.my365.http.bean.RefundInfo
import com.my365.http.bean.RegisterBody
import com.my365.http.bean.SearchGoods
import com.my365.http.bean.Task
import com.my365.http.bean.TaskDetail
import com.my365.http.bean.TaskSubmitBody
import com.my365.http.bean.TaskSubmitRecord
import com.my365.http.bean.TodayCheck
import com.my365.http.bean.TokenLog
import com.my365.http.bean.TransferBody
import com.my365.http.bean.TransferLog
import com.my365.http.bean.User
import com.my365.http.bean.UserReference
import com.my365.http.bean.VersionInfo
import com.my365.http.bean.VoucherData
import com.my365.http.bean.WithdrawBody
import com.my365.http.bean.WithdrawLog
import com.my365.http.bean.ZhiZhiSubmitBody
import com.my365.http.bean.ZhiZhiSubmitRecord
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Has no implementation of its own: Retrofit.create produces the instance, and that Retrofit
 * instance supplies the base URL and converter. Routes that start with a slash resolve against the
 * host root and discard any path in the base URL. The two routes written without one,
 * api/shop/goods/pages in getGoodsPages and api/shop/order in getOrderList, resolve relative to
 * the base URL, so they reach the same server paths only when the base URL has no path segment.
 * For suspend methods, Retrofit throws HttpException on a non-2xx status and IOException on a
 * network failure, so an ApiResponse is only built from a successful HTTP reply.
 */
interface Api {

    // 获取验证码
    @GET("/api/captcha")
    suspend fun getCaptcha(): ApiResponse<CaptchaResponse>
    
    // 用户注册
    @POST("/api/register")
    suspend fun register(@Body registerBody: RegisterBody): ApiResponse<LoginResponse>

    // 用户登录
    @GET("/api/login")
    suspend fun login(
        @Query("username") username: String,
        @Query("password") password: String,
        @Query("app_version") appVersion: String,
        @Query("app_os") appOs: String,
        @Query("device_id") deviceId: String
    ): ApiResponse<LoginResponse>

    // 获取初始化信息
    @GET("/api/init")
    suspend fun getBasicInfo(): ApiResponse<BasicInfo>

    // 获取APP最新版本
    @GET("/api/app_version")
    suspend fun getAppVersion(): ApiResponse<VersionInfo>

    // 添加购物车
    @POST("/api/shop/cart")
    suspend fun addCart(@Body addSkuItem: AddSkuItem): ApiResponse<Any>

    // 商品结算接口获取信息
    @GET("/api/shop/order_create/calculate")
    suspend fun getCalculate(@QueryMap params: Map<String, String>): ApiResponse<OrderCalculateResponse>
    
    // 创建订单
    @POST("/api/shop/order_create/create")
    suspend fun createOrder(@Body orderCreateInfo: OrderCreateInfo): ApiResponse<OrderCreateResultInfo>

    // 查询分类
    @GET("/api/shop/goods/category/tree")
    suspend fun categoryTree(): ApiResponse<List<Category>>
    
    // 查询商品分页列表
    @GET("/api/shop/goods/pages")
    suspend fun getProducts(
        @Query("goods_category") goods_category: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): ApiResponse<Page<List<ProductDetail>>>
    
    // 查询商品明细
    @GET("/api/shop/goods/detail")
    suspend fun getGoodDetail(
        @Query("goods_id") goodsId: String,
        @Query("sku_id") skuId: String
    ): ApiResponse<ProductDetailData>
    
    // 按关键字查询商品分页列表
    @GET("api/shop/goods/pages")
    suspend fun getGoodsPages(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("keyword") keyword: String
    ): ApiResponse<Page<List<SearchGoods>>>

    // 用户账户余额变动流水
    @GET("/api/member/account/balance_list")
    suspend fun getBalanceLogs(
        @Query("trade_type") trade_type: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("create_time") create_time: String?,
        @Query("year") year: Int?,
        @Query("month") month: Int?
    ): ApiResponse<Page<List<BalanceLog>>>

    // 获取用户每日签到计数
    @GET("/api/member/account/todaycheck")
    suspend fun getTodayCheck(): ApiResponse<TodayCheck>
    
    // 获取OKX邀请信息
    @GET("/api/member/account/okxinvite")
    suspend fun getOkxInvite(): ApiResponse<OkcInviteData>
    
    // 修改用户昵称
    @PUT("/api/member/modify/nickname")
    suspend fun updateNick(@Body body: PutData): ApiResponse<List<Any>>
    
    // 获取用户点值账户
    @GET("/api/member/account/pointcount")
    suspend fun getPoint(): ApiResponse<Point>
    
    // 点值兑换
    @POST("/api/member/account/point_exchange")
    suspend fun pointExchange(@Body body: PointExchangeBody): ApiResponse<Any>

    // 用户点值流水
    @GET("/api/member/account/point")
    suspend fun getPointLog(
        @Query("page") page: Int,
        @Query("page_size") page_size: Int,
        @Query("amount_type") amount_type: String,
        @Query("year") year: Int?,
        @Query("month") month: Int?
    ): ApiResponse<Page<List<PointLogParent>>>

    // 注销当前用户
    @GET("/api/member/del_account")
    suspend fun deleteAccount(): ApiResponse<Any>
    
    // 新增地址
    @POST("/api/member/address")
    suspend fun addAddress(@Body body: AddressData): ApiResponse<AddressResponse>

    // 获取收货地址列表
    @GET("/api/member/address")
    suspend fun getAddress(): ApiResponse<List<AddressData>>

    // 收货地址保存
    @PUT("/api/member/address/{id}")
    suspend fun saveAddress(@Path("id") addressId: String, @Body body: AddressData): ApiResponse<List<Any>>

    // 收货地址删除
    @DELETE("/api/member/address/{id}")
    suspend fun deleteAddress(@Path("id") addressId: String): ApiResponse<List<Any>>

    // 会员退出登录
    @PUT("/api/auth/logout")
    suspend fun logout(): ApiResponse<List<Any>>
    
    // 提交退款申请
    @POST("/api/shop/refund/apply")
    suspend fun updateReturnReason(@Body body: RefundInfo): ApiResponse<Any>
    
    // 获取商品订单列表
    @GET("api/shop/order")
    suspend fun getOrderList(
        @Query("page") page: Int,
        @Query("status") status: Int
    ): ApiResponse<Page<List<Order>>>
    
    // 获取商品订单详情
    @GET("/api/shop/order/{orderId}")
    suspend fun getOrderInfo(@Path("orderId") orderId: String): ApiResponse<Order>
    
    // 确认收货
    @PUT("/api/shop/order/finish/{orderId}")
    suspend fun confirmReceipt(@Path("orderId") orderId: String): ApiResponse<Any>

    // 支付签名
    @POST("/api/pay/app")
    suspend fun pay(@Body paymentTradeInfo: PaymentTradeInfo): ApiResponse<String>

    // 获取商品订单各个状态数量
    @GET("/api/shop/order/num")
    suspend fun getOrderNum(): ApiResponse<OrderNum>

    // 获取订单退货列表
    @GET("/api/shop/order/refund")
    suspend fun getOrderReturnList(@Query("page") page: Int): ApiResponse<Page<List<RefundData>>>

    // 获取订单退货详情
    @GET("/api/shop/order/refund/{orderNo}")
    suspend fun getOrderReturnDetail(@Path("orderNo") orderNo: String): ApiResponse<RefundData>

    // 修改用户头像
    @PUT("/api/member/modify/headimg")
    suspend fun updateHeadImg(@Body body: PutData): ApiResponse<List<Any>>

    // 修改用户性别
    @PUT("/api/member/modify/sex")
    suspend fun updateSex(@Body body: PutData): ApiResponse<List<Any>>

    // 修改用户生日
    @PUT("/api/member/modify/birthday")
    suspend fun updateBirthday(@Body body: PutData): ApiResponse<List<Any>>

    // 查询流通币地址变动流水
    @GET("/api/tokens/get_logs")
    suspend fun getTokenLogs(
        @Query("token") token_name: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("startDay") startDay: Long?,
        @Query("endDay") endDay: Long?,
        @Query("year") year: Int?,
        @Query("month") month: Int?
    ): ApiResponse<Page<List<TokenLog>>>

    // 查询流通币额度
    @GET("/api/tokens/get_token_info")
    suspend fun getTokenInfo(@Query("token_name") token_name: String): ApiResponse<Assets>

    // 查询流通币列表
    @GET("/api/tokens/lists")
    suspend fun getAssetsList(): ApiResponse<List<Assets>>
    
    // 查询流通币可提现额度
    @GET("/api/tokens/m2rmb/withdraw/info")
    suspend fun getM2rmbWithdrawInfo(): ApiResponse<M2rmbWithdrawInfo>

    // 代币兑换
    @POST("/api/tokens/exchange")
    suspend fun exchangeSubmit(@Body body: ExchangeBody): ApiResponse<Any>

    // 提币(馬幣)
    @POST("/api/tokens/m2rmb/withdraw")
    suspend fun m2rmbWithdrawSubmit(@Body body: M2rmbWithdrawBody): ApiResponse<M2rmbWithdrawResult>
    
    // 查询流通币提现记录
    @GET("/api/tokens/m2rmb/withdraw/logs")
    suspend fun getM2rmbWithdrawLogs(
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): ApiResponse<Page<List<M2rmbWithdrawLog>>>
    
    // 用户转账
    @POST("/api/member/asset/remit")
    suspend fun transferSubmit(@Body body: TransferBody): ApiResponse<Any>

    // 获取用户转账记录
    @GET("/api/member/asset/remitLog")
    suspend fun getTransferLog(): ApiResponse<List<TransferLog>>

    // 提币
    @POST("/api/tokens/withdraw")
    suspend fun withdrawSubmit(@Body body: WithdrawBody): ApiResponse<Any>
    
    // 查询流通币提现记录
    @GET("/api/tokens/withdraw/logs")
    suspend fun getWithdrawLog(
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): ApiResponse<Page<List<WithdrawLog>>>

    // 查询种草信息
    @POST("/api/tokens/zhongcao")
    suspend fun findZhongcao(): ApiResponse<Any>

    // 余额兑换MMT
    @POST("/api/tokens/balance_to_mmt")
    suspend fun balanceToMmt(): ApiResponse<Any>

    // 获取本周签到情况
    @GET("/api/member/account/weekdaycheck")
    suspend fun getWeekDayCheck(): ApiResponse<IntArray>

    // 获取指定年月的签到情况
    @GET("/api/member/account/monthdaycheck")
    suspend fun getMonthDayCheck(@Query("year") year: String, @Query("month") month: String): ApiResponse<Array<Int>>
    
    // 获取广告币余额
    @GET("/api/member/account/oneadcoin")
    suspend fun getOneAdCoin(): ApiResponse<OneAdCoin>

    /**
     * Fetches banners for one screen. Here page is a String, not the Int page number that the
     * paged list endpoints take, and the reply is a plain List with no Page wrapper, so this
     * endpoint does no paging. Retrofit only drops null query values, so an empty string is still
     * sent as a bare page= parameter.
     */
    @GET("/api/get_banner")
    suspend fun getHomeBanner(
        @Query("page") page: String
    ): ApiResponse<List<BannerPageInfo>>

    // 首页固定商品组件
    @GET("/api/shop/goods/components?num=&goods_ids%5B0%5D=20&goods_ids%5B1%5D=19&goods_ids%5B2%5D=18&goods_ids%5B3%5D=14&goods_ids%5B4%5D=13&goods_ids%5B5%5D=11&goods_ids%5B6%5D=10&goods_ids%5B7%5D=9&goods_category=&order=default")
    suspend fun getHomeGoods(
    ): ApiResponse<List<ProductDetail>>

    // 获取我的任务提交记录
    @GET("/api/task/my/submits")
    suspend fun getMyTaskSubmits(
        @Query("page") page: Int,
        @Query("limit") limit: Int = 15
    ): ApiResponse<Page<List<TaskSubmitRecord>>>
    
    // 获取任务详情
    @GET("/api/task/info/{taskId}")
    suspend fun getTaskInfo(@Path("taskId") taskId: Int): ApiResponse<TaskDetail>
    
    // 提交任务
    @POST("/api/task/submit")
    suspend fun submitTask(@Body body: TaskSubmitBody): ApiResponse<Any>
    
    // 获取充值记录
    @GET("/api/shop/recharge")
    suspend fun getRechargeList(
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): ApiResponse<Page<List<RechargeRecord>>>
    
    // 获取任务列表
    @GET("/api/task/list")
    suspend fun getTaskList(
        @Query("page") page: Int,
        @Query("limit") limit: Int = 15,
        @Query("category_id") categoryId: Int? = null
    ): ApiResponse<Page<List<Task>>>
    
    // 充值
    @POST("/api/shop/pay/recharge")
    suspend fun recharge(
        @Body body: RechargeRequestData
    ): ApiResponse<RechargeResultData>
    
    // 获取广告商品分类
    @GET("/api/ads/goods/category")
    suspend fun getAdsGoodsCategory(
        @Query("channel") channel: Int
    ): ApiResponse<List<AdsGoodsCategory>>
    
    // 获取商品列表
    @GET("/api/ads/goods/list")
    suspend fun getAdsGoods(
        @Query("channel") channel: Int,
        @Query("cate_id") cate_id: Int,
        @Query("limit") limit: Int,
        @Query("page") page: Int,
        @Query("keyword") keyword: String
    ): ApiResponse<Page<List<AdsGoods>>>
    
    /**
     * Reads ad token data with no query, path or body parameters. Nothing in the request built
     * here picks an account or a date, so whatever narrows the result is outside this interface.
     * The reply is a single AdsTokenData object and not a list.
     */
    @GET("/api/tokens/ads_token_data")
    suspend fun getAdsTokenData(
    ): ApiResponse<AdsTokenData>

    // 获取指定广告事件的当日数据
    @GET("/api/tokens/ads_event_day")
    suspend fun getDayEvent(
        @Query("event") event: String
    ): ApiResponse<AdsEventDayResponse>

    // 提交支付凭证
    @POST("/api/pay/vocher")
    suspend fun updateVoucher(@Body body: VoucherData): ApiResponse<Any>

    // 获取商户信息
    @GET("/api/member/asset/pls_info")
    suspend fun getPlsInfo(): ApiResponse<MerchantInfo>

    // 获取用户徽章信息
    @GET("/api/member/medal")
    suspend fun getMedal(): ApiResponse<List<MedalData>>

    @GET("/api/message")
    suspend fun getMessageList(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("message_type") messageType: String? = null
    ): ApiResponse<Page<List<Message>>>

    // 根据手机号获取用户信息
    @GET("/api/member/account/getinfotbymobile")
    suspend fun getUserByMobile(@Query("mobile") mobile: String): ApiResponse<User>

    // 获取用户信息
    @GET("/api/member/member")
    suspend fun getUser(): ApiResponse<User>

    // 获取消息详情
    @GET("/api/message/{id}")
    suspend fun getMessageDetail(@Path("id") id: Int): ApiResponse<Message>

    // 获取广告商品首页数据
    @GET("/api/ads/goods/index")
    suspend fun getAdsGoodsIndex(): ApiResponse<AdsGoodsIndexResponse>

    // 修改欧易UID
    @PUT("/api/member/modify/okx_uid")
    suspend fun updateOkxUid(@Body body: PutData): ApiResponse<List<Any>>

    // 修改2U
    @PUT("/api/member/modify/twou_accid")
    suspend fun update2U(@Body body: PutData): ApiResponse<List<Any>>

    // 上传图片 (multipart/form-data)
    @Multipart
    @POST("/api/file/image")
    suspend fun updateAvatar(@Part file: MultipartBody.Part): ApiResponse<List<ImageDate>>

    // 上传图片 (base64)
    @POST("/api/file/image/base64")
    suspend fun uploadImageByBase64(@Body base64Data: Base64Request): ApiResponse<ImageDate>

    // 删除购物车项（批量删除）
    @PUT("/api/shop/cart/delete")
    suspend fun deleteCart(@Body cartDeleteData: CartDeleteData): ApiResponse<Any>

    // 获取购物车列表
    @GET("/api/shop/cart")
    suspend fun getCartList(): ApiResponse<List<CartItemData>>

    // 修改购物车数量
    @PUT("/api/shop/cart")
    suspend fun cartNumUp(@Body body: CartNumUpData): ApiResponse<Any>

    // 获取活动列表
    @GET("/api/ads/goods/topics")
    suspend fun getAdsTopics(): ApiResponse<List<AdsTopic>>

    // 获取活动商品列表
    @GET("/api/ads/goods/topic_list")
    suspend fun getAdsTopicGoods(
        @Query("topic_id") topicId: Int,
        @Query("limit") limit: Int,
        @Query("page") page: Int
    ): ApiResponse<Page<List<AdsGoods>>>

    // 记录商品点击
    @POST("/api/ads/goods/click")
    suspend fun adsGoodsClick(@Body body: GoodsClickBody): ApiResponse<Any>

    /**
     * Returns the refund reasons as a bare list of strings and sends no parameters. The list
     * therefore does not depend on any order or refund in the request. updateReturnReason later
     * submits a RefundInfo to /api/shop/refund/apply, and this method has no link to that call
     * beyond sharing the refund route prefix.
     */
    @GET("/api/shop/refund/reason")
    suspend fun getReturnReason(): ApiResponse<List<String>>

    /**
     * Returns refund data untyped. Because the payload is declared as Any, the converter decides
     * what object it becomes, and callers have to inspect or cast it themselves. A change in the
     * server's JSON shape therefore fails only where the value is cast, not while the response is
     * being parsed.
     */
    @GET("/api/shop/refund/refund_data")
    suspend fun getReturnReasonInfo(): ApiResponse<Any>

    // 获取各会员类型人数统计
    @GET("/api/reference/member_type_total")
    suspend fun getMemberTypeTotal(): ApiResponse<MemberTypeTotal>

    // 获取推荐用户信息
    @GET("/api/reference/hello_world")
    suspend fun getUserReference(
        @Query("keyword") keyword: String? = null,
        @Query("member_type") memberType: String? = null,
    ): ApiResponse<UserReference>

    /**
     * Pages through ZhiZhi submit records using the same page and limit pattern as
     * getMyTaskSubmits. limit defaults to 15, so getZhiZhiSubmitRecords(2) requests
     * /api/task/zzls/list?page=2&limit=15. Passing an explicit limit replaces the 15, because
     * Kotlin fills the default in before Retrofit reads the arguments.
     */
    @GET("/api/task/zzls/list")
    suspend fun getZhiZhiSubmitRecords(
        @Query("page") page: Int,
        @Query("limit") limit: Int = 15
    ): ApiResponse<Page<List<ZhiZhiSubmitRecord>>>

    /**
     * Posts a ZhiZhiSubmitBody to the zzls submit route. The payload type is Any, so the caller
     * learns the outcome from the ApiResponse wrapper, not from typed data. Each call issues a
     * separate POST, and nothing in this interface prevents the same body from being sent twice.
     */
    @POST("/api/task/zzls/submit")
    suspend fun submitZhiZhi(@Body body: ZhiZhiSubmitBody): ApiResponse<Any>

    /**
     * Sends a plain string map as the body in place of a typed bean. The keys the caller puts in
     * the map become the field names the converter writes, so a misspelt or missing key is not
     * caught at compile time and only shows in the server's reply. The reply parses into
     * KuaishouAuthResponse.
     */
    @POST("/api/kuaishou/recall")
    suspend fun kuaishouAuth(@Body body: Map<String, String>): ApiResponse<KuaishouAuthResponse>

    /**
     * Has the same shape as kuaishouAuth: an untyped string map goes in as the body, so the caller
     * alone controls the field names. The reply parses into DouyinAuthResponse, which is a
     * separate type from the Kuaishou one, so the two flows cannot share response handling through
     * this interface.
     */
    @POST("/api/douyin/app_auth")
    suspend fun douyinAuth(@Body body: Map<String, String>): ApiResponse<DouyinAuthResponse>

    /**
     * Reports an ad click with AdClickData as the body. The reply has the same OneAdCoin payload
     * type that getOneAdCoin returns, so code that already reads a getOneAdCoin result can handle
     * this reply as well. This route is adsclick_new under /api/tokens, which is a different path
     * from the ads goods click route used by adsGoodsClick.
     */
    @POST("/api/tokens/adsclick_new")
    suspend fun reportAdClick(@Body body: AdClickData): ApiResponse<OneAdCoin>

}

/*
 * Wraps each remote endpoint in a suspending method that builds the request arguments, sends them
 * through apiService inside apiCall, and returns the resulting ApiResponse to the caller. The
 * class keeps no state of its own, so the methods do not depend on one another and can be called
 * in any order. Some methods fill in fixed values themselves: a page size of 20, a filter of
 * "all", an empty leading string, or a single-key map. Others add extra values to Logcat around
 * the call before returning the same response.
 */
package com.bralalor.repository

import com.my365.base.BaseRepository
import com.my365.http.ApiResponse
import com.my365.http.Page
import com.my365.http.bean.AdClickData
import com.my365.http.bean.AdsEventDayResponse
import com.my365.http.bean.AdsTokenData
import com.my365.http.bean.Assets
import com.my365.http.bean.BalanceLog
import com.my365.http.bean.BannerPageInfo
import com.my365.http.bean.BasicInfo
import com.my365.http.bean.DouyinAuthResponse
import com.my365.http.bean.ExchangeBody
import com.my365.http.bean.KuaishouAuthResponse
import com.my365.http.bean.M2rmbWithdrawBody
import com.my365.http.bean.M2rmbWithdrawInfo
import com.my365.http.bean.M2rmbWithdrawLog
import com.my365.http.bean.M2rmbWithdrawResult
import com.my365.http.bean.MemberTypeTotal
import com.my365.http.bean.MerchantInfo
import com.my365.http.bean.OneAdCoin
import com.my365.http.bean.Point
import com.my365.http.bean.PointExchangeBody
import com.my365.http.bean.PointLogParent
import com.my365.http.bean.RechargeRecord
import com.my365.http.bean.RechargeRequestData
import com.my365.http.bean.RechargeResultData
import com.my365.http.bean.Task
import com.my365.http.bean.TaskDetail
import com.my365.http.bean.TaskSubmitBody
import com.my365.http.bean.TaskSubmitRecord
import com.my365.http.bean.TokenLog
import com.my365.http.bean.TransferBody
import com.my365.http.bean.TransferLog
import com.my365.http.bean.User
import com.my365.http.bean.UserReference
import com.my365.http.bean.WithdrawBody
import com.my365.http.bean.WithdrawLog
import com.my365.http.bean.ZhiZhiSubmitBody
import com.my365.http.bean.ZhiZhiSubmitRecord

/**
 * Declares no fields, so every method works only from its arguments and the inherited helpers; all
 * methods are suspend and must run inside a coroutine.
 */
class CopperRepository : BaseRepository() {
    
    suspend fun getHomeBanner(page: String): ApiResponse<List<BannerPageInfo>> {
        // The page string is forwarded unchanged; this method does no checking or mapping.
        return apiCall { apiService.getHomeBanner(page) }
    }
    
    suspend fun getUser(): ApiResponse<User> {
        return apiCall { apiService.getUser() }
    }
    
    suspend fun getBasicInfo(): ApiResponse<BasicInfo> {
        return apiCall { apiService.getBasicInfo() }
    }
    
    /**
     * 按代币名获取资产信息
     */
    suspend fun getTokenInfo(token_name: String): ApiResponse<Assets> {
        // token_name goes straight into the request, so one repository method serves every asset
        // name the server accepts.
        return apiCall { apiService.getTokenInfo(token_name) }
    }
    
    /**
     * 获取商户推荐人信息
     */
    suspend fun getPlsInfo(): ApiResponse<MerchantInfo> {
        return apiCall { apiService.getPlsInfo() }
    }
    
    /**
     * 获取积分信息
     */
    suspend fun getPoint(): ApiResponse<Point> {
        return apiCall { apiService.getPoint() }
    }
    
    /**
     * 获取合作方总人数
     */
    suspend fun getMemberTypeTotal(): ApiResponse<MemberTypeTotal> {
        return apiCall { apiService.getMemberTypeTotal() }
    }
    
    /**
     * 获取资产列表
     */
    suspend fun getAssetsList(): ApiResponse<List<Assets>> {
        return apiCall { apiService.getAssetsList() }
    }
    
    /**
     * 获取星期标记
     */
    suspend fun getWeekDayCheck(): ApiResponse<IntArray> {
        // The result is a raw IntArray; this method does not check its length or the meaning of
        // its values.
        return apiCall { apiService.getWeekDayCheck() }
    }
    
    /**
     * 获取一单一清金币
     */
    suspend fun getOneAdCoin(): ApiResponse<OneAdCoin> {
        return apiCall { apiService.getOneAdCoin() }
    }
    
    /**
     * 广告点击上报
     */
    suspend fun reportAdClick(body: AdClickData): ApiResponse<OneAdCoin> {
        // The report returns the same OneAdCoin type as getOneAdCoin, so a caller can read the
        // updated coin data from the click report itself.
        return apiCall { apiService.reportAdClick(body) }
    }
    
    /**
     * 获取单个日期事件交易记录
     */
    suspend fun getDayEvent(event: String): ApiResponse<AdsEventDayResponse> {
        return apiCall { apiService.getDayEvent(event) }
    }
    
    /**
     * 获取融链变现数据
     */
    suspend fun getAdsTokenData(): ApiResponse<AdsTokenData> {
        return apiCall { apiService.getAdsTokenData() }
    }
    
    /**
     * 抖音授权
     */
    suspend fun douyinAuth(code: String): ApiResponse<DouyinAuthResponse> {
        // The authorization code is sent as a one-entry map under the key "code", not as a typed
        // body.
        val map = mapOf("code" to code)
        return apiCall { apiService.douyinAuth(map) }
    }

    suspend fun kuaishouAuth(code: String): ApiResponse<KuaishouAuthResponse> {
        // Builds the same single-key "code" map as douyinAuth and passes it to the Kuaishou
        // endpoint.
        val map = mapOf("code" to code)
        return apiCall { apiService.kuaishouAuth(map) }
    }
    
    /**
     * 获取交易记录
     */
    suspend fun getBalanceLogs(
        page: Int,
        create_time: String?,
        year: Int?,
        month: Int?
    ): ApiResponse<Page<List<BalanceLog>>> {
        // The page size is fixed at 20 and the first argument is always an empty string;
        // create_time, year and month pass through as null when the caller has no filter.
        return apiCall { apiService.getBalanceLogs("", page, 20, create_time, year, month) }
    }
    
    /**
     * 获取铜钱流水
     */
    suspend fun getTokenLogs(
        token_name: String,
        page: Int,
        startDay: Long?,
        endDay: Long?,
        year: Int?,
        month: Int?
    ): ApiResponse<Page<List<TokenLog>>> {
        // Uses the same fixed page size of 20; startDay and endDay are nullable Longs, so either
        // end of the range can be left open by passing null.
        return apiCall { apiService.getTokenLogs(token_name, page, 20, startDay, endDay, year, month) }
    }
    
    /**
     * 获取积分流水
     */
    suspend fun getPointLog(
        page: Int,
        year: Int?,
        month: Int?
    ): ApiResponse<Page<List<PointLogParent>>> {
        // The page size is fixed at 20 and the type filter at "all", so callers choose only the
        // page and an optional year and month.
        return apiCall { apiService.getPointLog(page, 20, "all", year, month) }
    }
    
    /**
     * 提交提现
     */
    suspend fun withdrawSubmit(body: WithdrawBody): ApiResponse<Any> {
        return apiCall { apiService.withdrawSubmit(body) }
    }
    
    /**
     * 提交兑换
     */
    suspend fun exchangeSubmit(body: ExchangeBody): ApiResponse<Any> {
        return apiCall { apiService.exchangeSubmit(body) }
    }
    
    /**
     * 积分兑换
     */
    suspend fun pointExchange(
        number: Int,
        changeType: Int
    ): ApiResponse<Any> {
        android.util.Log.d("CopperRepository", "===== pointExchange 被调用 =====")
        // Creates the body with its no-argument constructor and sets both fields in apply, so the
        // request carries exactly the number and changeType the caller passed.
        val body = PointExchangeBody().apply {
            this.number = number
            this.change_type = changeType
        }
        // The logged URL is a literal string and is not read from apiService, so it must be edited
        // by hand if the endpoint path changes.
        android.util.Log.d("CopperRepository", "Request URL: /api/member/account/point_exchange")
        android.util.Log.d("CopperRepository", "Request Body: number=$number, change_type=$changeType")
        try {
            // Only the logging differs from the other methods; the response from apiCall is
            // returned unchanged.
            val response = apiCall { apiService.pointExchange(body) }
            android.util.Log.d("CopperRepository", "Response: code=${response.code}, msg=${response.msg}")
            return response
        } catch (e: Exception) {
            android.util.Log.e("CopperRepository", "===== Exception 发生 =====")
            android.util.Log.e("CopperRepository", "Exception: ${e.javaClass.simpleName}")
            android.util.Log.e("CopperRepository", "Message: ${e.message}")
            e.printStackTrace()
            // Rethrows the same exception after logging, so callers see the same failure they
            // would get without the try block.
            throw e
        }
    }
    
    /**
     * 我要充值
     */
    suspend fun recharge(body: RechargeRequestData): ApiResponse<RechargeResultData> {
        return apiCall { apiService.recharge(body) }
    }
    
    /**
     * 获取充值记录
     */
    suspend fun getRechargeList(
        page: Int,
        limit: Int
    ): ApiResponse<Page<List<RechargeRecord>>> {
        // Unlike the log methods above, the caller sets the page size here.
        return apiCall { apiService.getRechargeList(page, limit) }
    }
    
    /**
     * 提交转让
     */
    suspend fun transferSubmit(body: TransferBody): ApiResponse<Any> {
        return apiCall { apiService.transferSubmit(body) }
    }
    
    /**
     * 获取转让记录
     */
    suspend fun getTransferLog(): ApiResponse<List<TransferLog>> {
        return apiCall { apiService.getTransferLog() }
    }
    
    /**
     * 余额转MMT
     */
    suspend fun balanceToMmt(): ApiResponse<Any> {
        // Takes no arguments, so the server alone decides the amount converted.
        return apiCall { apiService.balanceToMmt() }
    }
    
    suspend fun getWithdrawLog(page: Int, limit: Int): ApiResponse<Page<List<WithdrawLog>>> {
        // Page and limit both come from the caller; nothing here sets a default.
        return apiCall { apiService.getWithdrawLog(page, limit) }
    }
    
    suspend fun getM2rmbWithdrawInfo(): ApiResponse<M2rmbWithdrawInfo> {
        return apiCall { apiService.getM2rmbWithdrawInfo() }
    }
    
    suspend fun m2rmbWithdrawSubmit(body: M2rmbWithdrawBody): ApiResponse<M2rmbWithdrawResult> {
        return apiCall { apiService.m2rmbWithdrawSubmit(body) }
    }
    
    suspend fun getM2rmbWithdrawLogs(page: Int, limit: Int): ApiResponse<Page<List<M2rmbWithdrawLog>>> {
        return apiCall { apiService.getM2rmbWithdrawLogs(page, limit) }
    }
    
    suspend fun getTaskInfo(taskId: Int): ApiResponse<TaskDetail> {
        // The request runs first, and the logging after it only reads the response and never
        // changes what is returned.
        val response = apiCall { apiService.getTaskInfo(taskId) }
        android.util.Log.d("CopperRepository", "getTaskInfo taskId=$taskId")
        android.util.Log.d("CopperRepository", "getTaskInfo response: code=${response.code}, msg=${response.msg}")
        android.util.Log.d("CopperRepository", "getTaskInfo data: ${response.data}")
        // When data is null the whole detail log is skipped; a null task_content or content list
        // is also skipped through the safe calls.
        response.data?.let { task ->
            android.util.Log.d("CopperRepository", "task_title: ${task.task_title}")
            android.util.Log.d("CopperRepository", "task_content: ${task.task_content}")
            android.util.Log.d("CopperRepository", "task_content.content: ${task.task_content?.content}")
            // Logs each content item with its index; take(100) keeps at most the first 100
            // characters of txt, so a 250-character text logs 100 characters and a 40-character
            // one logs all 40.
            task.task_content?.content?.forEachIndexed { index, item ->
                android.util.Log.d("CopperRepository", "content[$index]: txt=${item.txt?.take(100)}, img_list=${item.img_list}")
            }
        }
        return response
    }
    
    /**
     * 获取任务列表
     */
    suspend fun getTaskList(
        page: Int,
        limit: Int = 15,
        categoryId: Int? = null
    ): ApiResponse<Page<List<Task>>> {
        // With the defaults, getTaskList(1) asks for page 1 with 15 items and no category, and a
        // null categoryId is forwarded as null.
        return apiCall { apiService.getTaskList(page, limit, categoryId) }
    }
    
    suspend fun submitTask(
        taskId: Int,
        images: String,
        mobile: String,
        name: String,
        text1: String,
        text2: String
    ): ApiResponse<Any> {
        // The constructor arguments are positional, and five of them are Strings, so swapping two
        // of them still compiles but sends the values under the wrong fields.
        val body = TaskSubmitBody(taskId, images, mobile, name, text1, text2)
        // Logs the body through its toString before the request is sent, so the line appears even
        // if the call then fails.
        android.util.Log.d("CopperRepository", "submitTask body: $body")
        return apiCall {
            apiService.submitTask(body)
        }
    }
    
    suspend fun getMyTaskSubmits(page: Int, limit: Int = 15): ApiResponse<Page<List<TaskSubmitRecord>>> {
        return apiCall {
            // Shares the default limit of 15 with getTaskList and getZhiZhiSubmitRecords.
            apiService.getMyTaskSubmits(page, limit)
        }
    }
    
    suspend fun getZhiZhiSubmitRecords(page: Int, limit: Int = 15): ApiResponse<Page<List<ZhiZhiSubmitRecord>>> {
        return apiCall {
            apiService.getZhiZhiSubmitRecords(page, limit)
        }
    }
    
    suspend fun getUserReference(
        keyword: String? = null,
        memberType: String? = null
    ): ApiResponse<UserReference> {
        return apiCall {
            // Both filters default to null and are forwarded as-is, so a call with no arguments
            // sends neither filter.
            apiService.getUserReference(keyword, memberType)
        }
    }
    
    suspend fun getUserByMobile(
        mobile: String
    ): ApiResponse<User> {
        return apiCall {
            // The mobile number is passed through unchanged; any format check happens outside this
            // method.
            apiService.getUserByMobile(mobile)
        }
    }
    
    suspend fun submitZhiZhi(
        zhizhiUserId: String,
        zhizhiOrderId: String,
        remark: String = ""
    ): ApiResponse<Any> {
        // If the caller omits remark, it defaults to an empty string instead of null, so the body
        // always has a remark value.
        val body = ZhiZhiSubmitBody(zhizhiUserId, zhizhiOrderId, remark)
        android.util.Log.d("CopperRepository", "submitZhiZhi body: $body")
        return apiCall {
            apiService.submitZhiZhi(body)
        }
    }
}

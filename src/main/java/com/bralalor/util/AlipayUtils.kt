/*
 * Starts an Alipay payment off the main thread and reports the outcome through PayCallback. pay
 * checks the order string, runs PayTask.payV2 on the IO dispatcher, then switches to Main, where
 * handleResult maps the resultStatus code to onSuccess, onPending or onError. So once the SDK
 * returns, the callbacks run on the main thread.
 */
package com.bralalor.util

import android.app.Activity
import android.text.TextUtils

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

import com.alipay.sdk.app.PayTask

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object AlipayUtils {

    interface PayCallback {
        fun onSuccess(message: String, result: String)
        fun onError(error: String)
        fun onPending(message: String)
    }

    private val gson = Gson()

    // 支付结果 JSON 的结构
    data class AlipayTradeResponseWrapper(
        @SerializedName("alipay_trade_app_pay_response")
        private val tradeResponse: AlipayTradeAppPayResponse,
        @SerializedName("sign")
        private val sign: String,
        @SerializedName("sign_type")
        private val signType: String
    )

    data class AlipayTradeAppPayResponse(
        @SerializedName("code")
        private val code: String,
        @SerializedName("msg")
        private val msg: String,
        @SerializedName("app_id")
        private val appId: String,
        @SerializedName("out_trade_no")
        private val outTradeNo: String,
        @SerializedName("trade_no")
        private val tradeNo: String,
        @SerializedName("total_amount")
        private val totalAmount: String,
        @SerializedName("seller_id")
        private val sellerId: String,
        @SerializedName("timestamp")
        private val timestamp: String
    )

    /**
     * An empty or null orderInfo returns before any coroutine starts, so here onError runs at once
     * on the caller's thread.
     */
    fun pay(activity: Activity, orderInfo: String, callback: PayCallback) {
        if (TextUtils.isEmpty(orderInfo)) {
            callback.onError("订单信息为空")
            return
        }

        CoroutineScope(Dispatchers.IO).launch {
            val payTask = PayTask(activity)
            // payV2 blocks until the payment flow ends, which is why it runs on IO; the true
            // argument asks the SDK to show its loading view.
            val resultMap = payTask.payV2(orderInfo, true) as Map<String, String>

            withContext(Dispatchers.Main) {
                handleResult(resultMap, callback)
            }
        }
    }

    private fun handleResult(resultMap: Map<String, String>, callback: PayCallback) {
        // A missing status key becomes an empty string, which falls to the else branch and reports
        // an error with no code.
        val resultStatus = resultMap["resultStatus"] ?: ""
        
        when (resultStatus) {
            "9000" -> {
                // Only "9000" reaches onSuccess and passes the raw result string. "8000" goes to
                // onPending, and every other code goes to onError.
                callback.onSuccess("支付成功", resultMap["result"] ?: "")
            }
            "8000" -> {
                callback.onPending("支付结果确认中")
            }
            "6001" -> {
                callback.onError("用户中途取消")
            }
            "6002" -> {
                callback.onError("网络连接出错")
            }
            "4000" -> {
                callback.onError("支付失败")
            }
            "5000" -> {
                callback.onError("订单已取消")
            }
            else -> {
                callback.onError("支付异常：$resultStatus")
            }
        }
    }
}

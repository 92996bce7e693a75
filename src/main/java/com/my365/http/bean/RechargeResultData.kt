/*
 * Gson reads the recharge reply into four string fields, so callers must parse any values
 * themselves.
 */
package com.my365.http.bean

import com.google.gson.annotations.SerializedName

class RechargeResultData(
    @SerializedName("recharge_id") val rechargeId: String, // 充值id
    @SerializedName("out_trade_no") val outTradeNo: String,
    @SerializedName("pay_type") val payType: String, // 支付方式
    @SerializedName("pay_data") val payData: String // 支付返回数据
)

/*
 * Holds one order's details as Gson parses them from JSON, with each property bound to a
 * snake_case key through @SerializedName. Nested lists carry the order's goods and delivery
 * entries, and an optional voucher object, each typed by another bean class in this package. The
 * class has no logic of its own: data arrives only through deserialization and leaves through
 * property reads and the generated copy, equals and toString.
 */
package com.my365.http.bean

import com.google.gson.annotations.SerializedName

/**
 * Gson builds this class by reflection, so Kotlin's non-null checks on the constructor are
 * bypassed, and a key missing from the JSON leaves a non-null property such as orderNo holding
 * null, or zero for Int. Only orderTypeName and voucher are declared nullable. Money amounts stay
 * as Strings. Of the time fields, createTime is a String while the others are Int, so renaming a
 * key or changing a type here changes what the server payload must contain. orderStatusData is
 * List<Any>, so Gson fills it with its own generic maps, lists and numbers rather than typed
 * beans.
 */
data class TradeDetail(
    @SerializedName("order_from_name")
    val orderFromName: String,
    @SerializedName("order_type_name")
    val orderTypeName: String?,
    @SerializedName("status_name")
    val statusName: StatusName,
    @SerializedName("delivery_type_name")
    val deliveryTypeName: String,
    @SerializedName("relate_id")
    val relateId: Int,
    @SerializedName("activity_type")
    val activityType: String,
    @SerializedName("point")
    val point: Int,
    @SerializedName("order_id")
    val orderId: Int,
    @SerializedName("order_no")
    val orderNo: String,
    @SerializedName("order_type")
    val orderType: String,
    @SerializedName("order_from")
    val orderFrom: String,
    @SerializedName("out_trade_no")
    val outTradeNo: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("member_id")
    val memberId: Int,
    @SerializedName("ip")
    val ip: String,
    @SerializedName("goods_money")
    val goodsMoney: String,
    @SerializedName("delivery_money")
    val deliveryMoney: String,
    @SerializedName("order_money")
    val orderMoney: String,
    @SerializedName("invoice_id")
    val invoiceId: Int,
    @SerializedName("create_time")
    val createTime: String,
    @SerializedName("pay_time")
    val payTime: Int,
    @SerializedName("delivery_time")
    val deliveryTime: Int,
    @SerializedName("take_time")
    val takeTime: Int,
    @SerializedName("finish_time")
    val finishTime: Int,
    @SerializedName("close_time")
    val closeTime: Int,
    @SerializedName("delivery_type")
    val deliveryType: String,
    @SerializedName("taker_name")
    val takerName: String,
    @SerializedName("taker_mobile")
    val takerMobile: String,
    @SerializedName("taker_province")
    val takerProvince: Int,
    @SerializedName("taker_city")
    val takerCity: Int,
    @SerializedName("taker_district")
    val takerDistrict: Int,
    @SerializedName("taker_address")
    val takerAddress: String,
    @SerializedName("taker_full_address")
    val takerFullAddress: String,
    @SerializedName("taker_longitude")
    val takerLongitude: String,
    @SerializedName("taker_latitude")
    val takerLatitude: String,
    @SerializedName("take_store_id")
    val takeStoreId: Int,
    @SerializedName("is_enable_refund")
    val isEnableRefund: Int,
    @SerializedName("member_remark")
    val memberRemark: String,
    @SerializedName("shop_remark")
    val shopRemark: String,
    @SerializedName("close_remark")
    val closeRemark: String,
    @SerializedName("discount_money")
    val discountMoney: String,
    @SerializedName("is_evaluate")
    val isEvaluate: Int,
    @SerializedName("order_goods")
    val orderGoods: List<TradeOrderGoods>,
    @SerializedName("order_status_data")
    val orderStatusData: List<Any>,
    @SerializedName("order_delivery")
    val orderDelivery: List<TradeOrderDelivery>,
    @SerializedName("mch_id")
    val mchId: String,
    @SerializedName("is_trade_managed")
    val isTradeManaged: Boolean,
    @SerializedName("now_time")
    val nowTime: Int,
    @SerializedName("expire_time")
    val expireTime: Int,
    @SerializedName("voucher")
    val voucher: TradeVoucher?
)

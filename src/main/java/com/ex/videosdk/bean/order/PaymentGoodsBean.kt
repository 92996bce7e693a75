package com.ex.videosdk.bean.order

/**
 * 商品数据
 */
data class PaymentGoodsBean (
    /**
     * 商品ID
     */
    val goodsId: Int = 0,

    /**
     * 商品标题
     */
    val goodsTitle: String = "",

    /**
     * 商品类型
     */
    val goodsType: Int = 1,

    /**
     * 商品售价
     */
    val goodsPrice: Int = 0,

    /**
     * 购买VIP会员后，有效天数
     */
    val vipValidDays: Int = 0,

    /**
     * 可解锁视频集数
     */
    val unlockEpisodeNum: Int = 0)

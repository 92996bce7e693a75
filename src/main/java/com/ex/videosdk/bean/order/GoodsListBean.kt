package com.ex.videosdk.bean.order

/**
 * Every field has a default, and default and disabled are var, so they can change after creation.
 */
data class GoodsListBean(
    val goods_id : Int = 0,
    //商品类型
    val goods_type : Int = 0,
    //标题
    val goods_title :String = "",
    //金额
    val goods_price : Int = 0,
    //商品描述
    val describe_text:String = "",
    //VIP 商品有效天数
    val vip_valid_days : Int= 0,
    //购买时解锁的集数数量
    val unlock_episode_num: Int = 0,
    //描述文字
    val special_text: String = "",
    //选择高亮情况
     var default: Int = 0,
    //策略id
    val pay_strategy_id: Int = 0,
    //是否禁用(灰色情况)
    var disabled: Int = 0
)

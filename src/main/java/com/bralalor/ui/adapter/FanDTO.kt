package com.bralalor.ui.adapter

import com.my365.base.rv.BaseDto

/**
 * Row data for a time slot; the wrapped string is the slot name shown as the title.
 */
class FanDTO(data: String) : BaseDto<String>(data) {

    /** 时间区间 */
    var interval: String = ""
    /** 索引 */
    var index: Int = 0
    /** 开始时间戳 */
    var beginTimeMillis: Long = 0
    /** 结束时间戳 */
    var endTimeMillis: Long = 0
    /** 是否已领取 */
    var isChecked: Boolean = false
    /** 广告位ID */
    var adpid: String = ""
    /** 点击监听 */
    var clickListener: ClickListener? = null

    /**
     * Called only for an unclaimed slot clicked within its time range.
     */
    interface ClickListener {
        /**
         * 领取金币
         * @param adpid 广告位ID
         * @param coin 金币数量
         * @param index 索引
         */
        fun onReceiveCoin(adpid: String, coin: Int, index: Int)
    }
}

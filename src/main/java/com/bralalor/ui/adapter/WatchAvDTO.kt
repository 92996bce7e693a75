/*
 * Wraps a list row's display values into a Data record handed to BaseDto; arguments map by
 * position, so reward becomes coinAmount, labelDesc becomes description, rightDot becomes showCoin
 * and onItemClick becomes clickAction.
 */
package com.bralalor.ui.adapter

import com.my365.base.rv.BaseDto

/**
 * 观看片片列表项 DTO
 */
class WatchAvDTO(
    title: String,
    reward: String = "",
    labelDesc: String = "",
    buttonText: String = "马上看",
    rightDot: Boolean = false,
    onItemClick: (() -> Unit)? = null,
    buttonBgRes: Int = 0
) : BaseDto<WatchAvDTO.Data>(Data(title, reward, labelDesc, buttonText, rightDot, onItemClick, buttonBgRes)) {
    
    data class Data(
        val title: String,
        val coinAmount: String,
        val description: String,
        val buttonText: String,
        val showCoin: Boolean,
        val clickAction: (() -> Unit)?,
        val buttonBgRes: Int  // = 0 表示使用默认样式
    )
}

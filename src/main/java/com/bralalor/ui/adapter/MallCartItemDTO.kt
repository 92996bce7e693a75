package com.bralalor.ui.adapter

import com.my365.base.rv.BaseDto
import com.my365.http.bean.CartItemData

/**
 * 商城购物车项目数据传输对象
 * 
 * 用于在RecyclerView中传递购物车项数据和相关事件
 * 
 * @param cartItemData 购物车项数据
 * @property callback 购物车项操作回调
 */
class MallCartItemDTO(cartItemData: CartItemData, val callback: MallCartItemDTO.Callback) : BaseDto<CartItemData>(cartItemData) {
    /**
     * Select and count callbacks fire after the holder has already written the new value into
     * CartItemData. pos comes from bindingAdapterPosition and can be RecyclerView.NO_POSITION
     * (-1).
     */
    interface Callback {
        /**
         * 选择状态改变回调
         * @param pos 项目位置
         */
        fun onSelectChanged(pos: Int)
        
        /**
         * 数量改变回调
         * @param cartItemData 购物车项数据
         * @param pos 项目位置
         */
        fun onNumChanged(cartItemData: CartItemData, pos: Int)
        
        /**
         * 删除回调
         * @param cartItemData 购物车项数据
         * @param pos 项目位置
         */
        fun onDelete(cartItemData: CartItemData, pos: Int)
    }
}

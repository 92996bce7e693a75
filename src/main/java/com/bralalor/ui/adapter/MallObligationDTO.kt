package com.bralalor.ui.adapter

import com.my365.base.rv.BaseDto
import com.my365.http.bean.AddSkuItem

/**
 * 商城订单项数据传输对象
 * 
 * 用于在RecyclerView中传递订单商品项数据
 * 
 * @param addSkuItem 添加SKU项数据，包含商品详细信息
 */
class MallObligationDTO(addSkuItem: AddSkuItem) : BaseDto<AddSkuItem>(addSkuItem)

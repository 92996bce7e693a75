package com.bralalor.ui.adapter

import com.my365.base.rv.BaseDto

/**
 * 更多菜单数据传输对象
 * 
 * @property icon 菜单项图标资源ID
 * @property callback 点击菜单项时的回调函数
 */
class MoreDTO(name: Int, val icon: Int, val callback: ()->Unit) : BaseDto<Int>(name)

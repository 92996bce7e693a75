/*
 * List response of BaseVideoBean entries plus the inherited paging counters.
 */
package com.ex.videosdk.bean

data class ChasingListBean(val list: MutableList<BaseListBean.BaseVideoBean> = mutableListOf()) : BaseListBean()

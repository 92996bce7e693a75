/*
 * Holds a DetailList collection with nemu_id, nemu_name and guide_writing on top of BaseListBean,
 * with every property defaulted.
 */
package com.ex.videosdk.bean

/**
 * 描述　　 : 电视栏目的数据
 */

data class TvDetaiListlBean(
    val list: List<DetailList> = ArrayList(),
    val nemu_id: Int = 0,
    val nemu_name: String = "",
    val guide_writing: String = "",
) : BaseListBean() {
    /**
     * is_favorites is a var, so callers can update it in place.
     */
    data class DetailList(
        val video_id: Int = 0,
        var is_favorites: Int = 0,
        val video_title: String = "",
        val logo_img: String = "",
        val video_total: String = "",
        val tag_list: List<String> = ArrayList(),
        val introduce: String = "",
    )

}

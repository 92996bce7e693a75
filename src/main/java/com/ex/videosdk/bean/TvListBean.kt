/*
 * Holds Video entries, each giving a menu_id and menu_name to a list of BaseVideoBean items.
 */
package com.ex.videosdk.bean

/**
 * 描述　　 : 电视栏目列表数据
 */

data class TvListBean(val list:List<Video> = ArrayList()):BaseListBean() {

    data class Video(val menu_id:Int = 0,
                     val menu_name:String = "",
                     val video_list:List<BaseVideoBean> = ArrayList(),
    )

}

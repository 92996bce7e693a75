/*
 * Holds the payload of a goods index screen: an optional header image, a list of categories with
 * their images, and a list of image lists in which every image carries the cate_id it belongs to.
 */
package com.my365.http.bean

import java.io.Serializable

data class AdsGoodsIndexResponse(
    var header: ImageData? = null,
    var cates: List<CateData>? = null,
    var lines: List<List<ImageData>>? = null,
) : Serializable {
    data class ImageData(var img: String? = null, var cate_id: Int = 0) : Serializable

    data class CateData(var cate_id: Int = 0, var cate_name: String? = null, var img: String? = null) : Serializable
}

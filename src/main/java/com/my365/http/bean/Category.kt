/*
 * Holds one category as Gson reads it from JSON, with childList nesting further Category objects
 * of the same shape.
 */
package com.my365.http.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field but isSelect is nullable, so absent keys come through as null; isSelect alone is
 * var, so selection can change after parsing.
 */
data class Category(
    @SerializedName("category_id")
    val categoryId: String?,
    @SerializedName("category_name")
    val categoryName: String?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("level")
    val level: Int?,
    @SerializedName("pid")
    val pid: Int?,
    @SerializedName("category_full_name")
    val categoryFullName: String?,
    @SerializedName("child_list")
    val childList: List<Category>?,
    @SerializedName("is_select")
    var isSelect: Boolean
) : Serializable

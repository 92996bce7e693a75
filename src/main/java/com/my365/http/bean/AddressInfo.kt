/*
 * Holds one member's address as Gson maps it from snake_case JSON, with region ids, a text
 * address, coordinates kept as strings and a default flag.
 */
package com.my365.http.bean

import com.google.gson.annotations.SerializedName

/**
 * isDefault is an Int flag, not a Boolean; no field has a default value.
 */
data class AddressInfo(
    @SerializedName("id")
    val id: Int,
    @SerializedName("member_id")
    val memberId: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("mobile")
    val mobile: String,
    @SerializedName("province_id")
    val provinceId: Int,
    @SerializedName("city_id")
    val cityId: Int,
    @SerializedName("district_id")
    val districtId: Int,
    @SerializedName("address")
    val address: String,
    @SerializedName("full_address")
    val fullAddress: String,
    @SerializedName("lng")
    val lng: String,
    @SerializedName("lat")
    val lat: String,
    @SerializedName("is_default")
    val isDefault: Int
)

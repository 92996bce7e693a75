/*
 * A serializable address: name, mobile, province, city and district ids, address text, id, and the
 * is_default and isSelect ints, each with a default.
 */
package com.my365.http.bean

import java.io.Serializable

data class AddressData(
    var name: String? = null,
    var mobile: String? = null,
    var province_id: String? = null,
    var city_id: String? = null,
    var district_id: String? = null,
    var address: String? = null,
    var full_address: String? = null,
    var is_default: Int = 0,
    var id: Int = 0,
    var isSelect: Int = 0,
) : Serializable

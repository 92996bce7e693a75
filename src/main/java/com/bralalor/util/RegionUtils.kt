package com.bralalor.util

import unnamed.Province

/** Region names by the codes an address keeps (province_id, city_id, district_id). */
object RegionUtils {

    /** The code as the region table writes it: digits only, no spaces. */
    fun formatRegionId(id: String?): String = id?.trim().orEmpty()

    fun getProvinceName(code: String, regions: List<Province>): String? =
        regions.firstOrNull { it.code == code }?.name

    fun getCityName(code: String, regions: List<Province>): String? =
        regions.flatMap { it.cities }.firstOrNull { it.code == code }?.name

    fun getDistrictName(code: String, regions: List<Province>): String? =
        regions.flatMap { it.cities }.flatMap { it.districts }.firstOrNull { it.code == code }?.name
}

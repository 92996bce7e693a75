/*
 * A serializable answer wrapping a nullable list of AdsDayEvent rows.
 */
package com.my365.http.bean

import java.io.Serializable

data class AdsEventDayResponse(
    var rows: List<AdsDayEvent>? = null,
) : Serializable

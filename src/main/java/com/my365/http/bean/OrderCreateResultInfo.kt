/*
 * Order creation result; order_id is read as a String, while OrderCalculateResponse reads it as
 * Int.
 */
package com.my365.http.bean

import com.google.gson.annotations.SerializedName

data class OrderCreateResultInfo(@SerializedName("trade_type")
                                 val trade_type: String,

                                 @SerializedName("order_id")
                                 val order_id: String)

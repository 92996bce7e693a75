/*
 * Gson maps the short JSON keys q and a to a question-answer pair.
 */
package com.my365.http.bean

import com.google.gson.annotations.SerializedName

data class QaBean(
    @SerializedName("q") val question: String,
    @SerializedName("a") val answer: String
)

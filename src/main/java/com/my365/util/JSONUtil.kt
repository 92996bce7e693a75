/*
 * Turns objects into JSON and JSON back into a given class, using one Gson instance shared by both
 * calls.
 */
package com.my365.util

import com.google.gson.Gson

object JSONUtil {

    private val gson = Gson()

    fun objectToJson(any: Any?): String = gson.toJson(any)

    fun <T> parseModel(json: String, clazz: Class<T>): T = gson.fromJson(json, clazz)
}

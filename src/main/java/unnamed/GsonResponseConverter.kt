/*
 * Parses the whole response body into the target type with the shared Gson. If that throws, a
 * fixed JSON with code 401, msg "error" and empty data is parsed into that type instead. The body
 * is closed either way.
 */
package unnamed

import json.GsonHolder
import okhttp3.ResponseBody
import retrofit2.Converter
import java.io.IOException
import java.lang.reflect.Type

class GsonResponseConverter(private val type: Type) : Converter<ResponseBody, Any> {
    @Throws(IOException::class)
    private fun parse(value: ResponseBody): Any? {
        val json = value.string()
        val gson = GsonHolder.gson

        try {
            return gson.fromJson<Any>(json, type)
        } catch (e: Exception) {
            e.printStackTrace()
            return gson.fromJson<Any>("{\"msg\":\"error\",\"code\":401,\"data\":[]}", type)
        } finally {
            value.close()
        }
    }

    @Throws(IOException::class)
    override fun convert(value: ResponseBody): Any? {
        return parse(value)
    }
}

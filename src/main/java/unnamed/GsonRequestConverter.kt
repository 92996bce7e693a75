/*
 * Serializes any request value to JSON with the shared GsonHolder instance and sends it as a body
 * typed "form-data".
 */
package unnamed

import json.GsonHolder
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Converter

class GsonRequestConverter : Converter<Any?, RequestBody> {
    override fun convert(value: Any?): RequestBody {
        return RequestBody.create(
            MediaType.parse("form-data"),
            GsonHolder.gson.toJson(value)
        )
    }
}

package json

import com.google.gson.Gson

/**
 * The one Gson instance of the video API converters.
 */
object GsonHolder {
    /**
     * A single shared instance. Gson is thread-safe, so concurrent converters may use it.
     */
    val gson: Gson = Gson()
}

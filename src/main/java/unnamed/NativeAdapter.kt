/*
 * Builds a Retrofit Converter.Factory. Its request side ignores the declared type and annotations.
 * Its response side hands the target Type to GsonResponseConverter, so each reply is read into the
 * type the API method declares.
 */
package unnamed

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter.Factory
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Retrofit converters of the video API: Gson bodies out (GsonRequestConverter) and in (GsonResponseConverter).
 */
object NativeAdapter {
    class Converter : Factory() {
        /**
         * Makes a new GsonRequestConverter on every call. It never consults the type or the
         * annotations, so every request body goes through the same conversion.
         */
        override fun requestBodyConverter(
            type: Type, parameterAnnotations: Array<Annotation>, methodAnnotations: Array<Annotation>, retrofit: Retrofit
        ): retrofit2.Converter<*, RequestBody> = GsonRequestConverter()

        /**
         * Passes only the Type on, so any annotations on the method play no part in how the
         * response is parsed.
         */
        override fun responseBodyConverter(
            type: Type, annotations: Array<Annotation>, retrofit: Retrofit
        ): retrofit2.Converter<ResponseBody, *> = GsonResponseConverter(type)

        companion object {
            fun create(): Converter = Converter()
        }
    }
}

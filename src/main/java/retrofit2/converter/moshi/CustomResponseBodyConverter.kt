/*
 * Converts a Retrofit response body into a T with a Moshi adapter. It first skips a leading
 * byte-order mark, and it fails if any JSON remains after the parsed value. The body is closed
 * whether parsing succeeds or throws.
 */
package retrofit2.converter.moshi

import android.util.Log

import com.google.gson.Gson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import okhttp3.ResponseBody
import retrofit2.Converter

import okio.ByteString
import okio.ByteString.Companion.decodeHex

class CustomResponseBodyConverter<T>(
    private val adapter: JsonAdapter<T>
) : Converter<ResponseBody, T> {
    /**
     * rangeEquals only peeks at the buffered bytes, so a body that does not start with these bytes
     * is parsed from its very beginning.
     */
    private val bom: ByteString = "EFBBBF".decodeHex()

    private val gson by lazy { Gson() }

    override fun convert(value: ResponseBody): T? {
        Log.d("devuser", "convert() called with: value = $value")
        val source = value.source()
        try {
            // 跳过 UTF-8 BOM
            if (source.rangeEquals(0, bom)) {
                source.skip(bom.size.toLong())
            }
            val reader = JsonReader.of(source)
            val result = adapter.fromJson(reader)
            // Example: for the body "{}{}", the adapter reads the first object, peek then finds a
            // second one, and the converter throws, so trailing data is never silently dropped.
            return if (reader.peek() !== JsonReader.Token.END_DOCUMENT) {
                throw JsonDataException("JSON document was not fully consumed.")
            } else {
                result
            }
        } finally {
            value.close()
        }
    }
}

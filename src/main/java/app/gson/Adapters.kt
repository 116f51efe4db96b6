/*
 * Every read goes through the private text() helper, which turns whatever token comes next into
 * text or null, and each adapter then parses that text, falling back to its empty value. Writes
 * substitute the same empty value for null, and the object and array adapters write their value as
 * raw JSON.
 */
package app.gson

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/*
 * Lenient readers for the portal's answers (network.RetrofitClient): a null, an empty string or an
 * unreadable value becomes the type's empty value (0, "", {} or []) instead of failing the whole
 * answer; numbers may come as strings, objects and arrays as JSON text.
 */

private fun JsonReader.text(): String? = when (peek()) {
    JsonToken.NULL -> { nextNull(); null }
    // Nested structures are read whole and returned as JSON text, which lets the object and array
    // adapters accept both real JSON and JSON inside a string.
    JsonToken.BEGIN_OBJECT, JsonToken.BEGIN_ARRAY -> JsonParser.parseReader(this).toString()
    JsonToken.BOOLEAN -> nextBoolean().toString()
    else -> nextString()
}

class IntAdapter : TypeAdapter<Int>() {
    override fun write(out: JsonWriter, value: Int?) { out.value(value ?: 0) }
    /**
     * Going through Double accepts decimals and exponents: "12.7" reads as 12 and "1e3" as 1000;
     * toInt clamps values beyond Int's range.
     */
    override fun read(reader: JsonReader): Int = reader.text()?.trim()?.toDoubleOrNull()?.toInt() ?: 0
}

class LongAdapter : TypeAdapter<Long>() {
    override fun write(out: JsonWriter, value: Long?) { out.value(value ?: 0L) }
    /**
     * Exact parsing is tried first because a Double cannot hold every Long: 9007199254740993 would
     * come back as 9007199254740992.
     */
    override fun read(reader: JsonReader): Long = reader.text()?.trim()?.let { it.toLongOrNull() ?: it.toDoubleOrNull()?.toLong() } ?: 0L
}

class FloatAdapter : TypeAdapter<Float>() {
    override fun write(out: JsonWriter, value: Float?) { out.value(value ?: 0f) }
    override fun read(reader: JsonReader): Float = reader.text()?.trim()?.toFloatOrNull() ?: 0f
}

class StringAdapter : TypeAdapter<String>() {
    override fun write(out: JsonWriter, value: String?) { out.value(value ?: "") }
    override fun read(reader: JsonReader): String = reader.text() ?: ""
}

class JsonObjectAdapter : TypeAdapter<JsonObject>() {
    override fun write(out: JsonWriter, value: JsonObject?) { out.jsonValue((value ?: JsonObject()).toString()) }
    /**
     * Any failure, including null text or a value that is not an object such as 5, yields an empty
     * object.
     */
    override fun read(reader: JsonReader): JsonObject =
        runCatching { JsonParser.parseString(reader.text()).asJsonObject }.getOrElse { JsonObject() }
}

class JsonArrayAdapter : TypeAdapter<JsonArray>() {
    override fun write(out: JsonWriter, value: JsonArray?) { out.jsonValue((value ?: JsonArray()).toString()) }
    override fun read(reader: JsonReader): JsonArray =
        runCatching { JsonParser.parseString(reader.text()).asJsonArray }.getOrElse { JsonArray() }
}

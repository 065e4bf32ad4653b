// Stand-in for the crash reporter's JSON report parser (Firebase, outside code): ObjectParser reads one object;
// values are read as maps, lists, booleans, JSONObject.NULL or text.
package serialization

import android.util.JsonReader
import android.util.JsonToken
import org.json.JSONObject

object JsonModelParser {
    interface ObjectParser<T> {
        fun parse(reader: JsonReader): T
    }

    @JvmStatic
    fun parseFrame(reader: JsonReader): Any = parseValue(reader)

    @JvmStatic
    fun parseValue(reader: JsonReader): Any = when (reader.peek()) {
        JsonToken.BEGIN_OBJECT -> LinkedHashMap<String, Any>().also {
            reader.beginObject()
            while (reader.hasNext()) it[reader.nextName()] = parseValue(reader)
            reader.endObject()
        }
        JsonToken.BEGIN_ARRAY -> ArrayList<Any>().also {
            reader.beginArray()
            while (reader.hasNext()) it += parseValue(reader)
            reader.endArray()
        }
        JsonToken.BOOLEAN -> reader.nextBoolean()
        JsonToken.NULL -> JSONObject.NULL.also { reader.nextNull() }
        else -> reader.nextString()
    }
}

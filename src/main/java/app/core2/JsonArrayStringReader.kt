package app.core2

import org.json.JSONArray

/** Returns the string at the given index of a JSON array. */
internal class JsonArrayStringReader(private val array: JSONArray) : (Int) -> String {
    /**
     * A non-string element throws ClassCastException, and an index out of range throws
     * JSONException.
     */
    override fun invoke(index: Int): String = array[index] as String
}

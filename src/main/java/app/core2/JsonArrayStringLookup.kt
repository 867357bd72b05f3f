/*
 * Uses a JSON array as an index-to-string function; a non-string element fails the cast.
 */
package app.core2

import org.json.JSONArray

internal class JsonArrayStringLookup(private val array: JSONArray) : (Int) -> String {
    override fun invoke(index: Int): String = array[index] as String
}

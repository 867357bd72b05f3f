/*
 * Lets a JSONArray be read as a function from index to JSONObject.
 */
package app.core2

import org.json.JSONArray
import org.json.JSONObject

class JsonArrayItemGetter(private val array: JSONArray) : (Int) -> JSONObject {
  override operator fun invoke(index: Int) = array.get(index) as JSONObject
}

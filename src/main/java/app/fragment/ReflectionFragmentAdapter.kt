/*
 * Reads a JSON object with id, hash and type into a ReflectionFragment. The class body is empty,
 * and all of the reading sits in the companion's fromReader.
 */
package app.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import app.api.input.ReflectionType

public abstract class ReflectionFragmentAdapter : Adapter<ReflectionFragment> {
  public companion object {
    public val RESPONSE_NAMES: List<String> = listOf(
          "id",
          "hash",
          "type",
        )

    public fun fromReader(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ReflectionFragment {
      var id: String? = null
      var hash: String? = null
      var type: ReflectionType? = null
      // The loop runs until selectName returns an index outside 0..2, which the else branch takes
      // as the end of the fields.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> hash = StringAdapter.fromJson(reader, customScalarAdapters)
          // An unmatched raw type becomes ReflectionType.UNKNOWN__ rather than an error.
          2 -> type = reader.nextString()!!.let {
                ReflectionType.values().firstOrNull { it1 ->
          it1.rawValue == it
        } ?: ReflectionType.UNKNOWN__ }
          else -> break
        }
      }
      // id, hash and type are all required; any missing one throws at its !!.
      return ReflectionFragment(
        id = id!!,
        hash = hash!!,
        type = type!!
      )
    }

  }
}

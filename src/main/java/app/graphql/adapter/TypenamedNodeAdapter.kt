/*
 * Reads and writes a Login2 value: the __typename string plus a UserAdapter fragment taken from
 * the same JSON object. fromJson reads __typename, rewinds, then lets UserAdapter read the object
 * again. This works because LoginMutationAdapter wraps this adapter in obj(true).
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.fragment.UserAdapter
import app.graphql.Login2

internal object TypenamedNodeAdapter : Adapter<Login2> {
  internal val responseNames: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Login2 {
    var _typename: String? = null

    while (true) {
      when (reader.selectName(responseNames)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Go back to the start of the object so the fragment adapter reads it again.
    reader.rewind()
    val _userFragment =
        UserAdapter.fromJson(reader, customScalarAdapters)
    // The __typename check comes last, so a missing __typename throws only after UserAdapter has
    // run.
    return Login2(
      __typename = _typename!!,
      userFragment = _userFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: Login2) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // UserAdapter writes into the same object, right after __typename.
    UserAdapter.toJson(writer, customScalarAdapters, value.userFragment)
  }
}

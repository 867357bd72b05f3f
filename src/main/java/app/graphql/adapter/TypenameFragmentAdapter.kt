/*
 * Converts an object to SubscribeGooglePlay by reading its __typename and then parsing the whole
 * object again with UserAdapter into userFragment. Writing reverses this, with __typename first
 * and then UserAdapter's fields in the same object.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.fragment.UserAdapter
import app.graphql.SubscribeGooglePlay

object TypenameFragmentAdapter : Adapter<SubscribeGooglePlay> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscribeGooglePlay {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // rewind so the fragment reads the same object
        reader.rewind()
        // Because of the rewind, the reader must be buffered, which ObjectAdapter provides when it
        // is created with true. A missing __typename throws at the !! below.
        val userFragment = UserAdapter.fromJson(reader, customScalarAdapters)

        return SubscribeGooglePlay(
                __typename = typename!!,
                userFragment = userFragment
        )
    }

    /**
     * No name is written before the UserAdapter call, so its fields are merged into this object
     * instead of being nested.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscribeGooglePlay) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // write fragment data
        UserAdapter.toJson(writer, customScalarAdapters, value.userFragment)
    }
}

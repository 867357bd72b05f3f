/*
 * Builds a Me from one object by reading __typename and then rewinding, so UserAdapter can read
 * the same object into a UserFragment. Writing follows the same order: __typename first, then the
 * fragment's own fields inside the same open object. The rewind needs a reader that can return to
 * the object's start, such as the buffered one that ObjectAdapter with true supplies.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.fragment.UserAdapter
import app.fragment.UserFragment
import app.graphql.Me

object TypenameFragmentAdapter2 : Adapter<Me> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Me {
        var typename: String? = null

        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // The fragment reads the same object again from its start
        reader.rewind()
        val userFragment: UserFragment = UserAdapter.fromJson(reader, customScalarAdapters)

        // __typename is required. If the key is absent, typename!! throws, after the fragment has
        // already been read.
        return Me(
            __typename = typename!!,
            userFragment = userFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Me
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        UserAdapter.RESPONSE_NAMES
        UserAdapter.toJson(writer, customScalarAdapters, value.userFragment)
    }
}

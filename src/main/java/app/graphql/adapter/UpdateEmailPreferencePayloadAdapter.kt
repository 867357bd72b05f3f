/*
 * Builds an UpdateEmailPreference from one object in two passes. First it picks out __typename,
 * then it rewinds and lets UserAdapter read the whole object again as the user fragment. Writing
 * puts __typename and the fragment's fields into the same object.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.fragment.UserAdapter
import app.graphql.UpdateEmailPreference

object UpdateEmailPreferencePayloadAdapter : Adapter<UpdateEmailPreference> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateEmailPreference {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Go back so the fragment adapter reads the same object from the start
        reader.rewind();
        // This needs a reader that can go back, such as the buffered one that
        // UpdateEmailPreferenceMutationAdapter supplies.
        val userFragment = UserAdapter.fromJson(reader, customScalarAdapters)

        // A missing __typename leaves typename null, and !! throws.
        return UpdateEmailPreference(typename!!, userFragment)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateEmailPreference) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        UserAdapter.toJson(writer, customScalarAdapters, value.userFragment)
    }

    val RESPONSE_NAMES = listOf("__typename")
}

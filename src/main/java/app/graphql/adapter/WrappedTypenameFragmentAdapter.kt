/*
 * Builds an UpdateAvatar from one object in two passes. It reads __typename, then rewinds so
 * UserAdapter can parse the same object as the user fragment. It follows the same steps as
 * UpdateEmailPreferencePayloadAdapter but yields a different result type.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.fragment.UserAdapter
import app.graphql.UpdateAvatar

object WrappedTypenameFragmentAdapter : Adapter<UpdateAvatar> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateAvatar {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Go back so the fragment adapter reads the same object from the start
        reader.rewind();
        // Rewinding needs a reader that can go back, such as one from ObjectAdapter with buffering
        // on.
        val userFragment = UserAdapter.fromJson(reader, customScalarAdapters)

        // Without __typename, typename stays null and !! throws.
        return UpdateAvatar(typename!!, userFragment)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateAvatar) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        UserAdapter.toJson(writer, customScalarAdapters, value.userFragment)
    }

    val RESPONSE_NAMES = listOf("__typename")
}

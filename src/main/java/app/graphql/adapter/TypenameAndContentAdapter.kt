/*
 * Converts an object holding a __typename plus progress fragment fields to and from
 * UserContentInfo. fromJson reads the typename, rewinds, then lets ProgressFragmentAdapter read
 * the same object; toJson writes both into one object.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.fragment.ProgressFragmentAdapter
import app.graphql.UserContentInfo

object TypenameAndContentAdapter : Adapter<UserContentInfo> {
    val RESPONSE_NAMES = listOf("__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserContentInfo {
        var typename: String? = null
        loop@while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // the fragment fields are read from the same object once more
        val userInfo = ProgressFragmentAdapter.fromJson(reader.apply { rewind() }, customScalarAdapters)
        // Rewinding needs a buffered reader. A missing __typename makes the !! throw, but only
        // after the fragment has already been read.
        return UserContentInfo(
            __typename = typename!!,
            userInfo = userInfo,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserContentInfo) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // No field name is written before this call, so the fragment's fields sit beside
        // __typename in one object rather than under a nested key.
        ProgressFragmentAdapter.toJson(writer, customScalarAdapters, value.userInfo)
    }
}

/*
 * Converts one entry of the userContentInfo list to UserContentInfo. It reads the entry's
 * __typename, rewinds, and lets ProgressFragmentAdapter parse the same object into userInfo.
 * toJson writes __typename and then the fragment's fields into that same object.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.fragment.ProgressFragmentAdapter
import app.graphql.UserContentInfo

object UserContentInfoItemAdapter : Adapter<UserContentInfo> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserContentInfo {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // rewind so the fragment reads the same object
        reader.rewind()
        // The rewind relies on a buffered reader. UserContentInfoListAdapter supplies one by
        // wrapping this adapter in ObjectAdapter with true.
        val userInfo = ProgressFragmentAdapter.fromJson(reader, customScalarAdapters)

        // If __typename never appeared, the !! throws.
        return UserContentInfo(
                __typename = typename!!,
                userInfo = userInfo
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserContentInfo) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // write fragment data
        ProgressFragmentAdapter.toJson(writer, customScalarAdapters, value.userInfo)
    }
}

/*
 * Maps the data object that holds the required userContentInfo array to UserContentInfoData. Each
 * element of the array is parsed with UserContentInfoItemAdapter.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.UserContentInfoData
import app.graphql.UserContentInfo

object UserContentInfoListAdapter : Adapter<UserContentInfoData> {
    val RESPONSE_NAMES: List<String> = listOf("userContentInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserContentInfoData {
        var userContentInfo: List<UserContentInfo>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // ListAdapter applies the buffered ObjectAdapter to each element, which each
                // element needs because UserContentInfoItemAdapter rewinds over it. An empty array
                // gives an empty list.
                0 -> userContentInfo = ListAdapter(ObjectAdapter(UserContentInfoItemAdapter, true)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If userContentInfo never appears, the !! throws.
        return UserContentInfoData(
                userContentInfo = userContentInfo!!
        )
    }

    /**
     * Writing uses the same adapter stack, so the elements are written in list order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserContentInfoData) {
        writer.name("userContentInfo")
        ListAdapter(ObjectAdapter(UserContentInfoItemAdapter, true)).toJson(writer, customScalarAdapters, value.userContentInfo)
    }
}

/*
 * Converts RenameContentData, whose single "renameContent" object is required, by delegating to
 * TypenameAndContentAdapter through a buffered ObjectAdapter in both directions.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.ObjectAdapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.RenameContentData
import app.graphql.UserContentInfo

object RenameContentAdapter : Adapter<RenameContentData> {
    val fieldNames = listOf(
        "renameContent"
    )

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RenameContentData) {
        writer.name("renameContent")
        // There is no NullableAdapter here, unlike the nullable payload adapters, so the value is
        // always written as an object.
        ObjectAdapter(TypenameAndContentAdapter, true)
            .toJson(writer, customScalarAdapters, value.renameContent)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RenameContentData {
        var _renameContent: UserContentInfo? = null

        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> {
                    _renameContent = ObjectAdapter(TypenameAndContentAdapter, true)
                        .fromJson(reader, customScalarAdapters)
                }

                else -> break
            }
        }

        // The !! throws when the loop ended without ever matching "renameContent", so such a
        // response fails to parse instead of producing empty data.
        return RenameContentData(_renameContent!!)
    }
}

/*
 * Maps the result that holds one required updateAvatar object to UpdateAvatarData.
 * WrappedTypenameFragmentAdapter parses the object itself.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.UpdateAvatar
import app.graphql.UpdateAvatarData

object UpdateAvatarDataAdapter : Adapter<UpdateAvatarData> {
    val RESPONSE_NAMES: List<String> = listOf("updateAvatar")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateAvatarData {
        var updateAvatar: UpdateAvatar? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // ObjectAdapter is created with true so that the updateAvatar object is buffered
                // before the nested adapter reads it.
                0 -> updateAvatar = ObjectAdapter(WrappedTypenameFragmentAdapter, true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If updateAvatar is absent, the !! throws, so callers never get an UpdateAvatarData
        // without it.
        return UpdateAvatarData(updateAvatar = updateAvatar!!)
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateAvatarData) {
        writer.name("updateAvatar")
        ObjectAdapter(WrappedTypenameFragmentAdapter, true).toJson(writer, customScalarAdapters, value.updateAvatar)
    }
}

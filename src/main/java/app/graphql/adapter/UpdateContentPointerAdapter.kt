/*
 * Converts the updateContentPointer response data, a required list of objects each holding a hash,
 * between JSON and UpdateContentPointerData, with HashAdapter decoding every element.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.UpdateContentPointerData
import app.graphql.UpdateContentPointer

object UpdateContentPointerAdapter : Adapter<UpdateContentPointerData> {
    val RESPONSE_NAMES = listOf("updateContentPointer")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateContentPointerData {
        var contentPointers: List<UpdateContentPointer>? = null
        loop@while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The local contentPointers holds the updateContentPointer list. Elements are read
                // unbuffered because HashAdapter never rewinds.
                0 -> contentPointers = ListAdapter(ObjectAdapter(HashAdapter, false)).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // An empty array yields an empty list, while a missing field makes the !! throw.
        return UpdateContentPointerData(updateContentPointer = contentPointers!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateContentPointerData) {
        writer.name("updateContentPointer")
        // Writes elements in list order, each as an object with its hash.
        ListAdapter(ObjectAdapter(HashAdapter, false)).toJson(writer, customScalarAdapters, value.updateContentPointer)
    }
}

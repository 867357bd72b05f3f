/*
 * Reads and writes the assignNewCaldeLix mutation result as AssignNewCaldeLixData. fromJson loops
 * over the object's names and hands the one known field to SimpleIdAdapter, wrapped in an
 * unbuffered ObjectAdapter that opens and closes the nested object; toJson mirrors that path.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.AssignNewCaldeLixData
import app.graphql.AssignNewCaldeLixInput

object AssignNewCaldeLixMutationAdapter : Adapter<AssignNewCaldeLixData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AssignNewCaldeLixData {
        var assignNewCaldeLix: AssignNewCaldeLixInput? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> assignNewCaldeLix = ObjectAdapter(SimpleIdAdapter, false).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A response without assignNewCaldeLix leaves the variable null, so !! throws; the field
        // is required.
        return AssignNewCaldeLixData(assignNewCaldeLix!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AssignNewCaldeLixData) {
        writer.name("assignNewCaldeLix")
        ObjectAdapter(SimpleIdAdapter, false).toJson(writer, customScalarAdapters, value.assignNewCaldeLix)
    }

    val RESPONSE_NAMES = listOf("assignNewCaldeLix")
}

/*
 * Reads and writes the single id field of AssignNewCaldeLixInput. It has the same shape as
 * IdOnlyAdapter2 but a different result type.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.AssignNewCaldeLixInput

object SimpleIdAdapter : Adapter<AssignNewCaldeLixInput> {
    val RESPONSE_NAMES: List<String> = listOf("id")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AssignNewCaldeLixInput {
        var id: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The loop stops at the first selectName result other than 0, and after that a missing id
        // throws at the !!.
        return AssignNewCaldeLixInput(id = id!!)
    }
    /**
     * Writes only the field. Opening and closing the surrounding JSON object is left to the
     * caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AssignNewCaldeLixInput) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}

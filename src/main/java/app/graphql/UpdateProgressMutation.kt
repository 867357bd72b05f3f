/*
 * Describes the updateProgress mutation: one ProgressInputV2 is written as the data variable and
 * sent to the server's addProgress field. Only the returned hash is requested, and
 * AddProgressAdapter decodes it into AddProgressData. The operation name and the root field it
 * calls differ, so a search for either name needs to check both.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonWriter
import app.api.input.adapter.SchemaTypes
import app.api.input.ProgressInputV2
import app.graphql.adapter.AddProgressAdapter

data class UpdateProgressMutation(val `data`: ProgressInputV2) : Mutation<AddProgressData> {
    /**
     * Fixed constant, not derived from document() at runtime.
     */
    override fun id(): String = "2fd9b9924fbc2db8ef60f3f45924c2911e92afa17699025e1d052ccff5038bb2"
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    override fun name(): String = "updateProgress"

    override fun document(): String =
        "mutation updateProgress(\$data: ProgressInputV2!) { addProgress(data: \$data) { hash } }"

    override fun adapter(): Adapter<AddProgressData> = ObjectAdapter(AddProgressAdapter, false)

    // Writes the operation variables.
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Must match $data in document().
        writer.name("data")
        ObjectAdapter(SchemaTypes.progressInputV2Adapter, false).toJson(writer, customScalarAdapters, data)
    }
}

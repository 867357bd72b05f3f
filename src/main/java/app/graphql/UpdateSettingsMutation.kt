/*
 * Wraps the updateSettings mutation. The SettingsInput is written out as the data variable, and
 * UpdateSettingsAdapter reads the returned message into UpdateSettingsData. The operation name, a
 * fixed id and a Mutation root field complete what Apollo needs to send it.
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
import app.api.input.SettingsInput
import app.graphql.adapter.UpdateSettingsAdapter

/**
 * Because this is a data class, two mutations are equal when their settings inputs are equal.
 */
data class UpdateSettingsMutation(val data: SettingsInput) : Mutation<UpdateSettingsData> {
    override fun adapter(): Adapter<UpdateSettingsData> {
        return ObjectAdapter(UpdateSettingsAdapter, false)
    }

    override fun id(): String {
        return "59b054f5c4aad009ac6689f1a2277b6e157f21ac68485280ab35fbf84401300f"
    }

    override fun document(): String {
        return "mutation updateSettings(\$data: SettingsInput!) { updateSettings(data: \$data) { message } }"
    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // This key must equal the $data variable in document(); the input is then written through
        // the schema's settingsInput adapter.
        writer.name("data")
        ObjectAdapter(SchemaTypes.settingsInput, false).toJson(
            writer,
            customScalarAdapters,
            data
        )
    }

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    override fun name(): String {
        return "updateSettings"
    }
}

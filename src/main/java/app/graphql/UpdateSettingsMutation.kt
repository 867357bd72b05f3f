package app.graphql

import app.api.input.SettingsInput
import app.core.ModeWrapper
import app.graphql.adapter.UpdateSettingsAdapter
import app.network.apollo.Adapters
import app.network.apollo.CustomScalarAdapters
import app.network.apollo.Mutation
import app.network.json.JsonWriter

/**
 * Equality follows the settings input, as with other data-class mutations.
 */
data class UpdateSettingsMutation(val data: SettingsInput) : Mutation {
    override fun responseAdapter(): ModeWrapper {
        return Adapters.adapt(UpdateSettingsAdapter, false)
    }

    /**
     * Tied to the document text below; both must change together.
     */
    override fun operationId(): String {
        return "59b054f5c4aad009ac6689f1a2277b6e157f21ac68485280ab35fbf84401300f"
    }

    override fun mutationDocument(): String {
        return "mutation updateSettings(\$data: SettingsInput!) { updateSettings(data: \$data) { message } }"
    }

    /**
     * Writes the variable under "data", matching $data in the document.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("data")
        Adapters.adapt(SchemaTypes.settingsInput, false).write(
            writer,
            customScalarAdapters,
            data
        )
    }

    override fun name(): String {
        return "updateSettings"
    }
}

/*
 * Describes the updateQuotesSettings mutation. An UpdateQuotesSettingsInput goes out as the data
 * variable, and the updated quotes_settings, selected through quoteSettingsFragment, is parsed by
 * UpdateQuotesSettingsAdapter into UpdateQuotesSettingsData.
 */
package app.graphql

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonWriter
import app.api.input.UpdateQuotesSettingsInput
import app.api.input.adapter.SchemaTypes
import app.graphql.adapter.UpdateQuotesSettingsAdapter

data class UpdateQuotesSettingsMutation(
    val data: UpdateQuotesSettingsInput
) : Mutation<UpdateQuotesSettingsData> {

    override fun adapter() = ObjectAdapter(UpdateQuotesSettingsAdapter, false)

    override fun id(): String = "ad09fded3456bd19fbdbc2c1e3ccca510850cd2e38e729cf753b4b7acb8b2ca3"

    /**
     * quoteSettingsFragment is defined here as well as in the subscription mutation's text,
     * because each document must define every fragment it spreads.
     */
    override fun document(): String = "mutation updateQuotesSettings(\$data: UpdateQuotesSettingsInput!) { updateQuotesSettings(data: \$data) { quotes_settings { __typename ...quoteSettingsFragment } } }  fragment quoteSettingsFragment on QuotesSettings { end_time_local is_active start_time_local }"

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    override fun name(): String = "updateQuotesSettings"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The name matches $data in document(); the input object is written by the generated input
        // adapter.
        writer.name("data")
        ObjectAdapter(SchemaTypes.updateQuotesSettingsInputAdapter, false).toJson(writer, customScalarAdapters, data)
    }
}

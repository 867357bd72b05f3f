package app.graphql

import app.api.input.UpdateQuotesSettingsInput
import app.api.input.adapter.SchemaTypes
import app.graphql.adapter.UpdateQuotesSettingsAdapter
import hh.c_2
import hh.i_2
import hh.r_2
import lh.e_2

data class UpdateQuotesSettingsMutation(
    val data: UpdateQuotesSettingsInput
) : r_2 {

    override fun a() = c_2.c(UpdateQuotesSettingsAdapter, false)

    override fun b(): String = "ad09fded3456bd19fbdbc2c1e3ccca510850cd2e38e729cf753b4b7acb8b2ca3"

    /**
     * The quoteSettingsFragment definition must travel with the document because the selection
     * spreads it.
     */
    override fun c(): String = "mutation updateQuotesSettings(\$data: UpdateQuotesSettingsInput!) { updateQuotesSettings(data: \$data) { quotes_settings { __typename ...quoteSettingsFragment } } }  fragment quoteSettingsFragment on QuotesSettings { end_time_local is_active start_time_local }"

    override fun name(): String = "updateQuotesSettings"

    override fun d(writer: e_2, customScalarAdapters: i_2) {
        // The variable name written here must match $data in the document.
        writer.S0("data")
        c_2.c(SchemaTypes.updateQuotesSettingsInputAdapter, false).b(writer, customScalarAdapters, data)
    }
}

/*
 * Describes the priroRio query, which takes no arguments. document() asks for the nine fields that
 * PriroRio holds, id() gives a fixed identifier, and adapter() hands the reply to PriroRioAdapter
 * to build PriroRioData. rootField() names the root data field on the Query type without listing
 * any sub-selections.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapter.PriroRioAdapter

class PriroRioQuery: Query<PriroRioData>{
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun name() = "priroRio"
    override fun id() = "29bc399153529f1ea0c8d3bfa54a7d61e14999836174ccde019d58b4f004d4fe"
    /**
     * Field order and names must match PriroRioAdapter; changing the document requires a new id().
     */
    override fun document() = "query priroRio { priroRio { title description button_text deeplink should_dismiss_at_action button_dismiss_visible dismiss_color image_mobile_url image_tablet_url } }"
    override fun adapter(): Adapter<PriroRioData> = ObjectAdapter(PriroRioAdapter, false)
    // this query takes no variables
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }
    /**
     * Compares by class only, so every PriroRioQuery equals every other and all share one hash
     * code.
     */
    override fun equals(other: Any?) = other != null && this::class == other::class
    override fun hashCode(): Int = this::class.hashCode()
}

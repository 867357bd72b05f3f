/*
 * Converts an experiment object to and from Experiment2, covering its id, its name, an optional
 * assigned variant, a list of variants and an optional winning variant. Strings go through the
 * library string adapters. WeightedNamedAdapter parses each variant in the list and
 * WinningVariantAdapter parses the winning variant, both inside unbuffered ObjectAdapters. toJson
 * writes the five fields in RESPONSE_NAMES order.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.Experiment2
import app.graphql.Variant
import app.graphql.WinningVariant

object ExperimentAdapter : Adapter<Experiment2> {
    /**
     * The index that selectName returns follows this order, so 0 is id and 4 is winning_variant.
     * Keep the when branches in step with any change to this list.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "variant_assigned", "variants", "winning_variant")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Experiment2 {
        var id: String? = null
        var name: String? = null
        var variantAssigned: String? = null
        var variants: List<Variant>? = null
        var winningVariant: WinningVariant? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> variantAssigned = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // The ListAdapter is not wrapped in NullableAdapter, so the list is treated as
                // non-null, and an empty array gives an empty list.
                3 -> variants = ListAdapter(ObjectAdapter(WeightedNamedAdapter, false)).fromJson(reader, customScalarAdapters)
                4 -> winningVariant = NullableAdapter(ObjectAdapter(WinningVariantAdapter, false)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // id, name and variants throw at the !! if they never appeared, while variant_assigned and
        // winning_variant may stay null.
        return Experiment2(id = id!!, name = name!!, variant_assigned = variantAssigned, variants = variants!!, winning_variant = winningVariant)
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Experiment2) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("variant_assigned")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.variant_assigned)
        writer.name("variants")
        ListAdapter(ObjectAdapter(WeightedNamedAdapter, false)).toJson(writer, customScalarAdapters, value.variants)
        writer.name("winning_variant")
        NullableAdapter(ObjectAdapter(WinningVariantAdapter, false)).toJson(writer, customScalarAdapters, value.winning_variant)
    }
}

/*
 * Converts one experiment variant object, with an id, a name and a numeric weight, to and from
 * Variant. ExperimentAdapter uses it for every element of its variants list.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.DoubleAdapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.Variant

object WeightedNamedAdapter : Adapter<Variant> {
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "weight")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Variant {
        var id: String? = null
        var name: String? = null
        var weight: Double? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                // DoubleAdapter reads the weight as a Double, so a JSON integer such as 1 yields
                // 1.0.
                2 -> weight = DoubleAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // All three fields are required, and any field that never appeared throws at its !!.
        return Variant(id = id!!, name = name!!, weight = weight!!)
    }
    /**
     * Fields are written in RESPONSE_NAMES order. Reading matches each field by name through
     * selectName, so it does not depend on that order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Variant) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("weight")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.weight)
    }
}

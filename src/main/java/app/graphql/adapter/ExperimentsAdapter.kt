/*
 * Reads the experiments response into ExperimentsData as a list and writes it back. ListAdapter
 * handles the JSON array in both directions. Each list element is a nested object that
 * ExperimentAdapter decodes and encodes through ObjectAdapter.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.Experiment2
import app.graphql.ExperimentsData

public object ExperimentsAdapter : Adapter<ExperimentsData> {
    private val RESPONSE_NAMES: List<String> = listOf("experiments")

    public override
    fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            ExperimentsData {
        var _experiments: List<Experiment2>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // An empty JSON array gives an empty list, which passes the !! check below.
                0 -> _experiments =
                        ListAdapter(ObjectAdapter(ExperimentAdapter,
                    false)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The !! throws NullPointerException when "experiments" never appeared.
        return ExperimentsData(
            experiments = _experiments!!
        )
    }

    public override
    fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: ExperimentsData
    ) {
        writer.name("experiments")
        ListAdapter(ObjectAdapter(ExperimentAdapter, false)).toJson(writer, customScalarAdapters,
                value.experiments)
    }
}

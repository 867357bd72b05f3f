/*
 * Converts the home query data, an optional list of widget objects, between JSON and HomeData,
 * handing each element to TypenamePayloadAdapter.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.HomeData
import app.graphql.HomeData2

object HomeAdapter : Adapter<HomeData> {
    val RESPONSE_NAMES = listOf("home")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeData {
        var home: List<HomeData2>? = null
        loop@while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // NullableAdapter lets a JSON null for home pass through as null. The true flag
                // buffers each element so that TypenamePayloadAdapter can rewind it for the widget
                // fragment.
                0 -> home = NullableAdapter(ListAdapter(ObjectAdapter(TypenamePayloadAdapter, true))).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // There is no !! here, unlike the other response adapters in this package, so a missing
        // home field also yields HomeData with home null.
        return HomeData(home = home)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomeData) {
        writer.name("home")
        NullableAdapter(ListAdapter(ObjectAdapter(TypenamePayloadAdapter, true))).toJson(writer, customScalarAdapters, value.home)
    }
}

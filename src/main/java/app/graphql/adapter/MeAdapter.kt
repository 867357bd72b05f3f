/*
 * Converts a response holding a me object into MeData and back. The inner object is delegated to
 * TypenameFragmentAdapter2, wrapped in an ObjectAdapter.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.Me
import app.graphql.MeData

internal object MeAdapter : Adapter<MeData> {
    val RESPONSE_NAMES: List<String> = listOf(
        "me"
    )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MeData
    ) {
        writer.name("me")
        ObjectAdapter(app.graphql.adapter.TypenameFragmentAdapter2, true).toJson(writer, customScalarAdapters,
                value.me)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MeData {
        var me: Me? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The buffered flag is true here, so the whole me object is held in memory before
                // TypenameFragmentAdapter2 reads it. This lets that adapter rewind over the object
                // if it needs to.
                0 -> me = ObjectAdapter(app.graphql.adapter.TypenameFragmentAdapter2, true).fromJson(reader,
                        customScalarAdapters)
                else -> break
            }
        }
        // A missing me key throws at the !!, so MeData never carries a null me.
        return MeData(me = me!!)
    }
}

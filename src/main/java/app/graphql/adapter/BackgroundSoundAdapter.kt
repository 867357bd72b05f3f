/*
 * Maps one object, holding a list of nested track objects and a category string, to a
 * BackgroundSound and back. Reading loops over the two listed names and fills nullable locals,
 * which are checked only when the object is built. Writing emits both fields in a fixed order and
 * sends the category as its raw text.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.api.input.BackgroundSoundCategory
import app.graphql.Audio
import app.graphql.BackgroundSound

object BackgroundSoundAdapter : Adapter<BackgroundSound> {
    val RESPONSE_NAMES = listOf("audios", "category")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): BackgroundSound {
        var audios: List<Audio>? = null
        var category: BackgroundSoundCategory? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> audios = ListAdapter(
                    ObjectAdapter(TrackAdapter, false)
                ).fromJson(reader, customScalarAdapters)
                // The text is matched against each enum constant's rawValue, and an unmatched
                // value becomes UNKNOWN__ rather than throwing. A JSON null still throws at
                // nextString()!!.
                1 -> category = reader.nextString()!!.let { rawValue ->
                    BackgroundSoundCategory.values().find { it.rawValue == rawValue }
                    ?: BackgroundSoundCategory.UNKNOWN__
                }
                else -> break@loop
            }
        }

        // Both fields are required, so a missing audios or category key makes the matching !!
        // throw here.
        return BackgroundSound(
            audios = audios!!,
            category = category!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: BackgroundSound
    ) {
        writer.name("audios")
        ListAdapter(ObjectAdapter(TrackAdapter, false)).toJson(writer, customScalarAdapters, value.audios)
        writer.name("category")
        writer.value(value.category.rawValue)
    }
}

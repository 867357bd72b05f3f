/*
 * Reads and writes the list of background sound objects under a single response key. Every element
 * goes to BackgroundSoundAdapter through ListAdapter and a non-buffered ObjectAdapter. The list
 * itself is required, so a missing key fails the read, while an empty array yields an empty list.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.BackgroundSound
import app.graphql.BackgroundSoundsData

object BackgroundSoundsAdapter : Adapter<BackgroundSoundsData> {
    val RESPONSE_NAMES = listOf("backgroundSounds")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): BackgroundSoundsData {
        var backgroundSounds: List<BackgroundSound>? = null

        // A repeated key replaces the earlier list. The loop ends as soon as selectName no longer
        // returns 0, and the !! below then rejects a response that never had the key.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            backgroundSounds = ListAdapter(ObjectAdapter(BackgroundSoundAdapter, false)).fromJson(reader, customScalarAdapters)
        }

        return BackgroundSoundsData(
            backgroundSounds = backgroundSounds!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: BackgroundSoundsData
    ) {
        writer.name("backgroundSounds")
        ListAdapter(ObjectAdapter(BackgroundSoundAdapter, false)).toJson(
            writer,
            customScalarAdapters,
            value.backgroundSounds
        )
    }
}

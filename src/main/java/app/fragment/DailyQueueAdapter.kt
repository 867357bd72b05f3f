/*
 * Reads and writes a DailyAudiosFragment, a JSON object with id, daily_queue, two audio objects
 * and an optional tags_info list. fromJson assigns each matched key by its index in RESPONSE_NAMES
 * and builds the fragment once the scan ends, and toJson writes the same five keys back. Both
 * functions live in the companion object.
 */
package app.fragment

import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj


internal sealed class DailyQueueAdapter : Adapter<DailyAudiosFragment> {
    companion object {
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DailyAudiosFragment {
            var id: String? = null
            var dailyQueue: Boolean? = null
            var audio1: Audio1? = null
            var audio2: Audio2Fragment? = null
            var tagsInfo: List<TagsInfo>? = null

            while (true) {
                // The returned index is the key's position in RESPONSE_NAMES, so the list order
                // and these branch numbers must change together; any other result ends the loop.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> dailyQueue = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    // obj(false) opens and closes the nested object around the call without
                    // buffering it first.
                    2 -> audio1 = VideoAdapter.obj(false).fromJson(reader, customScalarAdapters)
                    3 -> audio2 = VideoAdapter2.obj(false).fromJson(reader, customScalarAdapters)
                    // A JSON null yields null; otherwise each list element is read as an object by
                    // TagAdapter.
                    4 -> tagsInfo = TagAdapter.obj(false).list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // id, daily_queue, audio1 and audio2 are required, and any that was absent throws at
            // its !!; tags_info may stay null.
            return DailyAudiosFragment(
                id = id!!,
                dailyQueue = dailyQueue!!,
                audio1 = audio1!!,
                audio2 = audio2!!,
                tagsInfo = tagsInfo
            )
        }

        // Writes the fields in RESPONSE_NAMES order, through the adapters fromJson reads them with.
        fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DailyAudiosFragment) {
            writer.name("id"); StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("daily_queue"); BooleanAdapter.toJson(writer, customScalarAdapters, value.dailyQueue)
            writer.name("audio1"); VideoAdapter.obj(false).toJson(writer, customScalarAdapters, value.audio1)
            writer.name("audio2"); VideoAdapter2.obj(false).toJson(writer, customScalarAdapters, value.audio2)
            writer.name("tags_info"); TagAdapter.obj(false).list().nullable().toJson(writer, customScalarAdapters, value.tagsInfo)
        }

        val RESPONSE_NAMES = listOf("id", "daily_queue", "audio1", "audio2", "tags_info")
    }
}

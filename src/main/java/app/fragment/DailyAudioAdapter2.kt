/*
 * Reads and writes DailyFragment JSON for Apollo through companion functions of a sealed class,
 * with RESPONSE_NAMES mapping keys to when branches by index. readDailyAudio collects each key
 * into a local nullable variable. It then builds the fragment, asserting that id, daily_audio_id,
 * created_at and hash were present. On the read side, timestamps other than created_at go through
 * ScalarAdapter.valueAdapter, as all three do on the write side. The image object is delegated to
 * UrlAdapter wrapped in ObjectAdapter. The writer emits only name/value pairs, so the caller owns
 * the enclosing object.
 */
package app.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.scalar.ScalarAdapter


sealed class DailyAudioAdapter2 : Adapter<app.fragment.DailyFragment> {
    companion object {
        /**
         * Index order here must match the numbered branches in readDailyAudio; for example, the
         * sixth name, font_color_dark, is branch 5.
         */
        val RESPONSE_NAMES =
            listOf("id", "daily_audio_id", "image", "created_at", "updated_at", "font_color_dark", "font_color_light", "date", "hash")

        fun readDailyAudio(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): app.fragment.DailyFragment {
            var id: String? = null
            var dailyAudioId: String? = null
            var image: app.fragment.Url? = null
            var createdAt: kotlinx.datetime.Instant? = null
            var updatedAt: kotlinx.datetime.Instant? = null
            var fontColorDark: String? = null
            var fontColorLight: String? = null
            var date: kotlinx.datetime.Instant? = null
            var hash: String? = null
            // One adapter instance serves both updated_at and date, each wrapped in
            // NullableAdapter so that a JSON null yields null.
            val dailyDateAdapter = ScalarAdapter.valueAdapter
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> dailyAudioId = StringAdapter.fromJson(reader, customScalarAdapters)
                    // ObjectAdapter opens and closes the nested object around UrlAdapter, which
                    // reads only the inner url field; the false flag means the nested object is
                    // not buffered first.
                    2 -> image =
                        NullableAdapter(ObjectAdapter(UrlAdapter, false)).fromJson(reader, customScalarAdapters)
                    // Timestamp parsed straight from its string form
                    3 -> createdAt = kotlinx.datetime.Instant.parse(reader.nextString()!!)
                    4 -> updatedAt = NullableAdapter(dailyDateAdapter).fromJson(reader, customScalarAdapters)
                    5 -> fontColorDark = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    6 -> fontColorLight = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    7 -> date = NullableAdapter(dailyDateAdapter).fromJson(reader, customScalarAdapters)
                    8 -> hash = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A key absent from the input leaves its variable null, so the !! on id,
            // daily_audio_id, created_at or hash throws NullPointerException. image, updated_at,
            // the two font colors and date may stay null.
            return app.fragment.DailyFragment(
                id = id!!,
                daily_audio_id = dailyAudioId!!,
                image = image,
                created_at = createdAt!!,
                updated_at = updatedAt,
                font_color_dark = fontColorDark,
                font_color_light = fontColorLight,
                date = date,
                hash = hash!!
            )
        }

        // Writes the fields in RESPONSE_NAMES order.
        fun writeDailyAudio(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: app.fragment.DailyFragment) {
            writer.name("id"); StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("daily_audio_id"); StringAdapter.toJson(writer, customScalarAdapters, value.daily_audio_id)
            writer.name("image"); NullableAdapter(ObjectAdapter(UrlAdapter, false)).toJson(writer, customScalarAdapters, value.image)
            writer.name("created_at"); ScalarAdapter.valueAdapter.toJson(writer, customScalarAdapters, value.created_at)
            writer.name("updated_at"); NullableAdapter(ScalarAdapter.valueAdapter).toJson(writer, customScalarAdapters, value.updated_at)
            writer.name("font_color_dark"); NullableStringAdapter.toJson(writer, customScalarAdapters, value.font_color_dark)
            writer.name("font_color_light"); NullableStringAdapter.toJson(writer, customScalarAdapters, value.font_color_light)
            writer.name("date"); NullableAdapter(ScalarAdapter.valueAdapter).toJson(writer, customScalarAdapters, value.date)
            writer.name("hash"); StringAdapter.toJson(writer, customScalarAdapters, value.hash)
        }
    }
}

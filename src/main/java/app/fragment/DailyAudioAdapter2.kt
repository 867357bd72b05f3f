package app.fragment

import hh.c_2
import hh.i_2
import lh.d_2

sealed class DailyAudioAdapter2 : hh.a<app.fragment.DailyFragment> {
    companion object {
        val RESPONSE_NAMES =
            listOf("id", "daily_audio_id", "image", "created_at", "updated_at", "font_color_dark", "font_color_light", "date", "hash")

        /**
         * Reads fields in any order; returns once I0 yields an index outside RESPONSE_NAMES.
         */
        fun readDailyAudio(
            reader: d_2,
            customScalarAdapters: i_2
        ): app.fragment.DailyFragment {
            var id: String? = null
            var dailyAudioId: String? = null
            var image: app.fragment.DailyImage? = null
            var createdAt: o00.k_2? = null
            var updatedAt: o00.k_2? = null
            var fontColorDark: String? = null
            var fontColorLight: String? = null
            var date: o00.k_2? = null
            var hash: String? = null
            // One adapter instance shared by updated_at and date.
            val dailyDateAdapter = nn0.a.b
            while (true) {
                when (reader.I0(RESPONSE_NAMES)) {
                    0 -> id = c_2.a.e(reader, customScalarAdapters)
                    1 -> dailyAudioId = c_2.a.e(reader, customScalarAdapters)
                    2 -> image =
                        c_2.b(c_2.c(DailyImageAdapter, false)).e(reader, customScalarAdapters)
                    // Timestamp parsed straight from its string form
                    3 -> createdAt = o00.b_2.c(reader.z()!!)
                    // Nullable wrapper: a JSON null leaves updatedAt null instead of failing.
                    4 -> updatedAt = c_2.b(dailyDateAdapter).e(reader, customScalarAdapters)
                    5 -> fontColorDark = c_2.f.e(reader, customScalarAdapters)
                    6 -> fontColorLight = c_2.f.e(reader, customScalarAdapters)
                    7 -> date = c_2.b(dailyDateAdapter).e(reader, customScalarAdapters)
                    8 -> hash = c_2.a.e(reader, customScalarAdapters)
                    else -> break
                }
            }

            // id, daily_audio_id, created_at and hash must be present or the !! throws; the rest
            // may be absent.
            return app.fragment.DailyFragment(
                id = id!!,
                dailyAudioId = dailyAudioId!!,
                image = image,
                createdAt = createdAt!!,
                updatedAt = updatedAt,
                fontColorDark = fontColorDark,
                fontColorLight = fontColorLight,
                date = date,
                hash = hash!!
            )
        }
    }
}

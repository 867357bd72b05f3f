package app.graphql.adapter

import app.api.input.BackgroundSoundCategory
import app.cache.query.CommonUtils
import app.graphql.BackgroundSound
import app.graphql.ItemType
import hh.a
import hh.c_2
import hh.i_2
import lh.d_2
import lh.e_2

/**
 * Reads and writes one BackgroundSound object; both directions handle "audios" and "category" in
 * the order RESPONSE_NAMES lists them.
 */
object BackgroundSoundAdapter : a<BackgroundSound> {
    val RESPONSE_NAMES = listOf("audios", "category")

    override fun e(
        reader: d_2,
        customScalarAdapters: i_2
    ): BackgroundSound {
        var audios: List<ItemType>? = null
        var category: BackgroundSoundCategory? = null

        loop@ while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> audios = c_2.a(
                    c_2.c(TrackAdapter, false)
                ).a(reader, customScalarAdapters)
                // A category string with no matching rawValue becomes UNKNOWN__ instead of
                // failing, so new server values still parse.
                1 -> category = CommonUtils.requireNonNullText(reader, "reader", customScalarAdapters, "customScalarAdapters").let { rawValue ->
                    BackgroundSoundCategory.values().find { it.rawValue == rawValue }
                    ?: BackgroundSoundCategory.UNKNOWN__
                }
                else -> break@loop
            }
        }

        // Both fields are required; a response missing either one throws here.
        return BackgroundSound(
            audios = audios!!,
            category = category!!
        )
    }

    override fun b(
        writer: e_2,
        customScalarAdapters: i_2,
        value: BackgroundSound
    ) {
        writer.S0("audios")
        c_2.a(c_2.c(TrackAdapter, false)).d(writer, customScalarAdapters, value.audios)
        writer.S0("category")
        writer.Q(value.category.rawValue)
    }
}

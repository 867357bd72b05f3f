package app.graphql.adapter

import app.graphql.BackgroundSound
import app.graphql.BackgroundSoundsData
import hh.a
import hh.c_2
import hh.i_2
import lh.d_2
import lh.e_2

/**
 * Reads the "backgroundSounds" list, passing each element to BackgroundSoundAdapter.
 */
object BackgroundSoundsAdapter : a<BackgroundSoundsData> {
    val RESPONSE_NAMES = listOf("backgroundSounds")

    override fun e(
        reader: d_2,
        customScalarAdapters: i_2
    ): BackgroundSoundsData {
        var backgroundSounds: List<BackgroundSound>? = null

        // The list is required to be present; an empty list is accepted.
        while (reader.I0(RESPONSE_NAMES) == 0) {
            backgroundSounds = c_2.a(c_2.c(BackgroundSoundAdapter, false)).a(reader, customScalarAdapters)
        }

        // A missing list throws here.
        return BackgroundSoundsData(
            backgroundSounds = backgroundSounds!!
        )
    }

    override fun b(
        writer: e_2,
        customScalarAdapters: i_2,
        value: BackgroundSoundsData
    ) {
        writer.S0("backgroundSounds")
        c_2.a(c_2.c(BackgroundSoundAdapter, false)).d(
            writer,
            customScalarAdapters,
            value.backgroundSounds
        )
    }
}

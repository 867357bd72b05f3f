package app.fragment

import hh.Adapter
import hh.Adapters
import hh.CustomScalarAdapters
import lh.JsonReader
import lh.JsonWriter

object DailyAudioAdapter : Adapter<Daily> {
    /**
     * Reads __typename, then rewinds so readDailyAudio parses the whole object again. If
     * __typename is missing, typename!! throws.
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Daily {
        var typename: kotlin.String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        reader.rewind()
        val dailyFragment = DailyAudioAdapter1.readDailyAudio(reader, customScalarAdapters)
        return Daily(
            typename!!,
            dailyFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Daily,
    ) {
        // Writes __typename before the daily fragment's fields, in the same order fromJson reads
        // them.
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        DailyAudioAdapter1.write(writer, customScalarAdapters, value.dailyFragment)
    }

    private val RESPONSE_NAMES: List<kotlin.String> = listOf(
        "__typename"
    )
}

/*
 * Reads and writes a Daily value whose own field and fragment fields share one JSON object.
 * __typename is scanned first, then the whole object is handed to DailyAudioAdapter2. On writing,
 * __typename goes out first and the fragment fields follow in the same object.
 */
package app.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter


object DailyAudioAdapter : Adapter<Daily> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Daily {
        var typename: kotlin.String? = null
        while (true) {
            // Any result other than 0 ends the scan, so only __typename is taken here.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewinding to the start of the object lets DailyAudioAdapter2 read the same fields again.
        reader.rewind()
        val dailyFragment = DailyAudioAdapter2.readDailyAudio(reader, customScalarAdapters)
        // Throws NullPointerException if __typename was not found before the scan ended.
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
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        DailyAudioAdapter2.writeDailyAudio(writer, customScalarAdapters, value.dailyFragment)
    }

    private val RESPONSE_NAMES: List<kotlin.String> = listOf(
        "__typename"
    )
}

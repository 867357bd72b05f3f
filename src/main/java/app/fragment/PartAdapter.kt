/*
 * Converts Part between JSON and its Kotlin form, delegating nested values to other adapters.
 * image goes to SectionAdapter, completion_screen to PlaylistAdapter, and each element of units to
 * ProgramPartAdapter. fromJson gathers keys in any order into nullable locals. It then requires
 * id, program_id, title, position, font_color and recommended_content_ids before building the
 * result. toJson writes all ten keys in RESPONSE_NAMES order, with font_color written as its enum
 * raw value so that the reader's safeValueOf can map it back.
 */
package app.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter


object PartAdapter : Adapter<app.fragment.Part> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): app.fragment.Part {
        var id: String? = null
        var programId: String? = null
        var title: String? = null
        var description: String? = null
        var position: Int? = null
        var fontColor: app.api.input.FontColor? = null
        var recommendedContentIds: List<String>? = null
        var image: app.fragment.Image4? = null
        var completionScreen: app.fragment.CompletionScreen1? = null
        var units: List<app.fragment.ProgramUnit>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> programId = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> position = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                5 -> {
                    // Unknown raw values map to UNKNOWN__
                    val rawValue = reader.nextString()!!
                    fontColor = app.api.input.FontColor.safeValueOf(rawValue)
                }
                // Unlike units, this list is not wrapped in NullableAdapter, and each element is
                // read by StringAdapter.
                6 -> recommendedContentIds =
                    ListAdapter(StringAdapter).fromJson(reader, customScalarAdapters)
                // The true flag makes ObjectAdapter buffer each of these nested objects before the
                // inner adapter reads it, while units elements are read unbuffered.
                7 -> image = NullableAdapter(ObjectAdapter(SectionAdapter, true)).fromJson(reader, customScalarAdapters)
                8 -> completionScreen = NullableAdapter(ObjectAdapter(PlaylistAdapter, true)).fromJson(reader, customScalarAdapters)
                // units may be null as a whole; when present, each element is a nested object
                // parsed by ProgramPartAdapter.
                9 -> units = NullableAdapter(ListAdapter(ObjectAdapter(ProgramPartAdapter, false))).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // For example, input lacking program_id leaves programId null, so the !! throws
        // NullPointerException and no Part is returned. description, image, completion_screen and
        // units may stay null.
        return app.fragment.Part(
            id = id!!,
            program_id = programId!!,
            title = title!!,
            description = description,
            position = position!!,
            font_color = fontColor!!,
            recommended_content_ids = recommendedContentIds!!,
            image = image,
            completion_screen = completionScreen,
            units = units
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: app.fragment.Part) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("program_id")
        StringAdapter.toJson(writer, customScalarAdapters, value.program_id)

        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)

        writer.name("description")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)

        writer.name("position")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.position)

        writer.name("font_color")
        // Writes the enum's rawValue string directly instead of going through an adapter,
        // mirroring the nextString call in fromJson.
        writer.value(value.font_color.rawValue)

        writer.name("recommended_content_ids")
        ListAdapter(StringAdapter).toJson(writer, customScalarAdapters, value.recommended_content_ids)

        writer.name("image")
        NullableAdapter(ObjectAdapter(SectionAdapter, true)).toJson(writer, customScalarAdapters, value.image)

        writer.name("completion_screen")
        NullableAdapter(ObjectAdapter(PlaylistAdapter, true)).toJson(writer, customScalarAdapters, value.completion_screen)

        writer.name("units")
        NullableAdapter(ListAdapter(ObjectAdapter(ProgramPartAdapter, false))).toJson(writer, customScalarAdapters, value.units)
    }

    /**
     * Order defines the branch numbers in fromJson, so a new key must be appended, or every later
     * index in the when must shift.
     */
    val RESPONSE_NAMES =
        listOf("id", "program_id", "title", "description", "position", "font_color", "recommended_content_ids", "image", "completion_screen", "units")
}

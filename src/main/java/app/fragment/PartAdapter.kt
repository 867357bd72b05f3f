package app.fragment

import hh.c_2
import hh.i_2
import lh.d_2
import lh.e_2

object PartAdapter : hh.a<app.fragment.Part> {
    override fun e(reader: d_2, customScalarAdapters: i_2): app.fragment.Part {
        var id: String? = null
        var programId: String? = null
        var title: String? = null
        var description: String? = null
        var position: Int? = null
        var fontColor: app.api.input.FontColor? = null
        var recommendedContentIds: List<String>? = null
        var image: app.fragment.Image4? = null
        var completionScreen: app.fragment.CompletionScreen1? = null
        var units: List<app.fragment.ProgramPart>? = null
        while (true) {
            // Index follows RESPONSE_NAMES order, e.g. 5 is font_color.
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> id = c_2.a.e(reader, customScalarAdapters)
                1 -> programId = c_2.a.e(reader, customScalarAdapters)
                2 -> title = c_2.a.e(reader, customScalarAdapters)
                3 -> description = c_2.f.e(reader, customScalarAdapters)
                4 -> position = c_2.b.e(reader, customScalarAdapters)
                5 -> {
                    // Unknown raw values map to UNKNOWN__
                    val rawValue = reader.z()!!
                    fontColor = app.api.input.FontColor.safeValueOf(rawValue)
                }
                6 -> recommendedContentIds =
                    c_2.a(c_2.a).a(reader, customScalarAdapters)
                // Adapters built with true read their object in place rather than as a nested
                // object.
                7 -> image = c_2.b(c_2.c(SectionAdapter, true)).e(reader, customScalarAdapters)
                8 -> completionScreen = c_2.b(c_2.c(PlaylistAdapter, true)).e(reader, customScalarAdapters)
                // Null units list is allowed, but each element must be a non-null object.
                9 -> units = c_2.b(c_2.a(c_2.c(ProgramPartAdapter, false))).e(reader, customScalarAdapters)
                else -> break
            }
        }

        // id, program_id, title, position, font_color and recommended_content_ids must be present
        // or the !! throws.
        return app.fragment.Part(
            id = id!!,
            programId = programId!!,
            title = title!!,
            description = description,
            position = position!!,
            fontColor = fontColor!!,
            recommendedContentIds = recommendedContentIds!!,
            image = image,
            completionScreen = completionScreen,
            units = units
        )
    }

    /**
     * Keys are written in RESPONSE_NAMES order, with the same adapters used for reading.
     */
    override fun b(writer: e_2, customScalarAdapters: i_2, value: app.fragment.Part) {
        writer.S0("id")
        c_2.a.b(writer, customScalarAdapters, value.id)

        writer.S0("program_id")
        c_2.a.b(writer, customScalarAdapters, value.programId)

        writer.S0("title")
        c_2.a.b(writer, customScalarAdapters, value.title)

        writer.S0("description")
        c_2.f.b(writer, customScalarAdapters, value.description)

        writer.S0("position")
        c_2.b.b(writer, customScalarAdapters, value.position)

        writer.S0("font_color")
        // Writes the enum's raw name, so an UNKNOWN__ value writes whatever rawValue it holds.
        writer.Q(value.fontColor.rawValue)

        writer.S0("recommended_content_ids")
        c_2.a(c_2.a).d(writer, customScalarAdapters, value.recommendedContentIds)

        writer.S0("image")
        c_2.b(c_2.c(SectionAdapter, true)).b(writer, customScalarAdapters, value.image)

        writer.S0("completion_screen")
        c_2.b(c_2.c(PlaylistAdapter, true)).b(writer, customScalarAdapters, value.completionScreen)

        writer.S0("units")
        c_2.b(c_2.a(c_2.c(ProgramPartAdapter, false))).b(writer, customScalarAdapters, value.units)
    }

    /**
     * Order must match the when indices in e; reordering breaks field mapping.
     */
    val RESPONSE_NAMES =
        listOf("id", "program_id", "title", "description", "position", "font_color", "recommended_content_ids", "image", "completion_screen", "units")
}

package app.graphql.adapter

import app.graphql.Course
import app.graphql.PayloadDto
import hh.Adapter
import hh.Adapters
import hh.CustomScalarAdapters
import lh.JsonReader
import lh.JsonWriter

/**
 * Reads and writes the single nullable "course" field through ProfileAdapter with the buffered
 * flag set.
 */
object CourseAdapter : Adapter<PayloadDto> {
    val fieldNames = listOf(
        "course"
    )

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PayloadDto) {
        writer.name("course")
        Adapters
            .nullable(Adapters.obj(ProfileAdapter, true))
            .toJson(writer, customScalarAdapters, value.course)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PayloadDto {
        var _course: Course? = null

        // Returns on the first name outside fieldNames, so an absent "course" yields a null course
        // instead of an error.
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> {
                    _course = Adapters
                        .nullable(Adapters.obj(ProfileAdapter, true))
                        .fromJson(reader, customScalarAdapters)
                }

                else -> return PayloadDto(
                    course = _course
                )
            }
        }
    }
}

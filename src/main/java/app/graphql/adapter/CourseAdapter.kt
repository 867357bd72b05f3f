/*
 * Converts a PayloadDto with one nullable "course" object to and from Apollo JSON. Both directions
 * delegate the nested object to ProfileAdapter, wrapped in a buffered ObjectAdapter and a
 * NullableAdapter, so a JSON null maps to a null course.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.NullableAdapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import app.graphql.Course
import app.graphql.PayloadDto

object CourseAdapter : Adapter<PayloadDto> {
    val fieldNames = listOf(
        "course"
    )

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PayloadDto) {
        writer.name("course")
        NullableAdapter(ObjectAdapter(ProfileAdapter, true))
            .toJson(writer, customScalarAdapters, value.course)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PayloadDto {
        var _course: Course? = null

        // The loop keeps reading while selectName matches "course". The else branch runs once
        // selectName gives no index from fieldNames, and it returns whatever has been read, so a
        // response without "course" gives a null course.
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> {
                    _course = NullableAdapter(ObjectAdapter(ProfileAdapter, true))
                        .fromJson(reader, customScalarAdapters)
                }

                else -> return PayloadDto(
                    course = _course
                )
            }
        }
    }
}

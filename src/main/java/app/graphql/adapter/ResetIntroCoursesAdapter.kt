package app.graphql.adapter

import app.graphql.ResetCaldeLixResult
import app.graphql.ResetIntroCoursesData
import hh.Adapter
import hh.Adapters
import hh.CustomScalarAdapters
import lh.JsonReader
import lh.JsonWriter

/**
 * Maps the "resetIntroCourses" list, each element read by IntroIdAdapter, into
 * ResetIntroCoursesData.
 */
public object ResetIntroCoursesAdapter : Adapter<ResetIntroCoursesData> {
    private val RESPONSE_NAMES: List<String> = listOf("resetIntroCourses")

    public override
    fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            ResetIntroCoursesData {
        var _resetIntroCourses: List<ResetCaldeLixResult>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _resetIntroCourses =
                        Adapters.a(Adapters.obj(IntroIdAdapter, false)).fromJson(reader,
                    customScalarAdapters)
                else -> break
            }
        }
        // The JSON field "resetIntroCourses" is stored under the property name courses; the !!
        // throws NullPointerException when the field is missing.
        return ResetIntroCoursesData(
            courses = _resetIntroCourses!!
        )
    }

    public override
    fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: ResetIntroCoursesData
    ) {
        // Writes under the JSON name "resetIntroCourses" rather than the property name courses, so
        // output keeps the same shape fromJson reads.
        writer.S0("resetIntroCourses")
        Adapters.a(Adapters.obj(IntroIdAdapter, false)).toJson(writer, customScalarAdapters,
                value.courses)
    }
}

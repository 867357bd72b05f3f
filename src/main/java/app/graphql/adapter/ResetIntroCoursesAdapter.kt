package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.ResetCaldeLixResult
import app.graphql.ResetIntroCoursesData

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
                        ListAdapter(ObjectAdapter(IntroIdAdapter, false)).fromJson(reader,
                    customScalarAdapters)
                else -> break
            }
        }
        // The JSON field "resetIntroCourses" is stored under the property of the same name; the !!
        // throws NullPointerException when the field is missing.
        return ResetIntroCoursesData(
            resetIntroCourses = _resetIntroCourses!!
        )
    }

    public override
    fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: ResetIntroCoursesData
    ) {
        // Writes under the JSON name "resetIntroCourses" , the property's own name, so
        // output keeps the same shape fromJson reads.
        writer.name("resetIntroCourses")
        ListAdapter(ObjectAdapter(IntroIdAdapter, false)).toJson(writer, customScalarAdapters,
                value.resetIntroCourses)
    }
}

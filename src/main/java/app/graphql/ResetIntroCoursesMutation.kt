/*
 * Describes the resetIntroCourses mutation, which sends no variables and reads a list of ids back
 * into ResetIntroCoursesData through ResetIntroCoursesAdapter. Instances carry no state, so any
 * two are equal.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapter.ResetIntroCoursesAdapter

class ResetIntroCoursesMutation : Mutation<ResetIntroCoursesData> {
    override fun id(): String = "1c5b6b9b29b158a50c5bb8c3057a8613436eccc820cffd5b9606d2aa3b62636f"

    /**
     * The pieces join to "mutation resetIntroCourses { resetIntroCourses { id } }"; the selected
     * id matches the only field of ResetCaldeLixResult.
     */
    override fun document(): String = "mutation " +
                              "resetIntroCourses { resetIntroCourses { id } }"

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    override fun name(): String = "resetIntroCourses"

    /**
     * Empty because the document declares no variables.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) { }

    override fun adapter(): Adapter<ResetIntroCoursesData> = ObjectAdapter(ResetIntroCoursesAdapter, false)

    override fun equals(other: Any?) = other != null && other::class.java == this::class.java

    override fun hashCode() = this::class.hashCode()
}

package app.graphql

import app.api.Adapters
import app.api.CustomScalarAdapters
import app.api.Mutation
import app.api.json.JsonWriter
import app.core.ModeWrapper
import app.graphql.adapter.ResetIntroCoursesAdapter

/**
 * Without variables every instance equals every other, keyed only by class.
 */
class ResetIntroCoursesMutation : Mutation {
    override val operationId: String
        get() = "1c5b6b9b29b158a50c5bb8c3057a8613436eccc820cffd5b9606d2aa3b62636f"

    override val document: String
        get() = "mutation " +
                              "resetIntroCourses { resetIntroCourses { id } }"

    override fun name(): String = "resetIntroCourses"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) { }

    override val responseAdapter: ModeWrapper
        get() = Adapters.wrap(ResetIntroCoursesAdapter, false)

    override fun equals(other: Any?) = other != null && other::class.java == this::class.java

    override fun hashCode() = this::class.hashCode()
}

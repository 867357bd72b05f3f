/*
 * Describes a mutation with no variables that calls resetStandardContent and reads back the id of
 * each returned item into ResetStandardContentData. The class holds no state, so equals and
 * hashCode make every instance equal, and any two instances count as the same operation.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapter.ResetStandardContentAdapter

class ResetAllContentMutation : Mutation<ResetStandardContentData> {
    override fun id(): String = "5cebcc2be18e7cd9e962db592fa6a09d7cb0a96a0039712814bdefc7f240065e"
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    override fun name(): String = "resetAllContent"

    /**
     * The operation is named resetAllContent, but the root field it calls is resetStandardContent.
     */
    override fun document(): String =
        "mutation resetAllContent { resetStandardContent { id } }"

    override fun adapter(): Adapter<ResetStandardContentData> = ObjectAdapter(ResetStandardContentAdapter, false)

    // The operation has no variables to write.
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    /**
     * Compares exact runtime classes only, since there are no fields to compare.
     */
    override fun equals(other: Any?): Boolean =
        other != null && other.javaClass == ResetAllContentMutation::class.java

    /**
     * Gives every instance the same hash, consistent with equals.
     */
    override fun hashCode(): Int = ResetAllContentMutation::class.hashCode()
}

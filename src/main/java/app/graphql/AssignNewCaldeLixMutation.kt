/*
 * Defines the assignNewCaldeLix mutation, which takes no variables and asks only for the id of the
 * returned object. Apollo calls document() and id() to send the request, serializeVariables() to
 * fill the empty variables object, and adapter() to read the response into AssignNewCaldeLixData.
 * Any instance can stand in for another.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapter.AssignNewCaldeLixMutationAdapter

class AssignNewCaldeLixMutation : Mutation<AssignNewCaldeLixData> {
    override fun id(): String = "be84558a66a193c097cf36b52a5d84470cf3849efd3f4addd8db15eef9b899fb"

    /**
     * The pieces join to "mutation assignNewCaldeLix { assignNewCaldeLix { id } }"; the leading
     * space in the second piece keeps the keyword and the name apart.
     */
    override fun document(): String = "mutation" +
                       " assignNewCaldeLix { assignNewCaldeLix { id } }"

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    override fun name(): String = "assignNewCaldeLix"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) { }

    override fun adapter(): Adapter<AssignNewCaldeLixData> = ObjectAdapter(AssignNewCaldeLixMutationAdapter, false)

    /**
     * The class has no constructor state, so equality is by class alone and any two instances are
     * equal; hashCode() below matches this by hashing the class.
     */
    override fun equals(other: Any?) = other != null && other::class.java == this::class.java

    override fun hashCode() = this::class.hashCode()
}

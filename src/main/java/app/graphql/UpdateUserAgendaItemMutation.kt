/*
 * Describes the UpdateUserAgendaItem mutation, which sends an agenda item input and an active
 * flag, then reads back a list of id and type pairs into UpdateUserAgendaItemData. As a data
 * class, two instances are equal when both data and active match.
 */
package app.graphql

import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonWriter
import app.api.input.UserAgendaItemInput
import app.graphql.adapter.UpdateUserAgendaItemAdapter
import app.api.input.adapter.SchemaTypes

data class UpdateUserAgendaItemMutation(
    val data: UserAgendaItemInput,
    val active: Boolean
) : Mutation<UpdateUserAgendaItemData> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = DOCUMENT

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    override fun name(): String = OPERATION_NAME

    /**
     * Writes data and then active, the names declared in DOCUMENT. The input object goes through
     * the SchemaTypes.UserAgendaItemInput adapter, which is built anew on each call, and the flag
     * goes through BooleanAdapter.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("data")
        ObjectAdapter(SchemaTypes.UserAgendaItemInput, false).toJson(writer, customScalarAdapters, data)
        writer.name("active")
        BooleanAdapter.toJson(writer, customScalarAdapters, active)
    }

    override fun adapter(): Adapter<UpdateUserAgendaItemData> = ObjectAdapter(UpdateUserAgendaItemAdapter, false)

    companion object {
        val OPERATION_ID = "1446873962aaacce8d18d0d702dcf762e2009dd237ff5f7cb2507682eb3465cf"
        val OPERATION_NAME = "UpdateUserAgendaItem"
        // Both variables are declared non-null with !, matching the non-null Kotlin properties.
        // The operation name starts with a capital U, while the field is updateUserAgendaItem.
        val DOCUMENT = "mutation " +
                                "UpdateUserAgendaItem(\$data: UserAgendaItemInput!, \$active: Boolean!) " +
                   "{ " +
                       "updateUserAgendaItem(data: \$data, active: \$active)" +
                       " { id type } }"
    }
}

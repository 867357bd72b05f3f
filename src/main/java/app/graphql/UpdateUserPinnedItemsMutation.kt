/*
 * Describes the updateUserPinnedItems GraphQL mutation, which sends pinned items as a list of
 * UpdatePinnedItemInput and selects id and type via pinnedItemFragment. The runtime writes the
 * list as the data variable, and UpdatePinnedItemsMutationAdapter reads the reply into
 * UpdateUserPinnedItemsData.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapter.UpdatePinnedItemsMutationAdapter
import app.api.input.adapter.SchemaTypes
import app.api.input.UpdatePinnedItemInput
import java.util.ArrayList

/**
 * The items are written in the list's own order. The document types the list as
 * [UpdatePinnedItemInput!]!, so neither the list nor any element may be null.
 */
data class UpdateUserPinnedItemsMutation(val data: ArrayList<UpdatePinnedItemInput>) : Mutation<UpdateUserPinnedItemsData> {
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    override fun name(): String = "updateUserPinnedItems"

    override fun document(): String =
        "mutation updateUserPinnedItems(${'$'}data: [UpdatePinnedItemInput!]!) { updateUserPinnedItems(data: ${'$'}data) { __typename ...pinnedItemFragment } }  fragment pinnedItemFragment on PinnedItem { id type }"

    override fun id(): String =
        "c76c722be7be2f40ca05440692088116a32a94044812671fa63131d97d32bd1a"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("data")
        ListAdapter(ObjectAdapter(SchemaTypes.updatePinnedItemInputAdapter, false)).toJson(writer, customScalarAdapters, data)
    }

    override fun adapter(): Adapter<UpdateUserPinnedItemsData> = ObjectAdapter(UpdatePinnedItemsMutationAdapter, false)
}

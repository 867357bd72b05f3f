package app.graphql

import app.core.z_2
import app.graphql.adapter.UpdatePinnedItemsMutationAdapter
import app.graphql.type.adapter.SchemaTypes
import hh.c_2
import hh.i_2
import hh.r_2
import java.util.ArrayList
import lh.e_2

/**
 * The data list replaces items as declared by the mutation; an empty list is still sent as an
 * empty array.
 */
data class UpdateUserPinnedItemsMutation(val data: ArrayList<UpdatePinnedItemInput>) : r_2 {
    override fun name(): String = "updateUserPinnedItems"

    /**
     * pinnedItemFragment must stay inside this document because the response selection spreads it.
     */
    override fun c(): String =
        "mutation updateUserPinnedItems(${'$'}data: [UpdatePinnedItemInput!]!) { updateUserPinnedItems(data: ${'$'}data) { __typename ...pinnedItemFragment } }  fragment pinnedItemFragment on PinnedItem { id type }"

    override fun b(): String =
        "c76c722be7be2f40ca05440692088116a32a94044812671fa63131d97d32bd1a"

    override fun d(writer: e_2, customScalarAdapters: i_2) {
        writer.S0("data")
        // Elements are serialized one by one through the input adapter, in list order.
        c_2.a(c_2.c(SchemaTypes.updatePinnedItemInputAdapter, false)).d(writer, customScalarAdapters, data)
    }

    override fun a(): z_2 = c_2.c(UpdatePinnedItemsMutationAdapter, false)
}

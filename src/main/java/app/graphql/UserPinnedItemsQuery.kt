/*
 * Describes the userPinnedItems query, which takes no variables and reads each pinned item into
 * UserPinnedItemsData, expanded through pinnedItemFragment. Its document, name and id live in the
 * companion, and since the class has no state, all instances are equal.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapter.UserPinnedItemsAdapter

class UserPinnedItemsQuery : Query<UserPinnedItemsData> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = DOCUMENT

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) { }

    override fun adapter(): Adapter<UserPinnedItemsData> = ObjectAdapter(UserPinnedItemsAdapter, false)

    override fun equals(other: Any?) = other != null && other::class.java == this::class.java

    override fun hashCode() = this::class.hashCode()

    companion object {
        val OPERATION_ID = "083cf02761b486a30a569a7e47c6e1dbc5b194fdd0d9d20c8346ca51f971e193"
        val OPERATION_NAME = "userPinnedItems"
        // The pieces join to "query userPinnedItems { userPinnedItems { __typename
        // ...pinnedItemFragment } }  fragment pinnedItemFragment on PinnedItem { id type }". Each
        // piece carries its own separating space, so joining two without one, such as "id " and
        // "type", would yield a single field named idtype.
        val DOCUMENT = "query " +
                                              "userPinnedItems " +
                   "{ " +
                               "userPinnedItems " +
                               "{ " +
                               "__typename " +
                               "...pinnedItemFragment " +
                               "} " +
           "}  " +

           "fragment pinnedItemFragment on PinnedItem " +
               "{ " +
               "id " +
               "type" +
           " }"
    }
}

package app.graphql

import app.api.Adapters
import app.api.CustomScalarAdapters
import app.api.Query
import app.api.json.JsonWriter
import app.core.ModeWrapper
import app.graphql.adapter.UserPinnedItemsAdapter

/**
 * Variable-free query, so equality and hashing use only the class.
 */
class UserPinnedItemsQuery : Query {
    override val operationId: String
        get() = OPERATION_ID

    override val document: String
        get() = DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) { }

    override val responseAdapter: ModeWrapper
        get() = Adapters.wrap(UserPinnedItemsAdapter, false)

    override fun equals(other: Any?) = other != null && other::class.java == this::class.java

    override fun hashCode() = this::class.hashCode()

    companion object {
        val OPERATION_ID = "083cf02761b486a30a569a7e47c6e1dbc5b194fdd0d9d20c8346ca51f971e193"
        val OPERATION_NAME = "userPinnedItems"
        // Requests __typename alongside the fragment so the adapter can pick the fragment type;
        // the trailing "type" plus " }" yields "type }", keeping tokens separated.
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

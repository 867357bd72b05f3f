package app.graphql

import app.core.z_2
import app.graphql.adapter.RemoveBookmarksAdapter
import app.graphql.type.adapter.SchemaTypes
import hh.c_2
import hh.i_2
import hh.r_2
import java.util.ArrayList
import lh.e_2

/**
 * The list is declared non-null with non-null elements, so an empty list is still sent as an empty
 * array.
 */
data class RemoveBookmarksMutation(val items: ArrayList<RemoveBookmarkItemInput>) : r_2 {
    override fun name(): String = "RemoveBookmarks"

    override fun c(): String =
        "mutation RemoveBookmarks(${'$'}items: [RemoveBookmarkItemInput!]!) { removeBookmarks(items: ${'$'}items) { id } }"

    override fun b(): String =
        "1f7dc9b0135f2229d48b0c4dc7b49423c45d56538b6d39f8f4d70bf481aeb4dd"

    override fun d(writer: e_2, customScalarAdapters: i_2) {
        // Each element goes through the input adapter, so every field of RemoveBookmarkItemInput
        // is serialized.
        writer.S0("items")
        c_2.a(c_2.c(SchemaTypes.removeBookmarkItemInputAdapter, false)).d(writer, customScalarAdapters, items)
    }

    override fun a(): z_2 = c_2.c(RemoveBookmarksAdapter, false)
}

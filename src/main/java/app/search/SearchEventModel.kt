/*
 * Groups a user ID, query text, object ID, integer position and query ID into one value.
 */
package app.search

data class SearchEventModel(
        @JvmField
        val userId: String,
        @JvmField
        val query: String,
        @JvmField
        val objectID: String,
        @JvmField
        val position:Int,
        @JvmField
        val queryID:String)

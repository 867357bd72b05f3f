/*
 * Describes a filter by its ID, title and SearchFilterType.
 */
package app.search

data class SearchFilterModel(
        @JvmField
        val id: String,
        @JvmField
        val title: String,
        @JvmField
        val type:SearchFilterType)

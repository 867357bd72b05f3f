/*
 * Wraps a required list as one kind of OptionalFilters. Its element serializer is Quote over
 * OptionalFilters' companion and is created on first access.
 */
package app.model5

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import serialization.Quote

@Serializable
public data class ListOfOptionalFiltersValue(
    public val value: List<@Contextual Any>,
) : OptionalFilters {
    public companion object {
        @JvmField
        public val childSerializers = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION) {
                Quote<@Contextual Any>(OptionalFilters.Companion)
            },
        )
    }
}

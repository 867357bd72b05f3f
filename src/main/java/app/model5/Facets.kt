/*
 * Holds an optional ordering list, null by default, whose element serializer is Quote built over
 * SearchableAttributes' companion.
 */
package app.model5

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import serialization.Quote

@Serializable
public data class Facets(
    public val order: List<@Contextual Any>? = null,
) {
    public companion object {
        @JvmField
        public val childSerializers = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION) {
                Quote<@Contextual Any>(SearchableAttributes.Companion)
            },
        )
    }
}

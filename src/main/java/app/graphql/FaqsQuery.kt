/*
 * Defines a variable-free Apollo query whose document, id and adapter never change, so every
 * instance describes the same request.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapter.FaqsAdapter

/** The help pages' entries (id, title, content), as FaqsAdapter reads them. */
class FaqsQuery : Query<FaqsData> {
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun name() = "faqs"
    override fun id() = "68f892f821fa46f6a0e919721c19fcab232707897de79767150048fa43757af8"
    override fun document() = "query faqs { faqs { id title content } }"
    /**
     * The adapter is unbuffered, so FaqsAdapter reads the faqs list straight from the stream.
     */
    override fun adapter(): Adapter<FaqsData> = ObjectAdapter(FaqsAdapter, false)
    // this query takes no variables
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }
    /**
     * Equality is by class alone, and hashCode matches it, so any two instances count as one key
     * in hash-based collections.
     */
    override fun equals(other: Any?) = other != null && this::class == other::class
    override fun hashCode(): Int = this::class.hashCode()
}

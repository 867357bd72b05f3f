/*
 * Describes the reflections query, which takes no arguments; ReflectionsAdapter parses its reply
 * into ReflectionsData. The document string carries both the query and the reflectionFragment it
 * spreads, so each item's id, hash and type are requested.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapter.ReflectionsAdapter

class ReflectionsQuery: Query<ReflectionsData>{
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun name() = "reflections"
    override fun id() = "6b490c39ab642284e8893fd330b8d126d42ff7a45636919f594ba98121434de8"
    /**
     * Each item requests __typename alongside the fragment spread, so the reply tells which type
     * each item is. Renaming the fragment means changing both its definition and its spread in
     * this one string.
     */
    override fun document() = "query reflections { reflections { expiry_date items { __typename ...reflectionFragment } } }  fragment reflectionFragment on Reflection { id hash type }"
    override fun adapter(): Adapter<ReflectionsData> = ObjectAdapter(ReflectionsAdapter, false)
    // this query takes no variables
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }
    override fun equals(other: Any?) = other != null && this::class == other::class
    override fun hashCode(): Int = this::class.hashCode()
}

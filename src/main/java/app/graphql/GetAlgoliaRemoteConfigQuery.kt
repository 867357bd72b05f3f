/*
 * Describes a query with no variables that fetches top_terms from algoliaRemoteConfig;
 * AlgoliaRemoteConfigAdapter parses the reply into AlgoliaRemoteConfigData. The class has no
 * state, so equals and hashCode treat every instance as the same query.
 */
package app.graphql

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapter.AlgoliaRemoteConfigAdapter

class GetAlgoliaRemoteConfigQuery : Query<AlgoliaRemoteConfigData> {
    override fun adapter() = ObjectAdapter(AlgoliaRemoteConfigAdapter, false)

    override fun id(): String = "cdce167ebb9b9dc5d744996ffad213760e172ca2e8302189f73bf75329d717f1"

    override fun document(): String = "query getAlgoliaRemoteConfig { algoliaRemoteConfig { top_terms } }"

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun name(): String = "getAlgoliaRemoteConfig"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The query has no variables.
    }

    /**
     * Equality rests on the class alone, so two separately built instances compare equal and
     * behave as one key in maps or sets.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == GetAlgoliaRemoteConfigQuery::class

    /**
     * Hashing the class object keeps hashCode consistent with equals, giving every instance the
     * same value.
     */
    override fun hashCode(): Int = GetAlgoliaRemoteConfigQuery::class.hashCode()
}

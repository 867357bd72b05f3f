/*
 * Describes the getAlgoliaKeys query, which passes an optional current key as the api_key argument
 * and reads the returned algoliaSearchKey into AlgoliaSearchKeyData. Apollo writes the variables
 * through serializeVariables and parses the reply with SearchKeyAdapter wrapped in an
 * ObjectAdapter.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.ApolloOptionalAdapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapter.SearchKeyAdapter

/**
 * currentKey uses Optional so a caller can tell an omitted key apart from an explicit null; the
 * document declares the variable as a nullable String.
 */
data class GetAlgoliaKeysQuery(val currentKey: Optional<String?>) : Query<AlgoliaSearchKeyData> {
    override fun id(): String = "4819063685306cb39ee90241bbde26d8ae0f57d0cadcec9c72c44a739135b2bf"
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun name(): String = "getAlgoliaKeys"

    override fun document(): String =
        "query getAlgoliaKeys(\$currentKey: String) { algoliaSearchKey(api_key: \$currentKey) }"

    override fun adapter(): Adapter<AlgoliaSearchKeyData> = ObjectAdapter(SearchKeyAdapter, false)

    // Writes the operation variables.
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Must match $currentKey in document().
        writer.name("currentKey")
        ApolloOptionalAdapter(NullableStringAdapter).toJson(writer, customScalarAdapters, currentKey)
    }
}

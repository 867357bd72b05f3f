package app.graphql

import app.core.ModeWrapper
import app.graphql.adapter.ContentPointersAdapter
import app.network.apollo.Adapters
import app.network.apollo.CustomScalarAdapters
import app.network.apollo.Query
import app.network.json.JsonWriter

/**
 * Query with no variables, so every instance is equal and hashes alike, letting callers treat any
 * two as the same request.
 */
class UserContentPointersQuery : Query {
    override fun responseAdapter(): ModeWrapper {
        return Adapters.adapt(ContentPointersAdapter, false)
    }

    /**
     * Identifies this exact document text; a change to queryDocument needs a matching id.
     */
    override fun operationId(): String {
        return "d4cbb1a90f17d9bc43aed921191481b33a059de7285d9d9713d1911e770bd115"
    }

    override fun queryDocument(): String {
        return "query userContentPointers { contentPointers { hash id parent_hash last_played_at hide_from_up_next } }"
    }

    /**
     * Left empty because the query declares no variables.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    /**
     * Compares by class only, since the object carries no state.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && other::class == UserContentPointersQuery::class
    }

    override fun hashCode(): Int {
     return UserContentPointersQuery::class.hashCode()
    }

    override fun name(): String {
        return "userContentPointers"
    }
}

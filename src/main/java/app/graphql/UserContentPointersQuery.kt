/*
 * Defines the variable-free userContentPointers query. It fetches each content pointer's hash, id,
 * parent hash, last played time and hide-from-up-next flag. ContentPointersAdapter parses the
 * reply into ContentPointersData.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapter.ContentPointersAdapter

class UserContentPointersQuery : Query<ContentPointersData> {
    override fun adapter(): Adapter<ContentPointersData> {
        return ObjectAdapter(ContentPointersAdapter, false)
    }

    override fun id(): String {
        return "d4cbb1a90f17d9bc43aed921191481b33a059de7285d9d9713d1911e770bd115"
    }

    override fun document(): String {
        return "query userContentPointers { contentPointers { hash id parent_hash last_played_at hide_from_up_next } }"
    }

    /**
     * No variables are declared, so nothing is written.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    /**
     * All instances are equal because the query takes no variables; hashCode returns the same
     * class hash for each instance.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && other::class == UserContentPointersQuery::class
    }

    override fun hashCode(): Int {
     return UserContentPointersQuery::class.hashCode()
    }

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun name(): String {
        return "userContentPointers"
    }
}

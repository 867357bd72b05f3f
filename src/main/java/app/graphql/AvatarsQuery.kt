/*
 * Describes the avatars query, which takes no arguments. document() gives the text sent, asking
 * for each avatar's id and its thumb_x2 thumbnail, and id() gives a fixed identifier for it.
 * adapter() hands the reply to AvatarsAdapter to build AvatarsData.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapter.AvatarsAdapter

class AvatarsQuery: Query<AvatarsData>{
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun name() = "avatars"
    override fun id() = "ff7970cfc5da7659fdf9bbe444e65b224b826c38db9e1a105164ed2fc285d34d"
    override fun document() = "query avatars { avatars { id thumbnails { thumb_x2 } } }"
    override fun adapter(): Adapter<AvatarsData> = ObjectAdapter(AvatarsAdapter, false)
    // this query takes no variables
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }
    /**
     * Equality goes by class alone, so any two instances are equal. This holds because the query
     * carries no variables.
     */
    override fun equals(other: Any?) = other != null && this::class == other::class
    override fun hashCode(): Int = this::class.hashCode()
}

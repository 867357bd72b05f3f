/*
 * Describes the quotes query, which takes no variables and reads content.quotes into ContentData
 * via ContentAdapter, with each quote expanded through quoteFragment. All instances are equal and
 * hash alike, since the class holds no state.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapter.ContentAdapter

class QuotesQuery : Query<ContentData> {
    override fun id(): String = "88dd86eff19e5fc2a4d47b068327a5010a239e3f4d24861d6671c8c780d70e6a"

    /**
     * Each piece starts with a space so that tokens stay apart when joined; dropping one would
     * fuse names such as author_id and background_image into a single field. The extra " " piece
     * only adds a second space before the fragment, which GraphQL ignores. __typename is selected
     * beside the spread, so each quote's concrete type comes back with it.
     */
    override fun document(): String = "query" +
                          " quotes { content { quotes { __typename ...quoteFragment } } }" +
                       " " +

                " fragment quoteFragment on Quote" +
                       " {" +
                           " author_id" +
                           " background_image" +
                           " { thumbnails" +
                               " { thumb_x2 } background_position }" +
                           " course_hash" +
                           " hash" +
                           " reader_id" +
                           " text" +
                           " type" +
                           " scheduled_date" +
                   " }"

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun name(): String = "quotes"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) { }

    override fun adapter(): Adapter<ContentData> = ObjectAdapter(ContentAdapter, false)

    override fun equals(other: Any?) = other != null && other::class.java == this::class.java

    override fun hashCode() = this::class.hashCode()
}

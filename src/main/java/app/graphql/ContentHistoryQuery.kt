/*
 * Describes the paged contentHistory GraphQL query. limit and offset are written as variables, and
 * each returned entry carries id, hash, played_at, type, and session and duration counts. The
 * Apollo runtime sends the document or its id and reads the reply through ContentHistoryAdapter
 * into ContentHistoryData.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapter.ContentHistoryAdapter

data class ContentHistoryQuery(val limit: Int, val offset: Int) : Query<ContentHistoryData> {
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun name(): String = "contentHistory"

    override fun document(): String =
        "query contentHistory(${'$'}limit: Int!, ${'$'}offset: Int!) { contentHistory(limit: ${'$'}limit, offset: ${'$'}offset) { id hash played_at type session_duration_seconds total_duration_seconds total_sessions } }"

    override fun id(): String =
        "847d1c7d762d79089ddb09789916349f3f9839f8baabd657c3c9dff3bdd825ee"

    /**
     * Both values are non-null Ints, matching Int! in the document, so the nullable adapter only
     * ever receives a number; for example, limit 20 and offset 40 are written as
     * "limit":20,"offset":40.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("limit")
        NullableIntAdapter.toJson(writer, customScalarAdapters, limit)
        writer.name("offset")
        NullableIntAdapter.toJson(writer, customScalarAdapters, offset)
    }

    override fun adapter(): Adapter<ContentHistoryData> = ObjectAdapter(ContentHistoryAdapter, false)
}

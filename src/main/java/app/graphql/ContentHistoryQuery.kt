package app.graphql

import app.core.z_2
import app.graphql.adapter.ContentHistoryAdapter
import hh.c_2
import hh.i_2
import hh.x_2
import lh.e_2

data class ContentHistoryQuery(val limit: Int, val offset: Int) : x_2 {
    override fun name(): String = "contentHistory"

    /**
     * The document text and the variable names written in d() must match exactly, or the server
     * rejects the request for an undeclared or missing variable.
     */
    override fun c(): String =
        "query contentHistory(${'$'}limit: Int!, ${'$'}offset: Int!) { contentHistory(limit: ${'$'}limit, offset: ${'$'}offset) { id hash played_at type session_duration_seconds total_duration_seconds total_sessions } }"

    override fun b(): String =
        "847d1c7d762d79089ddb09789916349f3f9839f8baabd657c3c9dff3bdd825ee"

    /**
     * Both variables are declared Int! in the document, so both are always written; zero is sent
     * as is.
     */
    override fun d(writer: e_2, customScalarAdapters: i_2) {
        writer.S0("limit")
        c_2.b.b(writer, customScalarAdapters, limit)
        writer.S0("offset")
        c_2.b.b(writer, customScalarAdapters, offset)
    }

    override fun a(): z_2 = c_2.c(ContentHistoryAdapter, false)
}

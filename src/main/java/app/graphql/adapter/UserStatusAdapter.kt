/*
 * Converts an object holding a required status string and an optional user object into GoogleLogin
 * and back. When the user object is present, ObjectAdapter buffers it and ContentPointerAdapter
 * reads it. A JSON null leaves user null through NullableAdapter.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.GoogleLogin
import app.graphql.GoogleLoginUser

object UserStatusAdapter: Adapter<GoogleLogin> {
    val RESPONSE_NAMES = listOf("status", "user")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GoogleLogin {
        var status: String? = null
        var user: GoogleLoginUser? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> status = StringAdapter.fromJson(reader, customScalarAdapters)
                // The true flag buffers the user object before ContentPointerAdapter reads it. A
                // missing user key and a JSON null both end as null.
                1 -> user = NullableAdapter(ObjectAdapter(ContentPointerAdapter, true)).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Only status is checked with !!, so a response without status throws while one without
        // user does not.
        return GoogleLogin(
            status = status!!,
            user = user
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GoogleLogin) {
        writer.name("status")
        StringAdapter.toJson(writer, customScalarAdapters, value.status)
        writer.name("user")
        // A null user is written as JSON null, so the user key is always present in the output.
        NullableAdapter(ObjectAdapter(ContentPointerAdapter, true)).toJson(writer, customScalarAdapters, value.user)
    }
}

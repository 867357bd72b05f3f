/*
 * Wraps a login result object: its one field is read and written through UserStatusAdapter, and
 * ObjectAdapter opens and closes the nested braces.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.GoogleLogin
import app.graphql.GoogleLoginData

object GoogleLoginAdapter : Adapter<GoogleLoginData> {
    val RESPONSE_NAMES = listOf("googleLogin")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GoogleLoginData {
        var googleLogin: GoogleLogin? = null

        // The loop keeps the last value seen for the key. If the key is absent, the !! below
        // throws, so a response without the field cannot produce GoogleLoginData.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            googleLogin = ObjectAdapter(UserStatusAdapter, false).fromJson(reader, customScalarAdapters)
        }

        return GoogleLoginData(
            googleLogin = googleLogin!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GoogleLoginData
    ) {
        writer.name("googleLogin")
        ObjectAdapter(UserStatusAdapter, false).toJson(
            writer,
            customScalarAdapters,
            value.googleLogin
        )
    }
}

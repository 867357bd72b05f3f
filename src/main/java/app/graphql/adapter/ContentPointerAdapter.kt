/*
 * Reads a GoogleLoginUser by taking "__typename" first and then replaying the same JSON object
 * through UserAdapter. fromJson depends on rewind, so the reader it receives must be able to go
 * back to the start of the current object. toJson writes the typename and lets UserAdapter append
 * its fields to the same object.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.fragment.UserAdapter
import app.graphql.GoogleLoginUser

object ContentPointerAdapter : Adapter<GoogleLoginUser> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GoogleLoginUser {
        var __typename: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Resets to the object's start so UserAdapter sees every field, including those the loop
        // above passed over.
        reader.rewind()
        // userId holds the whole UserAdapter result, which is stored as userFragment.
        val userId = UserAdapter.fromJson(reader, customScalarAdapters)

        return GoogleLoginUser(
            typename = __typename!!,
            userFragment= userId
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GoogleLoginUser) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)

        // No name is written before this call, so the fragment's fields land beside "__typename"
        // in one object.
        UserAdapter.toJson(writer, customScalarAdapters, value.userFragment)
    }
}

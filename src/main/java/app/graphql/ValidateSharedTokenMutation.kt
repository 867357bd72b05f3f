/*
 * Describes the validateSharedToken operation. It sends a token string to the redeemSharedToken
 * field and reads the returned token through RedeemSharedTokenMutationAdapter into
 * RedeemSharedTokenData.
 */
package app.graphql

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapter.RedeemSharedTokenMutationAdapter

data class ValidateSharedTokenMutation(
    val token: String
) : Mutation<RedeemSharedTokenData> {

    override fun adapter() = ObjectAdapter(RedeemSharedTokenMutationAdapter, false)

    override fun id(): String = "233509213b55f54a5cab86f0fd714c3f90a84f375269c8e52c7b98d0140a2342"

    /**
     * The operation name differs from the field it calls; name() returns validateSharedToken, not
     * redeemSharedToken.
     */
    override fun document(): String = "mutation validateSharedToken(\$token: String!) { redeemSharedToken(token: \$token) { token } }"

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    override fun name(): String = "validateSharedToken"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Writes the token under the name token, matching $token, as a String! value.
        writer.name("token")
        StringAdapter.toJson(writer, customScalarAdapters, token)
    }
}

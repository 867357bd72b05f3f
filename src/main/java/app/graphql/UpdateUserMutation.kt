/*
 * Defines the updateUser GraphQL mutation, which sends one required UserInput object and reads
 * back only the updated user's id from the server field updateMe. serializeVariables writes the
 * input through SchemaTypes.userInput, and adapter() parses the response with
 * UpdateMeMutationAdapter into UpdateMeData. The nested Data and UpdateMe classes are value
 * holders shaped like that response.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonWriter
import app.api.input.UserInput
import app.api.input.adapter.SchemaTypes
import app.graphql.adapter.UpdateMeMutationAdapter

/**
 * equals, hashCode and toString all depend on this one input object, so they compare by value only
 * as far as UserInput's own equals and hashCode do.
 */
class UpdateUserMutation(
    val `data`: UserInput
) : Mutation<UpdateMeData> {
    override fun adapter(): Adapter<UpdateMeData> = ObjectAdapter(UpdateMeMutationAdapter, false)

    override fun id(): String =
            "c95c957ac129a489b2ee8f564bd9eeb1ecbccf9ec79dcf212e6529722d222daf"

    /**
     * The operation is named updateUser, but the selected server field and response key is
     * updateMe.
     */
    override fun document(): String =
            "mutation updateUser(\$data: UserInput!) { updateMe(data: \$data) { id } }"

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    override fun name(): String = "updateUser"

    /**
     * The data name and object are always written because the variable is required. buffered is
     * false, so the input adapter writes directly to the writer.
     */
    override fun serializeVariables(writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters) {
        writer.name("data")
        ObjectAdapter(SchemaTypes.userInput,
                false).toJson(writer, customScalarAdapters, data)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is UpdateUserMutation) {
            return false
        }
        if (data != other.data) {
            return false
        }
        return true
    }

    override fun hashCode(): Int{
        var result = data.hashCode()
        return result
    }

    override fun toString(): String = "UpdateUserMutation(data=$data)"

    class Data(
        val updateMe: UpdateMe
    ) : Mutation.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Data) {
                return false
            }
            if (updateMe != other.updateMe) {
                return false
            }
            return true
        }

        override fun hashCode(): Int{
            var result = updateMe.hashCode()
            return result
        }

        override fun toString(): String = "Data(updateMe=$updateMe)"
    }

    /**
     * Holds the single id field that the document selects from updateMe.
     */
    class UpdateMe(
        val id: String
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is UpdateMe) {
                return false
            }
            if (id != other.id) {
                return false
            }
            return true
        }

        override fun hashCode(): Int{
            var result = id.hashCode()
            return result
        }

        override fun toString(): String = "UpdateMe(id=$id)"
    }
}

package app.graphql

import app.core.z_2
import app.api.input.UserInput
import app.api.input.adapter.SchemaTypes
import app.graphql.adapter.UpdateMeMutationAdapter
import hh.c_2
import hh.i_2
import hh.r_2
import hh.t_2
import lh.e_2

/**
 * Mutation for updating the current user. Equality and hashing depend only on data, so two
 * instances with equal input are interchangeable.
 */
class UpdateUserMutation(
    val `data`: UserInput
) : r_2<UpdateUserMutation.Data> {
    override fun a(): z_2<Data> = c_2.c(UpdateMeMutationAdapter, false)

    /**
     * Fixed hash string returned next to the document text. It should be kept in step with the
     * text in c(), since both describe the same operation.
     */
    override fun b(): String =
            "c95c957ac129a489b2ee8f564bd9eeb1ecbccf9ec79dcf212e6529722d222daf"

    /**
     * The variable name and type here must match what d() writes: one non-null UserInput named
     * "data".
     */
    override fun c(): String =
            "mutation updateUser(\$data: UserInput!) { updateMe(data: \$data) { id } }"

    override fun name(): String = "updateUser"

    override fun d(writer: e_2,
            customScalarAdapters: i_2) {
        // The field name has to be written before its value. The name must equal the $data
        // variable declared in c().
        writer.S0("data")
        // The false flag goes to c_2.c here and in a(). This serializes the whole UserInput object
        // with its schema adapter.
        c_2.c(SchemaTypes.userInput,
                false).b(writer, customScalarAdapters, data)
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
    ) : t_2 {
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

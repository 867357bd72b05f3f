/*
 * Implements Mutation.Data, so it can serve as a mutation's result type. Its toString prints the
 * label Data followed by the wrapped value, not the class name.
 */
package app.graphql

import com.apollographql.apollo3.api.Mutation


/**
 * Payload whose single field holds UpdateEmailPreference. Equality and hash delegate to that
 * field.
 */
class UpdateEmailPreferenceData(
    val updateEmailPreference: UpdateEmailPreference
) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is UpdateEmailPreferenceData) {
            return false
        }
        if (updateEmailPreference != other.updateEmailPreference) {
            return false
        }
        return true
    }

    override fun hashCode(): Int{
        var result = updateEmailPreference.hashCode()
        return result
    }

    override fun toString(): String = "Data(updateEmailPreference=$updateEmailPreference)"
}

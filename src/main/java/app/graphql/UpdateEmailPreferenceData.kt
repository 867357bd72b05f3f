package app.graphql

import com.apollographql.apollo3.api.Mutation


/**
 * Payload whose single field holds UpdateEmailPreferenceData2. Equality and hash delegate to that
 * field.
 */
class UpdateEmailPreferenceData(
    val updateEmailPreference: UpdateEmailPreferenceData2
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

/*
 * Mutation result in which updateSettings may be null; toString prints the object as Data.
 */
package app.graphql

import com.apollographql.apollo3.api.Mutation


data class UpdateSettingsData(
    val updateSettings: UpdateSettingsResult?
) : Mutation.Data {
    override fun toString(): String {
        return "Data(updateSettings=$updateSettings)"
    }
}

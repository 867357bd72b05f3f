/*
 * Wraps the updateMomentsSettings result as mutation data, which toString labels Mutation.Data.
 */
package app.graphql

import com.apollographql.apollo3.api.Mutation


data class MomentsSettingsData(
    val updateMomentsSettings: UpdateMomentsSettings
): Mutation.Data {
    override fun toString(): String = "Mutation.Data(updateMomentsSettings=$updateMomentsSettings)"
}

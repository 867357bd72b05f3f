/*
 * Mutation result holding the single non-null enrollExperiment payload, printed under the label
 * Data.
 */
package app.graphql

import com.apollographql.apollo3.api.Mutation


data class EnrollExperimentData(
    val enrollExperiment: EnrollExperimentPayload
) : Mutation.Data {
    override fun toString(): String {
        return "Data(enrollExperiment=$enrollExperiment)"
    }
}

package app.graphql

import app.api.ResponseBody

/**
 * Response root holding the payload of the experiment enrollment.
 */
data class EnrollExperimentData(
    val enrollExperiment: EnrollExperimentPayload
) : ResponseBody {
    override fun toString(): String {
        return "Data(enrollExperiment=$enrollExperiment)"
    }
}

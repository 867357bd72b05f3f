package app.graphql

import apollo.Data

/**
 * Response wrapper for the updateMomentsSettings mutation result.
 */
data class MomentsSettingsData(
    val updateMomentsSettings: UpdateMomentsSettings
): Data {
    override fun toString(): String = "Data(updateMomentsSettings=$updateMomentsSettings)"
}

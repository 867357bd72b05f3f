package app.graphql

import app.network.apollo.ResponseBody

/**
 * Response payload; updateSettings is nullable, so a missing or null field yields null rather than
 * failing.
 */
data class UpdateSettingsData(
    val updateSettings: UpdateSettingsResult?
) : ResponseBody {
    override fun toString(): String {
        return "Data(updateSettings=$updateSettings)"
    }
}

/*
 * Holds the message returned by updateSettings; toString names it UpdateSettings.
 */
package app.graphql

data class UpdateSettingsResult(
    val message: String
) {
    override fun toString(): String {
        return "UpdateSettings(message=$message)"
    }
}

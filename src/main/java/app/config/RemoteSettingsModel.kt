/*
 * Carries build and OS version thresholds plus optional image and identifier strings as one
 * immutable value.
 */
package app.config

data class RemoteSettingsModel(val preferredBuildNumber: Int,
                               val criticalBuildNumber: Int,
                               val preferredOSVersion: Int,
                               val shareWelcomeImageUrl: String?,
                               val zenleLorId: String?,
                               val ixriDorMeditationId: String?)

/*
 * Input for UpdatePackBookmarkUseCase: a pack id and a Wi-Fi bypass flag, compared by identity.
 */
package app.offline

class PackParams(
    val packId: String,
    val bypassWiFiOnly: Boolean
)

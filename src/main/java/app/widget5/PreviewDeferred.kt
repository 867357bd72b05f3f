package app.widget5

import experience.Experience

/**
 * Reason indicating that the preview was deferred.
 *
 * @property experience [Experience] whose preview was deferred.
 * @property frameId [String] id of the frame (if there is one).
 */
data class PreviewDeferred(
    val experience: Experience,
    val frameId: String?,
) : PlayerContext()

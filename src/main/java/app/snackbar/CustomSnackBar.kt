/*
 * Snackbar event whose icon and colour come from the caller and go to PlaylistEvent, defaulting to
 * no icon and the Custom colour. Timestamp defaults to the creation time, so otherwise equal
 * events usually compare unequal.
 */
package app.snackbar

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.carousel.visibility.VisibilityKey

data class CustomSnackBar(
    @StringRes override val messageRes: Int,
    override val messageText: String? = null,
    @DrawableRes override val messageIcon: Int? = null,
    @StringRes override val actionLabel: Int? = null,
    override val messageIconColor: MessageColor = MessageColor.Custom,
    override val identifier: VisibilityKey? = null,
    val eventId: Int? = null,
    override val customDurationMillis: Long? = null,
    val timestamp: Long = System.currentTimeMillis()
) : PlaylistEvent(messageIcon, messageIconColor)

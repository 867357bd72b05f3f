/*
 * Snackbar event fixed to the save icon in the Default colour, with no custom duration by default.
 * The creation timestamp usually keeps repeated identical events from comparing equal.
 */
package app.snackbar

import androidx.annotation.StringRes
import app.carousel.visibility.VisibilityKey
import org.quasania.android.R

data class SaveSnackBar(
    @StringRes override val messageRes: Int,
    override val messageText: String? = null,
    @StringRes override val actionLabel: Int? = null,
    override val identifier: VisibilityKey? = null,
    val eventId: Int? = null,
    override val customDurationMillis: Long? = null,
    val timestamp: Long = System.currentTimeMillis()
) : PlaylistEvent(
    messageIcon = R.drawable.ic_snackbar_save,
    messageIconColor = MessageColor.Default
)

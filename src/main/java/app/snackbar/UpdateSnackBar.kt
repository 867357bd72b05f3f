/*
 * Snackbar event fixed to the check icon in the Brand colour. Unless passed in, the timestamp is
 * taken at construction, so repeated messages usually differ.
 */
package app.snackbar

import androidx.annotation.StringRes
import app.carousel.visibility.VisibilityKey
import org.quasania.android.R

data class UpdateSnackBar(
    @StringRes override val messageRes: Int,
    override val messageText: String? = null,
    @StringRes override val actionLabel: Int? = null,
    override val identifier: VisibilityKey? = null,
    val eventId: Int? = null,
    override val customDurationMillis: Long? = null,
    val timestamp: Long = System.currentTimeMillis()
) : PlaylistEvent(
    messageIcon = R.drawable.ic_snackbar_check,
    messageIconColor = MessageColor.Brand
)

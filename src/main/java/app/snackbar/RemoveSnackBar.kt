/*
 * Snackbar event fixed to the delete icon in the Custom colour, with a 5000 millisecond duration
 * unless overridden. The default creation timestamp usually keeps repeated events unequal.
 */
package app.snackbar

import androidx.annotation.StringRes
import app.carousel.visibility.VisibilityKey
import org.quasania.android.R

data class RemoveSnackBar(
    @StringRes override val messageRes: Int,
    override val messageText: String? = null,
    override val actionLabel: Int? = null,
    override val identifier: VisibilityKey? = null,
    val eventId: Int? = null,
    override val customDurationMillis: Long? = 5000,
    val timestamp: Long = System.currentTimeMillis()
) : PlaylistEvent(
    messageIcon = R.drawable.ic_snackbar_delete,
    messageIconColor = MessageColor.Custom
)

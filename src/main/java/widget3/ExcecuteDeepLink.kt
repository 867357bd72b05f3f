/*
 * Command carrying the URI of a deep link to open.
 */
package widget3

import android.net.Uri
import app.flow3.Command

data class ExcecuteDeepLink(
    val uri: Uri,
) : Command

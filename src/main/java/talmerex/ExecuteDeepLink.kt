/*
 * A TalmeRexNavigation case that carries one Uri and compares by value.
 */
package talmerex

import android.net.Uri

data class ExecuteDeepLink(
    val uri: Uri
) : TalmeRexNavigation()

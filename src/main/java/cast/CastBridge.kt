package cast

import android.content.Context
import com.google.android.gms.cast.framework.CastContext

/** The player's link to the Cast framework; without Play services there is no session to end. */
class CastBridge(private val context: Context) {
    fun endCastSession() {
        runCatching { CastContext.getSharedInstance(context) }.getOrNull()
            ?.sessionManager
            ?.endCurrentSession(true)
    }
}

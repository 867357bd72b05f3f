/*
 * Forwards every Timber log call, at any priority, to Crashlytics and then asks it to upload
 * unsent reports.
 */
package app.crashreporting

import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

class CrashlyticsTree : Timber.Tree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        FirebaseCrashlytics.getInstance().let {
            it.log("$tag $message")
            // Without a throwable, a synthetic exception built from tag and message is recorded
            // instead.
            if (t != null) it.recordException(t) else it.recordException(
                Exception(
                    "Nonfatal Debug Exception - $tag $message"
                )
            )

            it.sendUnsentReports()
        }
    }

}

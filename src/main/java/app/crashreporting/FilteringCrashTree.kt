/*
 * Reports only DEBUG and ERROR logs to Crashlytics. The message is always added as a breadcrumb,
 * but a throwable is recorded only when neither the injected ErrorFilters nor the built-in
 * exception checks exclude it.
 */
package app.crashreporting

import android.util.Log
import animals.AddAnimalException
import animals.AnimalDeleteException
import apollo.CustomApolloException
import app.billing.BillingException
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import timber.log.Timber
import java.io.FileNotFoundException

class FilteringCrashTree(
    val classifiers: List<ErrorFilter>
) : Timber.Tree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        when (priority) {
            Log.DEBUG, Log.ERROR -> {
                Firebase.crashlytics.let {
                    it.log(message)
                    if (t != null) {

                        // Injected filters run first, and any match drops the exception even
                        // though the breadcrumb is already logged.
                        if (classifiers.any { it.matches(t) }) {
                            return
                        }

                        // Only the cause's cause is checked, so a direct FileNotFoundException is
                        // still recorded.
                        if (t.cause?.cause is FileNotFoundException) return

                        if (t is BillingException) return

                        if (t is CustomApolloException) return

                        if (t is AddAnimalException) return

                        if (t is AnimalDeleteException) return

                        it.recordException(t)
                    }
                }
            }
            else -> return
        }
    }
}

/*
 * Decides whether the health data client can be used, and which of two session record classes to
 * read and request permission for. clientLazy builds the client once and PermissionChecker uses
 * it; permissionsLazy and buildReadRequest pick their class from isMindfulnessSupported.
 * checkAvailability maps the same kind of lookup to a status instead of throwing.
 */
package app.healthconnect2

import android.content.Context
import android.os.Build
import app.diagnostics.AppLog
import app.healthstatus.HealthConnectStatus
import app.resources2.ResourceReader
import kotlinx.coroutines.runBlocking
import org.quasania.android.R

class HealthConnectManager(
    val context: Context, val stringProvider: ResourceReader
) {
    // SDK status codes: 1 = unavailable, 2 = provider update required, 3 = available
    val clientLazy = lazy<y6.b_2> {
        // Codes 1 and 2 throw; Kotlin's lazy then stays unset, so every later value access reruns
        // this check and throws again.
        when (y6.a.a(context, "com.google.android.apps.healthdata")) {
            1 -> throw UnsupportedOperationException(
                "SDK version too low or running in a profile"
            )

            2 -> throw IllegalStateException("Service not available")
            else -> if (Build.VERSION.SDK_INT >= 34) {
                c7.i_2(context)
            } else {
                c7.d_2(context)
            }
        }
    }

    /**
     * Computed once and cached, blocking the calling thread until isMindfulnessSupported returns.
     */
    val permissionsLazy = lazy {
        if (runBlocking { isMindfulnessSupported() }) {
            AppLog.instance.log("Google Health MindfulnessSessionRecord is supported")
            setOf(mg.e_2.U(i7.a0_2::class))
        } else {
            AppLog.instance.log("Google Health MindfulnessSessionRecord is NOT supported, fallback to ExerciseSessionRecord")
            setOf(mg.e_2.U(i7.p_2::class))
        }
    }

    /**
     * Re-checks support on every call and blocks the caller, unlike the cached permissionsLazy.
     */
    fun buildReadRequest(source: String, startTimestamp: o00.k_2, endTimestamp: o00.k_2): i7.w_2 = if (
        runBlocking { isMindfulnessSupported() }
    ) {
        i7.a0_2(
            m8.h_2.Z(startTimestamp),
            m8.h_2.Z(endTimestamp),
            j7.c_2(j7.b_2()),
            source,
        )
    } else {
        i7.p_2(
            m8.h_2.Z(startTimestamp),
            m8.h_2.Z(endTimestamp),
            j7.c_2(j7.b_2()),
            source,
        )
    }

    /**
     * API 26 and below give NotSupported, 27 and up look up the package named by the string
     * resource; code 1 and unknown codes give NotAvailable.
     */
    fun checkAvailability() =
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
            HealthConnectStatus.NotSupported
        } else {
            when (y6.a.a(
                context,
                stringProvider.getString(R.string.health_connect_package)
            )) {
                2 -> HealthConnectStatus.NeedsToInstall
                3 -> HealthConnectStatus.Available
                else -> HealthConnectStatus.NotAvailable
            }
        }
}

/*
 * Reports whether a health data provider can be used, as an integer status, and holds the settings
 * action for the platform level. On API 34 and up the status comes from CompatUtils. Below that it
 * checks that the provider package exists, is enabled, meets a minimum version for one package,
 * and exposes the bind service action.
 */
package app.healthconnect3

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import app.compat.CompatUtils
import packages.PackageVersions

object HealthConnectAvailability {
    /**
     * Fixed once when the object initializes: API 34 and up gets the platform action, older
     * releases get the androidx one.
     */
    @JvmField
    val healthSettingsAction = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) "android.health.connect.action.HEALTH_HOME_SETTINGS" else "androidx.health.ACTION_HEALTH_CONNECT_SETTINGS"

    // Below API 28 returns 1; on API 28-33 returns 3 when the provider's health data service can be bound, else 2
    @JvmStatic
    fun getHealthConnectStatus(context: Context, providerPackageName: String): Int {
        val packageManager = context.packageManager
        if (34 <= Build.VERSION.SDK_INT) {
            return CompatUtils.getUserTypeCode(context)
        }
        if (28 > Build.VERSION.SDK_INT || 34 <= Build.VERSION.SDK_INT) {
            return 1
        }
        return try {
            val packageInfo = packageManager.getPackageInfo(providerPackageName, 0)
            val applicationInfo = packageInfo.applicationInfo
            if (applicationInfo?.enabled != true) {
                return 2
            }
            // Only the named package must meet the minimum version code; any other provider goes
            // straight to the service query.
            if (providerPackageName != "com.google.android.apps.healthdata" || PackageVersions.getVersionCode(packageInfo) >= 68623) {
                val intent = Intent()
                intent.setPackage(providerPackageName)
                intent.setAction("androidx.health.ACTION_BIND_HEALTH_DATA_SERVICE")
                if (packageManager.queryIntentServices(intent, 0).isNotEmpty()) {
                    return 3
                }
                2
            } else {
                2
            }
        } catch (e: PackageManager.NameNotFoundException) {
            2
        }
    }
}

/*
 * Works out which app store is on the device by checking a fixed list of store package names in
 * order. It returns a short tag for the first one found, or null if none is found. A package that
 * cannot be found counts as not installed, so an empty device gives null rather than an exception.
 */
package org.quasania.android.analytics.store

import android.content.Context
import android.content.pm.PackageManager

object StoreChecker {

    private fun isPackageInstalled(context: Context, packageName: String): Boolean {
        val packageManager = context.packageManager
        return try {
            val packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            val label = packageInfo.applicationInfo?.loadLabel(packageManager) as? String
            // A package counts only if its label comes back as a String and is not "Market". A
            // null label, or one that is some other CharSequence type, yields false.
            label != null && label != "Market"
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    fun checkStore(context: Context): String? {
        return when {
            // The first match wins, so a device with several stores installed always reports the
            // one listed highest here.
            isPackageInstalled(context, "com.android.vending") -> "google_play"
            isPackageInstalled(context, "com.amazon.venezia") -> "amazon_marketplace"
            isPackageInstalled(context, "com.sec.android.app.samsungapps") -> "samsung_galaxy_marketplace"
            isPackageInstalled(context, "com.mi.global.shop") -> "xiaomi_mi_store"
            isPackageInstalled(context, "com.huawei.appmarket") -> "huawei_app_market"
            else -> null
        }
    }

    /**
     * Runs the whole ordered check, so this is true only when Google Play wins the priority order.
     */
    fun hasGooglePlay(context: Context) = checkStore(context) == "google_play"
}

/*
 * Reads the app's version code and name from the package manager and builds a display name for the
 * device from build constants. It also resolves string resources through the given context.
 */
package app.ui4

import android.content.Context
import android.content.pm.PackageInfo
import android.os.Build
import app.compat.getPackageInfoCompat
import java.util.Locale

class AppDeviceInfo(private val context: Context) {
    // Title-cases a lowercase first character using the app's current locale.
    private fun capitalizeFirst(string: String): String =
        string.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(context.resources.configuration.locales[0]) else it.toString()
        }

    val versionCode: Long
        get() {
            val pInfo: PackageInfo
            // longVersionCode exists only from Android P; older releases expose the int
            // versionCode, which is widened here to Long.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                pInfo = context.packageManager.getPackageInfoCompat(context.packageName)
                return pInfo.longVersionCode
            } else {
                pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                return pInfo.versionCode.toLong()
            }
        }

    @Suppress("DEPRECATION")
    fun getVersionName(): String {
        val pInfo = context.packageManager.getPackageInfoCompat(context.packageName)
        // A null versionName becomes an empty string, so callers get a non-null result.
        return pInfo.versionName ?: ""
    }

    fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // Avoids naming the maker twice: manufacturer "Maker" with model "maker Tab 3" gives
        // "Maker Tab 3", and model "Tab 3" also gives "Maker Tab 3".
        return if (model.lowercase(Locale.ROOT).contains(manufacturer.lowercase(Locale.ROOT))) {
            capitalizeFirst(model)
        } else {
            capitalizeFirst(manufacturer) + " " + model
        }
    }

    fun getString(resourceId: Int): String = context.getString(resourceId)

    fun getFormattedString(resourceId: Int, vararg args: Any?): String =
        context.getString(resourceId, *args)
}

package org.quasania.android.host

import android.content.ContentProvider
import android.content.pm.PackageManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/**
 * Starts the app in Robolectric as a phone does: Robolectric has created the application from the
 * manifest; this installs the manifest's content providers (the app-startup initializers among
 * them), which Robolectric leaves uninstalled.
 */
object AppHost {
    fun start() {
        val application = RuntimeEnvironment.getApplication()
        val packageInfo = application.packageManager
            .getPackageInfo(application.packageName, PackageManager.GET_PROVIDERS)
        packageInfo.providers.orEmpty().forEach { info ->
            @Suppress("UNCHECKED_CAST")
            val providerClass = Class.forName(info.name) as Class<ContentProvider>
            Robolectric.buildContentProvider(providerClass).create(info)
        }
    }
}

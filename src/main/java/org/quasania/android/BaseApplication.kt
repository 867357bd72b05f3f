/*
 * Sets up the application process. It installs multidex first, classifies the device as low-RAM
 * and stores the result in AppScopes, logs the memory figures, and then launches a deferred
 * startup task on a background dispatcher in the application scope. On termination it removes the
 * process lifecycle observer held by AppStateManagerInitializer, if one is set. Implementing
 * ContainerStartup is what lets KoinInitializer accept this application as its context.
 */
package org.quasania.android

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import app.log.Logger2
import appstartup.ContainerStartup
import deferred.init.AppScopes
import dispatchers.AppDispatchers
import kotlinx.coroutines.launch
import org.quasania.android.initializers.AppStateManagerInitializer
import startuptasks.DeferredStartupTask

class BaseApplication : Application(), ContainerStartup {
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Installs secondary dex files unless the VM already supports multidex.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()

        val scope = AppScopes.scope

        // Low-RAM when the system reports it or at most 6 whole GB of memory are installed.
        val activityManager = getSystemService("activity") as? ActivityManager
        val isLowRam =
            if (activityManager == null || !activityManager.isLowRamDevice) {
                val memoryInfo = ActivityManager.MemoryInfo()
                activityManager?.getMemoryInfo(memoryInfo)
                // For example, 8 GB gives 8, which is not low-RAM; with no manager totalMem stays
                // 0, so the device counts as low-RAM.
                memoryInfo.totalMem / 1073741824L <= 6L
            } else {
                true
            }
        // Written before the background task is launched, so the value is in place before any
        // deferred work starts.
        AppScopes.isLowRam = isLowRam

        val totalRamManager = getSystemService("activity") as? ActivityManager
        val totalRamInfo = ActivityManager.MemoryInfo()
        totalRamManager?.getMemoryInfo(totalRamInfo)
        // Truncated to whole gigabytes, so 7.8 GB is logged as 7GB, and it is 0 when no manager is
        // available.
        val totalRamGb = totalRamInfo.totalMem / 1073741824L

        Logger2.log(
            "StartupOptimizer: Low RAM device: ${AppScopes.isLowRam}, " +
                "Total RAM: ${totalRamGb}GB"
        )

        val block = DeferredStartupTask(14, this)
        // onCreate returns without waiting for this task.
        scope.launch(AppDispatchers.background) { block() }
    }

    override fun onTerminate() {
        AppStateManagerInitializer.lifecycleObserver?.let {
            ProcessLifecycleOwner.get().lifecycle.removeObserver(it)
        }
        super.onTerminate()
    }
}

package org.quasania.android

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.util.Log
import androidx.lifecycle.n0_2
import appstartup.ContainerStartup
import appsupport.AppContract
import deferred.init.AppScopes
import dispatchers.AppDispatchers
import java.io.File
import launching.launch
import lazyinit.LazyValueFactory
import logging.Logger2
import org.quasania.android.initializers.AppStateManagerInitializer
import startuptasks.DeferredStartupTask

class BaseApplication : Application(), ContainerStartup, AppContract {
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Installs secondary dex files unless the VM already supports multidex.
        Log.i("MultiDex", "Installing application")
        // When the VM already loads secondary dex files, nothing is patched.
        if (ya.a.b) {
            Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.")
            return
        }
        try {
            val applicationInfo: ApplicationInfo? =
                try {
                    getApplicationInfo()
                } catch (e: RuntimeException) {
                    Log.w(
                        "MultiDex",
                        "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                        e,
                    )
                    null
                }
            if (applicationInfo == null) {
                Log.i(
                    "MultiDex",
                    "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled.",
                )
                return
            }
            ya.a.b(this, File(applicationInfo.sourceDir), File(applicationInfo.dataDir))
        } catch (e: Exception) {
            Log.e("MultiDex", "MultiDex installation failure", e)
            throw RuntimeException("MultiDex installation failed (" + e.message + ").")
        }
        Log.i("MultiDex", "install done")
    }

    val lazyDelegate = lazy(LazyValueFactory(10))

    override fun onCreate() {
        super.onCreate()

        val scope = AppScopes.deferredInit

        // Low-RAM when the system reports it or at most 6 whole GB of memory are installed.
        val activityManager = getSystemService("activity") as? ActivityManager
        val isLowRam =
            if (activityManager == null || !activityManager.isLowRamDevice) {
                val memoryInfo = ActivityManager.MemoryInfo()
                activityManager?.getMemoryInfo(memoryInfo)
                // 1073741824 = 1024³ bytes, and whole-GB truncation means 6.9 GB still counts as
                // low-RAM. A null manager leaves totalMem at 0, which also counts as low-RAM.
                memoryInfo.totalMem / 1073741824L <= 6L
            } else {
                true
            }
        // Set before the deferred task is launched, so that task reads the final value.
        AppScopes.isLowRam = isLowRam

        val totalRamManager = getSystemService("activity") as? ActivityManager
        val totalRamInfo = ActivityManager.MemoryInfo()
        totalRamManager?.getMemoryInfo(totalRamInfo)
        // Used only for logging. It reads 0 GB when no ActivityManager is available.
        val totalRamGb = totalRamInfo.totalMem / 1073741824L

        Logger2.log(
            "StartupOptimizer: Low RAM device: ${AppScopes.isLowRam}, " +
                "Total RAM: ${totalRamGb}GB"
        )

        val block = DeferredStartupTask(14, this)
        // Runs on the background dispatcher, and onCreate returns without waiting for it.
        scope.launch(AppDispatchers.background) { block() }
    }

    override fun onTerminate() {
        // The observer is removed only if one was registered. Android calls onTerminate only in
        // emulated processes.
        AppStateManagerInitializer.lifecycleObserver?.let {
            n0_2.i.f.c(it)
        }
        super.onTerminate()
    }
}

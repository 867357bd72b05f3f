package org.quasania.android.host

import androidx.work.WorkInfo
import androidx.work.WorkManager
import org.robolectric.RuntimeEnvironment

/** The work the app enqueued under [uniqueName], once WorkManager has run it (or given up waiting on it). */
fun finishedWork(uniqueName: String): WorkInfo {
    val workManager = WorkManager.getInstance(RuntimeEnvironment.getApplication())
    fun info() = workManager.getWorkInfosForUniqueWork(uniqueName).get().last()
    idleUntil { info().state.isFinished }
    return info()
}

/*
 * Lists the running processes that share the app's uid and wraps each one as ProcessDetails. A
 * process counts as the main one when its name equals the application's process name.
 * getCurrentProcessInfo searches that list for the current pid. If the pid is not listed, it
 * builds a record from the pid and a name reported by the OS.
 */
package app.rollout

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import app.ui.common.ProcessDetails

internal object ProcessInfoHelper {

    /**
     * Returns all the processes that have the same uid as the application.
     */
    fun getSameUidProcesses(context: Context): List<ProcessDetails> {
        val uid: Int = context.applicationInfo.uid
        val packageName: String = context.applicationInfo.processName
        // If the service cannot be cast to ActivityManager, the safe cast gives null and the
        // method returns an empty list.
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        val processes = activityManager?.runningAppProcesses.orEmpty().toMutableList()
        val sameUidProcesses = processes.filter { it.uid == uid }
        return sameUidProcesses.map { runningAppProcessInfo ->
            ProcessDetails.create(
                processName = runningAppProcessInfo.processName,
                pid = runningAppProcessInfo.pid,
                importance = runningAppProcessInfo.importance,
                isMainProcess = runningAppProcessInfo.processName == packageName
            )
        }
    }

    fun getCurrentProcessInfo(context: Context): ProcessDetails {
        val currentPid = Process.myPid()
        // The fallback record has importance 0 and is never marked as the main process.
        return getSameUidProcesses(context).find { it.pid == currentPid }
            ?: ProcessDetails.create(
                pid = currentPid,
                processName = getCurrentProcessNameOrEmpty(),
                importance = 0,
                isMainProcess = false
            )
    }

    private fun getCurrentProcessNameOrEmpty(): String {
        // The check is strictly greater than TIRAMISU, so TIRAMISU itself uses the
        // Application.getProcessName branch. Levels below P get an empty string.
        return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            Process.myProcessName()
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName() ?: ""
        } else {
            ""
        }
    }
}

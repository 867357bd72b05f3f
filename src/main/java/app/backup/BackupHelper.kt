/*
 * Creates one BackupManager for the given context and exposes it.
 */
package app.backup

import android.app.backup.BackupManager
import android.content.Context

class BackupHelper(context: Context) {

    val backupManager = BackupManager(context)
}

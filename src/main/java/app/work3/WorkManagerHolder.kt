/*
 * Wraps a single WorkManager instance in a plain holder class.
 */
package app.work3

import androidx.work.WorkManager

class WorkManagerHolder(
    val workManager: WorkManager,
)

package app.work4

import androidx.work.WorkManager

/**
 * Wrapper around WorkManager
 */
class WorkManagerHolder(val workManager: WorkManager)

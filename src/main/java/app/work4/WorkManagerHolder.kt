package app.work4

import androidx.work.WorkManager as AppContext

/**
 * Wrapper around WorkManager
 */
class WorkManagerHolder(val workManager: AppContext)

package app.work4

import app.work.AppContext

/**
 * Wrapper around WorkManager
 */
class WorkManagerHolder(val workManager: AppContext)

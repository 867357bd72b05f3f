package app.clearcache

import app.work4.WorkManagerHolder

/**
 * Only wraps the scheduler so it can be handed around as one value.
 */
class ClearCacheHolder(val clearCacheScheduler: WorkManagerHolder)

package dailytrack

import androidx.work.WorkManager

/**
 * Schedules the daily track's updates; the offline content cancels them through its work manager.
 */
class DailyTrackScheduler(val workManager: WorkManager)

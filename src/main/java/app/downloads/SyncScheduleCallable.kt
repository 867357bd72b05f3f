/*
 * Returns the Completable or other result for one scheduling or sync step, chosen by type. Types 0
 * and 6 and above act on WorkManager right away and return an already completed Completable. Type
 * 0 stops the daily track updates, and the last case enqueues the periodic tracks update. Type 1
 * defers type 3, and types 3 and 5 write to flags on the manager. Types 2 and 4 read from the
 * repository and hand each value to SyncStepFunction types 12 and 20.
 */
package app.downloads

import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import io.reactivex.Completable
import io.reactivex.CompletableSource
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit
import app.log.Logger2 as Logger
import optional.None
import org.quasania.android.cache.workmanager.course.UpdateTracksWorker

class SyncScheduleCallable(
    @JvmField val manager: OfflineContentManager,
    @JvmField val type: Int,
) : Callable<Any?> {

    override fun call(): Any? {
        val complete = Completable.complete()
        return when (type) {
            0 -> {
                val scheduler = manager.dailyTrackScheduler
                Logger.log("Cancel periodic daily track update")
                val workManager = scheduler.workManager
                // Both the tagged periodic work and the unique immediate update are cancelled, so
                // neither kind of daily track update keeps running.
                workManager.cancelAllWorkByTag("UpdateDailyTrack")
                workManager.cancelUniqueWork("ImmediateDailyTrackUpdate")
                complete
            }
            1 -> {
                // Deferring makes type 3 set the update-required flag only when the result is
                // subscribed.
                val markUpdateRequired = SyncScheduleCallable(manager, 3)
                Completable.defer { markUpdateRequired.call() as CompletableSource }
            }
            2 -> {
                // The orphaned files are passed to type 12, which syncs them.
                val orphanedFiles = manager.repository.getOrphanedFiles()
                val syncFiles = SyncStepFunction(manager, 12)
                orphanedFiles.flatMapCompletable { syncFiles.invoke(it) as CompletableSource }
            }
            3 -> manager.updateRequiredFlag.add(true)
            4 -> {
                // first(None) emits None when the stream completes without a value, so type 20
                // gets no course and completes.
                val backupDaily = manager.repository.getBackupDaily().first(None)
                val downloadBackupDaily = SyncStepFunction(manager, 20)
                backupDaily.flatMapCompletable { downloadBackupDaily.invoke(it) as CompletableSource }
            }
            5 -> manager.syncPendingFlag.add(false)
            else -> {
                val scheduler = manager.tracksUpdateScheduler
                Logger.log("Schedule deprecated files update")
                val request = PeriodicWorkRequest.Builder(
                    UpdateTracksWorker::class.java,
                    scheduler.repeatInterval,
                    TimeUnit.HOURS,
                )
                    .setInitialDelay(1L, TimeUnit.MINUTES)
                    .setConstraints(scheduler.constraints)
                    .addTag("UpdateTracks")
                    .build()
                val workManager = scheduler.workManager
                // KEEP leaves an existing UpdateTracks schedule in place, so calling this again
                // resets neither its interval nor its one-minute initial delay.
                workManager.enqueueUniquePeriodicWork("UpdateTracks", ExistingPeriodicWorkPolicy.KEEP, request)
                complete
            }
        }
    }
}

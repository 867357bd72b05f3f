/*
 * Runs one deferred action picked by mode and casts payload to that mode's type, so a mismatched
 * payload throws only when call runs. Mode 3, and any mode outside 0 to 2, queues a periodic and a
 * one-time UpdateDailyTrackWorker request, and both carry the enabled flag as is_download_enabled.
 */
package app.cache.download

import android.os.Build
import androidx.work.BackoffPolicy
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.PeriodicWorkRequestBuilder
import app.dailytrack.CacheOwner
import app.redeem.RedeemHolder
import app.redeem.RedeemState
import fw.v_2
import java.util.Calendar
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import org.quasania.android.cache.workmanager.daily.UpdateDailyTrackWorker

/**
 * Deferred task whose work is selected by [mode]; mode 3 schedules the daily track update work.
 */
class DailyTrackUpdateTask(
    val mode: Int,
    val payload: Any?,
    val enabled: Boolean,
    val force: Boolean,
) : Callable<Any?> {

    constructor(payload: CacheOwner, enabled: Boolean, force: Boolean) : this(3, payload, enabled, force)

    constructor(enabled: Boolean, payload: DownloadSettingsRepository, force: Boolean) : this(0, payload, enabled, force)

    override fun call(): Any? {
        return when (mode) {
            0 -> {
                val repository = payload as DownloadSettingsRepository
                // Nothing is scheduled when disabled, and force is passed to the scheduler
                // unchanged.
                if (enabled) {
                    repository.garraFenTrackScheduler.schedule(force)
                }
                Unit
            }
            1 -> {
                val holder = payload as RedeemHolder
                // Refresh is used only when enabled and not forced; every other combination loads
                // the cached source.
                if (enabled && !force) holder.refreshSource.refresh() else holder.cachedSource.load()
            }
            2 -> {
                val error = payload as Throwable
                // When enabled and not forced, a RedeemState of null and three false flags is
                // passed; otherwise the throwable goes to v_2.d.
                if (enabled && !force) v_2.e(RedeemState(null, false, false, false)) else v_2.d(error)
            }
            else -> {
                val config = (payload as CacheOwner).dailyTrackWorkConfig
                val workManager = config.workManager
                val initialPolicy = config.constraints
                val calendar = Calendar.getInstance()
                // Minutes until the next full hour: at 10:45 this is 15, and at 10:00 it is 60.
                val minutesToNextHour = 60L - calendar.get(Calendar.MINUTE)
                // Kotlin's remainder keeps the sign, so the offset runs from -59 to 59 seconds; at
                // 10:45 the delay is 900 seconds, give or take up to 59.
                val offsetSeconds = Random.nextInt() % 60
                val delaySeconds = TimeUnit.MINUTES.toSeconds(minutesToNextHour) - offsetSeconds
                l71.c_2.a.b("Schedule periodic daily update within $minutesToNextHour minutes to run every hour")
                // Force swaps in the config's force constraints for the one-time request only; the
                // periodic request always keeps the regular constraints.
                val immediatePolicy = if (force) config.forceConstraints else initialPolicy
                val periodicRequest = PeriodicWorkRequestBuilder<UpdateDailyTrackWorker>(4L, TimeUnit.HOURS)
                    .setInitialDelay(delaySeconds, TimeUnit.SECONDS)
                    .setInputData(Data.Builder().putBoolean("is_download_enabled", enabled).build())
                    .setConstraints(initialPolicy)
                    .setBackoffCriteria(BackoffPolicy.LINEAR, 5L, TimeUnit.MINUTES)
                    .addTag("UpdateDailyTrack")
                    .build()
                val immediateRequestBuilder = OneTimeWorkRequest.Builder(UpdateDailyTrackWorker::class.java)
                    .setInputData(Data.Builder().putBoolean("is_download_enabled", enabled).build())
                    .setConstraints(immediatePolicy)
                    .setBackoffCriteria(BackoffPolicy.LINEAR, 5L, TimeUnit.MINUTES)
                    .addTag("ImmediateDailyTrackUpdate")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // On Android 12 and later the one-time request is expedited, and it runs as
                    // ordinary work once the expedited quota is used up.
                    immediateRequestBuilder.setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                }
                val immediateRequest = immediateRequestBuilder.build()
                workManager.c("UpdateDailyTrack", periodicRequest)
                // REPLACE cancels any still pending immediate update of this name, so repeated
                // calls leave a single one-time request queued.
                workManager.enqueueUniqueWork("ImmediateDailyTrackUpdate", ExistingWorkPolicy.REPLACE, immediateRequest)
                Unit
            }
        }
    }
}

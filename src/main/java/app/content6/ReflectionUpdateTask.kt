/*
 * Runs one reflection-related action chosen by selector when called. Selector 0 builds a request
 * for UpdateReflectionWorker named ImmediateReflectionTrackUpdate, with the scheduler's connected
 * constraints and a 5-minute linear setting, and passes it to workManager with REPLACE. Selector 1
 * builds an UpdateReflection request whose window in seconds reaches roughly to the next full
 * hour. Any other selector marks the default reflection as played.
 */
package app.content6

import android.os.Build
import java.util.Calendar
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import org.quasania.android.cache.workmanager.reflection.UpdateReflectionWorker
import workrequest.WorkRequests

class ReflectionUpdateTask(
    val owner: ReflectionRepository,
    val selector: Int,
) : Callable<Any?> {
    override fun call(): Any? {
        // Selectors 0 and 1 do their scheduling inside call itself, so the Completable they return
        // carries no work.
        val result = io.reactivex.rxjava3.core.Completable.complete()
        when (selector) {
            0 -> {
                val wm = owner.updateReflectionScheduler
                timber.log.Timber.d("Reflection update")
                val builder = dd.z_2(UpdateReflectionWorker::class.java).f(wm.connectedConstraints)
                WorkRequests.configure(builder)
                val request = builder
                    .e(dd.a.LINEAR, 5L, TimeUnit.MINUTES)
                    .a("ImmediateReflectionTrackUpdate")
                // The extra g() call is made only on Android 12 (API 31) and newer.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    request.g()
                }
                wm.workManager.d(
                    "ImmediateReflectionTrackUpdate",
                    dd.n_2.REPLACE,
                    request.b(),
                )
                return result
            }
            1 -> {
                val wm = owner.updateReflectionScheduler
                val now = Calendar.getInstance()
                // The result is always between 1 and 60. At 14:20 it is 40, and exactly on the
                // hour it is 60.
                val minutesRemaining = 60L - now.get(Calendar.MINUTE)
                // Random jitter in seconds, between -59 and 59
                val maxWorkerLoadTime = Random.nextInt() % 60
                val unit = TimeUnit.MINUTES
                // At 14:20 the value is 2400 seconds minus the jitter, so it falls between 2341
                // and 2459. At minute 59 it falls between 1 and 119.
                val maxFlexTimeSecondsInSeconds = unit.toSeconds(minutesRemaining) - maxWorkerLoadTime
                timber.log.Timber.d("Schedule periodic reflection update within $minutesRemaining minutes to run every hour")
                val myWorkRequest: dd.g0_2 = dd.f0_2(UpdateReflectionWorker::class.java, 2L)
                    .h(maxFlexTimeSecondsInSeconds, TimeUnit.SECONDS)
                    .f(wm.connectedConstraints)
                    .e(dd.a.LINEAR, 5L, unit)
                    .a("UpdateReflection")
                    .b()

                with(wm.workManager) {
                    c(
                        "UpdateReflection",
                        myWorkRequest,
                    )
                }
                return result
            }
            else -> {
                // Every selector other than 0 and 1 lands here and returns the cache's own
                // Completable, so the write happens only when the caller subscribes.
                return owner.isDefaultReflectionPlayedCache.add(true)
            }
        }
    }
}

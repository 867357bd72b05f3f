/*
 * One Callable type whose integer kind picks one of 29 numbered jobs. Any other kind value runs a
 * final settings-backup job. Every branch casts first and second to the types it expects, so a
 * mismatched pair fails with ClassCastException when call runs, not when the object is built. Many
 * branches only build and return an Rx Completable or Observable, which does nothing until
 * subscribed. Kinds 13, 14 and 26 do their work inside call and return an image.
 */
package app.invite3

import android.net.Uri
import app.analytics5.AnalyticsEvent
import app.bells.BellSettings
import app.bellsettings.BellSettingsLocalDataSource
import app.contentdata.ContentLocalDataSource
import app.counters.CounterLocalDataSource
import app.counters.model.Counter
import course2.CourseModel
import app.course.progress.CourseCompletion
import app.firstlogin.FirstLoginCacheWriter
import app.firstlogin.FirstLoginLocalDataSource
import app.images.ImageBitmapLoader
import app.invite5.CourseInviteModel
import app.invite5.InviteModel
import app.localsettings.LocalSettingsSaveTask
import app.media.bitmap.BitmapDecoding
import app.media.datasource.BitmapDataSourceLoader
import app.media.datasource.DataRequest
import app.media.datasource.StreamingDataSource
import app.notifications.NotificationSettings
import app.profile.ProfileLocalDataSource
import app.quotes.QuotesTracker
import app.quotes.QuotesTrackingAction
import app.quotes.model.QuotesSettingsChange
import app.quotes.mvi.QuotesTurnedOnEffect
import app.quotes.mvi.QuotesTurnedOnResult
import app.quotes.settings.QuotesSettingsStore
import app.quotes.tracking.QuotesTrackerImpl
import app.rx.toResult
import app.session.SessionRepository
import app.settingswrite.LocalSettingsWriteSupplier
import app.signup.EmailSignUpViewModel
import app.signup.SignUpMethod
import app.signup.tracking.SignUpTrackerImpl
import app.sync.SettingsBackup
import app.syncdata.Schedule
import app.syncdata.SettingsLocalDataSource
import app.user.UserProfile
import app.user.UserStats
import app.user.UserSubscription
import app.userdata.UserLocalDataSource
import app.userprefs.UserPreferences
import app.util.optional.OptionalCache
import com.bumptech.glide.Glide
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.rx3.rxCompletable
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.todayIn
import org.quasania.android.analytics.events.MediaMarkContentAsUnplayed
import org.quasania.android.analytics.events.QuotesSettingsUpdate
import org.quasania.android.analytics.middleware.AnalyticsMiddlewareImpl
import org.quasania.android.data.localsettings.UserLocalSettingsDataModel

// Runs one of several deferred tasks, picked by kind, on the two values it was given.
class InviteTaskCallable(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Callable<Any?> {

    /**
     * The result type is Any? because branches return different things: Rx sources, bitmaps, or
     * whatever the cache calls return.
     */
    @Throws(IOException::class, InterruptedException::class, ExecutionException::class)
    override fun call(): Any? = when (kind) {
        0 -> {
            val dataSource = first as InviteLocalDataSource
            val invite = second as InviteModel
            // Copies the token and flag into an InviteDataModel before caching.
            // InviteTokenMapFunction later reads and clears this same cache.
            dataSource.receivedInviteTokenCache.add(InviteDataModel(invite.token, invite.isFromAppInvite))
        }
        1 -> {
            val dataSource = first as InviteLocalDataSource
            val token = second as String
            dataSource.receivedSocialShareInviteTokenCache.add(token)
        }
        2 -> {
            val dataSource = first as InviteLocalDataSource
            val courseInvite = second as CourseInviteModel
            // The !! makes a null from toEntity fail with NullPointerException instead of caching
            // null.
            val entity = dataSource.courseInviteMapper.toEntity(courseInvite)!!
            dataSource.courseInviteCache.add(entity)
        }
        3 -> AnalyticsMiddlewareImpl.trackMarkContentAsUnplayed(first as AnalyticsMiddlewareImpl, second as MediaMarkContentAsUnplayed)
        4 -> AnalyticsMiddlewareImpl.trackEvent(first as AnalyticsMiddlewareImpl, second as AnalyticsEvent)
        5 -> {
            val dataSource = first as FirstLoginLocalDataSource
            val loginTime = second as Instant
            // Whether the file exists is checked when call runs, not when the Completable is
            // subscribed. If the file is created after call but before subscription, the writer
            // still runs.
            val file = File(dataSource.directories.cacheDir, "FirstUserLoginCache")
            if (!file.exists()) {
                Completable.defer(FirstLoginCacheWriter(file, loginTime.toEpochMilliseconds()))
            } else {
                Completable.complete()
            }
        }
        6 -> {
            val dataSource = first as BellSettingsLocalDataSource
            val settings = second as BellSettings
            val entity = dataSource.mapper.toEntity(settings)
            // Falls back to an already completed Completable when add returns null.
            dataSource.cache.add(entity) ?: Completable.complete()
        }
        7 -> (first as OptionalCache).put(second)
        // Kinds 8 and 9 run the same update, and kinds 10 and 11 the same delete; only the kind
        // number differs.
        8 -> (first as OptionalCache).update(second)
        9 -> (first as OptionalCache).update(second)
        10 -> (first as OptionalCache).delete(second)
        11 -> (first as OptionalCache).delete(second)
        12 -> {
            // The argument order is reversed here: the Boolean comes first and the repository
            // second. Null is saved only when shouldReset is true.
            val shouldReset = first as Boolean
            val repository = second as SessionRepository
            if (shouldReset) {
                repository.store.save(null)
            } else {
                Completable.complete()
            }
        }
        13 -> {
            val loader = first as BitmapDataSourceLoader
            val data = second as ByteArray
            val shouldTransform = loader.shouldTransform
            // Decodes the whole array using maxOutputDimension as the limit, then applies the
            // transform only when the loader asks for it.
            val bitmap = BitmapDecoding.decode(data, data.size, loader.maxOutputDimension)
            if (shouldTransform) BitmapDecoding.transform(bitmap) else bitmap
        }
        14 -> {
            val loader = first as BitmapDataSourceLoader
            val uri = second as Uri
            val dataSource = loader.dataSourceFactory.createDataSource()
            val maxOutputDimension = loader.maxOutputDimension
            val shouldTransform = loader.shouldTransform
            // The source is closed on both paths: in the catch before the error is rethrown, and
            // after the try once decoding has succeeded.
            val bitmap = try {
                val request = DataRequest(uri, 1, null, Collections.emptyMap<String, String>(), 0L, -1L, null, 0)
                val source = dataSource as StreamingDataSource
                source.open(request)
                var buffer = ByteArray(1024)
                var length = 0
                var read = 0
                // Reads the whole stream, doubling the buffer whenever it is full.
                while (read != -1) {
                    if (length == buffer.size) {
                        buffer = Arrays.copyOf(buffer, buffer.size * 2)
                    }
                    // Reads into the unused tail of the buffer, and -1 marks the end of the
                    // stream.
                    read = source.read(buffer, length, buffer.size - length)
                    if (read != -1) {
                        length += read
                    }
                }
                // Trims to the bytes actually read. For a 3000-byte stream, the buffer grows from
                // 1024 to 2048 to 4096, length ends at 3000, and exactly 3000 bytes are decoded.
                val bytes = Arrays.copyOf(buffer, length)
                val decoded = BitmapDecoding.decode(bytes, bytes.size, maxOutputDimension)
                if (shouldTransform) BitmapDecoding.transform(decoded) else decoded
            } catch (e: Throwable) {
                (dataSource as StreamingDataSource).close()
                throw e
            }
            (dataSource as StreamingDataSource).close()
            bitmap
        }
        15 -> {
            val dataSource = first as ProfileLocalDataSource
            val name = second as String?
            dataSource.displayNameCache.add(name ?: "")
        }
        16 -> {
            val dataSource = first as CounterLocalDataSource
            val counter = second as Counter
            // Saves a copy whose count is one higher; the Counter passed in keeps its old count.
            dataSource.counterStore.save(counter.copy(count = counter.count + 1))
        }
        17 -> {
            val contents = first as List<*>
            val dataSource = second as ContentLocalDataSource
            // Here the list comes first and the data source second. An empty list skips the write
            // entirely.
            if (contents.isNotEmpty()) dataSource.contentCache.putAll(contents) else Completable.complete()
        }
        18 -> {
            val store = first as QuotesSettingsStore
            val change = second as QuotesSettingsChange
            // The analytics event, the tracked action and the dispatched effect all happen while
            // call runs. Only QuotesTurnedOnResult waits for subscription.
            val tracker = store.tracker as QuotesTracker
            val from = change.previousOption.key
            val to = change.newOption.key
            val isEnabled = change.isEnabled
            val trackerImpl = tracker as QuotesTrackerImpl
            trackerImpl.analytics.logEvent(QuotesSettingsUpdate(from, to, false, true, isEnabled))
            (tracker as QuotesTrackerImpl).trackAction(QuotesTrackingAction.TurnOnQuotes)
            store.dispatch(QuotesTurnedOnEffect)
            Observable.just(QuotesTurnedOnResult)
        }
        19 -> {
            val dataSource = first as UserLocalDataSource
            val stats = second as UserStats
            val entity = dataSource.statsMapper.toEntity(stats)
            // Kinds 19, 20 and 22 share one rule: when the mapper returns null, nothing is written
            // and an already completed Completable is returned.
            if (entity != null) dataSource.statsCache.add(entity) else Completable.complete()
        }
        20 -> {
            val dataSource = first as UserLocalDataSource
            val subscription = second as UserSubscription
            val entity = dataSource.subscriptionMapper.toEntity(subscription)
            if (entity != null) dataSource.subscriptionCache.add(entity) else Completable.complete()
        }
        21 -> {
            val dataSource = first as UserLocalDataSource
            val settings = second as NotificationSettings
            // mergeArray subscribes to both writes at once. It completes after both finish and
            // fails if either one fails.
            Completable.mergeArray(
                dataSource.pushEnabledCache.add(settings.isPushEnabled),
                dataSource.emailEnabledCache.add(settings.isEmailEnabled)
            )
        }
        22 -> {
            val dataSource = first as UserLocalDataSource
            val preferences = second as UserPreferences
            val entity = dataSource.preferencesMapper.toEntity(preferences)
            if (entity != null) dataSource.preferencesCache.add(entity) else Completable.complete()
        }
        23 -> {
            val dataSource = first as UserLocalDataSource
            val model = second as UserLocalSettingsDataModel
            val store = dataSource.localSettingsStore
            val saved: Completable
            // The store saves either through a coroutine or through a deferred write, by its kind.
            when (store.kind) {
                0 -> {
                    val task = LocalSettingsSaveTask(14, store, model, null)
                    // EmptyCoroutineContext carries no dispatcher, so rxCompletable runs the save
                    // on Dispatchers.Default.
                    saved = rxCompletable(EmptyCoroutineContext, task)
                }
                else -> {
                    val write = LocalSettingsWriteSupplier(27, store, model)
                    // defer builds the write only on subscription, and subscribeOn moves it onto
                    // the IO scheduler.
                    saved = Completable.defer(write).subscribeOn(Schedulers.io())
                }
            }
            saved
        }
        24 -> {
            val dataSource = first as UserLocalDataSource
            val profile = second as UserProfile
            dataSource.profileCache.add(profile)
        }
        25 -> {
            val dailyGoal = first as Int?
            val dataSource = second as UserLocalDataSource
            // A null goal clears the cached value instead of storing one.
            if (dailyGoal != null) dataSource.dailyGoalCache.add(dailyGoal) else dataSource.dailyGoalCache.evict()
        }
        26 -> {
            val loader = first as ImageBitmapLoader
            val uri = second as Uri
            // get blocks the calling thread until Glide finishes loading, so call must run off the
            // main thread. Load failures surface as ExecutionException, which call declares.
            Glide.with(loader.context).asBitmap().load(uri).submit().get()
        }
        27 -> {
            val course = first as CourseModel
            // The course's own contents come first, then each sub-course's contents in order. last
            // throws NoSuchElementException if there is no meditation item, or no non-meditation
            // item.
            val contents = course.contents + course.subCourses.flatMap { it.contents }
            val meditation = contents.last { it.type.isMeditation() }
            val other = contents.last { !it.type.isMeditation() }
            val isMeditationCompleted = meditation.isCompleted
            val lastPlayedAt = meditation.lastPlayedAt
            // The later of the two play times in epoch milliseconds, or null when neither item has
            // been played.
            val lastPlayedMillis = listOfNotNull(
                lastPlayedAt?.toEpochMilliseconds(),
                other.lastPlayedAt?.toEpochMilliseconds()
            ).maxOrNull()
            var isCompleted = true
            // The course counts as complete if both items are completed. Otherwise it still counts
            // as complete only when the meditation is completed or at least 75% played, and its
            // lastPlayedAt falls before today in the local zone. For example, 480 of 600 seconds
            // (0.8) played yesterday is complete, but the same progress played today is not. A
            // zero duration with zero progress gives NaN, which fails the 75% test.
            if (!other.isCompleted || !isMeditationCompleted) {
                if (!isMeditationCompleted && !(meditation.progressSeconds.toFloat() / meditation.durationSeconds >= 0.75f)) {
                    isCompleted = false
                } else if (lastPlayedAt != null) {
                    val timeZone = TimeZone.currentSystemDefault()
                    if (lastPlayedAt.toLocalDateTime(timeZone).date >= Clock.System.todayIn(timeZone)) {
                        isCompleted = false
                    }
                } else {
                    isCompleted = false
                }
            }
            Observable.just(CourseCompletion(isCompleted, lastPlayedMillis))
        }
        28 -> {
            val viewModel = first as EmailSignUpViewModel
            val email = second as String
            (viewModel.tracker as SignUpTrackerImpl).trackEmailSubmitted(email, SignUpMethod.Email)
            val request = viewModel.authRepository.sendLoginEmail(email)
            val timedOut = request.timeout(20L, TimeUnit.SECONDS, viewModel.scheduler)
            timedOut.toResult()
        }
        else -> {
            // Every kind not matched above lands here. The three writes are merged, so they run
            // together and the result fails if any one fails.
            val backup = first as SettingsBackup
            val dataSource = second as SettingsLocalDataSource
            val schedule = Schedule(backup.startTime, backup.endTime, backup.days)
            Completable.merge(
                listOf(
                    dataSource.enabledCache.add(backup.isEnabled),
                    dataSource.confirmedCache.add(backup.isConfirmed),
                    dataSource.scheduleCache.add(schedule)
                )
            )
        }
    }

}

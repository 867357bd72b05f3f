/*
 * Runs numbered background jobs through one Callable. The constructor fixes a task id and an
 * untyped payload. call() switches on the id, casts the payload to the type that id expects, and
 * then either does the work at once or returns a reactive source or value. The cases cover library
 * and account sync, combining home and journey streams, widget updates, building download requests
 * from WorkManager input data, cache eviction, clearing settings and reminder preferences. Any id
 * outside 0 to 28 falls through to the reminder case.
 */
package app.quote

import android.content.res.AssetFileDescriptor
import androidx.glance.appwidget.protobuf.a1_2
import androidx.work.ListenableWorker
import app.account.AccountStore
import app.actions.SyncCleaner
import app.actions.SyncHandler
import app.actions.SyncListener
import app.actions.SyncObserver
import app.actions.SyncScheduler
import app.actions.SyncTrigger
import app.adapters.FunctionWrapper
import app.cache2.WidgetRefresher
import app.cache2.WidgetResetter
import app.cache2.WidgetUpdater
import app.combine.CombineLambdas
import app.content.ContentState
import app.courses.CourseLoader
import app.download.DeserializationException
import app.download.TrackDownloadRequest
import app.events.ResetEvent
import app.cache3.CacheRegistry
import app.eviction.EvictionTask
import app.files.FileModel
import app.files.FileModels
import app.home.HomeCombiner
import app.home.HomeSources
import app.journey.JourneyCombiner
import app.journey.JourneySources
import app.lessons.LessonState
import app.library.LibraryLoader
import app.library.LibrarySyncer
import app.logging.AppLogger
import app.navigation.EventSink
import app.offline.DownloadsLoader
import app.plans.PlanState
import app.player.PlayerObserver
import app.profile.ProfileLoader
import app.refresh.RefreshQueue
import app.reminders.ReminderLambdas
import app.reminders.ReminderSettings
import app.rx.ArrayFunctionAdapter
import app.session.SessionManager
import app.settings.SettingsClearer
import app.stats.StatsState
import app.storage.StorageCallables
import app.sync.SyncCallbacks
import app.sync.SyncFunction
import app.sync.SyncRepository
import app.widget.WidgetCallbacks
import app.widget.WidgetHost
import app.widget.WidgetLambdas
import java.util.concurrent.Callable
import org.quasania.android.cache.workmanager.course.DownloadTrackWorker
import app.rx.completable.j_2
import qw.l2_2
/**
 * Each instance carries one id and payload pair, and the pair must match. Because the payload is
 * cast with as, a payload of the wrong type fails with ClassCastException when call() runs.
 */
class BackgroundTaskCallable(val taskId: Int, val payload: Any): Callable<Any> {
    
    /**
     * The return type depends on the id: a Flowable, Single or Completable, a WorkManager result,
     * a download request, a raw descriptor or a collection result. Callers must know which one
     * their id yields.
     */
    override fun call(): Any {
        // This one shared result object is returned by the widget cases 4, 5 and 6 after they
        // finish their work synchronously.
        val done = j_2.a
        // This stays null for every id except 8, where it is filled from the worker input.
        var courseIds: Array<String>? = null
        val input = payload
        // Each task id selects the work done for the given payload
        when (taskId) {
            // This wraps the payload itself, so subscribers get this one state and then
            // completion.
            0 -> return io.reactivex.rxjava3.core.Flowable.just(input as ContentState)
            1 -> return (input as LibraryLoader).source.load()
            2 -> {
                val repository = (input as LibrarySyncer).repository as SyncRepository
                val changes = repository.observeChanges()
                val callbacks = SyncCallbacks(repository, 18)
                val function = SyncFunction(callbacks, 25)
                // Each change from the repository is turned into a Completable by the sync
                // function, and all of them are merged into the single Completable that is
                // returned.
                return changes.flatMapCompletable(function)
            }
            3 -> {
                val sources = input as HomeSources
                val first = sources.firstSource.observe(null)
                val second = sources.secondSource.observe(null)
                val third = sources.thirdSource.observe(null)
                val account = (sources.accountStore as AccountStore).repository.observe()
                val combiner = HomeCombiner
                val lambdas = CombineLambdas(15)
                val function = ArrayFunctionAdapter(11, lambdas)
                val bufferSize = io.reactivex.rxjava3.core.Flowable.bufferSize()
                // The order of the four publishers fixes which argument position each source takes
                // in the array function that combines them.
                val publishers = arrayOf<b40.a<*>>(first, second, third, account)
                mw.b_2.b(bufferSize, "bufferSize")
                // The combined stream is built over the three home sources and the account stream,
                // using the default Flowable buffer size.
                return l2_2(publishers, function, bufferSize)
            }
            4 -> {
                a1_2.S0(((input as WidgetUpdater).host as WidgetHost).target, false, true, WidgetLambdas(26))
                return done
            }
            5 -> {
                (input as WidgetRefresher).controller.refresh()
                return done
            }
            6 -> {
                a1_2.S0((input as WidgetResetter).host.target, false, true, WidgetCallbacks(9))
                return done
            }
            7 -> {
                val fileModel = input as FileModel
                // The payload is only logged here. The task always reports success.
                AppLogger.log("Finished downloading background audio for ${fileModel.id}")
                return ListenableWorker.Result.success()
            }
            8 -> {
                val worker = input as DownloadTrackWorker
                // The serialized lesson, course ids, file limit and Wi-Fi flag are all read from
                // the worker's input data.
                val lesson = worker.inputData.getString("downloaded_lesson")
                val inputData = worker.inputData
                courseIds = inputData.getStringArray("courses_ids")
                // If a key is missing, the limit falls back to 0 and downloads are not restricted
                // to Wi-Fi.
                val filesLimit = inputData.getInt("max_smart_downloaded_files_limit", 0)
                val wifiOnly = inputData.getBoolean("is_download_restricted_to_wifi", false)
                // When deserialize returns null, the task stops with DeserializationException
                // instead of building a request.
                val fileModel = FileModels.deserialize(lesson) ?:
                    throw DeserializationException(
                        "Failed to deserialize file model"
                    )
                // A missing course id array becomes an empty list, so the request never holds
                // null.
                val courses: List<String> = courseIds?.toList() ?: emptyList()
                return TrackDownloadRequest(fileModel, courses, filesLimit, wifiOnly)
            }
            // The value is read when call() runs, so the Single emits that snapshot even if the
            // state changes before subscription.
            9 -> return io.reactivex.rxjava3.core.Single.just((input as PlanState).value)
            10 -> return (input as ProfileLoader).repository.load()
            11 -> return io.reactivex.rxjava3.core.Single.just((input as StatsState).value)
            12 -> return (input as DownloadsLoader).repository.load()
            13 -> return io.reactivex.rxjava3.core.Flowable.just(input as LessonState)
            14 -> return (input as CourseLoader).repository.observe(null).t()
            // The descriptor is returned unchanged. Only the cast is checked.
            15 -> return input as AssetFileDescriptor
            // Cases 16 to 20 accept five different owner types, but each one ends in the same
            // repository sync() call.
            16 -> return ((input as SyncTrigger).repository as SyncRepository).sync()
            17 -> return ((input as SyncScheduler).repository as SyncRepository).sync()
            18 -> return ((input as SyncObserver).repository as SyncRepository).sync()
            19 -> return ((input as SyncListener).repository as SyncRepository).sync()
            20 -> return ((input as SyncHandler).repository as SyncRepository).sync()
            // Unlike the neighbouring sync cases, this one returns the result of clearing the
            // repository's store.
            21 -> return ((input as SyncCleaner).repository as SyncRepository).store.clear()
            22 -> {
                (input as EventSink).send(ResetEvent)
                SessionManager.reset()
                return io.reactivex.rxjava3.core.Flowable.empty()
            }
            // This adds true to the requests collection at call time and returns add's result, not
            // a stream.
            23 -> return (input as RefreshQueue).requests.add(true)
            // The payload is a no-argument function that runs immediately. If its result is
            // another type, the cast fails with ClassCastException.
            24 -> return (input as Function0<*>).invoke() as fw.y_2
            25 -> {
                val observer = input as PlayerObserver
                val states = observer.repository.observe()
                val lambda = kotlinx.datetime.internal.format.parser.b_2(6)
                val mapper = FunctionWrapper(16, lambda)
                // Player states are mapped before being passed on together with a wrapper that
                // holds the observer.
                val mapped = states.map(mapper)
                val reference = kotlin.jvm.internal.u0_2(3, observer)
                return mapped.J(FunctionWrapper(17, reference))
            }
            26 -> {
                val sources = input as JourneySources
                val first = sources.firstRepository.observe(null)
                val second = sources.secondRepository.observe(null)
                val combiner = JourneyCombiner(sources, 0)
                // combineLatest emits only after both repository streams have emitted. From then
                // on it re-emits with the latest pair whenever either one changes.
                return io.reactivex.rxjava3.core.Flowable.combineLatest(first, second, FunctionWrapper(24, combiner))
            }
            27 -> {
                (input as EvictionTask).registry as CacheRegistry
                // The payload's registry is only cast. Eviction goes over every cache in the
                // static registry list, and the resulting list of eviction results is passed on.
                val caches = CacheRegistry.caches
                val evictions = caches.map { it.evict() }
                return fw.a.f(evictions)
            }
            28 -> {
                val storage = (input as SettingsClearer).storage
                val callable = StorageCallables(storage, 0)
                // Because the work is deferred, the storage work runs on each subscription and not
                // when call() runs.
                return io.reactivex.rxjava3.core.Completable.defer(callable)
            }
            else -> {
                val preferences = (input as ReminderSettings).controller.preferences
                val lambdas = ReminderLambdas(8, preferences)
                val deferred = io.reactivex.rxjava3.core.Completable.defer(lambdas)
                // The add(true) on changes runs right away while call() evaluates its arguments,
                // before anyone subscribes to the deferred Completable.
                return fw.a.g(deferred, preferences.changes.add(true))
            }
        }
    } 
}

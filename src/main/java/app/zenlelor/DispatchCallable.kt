/*
 * Turns a case number and two untyped values into one deferred unit of work that runs only when
 * call() is invoked. Most cases map a domain object through a repository's mapper and add the
 * resulting data model to that repository's source, returning an empty completion when the mapper
 * yields null. Other cases read or update library items, write a settings file, start a messaging
 * service intent, settle a background worker's outcome, or assemble experiment and checkout
 * streams. The instance holds only its three constructor values. The caller must pair each
 * caseIndex with a target and argument of the types that branch casts to.
 */
package app.zenlelor

import accountdata.AccountCallable
import actions.ActionLambda
import adapters.FunctionAdapter
import app.cache.trace.AnalyticsScreen
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.util.Log
import androidx.glance.appwidget.protobuf.a1_2
import account.AccountUpdater
import billing.PurchaseEvent
import bridges.RxSingles
import callbacks.PairLambda
import checkout.CheckoutViewModel
import com.google.firebase.messaging.i0_2
import com.google.firebase.messaging.x_2
import combining.ResultLambda
import completables.AndThenSingle
import completables.DeferredCompletion
import completables.EmptyCompletion
import completables.FlatMapCompletion
import completables.SingleCompletion
import constants.ConstantFunction
import conversion.SingleConversion
import coroutines.RxCoroutines
import errors.NoMatchingBranchException
import experimentdata.EntitlementPredicate
import experimentdata.RepositoryFunction
import experimentdomain.ExperimentId
import experiments.ExperimentEnroller
import experiments.ExperimentLoader
import experiments.ExperimentRequest
import flows.EmptyStreams
import graphql.GraphqlClient
import inputs.MomentsSettingsInput
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayDeque
import java.util.concurrent.Callable
import kotlin.coroutines.EmptyCoroutineContext
import lambdas.BiLambda
import lambdas.RepositoryLambda
import lambdas.SuspendBlock
import library.LibraryEvent
import library.LibraryEventHandler
import library.LibraryItem
import library.LibraryItemLoader
import library.LibraryItemReader
import library.LibraryUpdater
import mapping.MapAdapter
import media.ConsumerAdapter
import media.FileUrl
import media.FileUrlBuilder
import media.MomentsLambda
import media.PracticeSelection
import media.PracticeStreamProvider
import momentsdata.MindfulMomentsRepository
import momentsdomain.MindfulMomentsSettings
import moments2.MomentsSettingsDataModel
import observables.EmptyStream
import observables.FilteredStream
import observables.FirstElementResult
import org.quasania.android.R
import org.quasania.android.data.home.practicesettings.extendeddailysettings.ElveLixDataModel
import org.quasania.android.data.home.practicesettings.extendedmeditationsettings.ExtendedTalvoVioDataModel
import org.quasania.android.data.home.sleep.ZenleLorPlayerStateDataModel
import org.quasania.android.data.home.sleep.ZenleLorSettingsDataModel
import org.quasania.android.data.player.PlayerStateDataModel
import org.quasania.android.domain.reminders.model.ReminderOption
import org.quasania.android.notifications.local.scheduler.LocalNotificationScheduler
import org.quasania.presentation.analytics.CheckoutSource
import outlines.IgnoreElementOutline
import playback.PlaybackEvent
import player.PlayerStateRepository
import playerdomain.PlayerState
import app.backgroundaudio2.PracticeSettingsRepository
import practicedomain.TalvoVio
import preferences.PreferenceKey
import preferences.PreferencesRepository
import reactive.SingleResult
import reactive.Stream
import reminderdata.ReminderUpdate
import reminders.ReminderUpdater
import reporting.ErrorReporter
import requests.SetMomentsSettingsRequest
import resources.ResourceProvider
import savers.NotificationSaver
import scheduling.ScheduledEntry
import scheduling.ScheduledNotification
import schedulers.AppSchedulers
import settingsdomain.ElveLix
import app.settings6.ExtendedTalvoVio
import settingsscreen.SettingsScreenState
import settingsscreen.SnackbarState
import settingsui.SettingsViewModel
import shared.ExperimentCallable
import shared.ExperimentSuspendLambda
import shared.StatementLambda
import singles.CallableSingle
import singles.MappedSingle
import sleep.SleepPreferences
import sleep.SleepTalksPlayerState
import sleep.SleepTalksSettings
import sleepdata.SleepPreferencesDataModel
import sleepdata.SleepPreferencesRepository
import stats.StatsRepository
import statsdata.StatsDataModel
import statsdomain.Stats
import storage.SettingsSnapshot
import storage.SettingsWriter
import switching.SwitchMapAdapter
import sync.PreferenceSync
import timerdata.TimerSettingsDataModel
import timerdomain.TimerSettings
import tracking.ErrorTracking
import transforms.TransformAdapter
import viewstate.ViewUpdate
import work.WorkFailure
import work.WorkLogger
import work.WorkRetry
import work.WorkState
import work.WorkSuccess
import workers.WorkerFailed
import workers.WorkerFinished
import workers.WorkerInterrupted
import workers.WorkerOutcome
import workers.WorkerRunner
import workers.WorkerRunnerLog
import zipping.ZipLambda

/**
 * Runs one of several deferred tasks, chosen by [caseIndex], on [target] with [argument].
 */
class DispatchCallable(
    val caseIndex: Int,
    val target: Any?,
    val argument: Any?,
) : Callable<Any?> {
    /**
     * Accepts the same values in a different order, with caseIndex last; the third parameter is
     * taken and then dropped, so it never affects which branch runs.
     */
    constructor(
        target: Any?,
        argument: Any?,
        ignored: Any?,
        caseIndex: Int,
    ) : this(caseIndex, target, argument)

    /**
     * Dispatches on caseIndex, and each branch casts target and argument to the exact types it
     * needs, so a mismatched pair fails with ClassCastException at the first cast. The return type
     * depends on the branch: a completion, stream, single, Boolean, Int or null. The IOException
     * declaration covers the file write in case 6.
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(IOException::class)
    override fun call(): Any? = when (caseIndex) {
        // Adds the mapped player state with no null fallback, unlike case 1, so whatever add
        // returns is handed back unchanged.
        0 -> {
            val repository = this.target as ZenleLorRepository
            val playerState = this.argument as SleepTalksPlayerState
            // The mapper result is cast, not checked, so a mapper returning another model type
            // throws here before anything is added.
            val model = repository.playerStateMapper.map(playerState) as ZenleLorPlayerStateDataModel
            repository.playerStateSource.add(model)
        }

        1 -> {
            val repository = this.target as ZenleLorRepository
            val settings = this.argument as SleepTalksSettings
            val model = repository.settingsMapper.map(settings) as ZenleLorSettingsDataModel
            // When add returns null, an empty completion is substituted, so callers of this branch
            // always receive a completion.
            repository.settingsSource.add(model) ?: EmptyCompletion.INSTANCE
        }

        // Observes the item by id but keeps only the first emission, so later changes to the item
        // are not followed; the flat-map then turns that item into a completion through the
        // loader.
        2 -> {
            val loader = this.target as LibraryItemLoader
            val id = this.argument as String
            val single = loader.dao.observe(id).firstOrError()
            FlatMapCompletion(6, single, FunctionAdapter(23, RepositoryLambda(6, loader)))
        }

        3 -> {
            val reader = this.target as LibraryItemReader
            val id = this.argument as String
            // Reads the item once through dao.get instead of observing it, then follows the same
            // flat-map shape as case 2, with the reader as the lambda's receiver.
            val single = reader.dao.get(id)
            FlatMapCompletion(6, single, FunctionAdapter(24, RepositoryLambda(7, reader)))
        }

        4 -> {
            val updater = this.target as LibraryUpdater
            val items = this.argument as List<LibraryItem>
            val dao = updater.dao
            // Only the ids reach the dao. An empty list still produces a call, with an empty id
            // list.
            dao.update(items.map { it.id })
        }

        5 -> {
            val handler = this.target as LibraryEventHandler
            val event = this.argument as LibraryEvent
            // Wraps the single event item's id in a one-element list so it can use the same batch
            // update as case 4.
            handler.dao.update(listOf(event.item.id))
        }

        6 -> {
            val writer = this.target as SettingsWriter
            val snapshot = this.argument as SettingsSnapshot
            val store = writer.store
            // Locking on the store object keeps two writers that share it from interleaving output
            // to the same file.
            synchronized(store) {
                // Mode 0 is Context.MODE_PRIVATE, which creates the file or replaces its existing
                // contents instead of appending to them.
                val stream: FileOutputStream = store.context.openFileOutput(store.fileName, 0)
                try {
                    // The whole snapshot is written as one UTF-8 byte array of its JSON text.
                    stream.write(snapshot.json.toString().toByteArray(Charsets.UTF_8))
                } finally {
                    // Closing in finally releases the stream even if the write throws; the
                    // IOException still propagates out of call().
                    stream.close()
                }
            }
            // This branch exists for its side effect, so it yields null as its result.
            null
        }

        7 -> {
            // Only whether target is null matters here; its numeric value is not read. For
            // example, target 3 yields a stream of just the event, while a null target yields the
            // empty stream, so downstream sees nothing.
            val index = this.target as Int?
            val event = this.argument as PlaybackEvent
            if (index != null) {
                Stream.just(event)
            } else {
                EmptyStreams.prepare()
                EmptyStream.INSTANCE
            }
        }

        8 -> {
            val repository = this.target as SleepPreferencesRepository
            val preferences = this.argument as SleepPreferences
            // A null mapping skips the add and yields an empty completion in its place.
            val model = repository.mapper.mapOrNull(preferences) as SleepPreferencesDataModel?
            model?.let {
                repository.source.add(it)
            } ?: EmptyCompletion.INSTANCE
        }

        9 -> {
            val provider = this.target as PracticeStreamProvider
            val selection = this.argument as PracticeSelection?
            val source = provider.source
            // A null selection streams the source unchanged. A custom selection switch-maps using
            // only its practice, and any other selection switch-maps using the whole selection.
            // With switchMap, each new source emission drops the inner stream started for the
            // previous one.
            if (selection == null) {
                source.observe()
            } else if (selection.isCustom) {
                val practice = selection.practice
                source.observe().switchMap(SwitchMapAdapter(16, BiLambda(22, provider, practice)))
            } else {
                source.observe().switchMap(SwitchMapAdapter(17, BiLambda(23, provider, selection)))
            }
        }

        10 -> {
            val names = this.target as List<String>
            val builder = this.argument as FileUrlBuilder
            // Each name becomes a FileUrl joined to the configured base with a slash. For example,
            // base "base" and name "a.mp3" give FileUrl("a.mp3", "base/a.mp3"). An empty list
            // yields a single containing an empty list.
            SingleResult.just(names.map { name -> FileUrl(name, "${builder.config.baseUrl}/$name") })
        }

        11 -> {
            val repository = this.target as PlayerStateRepository
            val playerState = this.argument as PlayerState
            // A null mapping yields an empty completion instead of an add, which matches the else
            // branch's handling.
            val model = repository.mapper.mapOrNull(playerState) as PlayerStateDataModel?
            if (model == null) EmptyCompletion.INSTANCE else repository.source.add(model)
        }

        // Offers the incoming intent to the starter, builds a separate intent that carries only
        // the action and this package, pins it to one service class when one can be resolved,
        // starts that service, and returns an Int code for the result.
        12 -> {
            val context = this.target as Context
            val intent = this.argument as Intent
            val starter = x_2.x()
            if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                Log.d("FirebaseMessaging", "Starting service")
            }
            (starter.e as ArrayDeque<Intent>).offer(intent)
            // The service intent carries no extras from the incoming intent. The incoming intent
            // is handed over only through the deque offer above.
            val intentOnlyForService = Intent("com.google.firebase.MESSAGING_EVENT")
            intentOnlyForService.setPackage(context.packageName)
            // Resolution runs under the starter's lock, so concurrent callers see one stored class
            // name. Once a non-null name is stored, later calls return it without asking the
            // package manager again.
            val intentClassName: String? = synchronized(starter) {
                val cached = starter.b as String?
                if (cached != null) {
                    return@synchronized cached
                }
                val services: ResolveInfo? =
                    context.packageManager.resolveService(intentOnlyForService, 0)
                if (services != null) {
                    val serviceInfo: ServiceInfo? = services.serviceInfo
                    if (serviceInfo != null) {
                        // Only a service declared in this app's own package is accepted. A service
                        // from another package, or one without a name, falls through to the error
                        // log and returns null.
                        if (context.packageName == serviceInfo.packageName) {
                            val name: String? = serviceInfo.name
                            if (name != null) {
                                starter.b =
                                    if (name.startsWith(".")) {
                                        context.packageName + serviceInfo.name
                                    } else {
                                        serviceInfo.name
                                    }
                                return@synchronized starter.b as String?
                            }
                        }
                        Log.e(
                            "FirebaseMessaging",
                            "Error resolving target intent service, skipping classname " +
                                "enforcement. Resolved service was: " +
                                serviceInfo.packageName +
                                "/" +
                                serviceInfo.name,
                        )
                        // Null means no class is forced, so the intent goes out restricted by
                        // package alone.
                        return@synchronized null
                    }
                }
                // Reached when no service answers the action at all; this path also returns null
                // and nothing is stored for later calls.
                Log.e(
                    "FirebaseMessaging",
                    "Failed to resolve target intent service, skipping classname enforcement",
                )
                null
            }
            if (intentClassName != null) {
                if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                    Log.d("FirebaseMessaging", "Restricting intent to a specific service: $intentClassName")
                }
                // With the class name set, only that component in this package can receive the
                // intent.
                intentOnlyForService.setClassName(context.packageName, intentClassName)
            }
            try {
                val component: ComponentName?
                if (starter.A(context)) {
                    component = i0_2.c(context, intentOnlyForService)
                } else {
                    component = context.startService(intentOnlyForService)
                    Log.d(
                        "FirebaseMessaging",
                        "Missing wake lock permission, service start may be delayed",
                    )
                }
                // The outcomes map to fixed values: -1 when a component was started, 404 when none
                // was found, 401 on SecurityException, and 402 on IllegalStateException. Any other
                // exception escapes call().
                if (component == null) {
                    Log.e("FirebaseMessaging", "Error while delivering the message: ServiceIntent not found.")
                    404
                } else {
                    -1
                }
            } catch (e: SecurityException) {
                Log.e("FirebaseMessaging", "Error while delivering the message to the serviceIntent", e)
                401
            } catch (e: IllegalStateException) {
                Log.e("FirebaseMessaging", "Failed to start service while in background: $e")
                402
            }
        }

        13 -> {
            // The update is built from the option's enabled flag together with the option itself.
            val updater = this.target as ReminderUpdater
            val option = this.argument as ReminderOption
            val dao = updater.dao
            val enabled = option.isEnabled
            dao.update(ReminderUpdate(enabled, option))
        }

        14 -> {
            val state = this.target as SettingsScreenState
            val viewModel = this.argument as SettingsViewModel
            // The snackbar text comes from resources each time this runs. Copying the state leaves
            // the passed-in state object untouched, and the same updated state is passed as both
            // ViewUpdate values.
            val text = (viewModel.resources as ResourceProvider).getString(R.string.settings_updated)
            val updated = state.copy(snackbar = SnackbarState(text, false, false, true))
            Stream.just(ViewUpdate(updated, updated))
        }

        15 -> {
            val saver = this.target as NotificationSaver
            val notification = this.argument as ScheduledNotification
            // A single notification is wrapped in a list so it can go through the batch save, and
            // the save result is then wrapped as a completion.
            val saved = saver.repository.save(listOf(notification))
            SingleCompletion(5, saved)
        }

        16 -> {
            // Settles one worker outcome and returns true when the work must run again later.
            // Finished, failed and interrupted outcomes each take their own path, and any other
            // outcome type throws.
            val outcome = this.target as WorkerOutcome
            val runner = this.argument as WorkerRunner
            val workDescription = runner.workDescription
            val workSpecId = runner.workSpecId
            val workSpecDao = runner.workSpecDao
            val workSpec = runner.workSpec
            var needsReschedule = false
            if (outcome is WorkerFinished) {
                val result = outcome.result
                val state = workSpecDao.getState(workSpecId)
                val progressDao = runner.database.workProgressDao()
                a1_2.S0(progressDao.database, false, true, StatementLambda(workSpecId, 20))
                // A null state means no spec was found for the id, so nothing further happens and
                // the branch returns false.
                if (state != null) {
                    // Only a RUNNING spec applies the worker's result. A spec in another
                    // unfinished state is rescheduled, and a finished one is left alone.
                    if (state == WorkState.RUNNING) {
                        if (result is WorkSuccess) {
                            WorkLogger.get().info(WorkerRunnerLog.TAG, "Worker result SUCCESS for $workDescription")
                            // Periodic work is reset so it keeps its schedule. One-off work is
                            // marked SUCCEEDED and its output data is stored.
                            if (workSpec.isPeriodic()) {
                                runner.resetPeriodic()
                            } else {
                                workSpecDao.setState(WorkState.SUCCEEDED, workSpecId)
                                val output = result.outputData
                                a1_2.S0(workSpecDao.database, false, true, PairLambda(15, output, workSpecId))
                                // One timestamp is taken before the loop, so every dependent
                                // enqueued in this pass records the same enqueue time.
                                val currentTimeMillis = System.currentTimeMillis()
                                val dependencyDao = runner.dependencyDao
                                for (dependentId in dependencyDao.getDependentWorkIds(workSpecId) as List<String>) {
                                    // Only BLOCKED dependents are checked, and each moves to
                                    // ENQUEUED only when the query run for that dependent returns
                                    // true.
                                    if (workSpecDao.getState(dependentId) == WorkState.BLOCKED) {
                                        if (a1_2.S0(
                                                dependencyDao.database,
                                                true,
                                                false,
                                                StatementLambda(dependentId, 16),
                                            ) as Boolean
                                        ) {
                                            WorkLogger.get().info(
                                                WorkerRunnerLog.TAG,
                                                "Setting status to enqueued for $dependentId",
                                            )
                                            workSpecDao.setState(WorkState.ENQUEUED, dependentId)
                                            workSpecDao.setLastEnqueueTime(currentTimeMillis, dependentId)
                                        }
                                    }
                                }
                            }
                        } else if (result !is WorkRetry) {
                            // Any result that is neither success nor retry counts as failure,
                            // including null, which is replaced by a new WorkFailure.
                            WorkLogger.get().info(WorkerRunnerLog.TAG, "Worker result FAILURE for $workDescription")
                            if (workSpec.isPeriodic()) {
                                runner.resetPeriodic()
                            } else {
                                runner.setFailed(result ?: WorkFailure())
                            }
                        } else {
                            WorkLogger.get().info(WorkerRunnerLog.TAG, "Worker result RETRY for $workDescription")
                            // A retry result reschedules and sets the flag, so the branch returns
                            // true.
                            runner.reschedule(-256)
                            needsReschedule = true
                        }
                    } else if (!state.isFinished()) {
                        // The spec is no longer RUNNING but not finished either, so the result is
                        // ignored and the work is rescheduled.
                        runner.reschedule(-512)
                        needsReschedule = true
                    }
                }
            } else if (outcome is WorkerFailed) {
                // Takes the same failure path as a non-retry result, except that the stored state
                // is not checked first and the failure comes from the outcome.
                val failure = outcome.failure
                WorkLogger.get().info(WorkerRunnerLog.TAG, "Worker result FAILURE for $workDescription")
                if (workSpec.isPeriodic()) {
                    runner.resetPeriodic()
                } else {
                    runner.setFailed(failure)
                }
            } else {
                if (outcome !is WorkerInterrupted) {
                    // Guards the exhaustive split: an outcome of any other type aborts here.
                    throw NoMatchingBranchException(0)
                }
                val reason = outcome.reason
                // Comparing with true treats a null flag the same as false.
                if (workSpec.interrupted == true) {
                    WorkLogger.get().debug(
                        WorkerRunnerLog.TAG,
                        "Worker " + workSpec.workerClassName + " was interrupted. Backing off.",
                    )
                    runner.reschedule(reason)
                    needsReschedule = true
                } else {
                    val state = workSpecDao.getState(workSpecId)
                    // Missing or finished work is only logged, and the branch returns false.
                    if (state == null || state.isFinished()) {
                        WorkLogger.get().debug(
                            WorkerRunnerLog.TAG,
                            "Status for $workSpecId is $state ; not doing any work",
                        )
                    } else {
                        WorkLogger.get().debug(
                            WorkerRunnerLog.TAG,
                            "Status for $workSpecId is $state" +
                                "; not doing any work and rescheduling for later execution",
                        )
                        // Puts the spec back in the queue with the interrupt reason recorded
                        // before returning true.
                        workSpecDao.setState(WorkState.ENQUEUED, workSpecId)
                        workSpecDao.setStopReason(reason, workSpecId)
                        workSpecDao.setScheduleRequestedAt(-1L, workSpecId)
                        needsReschedule = true
                    }
                }
            }
            needsReschedule
        }

        17 -> {
            val sync = this.target as PreferenceSync
            // Reads the key's current value once; only the first emission is kept.
            val key = this.argument as PreferenceKey
            (sync.repository as PreferencesRepository).observe(key)
                .firstOrError()
        }

        18 -> {
            val scheduler = this.target as LocalNotificationScheduler
            // The caller must pass a non-null list. Each entry contributes its notification, in
            // order, to one schedule call.
            val entries = this.argument as List<ScheduledEntry>?
            scheduler.schedule(
                entries!!.map { it.notification },
            )
        }

        19 -> {
            val repository = this.target as MindfulMomentsRepository
            val settings = this.argument as MindfulMomentsSettings
            // The mapper must return a model here; a null mapping throws instead of falling back
            // to an empty completion.
            val model = repository.mapper.mapOrNull(settings)!! as MomentsSettingsDataModel
            val gateway = repository.gateway
            // Variant 0 runs the write as a coroutine-backed completable, and every other variant
            // sends a request through the API client.
            when (gateway.variant) {
                0 -> {
                    RxCoroutines.completable(EmptyCoroutineContext, SuspendBlock(14, gateway, model, null))
                }

                else -> {
                    val startTime = model.startTime
                    val enabled = model.enabled
                    val endTime = model.endTime
                    val input = MomentsSettingsInput(startTime, endTime, enabled)
                    val request = SetMomentsSettingsRequest(input)
                    // The request's single is tracked under the label "setMindfulMomentsSettings",
                    // so its errors go to the gateway's reporter under that name.
                    val single = ErrorTracking.track(
                        SingleConversion.toSingle((gateway.api as GraphqlClient).execute(request)),
                        gateway.errorReporter as ErrorReporter,
                        "setMindfulMomentsSettings",
                    )
                    val scheduler = AppSchedulers.io
                    // Both subscription and observation use the io scheduler, so the request and
                    // the consumer run off the caller's thread.
                    val scheduled = single.observeOn(scheduler).subscribeOn(scheduler)
                    val consumer = ConsumerAdapter(MomentsLambda(5, gateway), 16)
                    // The consumer runs on success through the mapped single. Ignoring the element
                    // then reduces the result to a completion, discarding the value.
                    IgnoreElementOutline.ignoreElement(MappedSingle(scheduled, consumer, 1), "ignoreElement(...)")
                }
            }
        }

        20 -> {
            val repository = this.target as PracticeSettingsRepository
            val settings = this.argument as ElveLix
            val model = repository.dailyMapper.map(settings) as ElveLixDataModel
            // Mirrors case 1: a null returned from add is replaced by an empty completion.
            repository.dailySource.add(model) ?: EmptyCompletion.INSTANCE
        }

        21 -> {
            val repository = this.target as PracticeSettingsRepository
            val settings = this.argument as TalvoVio
            // Both this case and case 22 write into extendedMeditationSource, each through a
            // different mapper.
            val model = repository.meditationMapper.mapOrNull(settings) as ExtendedTalvoVioDataModel?
            if (model != null) {
                repository.extendedMeditationSource.add(model)
            } else {
                EmptyCompletion.INSTANCE
            }
        }

        22 -> {
            val repository = this.target as PracticeSettingsRepository
            val settings = this.argument as ExtendedTalvoVio
            val model = repository.extendedMeditationMapper.mapOrNull(settings) as ExtendedTalvoVioDataModel?
            model?.let {
                repository.extendedMeditationSource.add(it)
            } ?: EmptyCompletion.INSTANCE
        }

        23 -> {
            val repository = this.target as PracticeSettingsRepository
            val settings = this.argument as TimerSettings
            // A null timer mapping yields an empty completion and no add.
            val model = repository.timerMapper.mapOrNull(settings) as TimerSettingsDataModel?
            model?.let {
                repository.timerSource.add(it)
            } ?: EmptyCompletion.INSTANCE
        }

        24 -> {
            val updater = this.target as AccountUpdater
            val token = this.argument as String?
            val accountRepository = updater.accountRepository
            // Only whether a token is present reaches the account callable; the token text itself
            // is never read.
            val hasToken = token != null
            DeferredCompletion(AccountCallable(accountRepository, hasToken, 1), 0)
        }

        25 -> {
            val enroller = this.target as ExperimentEnroller
            // The request must carry an experiment, or the non-null assertion throws before
            // anything is saved.
            val experiment = (this.argument as ExperimentRequest).experiment!!
            val saved = enroller.experimentRepository.save(experiment)
            // The save result and the combined single are both observed on the computation
            // scheduler before the two mapping steps run.
            val scheduler = AppSchedulers.computation
            val observed = saved.observeOn(scheduler)
            val source = CallableSingle(ActionLambda(23, enroller), 0)
            val combined = AndThenSingle(source, observed).observeOn(scheduler)
            val mapped = MappedSingle(combined, TransformAdapter(4, ResultLambda(20, enroller, experiment)), 1)
            MappedSingle(mapped, TransformAdapter(3, ConstantFunction(2)), 1)
        }

        26 -> {
            val loader = this.target as ExperimentLoader
            val experimentId = this.argument as ExperimentId
            val repository = loader.repository
            val experiment = repository.loadExperiment(experimentId.id)
            val client = repository.client
            val id = experimentId.id
            // Variant 0 fetches the assignment through a coroutine-backed single, and every other
            // variant uses a callable subscribed on the io scheduler.
            val assignment = when (client.variant) {
                0 -> {
                    RxSingles.single(EmptyCoroutineContext, ExperimentSuspendLambda(client, id, null, 1))
                }

                else -> {
                    CallableSingle(ExperimentCallable(client, id, 0), 0).subscribeOn(AppSchedulers.io)
                }
            }
            val mappedAssignment = MappedSingle(assignment, MapAdapter(23, RepositoryFunction(repository, 1)), 1)
            // Only the first entitlement that passes the predicate is taken; a stream that ends
            // without one errors.
            val entitlements = repository.entitlements.observe()
            val firstEntitlement =
                FilteredStream(entitlements, MapAdapter(20, EntitlementPredicate(1)), 0)
                    .firstOrError() as FirstElementResult
            val remoteAssignment = client.fetchAssignment(experimentId.id)
            // Zip waits for all four sources and combines them through the loader's lambda. If any
            // source errors, the whole result errors.
            SingleResult.zip(
                experiment,
                mappedAssignment,
                firstEntitlement,
                remoteAssignment,
                TransformAdapter(7, ZipLambda(2, loader)),
            )
        }

        27 -> {
            val viewModel = this.target as CheckoutViewModel
            val event = this.argument as PurchaseEvent
            // Returns whatever the purchase handler returns for the event.
            viewModel.purchaseHandler.handle(
                event,
            )
        }

        28 -> {
            val viewModel = this.target as CheckoutViewModel
            val source = this.argument as CheckoutSource
            // The screen is tracked before checkout starts. An empty stream is returned, so no
            // view update follows from this branch.
            viewModel.analytics.track(AnalyticsScreen.PurchaseFlow)
            viewModel.startCheckout(
                source.courseId(),
                source,
            )
            EmptyStreams.prepare()
            EmptyStream.INSTANCE
        }

        else -> {
            // Every caseIndex other than 0 through 28, including negatives, lands here and is
            // handled as stats.
            val repository = this.target as StatsRepository
            val stats = this.argument as Stats
            val model = repository.mapper.mapOrNull(stats) as StatsDataModel?
            if (model == null) EmptyCompletion.INSTANCE else repository.source.add(model)
        }
    }
}

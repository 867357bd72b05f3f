/*
 * Routes one invoke call to one of many unrelated callbacks. The integer kind picks the branch,
 * and the branch casts the captured object and the incoming value to the types it expects. The
 * branches cover reminder, player and redirect view models, daily content streams, content and
 * local data resets, database reads, composition shutdown, snapshot read tracking and login
 * refresh. Many branches return streams, singles or completions built from chained operators
 * instead of returning a plain value. Branch 11 builds a new dispatcher of kind 12 around the same
 * daily source and passes it to switchMap, so the two branches work as a pair; any kind not
 * matched, including kinds above 28, falls into the login branch.
 */
package app.operators

import account.User

import adapters.FunctionWrapper

import api.ApiClient

import callbacks.ResultCallback

import catalog.ContentLookup

import catalogdata.CatalogEntry

import collection.IndexedMap
import collection.WatchSet

import com.bumptech.glide.h_2

import content.ResetCompletion
import content.ResetContentBlock

import coroutines.RxBridge

import course.CaldeLixDay

import dailies.DailyAccessFilter
import dailies.DailySource
import dailies.DailySourceSelector
import dailies.DailyUpdateHandler
import dailies.DailyUpdateMode
import dailies.SmartDownloadCheck
import dailies.SwitchMapFunction
import dailies.TorrentManager

import daily.FunctionAdapter
import daily.RepositoryFunction

import dailydata.DailyStore
import dailydata.HorizontalSwipeDismisser

import disposables.DisposeHelper

import downloads.DownloadFilter

import errors.ApiErrors

import experiments.Experiment
import experiments.ExperimentWithVariants

import functions.Predicates

import app.graphql.ResetAllContentMutation

import inspector.InspectionData

import jobs.Cancellation

import kotlin.collections.b0_2
import kotlin.collections.t0_2
import kotlin.coroutines.EmptyCoroutineContext

import layout.PaddingSpec

import app.share.ShareLink

import logging.AppLog

import login.LoginSync

import mappers.MapperFunction

import navigation.OpenSubscriptionUrl

import network.ErrorMapper

import nodes.LayoutElement
import nodes.NodeOwner

import optional.NoValue
import optional.OptionalValue
import optional.SomeValue

import org.quasania.android.R
import org.quasania.android.notifications.remote.RemoteNotificationService
import org.quasania.presentation.common.models.reminders.ReminderViewItem

import persistence.ContentDao
import persistence.ExperimentDao
import persistence.MappingFunction
import persistence.ProgressDao
import persistence.RecordWriter

import player.PlayerController
import player.PlayerUpdate

import playerscreen.PlayerScreenModel

import playerui.ClosePlayer
import playerui.PlayerMenuItem
import playerui.PlayerMenuViewModel

import pointer.PointerChange
import pointer.PointerChanges

import preparation.PrepareScope

import profile.ProfileSource

import reactive.Completion
import reactive.SingleValue
import reactive.Stream

import redirect.RedirectViewModel

import requests.GapBaseDetailRequest

import reset.IntroCourseReset
import reset.LocalDataReset
import reset.ResetAllContentAction
import reset.ResetStep

import results.ResultMapper

import runtime.CompositionCoordinator
import runtime.CompositionRecorder
import runtime.CoordinatorState
import runtime.RuntimeChecks
import runtime.SnapshotWatchTracker

import app.device.RxApi

import schedulers.AppSchedulers

import scrolling.DragGestureHandler

import serialization.UuidSerializer

import session.PrepareDefaults
import session.SessionPreparer

import sharing.ShareSubject

import singles.SingleOperator
import singles.SupplierAdapter

import sources.CompletedTask
import sources.CompletionFromSource
import sources.CompletionToSingle
import sources.DeferredCompletion
import sources.ErrorFilteredCompletion
import sources.SupplierStream

import sqlite.DbConnection

import storage.DataWriter

import streams.MappedStream
import streams.StreamAfterCompletion

import app.measurement.internal.ValueSupplier

import tasks.DailyToggleTask

import time.AppClock

import transforms.FieldSelector

import values.ValueCallable

import vectors.ElementVector

import work.PrepareWork

/**
 * Single function type shared by many callbacks; [kind] selects the callback and
 * [captured] holds the object it was created for.
 */
class OperatorDispatcher(
    val kind: Int,
    val captured: Any,
) : (Any?) -> Any? {
    /**
     * Every cast is unchecked against kind, so a kind paired with the wrong captured object or
     * value type throws ClassCastException when invoked; branches with no useful result return
     * Unit.
     */
    override fun invoke(value: Any?): Any? =
        when (kind) {
            // An empty optional counts as zero, so the counter is set to 1; a stored skip count of
            // 3 sets it to 4, and the result of update is what this branch returns.
            0 -> {
                val self = captured as ReminderViewModel
                val skipCount = (value as OptionalValue<*>).orNull() as Int?
                self.skipCounter.update((skipCount ?: 0) + 1)
            }

            // Wraps the chosen reminder in ReminderSelected and hands it to the view model's
            // state, then returns Unit.
            1 -> {
                val self = captured as CoursePlaybackViewModel
                val item = value as ReminderViewItem
                self.state.j(ReminderSelected(item))
                Unit
            }

            // Always yields a present optional holding the subject paired with the link, so this
            // branch never produces NoValue.
            2 -> {
                val self = captured as ShareSubject
                val shareLink = value as ShareLink
                SomeValue(Pair(self, shareLink))
            }

            // Handles a failed push id fetch: the error is logged with a fixed message, then any
            // live ids subscription is disposed before the field is cleared.
            3 -> {
                val self = captured as RemoteNotificationService
                val error = value as Throwable?
                AppLog.DEFAULT.report("Error getting push notification ids", error)
                val currentCallback = self.idsSubscription
                if (currentCallback != null) {
                    DisposeHelper.dispose(currentCallback)
                }
                // The field is cleared even when it was already null, so after this branch the
                // service holds no ids subscription reference.
                self.idsSubscription = null
                Unit
            }

            4 -> {
                val self = captured as DragGestureHandler
                val change = value as PointerChange
                // The change's position delta comes back as one Long carrying both axes, which the
                // lines below unpack.
                val newScroll = PointerChanges.positionDelta(change, false)
                val target = self.target
                change.consume()
                // The delta packs x into the high and y into the low 32 bits as float bits.
                val scrollX = Float.fromBits((newScroll shr 32).toInt())
                val scrollY = Float.fromBits((newScroll and 0xffffffffL).toInt())
                // The float offsets are truncated toward zero, so a delta of 2.7 by -1.4 scrolls 2
                // by -1 and any sub-pixel movement in a single event is dropped.
                target.scrollBy(scrollX.toInt(), scrollY.toInt())
                change.consume()
                Unit
            }

            // Invalidates each layout element held by the vector, walking only the first size
            // entries of its content array.
            5 -> {
                val self = captured as ElementVector
                val child = value as NodeOwner?
                val elements = self.content
                for (index in 0 until self.size) {
                    (elements[index] as LayoutElement).invalidate()
                }
                Unit
            }

            // Fills inspector data for a padding modifier: the entry is named padding, and the
            // padding spec is stored under the paddingValues label.
            6 -> {
                val paddingValues = captured as PaddingSpec
                val inspection = value as InspectionData
                inspection.name = "padding"
                inspection.properties.put(paddingValues, "paddingValues")
                Unit
            }

            // An empty optional gives a null user id, which is passed on as is; the redirect URL
            // comes from a string resource formatted with a fixed argument.
            7 -> {
                val self = captured as RedirectViewModel
                val user = ((value as OptionalValue<*>).orNull()) as User?
                val id = user?.id
                val webUrlProvider = self.urlProvider
                val mobileRedirectUrl =
                    webUrlProvider.format(
                        R.string.mobile_redirect_subscription_url,
                        "app.example"
                    )
                self.navigate(OpenSubscriptionUrl(mobileRedirectUrl, id))
                Unit
            }

            // Both an empty input and a converter that returns null give NoValue; only a non-null
            // conversion is wrapped in SomeValue.
            8 -> {
                val self = captured as ContentLookup
                val newContent = ((value as OptionalValue<*>).orNull()) as CatalogEntry?
                val converted = if (newContent != null) self.converter.convert(newContent) else null
                if (converted != null) SomeValue(converted) else NoValue
            }

            // Chains the completion of adding the data, wrapped with the always-true predicate,
            // ahead of a stream that supplies the same data object, so the data comes out only
            // after the add completes.
            9 -> {
                val self = captured as DataWriter
                val data = value as Any
                val added = self.add(data)
                val filtered = ErrorFilteredCompletion(2, added, Predicates.ALWAYS_TRUE)
                val emitData = SupplierStream(3, ValueCallable(29, data))
                StreamAfterCompletion(1, filtered, emitData)
            }

            // The optional is read with get(), so this branch expects a user to be present; only
            // the subscriber flag is taken from it.
            10 -> {
                val self = captured as DailyAccessFilter
                val isSubscriber = ((value as OptionalValue<*>).get() as User).isSubscriber
                val repository = self.dailyRepository
                // Daily rows from the DAO are switched through the repository function and passed
                // through distinctUntilChanged, so equal consecutive results reach subscribers
                // once.
                val dailies =
                    repository.dao.observeAll()
                        .switchMap(FunctionAdapter(RepositoryFunction(repository, 17), 22))
                        .distinctUntilChanged()
                val fetchAssets = UuidSerializer(3, isSubscriber)
                // Each emitted daily list is mapped through a function that carries the subscriber
                // flag, so the output depends on subscription status.
                MappedStream(dailies, MapperFunction(fetchAssets, 15), 0)
            }

            // An active daily observes the source's use case and switches each emission into a
            // kind 12 dispatcher bound to that source; otherwise the fallback is observed. Both
            // observe calls pass null.
            11 -> {
                val self = captured as DailySourceSelector
                val isDailyActive = value as Boolean
                if (isDailyActive) {
                    val dailySource = self.dailySource
                    dailySource
                        .useCase
                        .observe(null)
                        .switchMap(SwitchMapFunction(OperatorDispatcher(12, dailySource), 0))
                } else {
                    self.fallback.observe(null)
                }
            }

            // An empty optional from the use case falls back to the repository's deduplicated
            // daily stream; a present one is emitted once, unchanged, as a single-item stream.
            12 -> {
                val self = captured as DailySource
                val dailyOp = value as OptionalValue<*>
                if (dailyOp is NoValue) {
                    val repository = self.dailyRepository
                    repository.dao.observeAll()
                        .switchMap(FunctionAdapter(RepositoryFunction(repository, 17), 22))
                        .distinctUntilChanged()
                } else {
                    Stream.just(dailyOp)
                }
            }

            // When smart download is already active the answer is false at once; otherwise the
            // downloader runs with the given filter and, after that completes, the value from the
            // supplier is emitted.
            13 -> {
                val self = captured as SmartDownloadCheck
                val isSmartDownloadActivated = value as Boolean
                if (isSmartDownloadActivated) {
                    SingleValue.of(false)
                } else {
                    val cleanup = self.downloader.run(DownloadFilter(true, true, true, true, 10))
                    CompletionToSingle(SupplierAdapter(GapBaseDetailRequest(10), 0), cleanup)
                }
            }

            14 -> {
                val repository = (captured as DailyUpdateHandler).repository
                val pair = value as Pair<*, *>
                val mode = pair.first as DailyUpdateMode
                val force = pair.second as Boolean
                // The when has no else, so it must cover every DailyUpdateMode; adding a mode
                // stops this line compiling until it gets a branch.
                val update =
                    when (mode) {
                        DailyUpdateMode.DONT_UPDATE ->
                            DeferredCompletion(HorizontalSwipeDismisser(repository as DailyStore, 0), 0)

                        // Both auto modes use DailyToggleTask, with true for downloading and false
                        // for removing past dailies, and both pass the force flag on; DONT_UPDATE
                        // does not use force.
                        DailyUpdateMode.AUTO_DOWNLOAD_DAILIES ->
                            DeferredCompletion(DailyToggleTask(repository as DailyStore, true, force), 0)

                        DailyUpdateMode.AUTO_REMOVE_PAST_DAILIES ->
                            DeferredCompletion(DailyToggleTask(repository as DailyStore, false, force), 0)
                    }
                // The emitted value comes from the supplier only after the chosen update
                // completes.
                StreamAfterCompletion(1, update, SupplierStream(3, GapBaseDetailRequest(12)))
            }

            15 -> {
                val self = captured as ResetAllContentAction
                value as Boolean
                val resetter = self.contentService.resetter
                val reset: Completion =
                    when (resetter.mode) {
                        0 -> RxBridge.completable(
                            EmptyCoroutineContext,
                            ResetContentBlock(resetter, null, 2)
                        )

                        else -> {
                            val scheduler = AppSchedulers.background
                            // API errors pass through the error mapper under the resetAllContent
                            // tag, and both subscription and observation happen on the background
                            // scheduler.
                            val response =
                                ApiErrors.handle(
                                    RxApi.single((resetter.client as ApiClient).mutate(ResetAllContentMutation())),
                                    resetter.errorMapper as ErrorMapper,
                                    "resetAllContent"
                                )
                                    .subscribeOn(scheduler)
                                    .observeOn(scheduler)
                            // The mutation response is first handed to the ResetCompletion
                            // callback and then dropped, leaving only completion or error.
                            RxOutlines.ignoreElement(
                                SingleOperator(response, ResultCallback(ResetCompletion(resetter, 8), 22), 1),
                                "ignoreElement(...)"
                            )
                        }
                    }
                // ResetStep 0 runs after the content reset, and ResetStep 1 runs after step 0, in
                // that fixed order.
                reset
                    .andThen(DeferredCompletion(ResetStep(self, 0), 0))
                    .andThen(DeferredCompletion(ResetStep(self, 1), 0))
            }

            16 -> {
                val self = captured as IntroCourseReset
                val caldeLixDayOp = value as OptionalValue<*>
                // An empty optional completes at once; a present day is handed to the scheduler,
                // and its returned task is the branch result.
                if (caldeLixDayOp is NoValue) {
                    CompletedTask.INSTANCE
                } else {
                    self.scheduler.schedule(caldeLixDayOp.get() as CaldeLixDay)
                }
            }

            17 -> {
                val self = captured as LocalDataReset
                value as Boolean
                val clearPreferences = self.preferences.clear()
                val removeDownloads = CompletionFromSource(5, self.downloads.removeAll(true))
                val clearHistory = self.history.clear(null)
                // The five clearing tasks, for preferences, downloads, history, cache and
                // notifications, are merged into one completion instead of being chained, so no
                // order among them is set here.
                Completion.mergeAll(
                    b0_2.k(
                        arrayOf<Completion>(
                            clearPreferences,
                            removeDownloads,
                            CompletionFromSource(5, clearHistory),
                            self.cache.clear(),
                            self.notifications.cancelAll()
                        )
                    )
                )
            }

            18 -> {
                val self = captured as SessionPreparer
                val prepare = value as PrepareScope
                // Only assigns the start and prepare handlers to the scope; the prepare work is
                // bound to this preparer, and nothing runs in this branch.
                prepare.onStart = PrepareDefaults(0)
                prepare.onPrepare = PrepareWork(self, null, 7)
                Unit
            }

            19 -> {
                (captured as CompositionRecorder).recordRead(value)
                Unit
            }

            20 -> {
                val self = captured as CompositionCoordinator
                // Runs when the effect job ends; failure is null on normal completion, and either
                // way it is wrapped in a cancellation exception carrying a fixed message.
                val failure = value as Throwable?
                val throwable = Cancellation.create("Recomposer effect job completed", failure)
                // The runner check and the state changes below happen under stateLock, so other
                // code using that lock sees either the shutting-down path or the shut-down path as
                // a whole.
                synchronized(self.stateLock) {
                    val parentJob = self.runnerJob
                    // With a runner job, state moves to ShuttingDown, the job is cancelled, the
                    // pending continuation is dropped, and a completion handler receiving the
                    // coordinator and the original failure is attached; without one, the cause is
                    // stored and state goes straight to ShutDown.
                    if (parentJob != null) {
                        self.state.update(null, CoordinatorState.ShuttingDown)
                        parentJob.cancel(throwable)
                        self.workContinuation = null
                        parentJob.onCompletion(TorrentManager(14, self, failure))
                    } else {
                        self.closeCause = throwable
                        self.state.update(null, CoordinatorState.ShutDown)
                    }
                }
                Unit
            }

            21 -> {
                val self = captured as SnapshotWatchTracker
                val watched = value
                // activeFlow must already be set when reads arrive; if it is null, the !! throws a
                // NullPointerException.
                val currentFlow = self.activeFlow!!
                if (self.activeFlow != currentFlow) {
                    RuntimeChecks.fail("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions")
                }
                val workingWatchSet = self.workingWatchSet
                val workingSoleWatchedObject = self.workingSoleWatchedObject
                // A single watched object is kept on its own until a second one needs a set.
                when {
                    // Example: the first read A is stored alone, a second read B builds a set
                    // holding A and B and clears the sole slot, and every later read goes into
                    // that set.
                    workingWatchSet == null ->
                        when {
                            workingSoleWatchedObject == null -> self.workingSoleWatchedObject = watched
                            else -> {
                                val watchSet = WatchSet()
                                watchSet.add(workingSoleWatchedObject)
                                watchSet.add(watched)
                                self.workingWatchSet = watchSet
                                self.workingSoleWatchedObject = null
                            }
                        }

                    else -> {
                        // The sole object and the set are never both in use; finding both set is
                        // reported through RuntimeChecks.fail before the read is added.
                        if (workingSoleWatchedObject != null) {
                            RuntimeChecks.fail(
                                "workingSoleWatchedObject must be null when workingWatchSet is non-null"
                            )
                        }
                        workingWatchSet.add(watched)
                    }
                }
                Unit
            }

            // Delegates the query to ContentDao.runQuery on the given connection.
            22 -> ContentDao.runQuery(captured as ContentDao, value as DbConnection)
            23 -> {
                val self = captured as ExperimentDao
                val connection = value as DbConnection
                // Builds each experiment with its variants from rows ordered by name, reading the
                // result set twice.
                val statement = connection.prepare("SELECT * FROM experiment ORDER BY name")
                try {
                    val nameIndex = h_2.v(statement, "name")
                    val idIndex = h_2.v(statement, "id")
                    val winningVariantNameIndex = h_2.v(statement, "winningVariantName")
                    val assignedVariantIdIndex = h_2.v(statement, "assignedVariantId")
                    // First pass collects the experiment names so their variants load in one go.
                    val variantsByName = IndexedMap<String, ArrayList<Any?>>(0)
                    while (statement.step()) {
                        val name = statement.getText(nameIndex)
                        // A name on several rows gets only one list, so all rows sharing that name
                        // share it.
                        if (!variantsByName.containsKey(name)) {
                            variantsByName.put(name, ArrayList())
                        }
                    }
                    // Resetting the statement rewinds it so the second pass reads the same rows
                    // again from the first one.
                    statement.reset()
                    // fillVariants receives the connection and the name map after the first pass,
                    // once every name key is present.
                    self.fillVariants(connection, variantsByName)
                    val list = ArrayList<ExperimentWithVariants>()
                    while (statement.step()) {
                        val name = statement.getText(nameIndex)
                        val id = statement.getText(idIndex)
                        // The nullable columns are checked with isNull first, so a SQL NULL
                        // becomes a Kotlin null and not text.
                        val winningVariantName =
                            if (statement.isNull(winningVariantNameIndex)) null else statement.getText(winningVariantNameIndex)
                        val assignedVariantId =
                            if (statement.isNull(assignedVariantIdIndex)) null else statement.getText(assignedVariantIdIndex)
                        val experiment = Experiment(name, id, winningVariantName, assignedVariantId)
                        val variants = t0_2.e(statement.getText(nameIndex), variantsByName) as List<*>
                        list.add(ExperimentWithVariants(experiment, variants))
                    }
                    list
                } finally {
                    // The statement is closed on both the normal return and any exception.
                    statement.close()
                }
            }

            24 -> {
                val writer = captured as RecordWriter
                val items = value as List<*>
                // The clock is read once, so every item in the list is inserted with the same
                // timestamp.
                writer.insertAll(items, AppClock.DEFAULT.now())
                Unit
            }

            // Delegates the query to ProgressDao.runQuery on the given connection.
            25 -> ProgressDao.runQuery(captured as ProgressDao, value as DbConnection)
            26 -> {
                val self = captured as PlayerScreenModel
                val playbackState = (value as PlayerUpdate).state
                val playbackInfo = playbackState?.playbackInfo
                // Only an update with state, playback info and active playback pauses the
                // controller; a null state, null info or inactive playback dispatches ClosePlayer.
                if (playbackState != null && playbackInfo != null && playbackInfo.isActive) {
                    (self.controller as PlayerController).pause()
                } else {
                    self.dispatch(ClosePlayer)
                }
                Unit
            }

            27 -> {
                val self = captured as PlayerMenuViewModel
                val item = value as PlayerMenuItem?
                val _statesFlow = self.state
                _statesFlow.j(item)
                Unit
            }

            28 -> {
                val self = captured as ProfileSource
                val currentWorkspace = value as OptionalValue<*>
                // With no current workspace, the first value of the repository stream, after the
                // field selector, is mapped through ResultMapper and turned back into a stream; a
                // present workspace is emitted through a supplier.
                if (currentWorkspace is NoValue) {
                    val mapped = MappedStream(self.repository.observe(), FunctionWrapper(5, FieldSelector(12)), 0)
                    SingleOperator(mapped.firstValue(), MappingFunction(19, ResultMapper(3)), 1)
                        .toStream()
                } else {
                    SupplierStream(3, ValueSupplier(currentWorkspace, 6))
                }
            }

            else -> {
                val self = captured as LoginSync
                val isUserLoggedIn = value as Boolean
                // A logged-in user triggers a user refresh wrapped as a completion; a logged-out
                // user gets an already completed task.
                if (isUserLoggedIn) {
                    val refresh = self.userRefresher.refresh()
                    CompletionFromSource(5, refresh)
                } else {
                    CompletedTask.INSTANCE
                }
            }
        }
}

/*
 * Performs one deferred action per run, chosen by kind, after casting item and param to the types
 * that branch expects. A value of the wrong type fails at the cast, and any kind outside 0–28
 * falls to the downloaded-track branch. Branches variously dispatch navigation or update actions,
 * log analytics events, show messages, change caches, files or download sets, or schedule work.
 * Branches 7 and 13 subscribe Rx chains and add the observer to the owner's disposables. In
 * several branches, such as 7, 11, 16 and 23, the object acted on arrives in param and the data in
 * item.
 */
package app.profile

import androidx.glance.appwidget.protobuf.a1_2
import androidx.lifecycle.LiveData as f0_2

import app.queue.ActionQueue
import app.actions.CompleteAction
import app.analytics.playlist.PlaylistAnalytics
import app.cache.cleanup.CacheCleaner
import app.cache4.CacheFolder
import app.cache.CachePath
import app.cache.query.DatabaseQueryTask
import app.cache.query.ListHandler
import app.cache.query.ReplaceItemsLambda
import app.cache2.ExpiringContentStore
import app.cache2.UserStatisticsRepository
import app.checkout.PlaybackSource
import app.consumers.ConsumerAdapter
import app.content.ExpiringContent
import app.conversation.ConversationViewModel
import app.conversation.action.ConversationNavigateToPlayer
import app.conversation.action.ConversationNavigateToSubscriber
import course2.CourseType
import app.cysavia.DismissalParams
import app.download.dialogs.CourseDownloadRequest
import app.download.dialogs.DownloadManager
import app.download.SessionsDownloadRequest
import app.download.cleanup.DownloadedTrackCleaner
import app.download.pending.PendingDownloads
import app.download.repository.DownloadRepository
import app.download.state.DownloadState
import app.entity.UserStatisticsItemEntity
import app.errors.LoggingErrorHandler
import app.experiment3.ExperimentRepository
import app.experiment3.ExperimentVariantDataModel
import app.explore.MyListDialogCallback
import app.explore.MyListViewModel
import app.files.FileUtils
import app.functions.PairingFunction
import app.handlers.ThrowableHandler
import app.navigation3.HistoryActionHandler
import app.history.HistoryConsumer
import app.navigation3.HistoryFilterReducer
import app.history.HistoryNavigateToSubscriber
import app.history.HistoryPairFactory
import app.home.UiEvent
import app.log.Logger2 as Logger
import app.main.MainViewModel
import app.mapping6.PlaybackStateMapper
import app.mapping6.PlaylistParams
import app.navigation4.ContentBottomSheetViewModel
import app.navigation4.PlaylistUpdatedAction
import app.notifications.RemoteNotification
import app.pack.ConversationCoursePack
import app.pack.PackDetailReducer
import app.pack.PackItem
import app.pack.PackNavigateToPlayer
import app.pack.PackNavigateToSubscriber
import app.playback.prepare.PlaybackEventHandler
import app.playlist.model.PlaylistViewItem
import app.playlist.detail.PlaylistDetailViewModel
import app.playlist.detail.action.PlaylistUpdatedEvent
import contentinfo.PlaylistModel
import app.playlist.modify.PlaylistModifyViewModel
import app.playlist.modify.action.PlaylistModifyNavigateToPlayer
import app.playlist.modify.action.PlaylistModifyNavigateToSubscriber
import app.lambdas3.UserProgressRepository
import app.dispatch3.QueueUseCase
import app.queue.action.OpenRenameContent
import app.queue.action.QueuePlaybackCallback
import io.reactivex.rxjava3.core.Single
import app.rx.emitters.ResultEmitter
import app.rx.extensions.RxExtensions
import app.rx.functions.ActionTask
import app.rx.internal.DisposableHelper
import app.rx.observers.CallbackObserver
import app.playlist3.SessionRowViewItem
import app.auth3.NavigateToAuthCode
import app.auth3.SignInReducer
import app.signin.analytics.SignInAnalytics
import app.navargs.ZenleLorSettingsEventProcessor
import app.zenlelor.action.ZenleLorConsumer
import app.zenlelor.action.ZenleLorNavigateToSubscriber
import app.zenlelor.action.ZenleLorStartDownload
import app.zenlelor.action.ZenleLorViewLoaded
import app.runtime.actions.SnackBarController
import app.snackbar.listener.SnackBarActionListener
import app.snackbar.model.InfoMessage
import app.snackbar.model.ToastMessage
import app.statistics.UserStatisticsItem
import app.util.Utils
import app.work.BackoffPolicy
import app.work.PeriodicWorkRequest
import app.work.PeriodicWorkRequestBuilder
import app.work.WorkData

import com.bumptech.glide.g_2

import java.io.File
import java.net.URI
import java.util.concurrent.TimeUnit

import org.quasania.android.R
import org.quasania.android.analytics.AnalyticsManager
import org.quasania.android.analytics.events.Login
import org.quasania.android.analytics.events.PlaylistUpdated
import org.quasania.android.analytics.model.PlaylistDetails
import org.quasania.android.cache.workmanager.cleanup.ClearCacheFolderWorker
import org.quasania.android.data.agendasettings.GalleVanProgressDataModel
import org.quasania.presentation.analytics.ConversationDetails
import org.quasania.presentation.common.models.rename.RenameContentFinishBehavior
import org.quasania.presentation.playerModeManager.TrackPlaybackState

/**
 * Runs one of several deferred actions, selected by [kind], on [item] and [param].
 */
@Suppress("UNCHECKED_CAST")
class SwitchRunnable(
    @JvmField val kind: Int,
    @JvmField val item: Any?,
    @JvmField val param: Any?
) : ActionTask {
    override fun run() {
        when(kind) {
            // The formatter in param is forwarded unchanged to the profile view model's
            // history-opened logging.
            0 -> (item as ProfileViewModel2).logHistoryOpened(param as DurationFormatter)
            1 -> {
                val cachePath = item as CachePath
                val cacheFolder = param as CacheFolder
                // The folder to delete is cacheFolder.folderName resolved under the directory at
                // cachePath.cachePath, so a folderName containing separators points into nested
                // directories.
                val root = File(cachePath.cachePath.path)
                FileUtils.deleteRecursive(File(root, cacheFolder.folderName))
            }
            2 -> {
                val viewModel = item as PlaylistModifyViewModel
                val sessions = (param as PlaylistViewItem).sessions
                // first() throws NoSuchElementException when the playlist has no sessions, and the
                // cast fails if that entry is not a SessionRowViewItem. Only the first session's
                // id and lesson flag reach the subscriber action.
                val sessionId = (sessions.first() as SessionRowViewItem).id
                val isLesson = (sessions.first() as SessionRowViewItem).isLesson
                viewModel.dispatch(
                    PlaylistModifyNavigateToSubscriber(
                        sessionId,
                        isLesson
                    )
                )
            }
            3 -> (item as PlaylistModifyViewModel)
                .dispatch(PlaylistModifyNavigateToPlayer(param as TrackPlaybackState))
            4 -> {
                val queue = item as QueueUseCase
                val state = param as TrackPlaybackState
                // Playback starts before the confirmation step below, whichever of its two paths
                // is taken.
                queue.startPlayback(state, QueuePlaybackCallback(queue, state, 0))
                // A session that is neither daily nor a moment gets the saved-sessions toast with
                // a change action (listener kind 17 on this queue and state). A daily or moment
                // session instead opens rename for its course id, passing
                // ShowAddToSavedSessionToast as the finish behaviour.
                if (!state.dailyDetails.isDaily &&
                    !state.momentDetails.isMoment) {
                    (queue.snackBarController as SnackBarController).showSnackBar(
                        ToastMessage(
                            R.string.toast_message_added_to_saved_sessions,
                            null,
                            R.string.toast_action_change,
                            122
                        ),
                        SnackBarActionListener(17, queue, state)
                    )
                } else {
                    queue.dispatch(
                        OpenRenameContent(
                            state.courseDetails.id,
                            RenameContentFinishBehavior.ShowAddToSavedSessionToast
                        )
                    )
                }
            }
            5 -> {
                val request = item as g_2
                val downloadManager = param as DownloadManager
                val displayInfoManager = downloadManager.displayInfoManager
                // B() is tested first, so a CourseDownloadRequest for which it returns true gets
                // only the download-started message. A request matching neither test shows no
                // message at all.
                if (request.B()) {
                    displayInfoManager.showSnackBar(
                        InfoMessage(R.string.drive_in_download_started, 126, null),
                        null
                    )
                } else if (request is CourseDownloadRequest
                    && request.shouldShowAddedToSavedSessions
                ) {
                    displayInfoManager.showSnackBar(
                        ToastMessage(R.string.toast_message_added_to_saved_sessions, null, null, 126),
                        null
                    )
                }
                Logger.debug("Downloaded: $request")
                // The manager's disposables are cleared on every path, after any message and the
                // debug log.
                downloadManager.disposables.clear()
            }
            6 -> {
                val myList = item as MyListViewModel
                val emitter = param as ResultEmitter
                // The emitter is not signalled here; it is only handed to the dialog callback
                // together with the view model.
                myList.dialogCoordinator.show(
                    "my_list_enrollment_dialog",
                    MyListDialogCallback(myList, emitter, 0)
                )
            }
            7 -> {
                val sessionRow = item as SessionRowViewItem
                val historyFilter = param as HistoryFilterReducer
                val noDailyDialogCheckUseCase = historyFilter.noDailyDialogCheckUseCase
                val disposables = historyFilter.disposables
                val availabilityStatus = sessionRow.sessionDetailsStatus
                val isLesson = sessionRow.isLesson
                val dailyDetails = sessionRow.dailyDetails
                // An unavailable session goes straight to the subscriber screen. An available one
                // takes the first matching route in this order: daily, then a non-lesson CaldeLix
                // session, then a clip, then the dismissal use case.
                if (availabilityStatus.isAvailable) {
                    if (dailyDetails.isDaily) {
                        // A failing check is turned into false, so it reaches the success handler
                        // instead of the LoggingErrorHandler consumer.
                        val noDialogSingle = noDailyDialogCheckUseCase.buildSingle(null)
                            .onErrorReturnItem(false)
                        val observer = CallbackObserver(
                            1,
                            HistoryConsumer(HistoryActionHandler(historyFilter, sessionRow, 2), 2),
                            HistoryConsumer(LoggingErrorHandler(5), 3)
                        )
                        // The observer is kept in the reducer's disposables once subscribed, tying
                        // this chain to whatever disposes them.
                        noDialogSingle.subscribe(observer)
                        disposables.add(observer)
                    } else if (sessionRow.isCaldeLix && !isLesson) {
                        val navigateStoryCompleted = historyFilter.navigateStoryCompletedUseCase.execute(null)
                        val noDialogValue = noDailyDialogCheckUseCase.buildSingle(null).onErrorReturnItem(false)
                        val pairFactory = HistoryPairFactory.instance
                        // Both Singles must succeed for handler code 0 to run. The
                        // story-completion call has no error fallback, so its failure goes to
                        // handler code 1, while a failing dialog check still counts as false.
                        val zipped = Single.zip(navigateStoryCompleted, noDialogValue, PairingFunction(17))
                        val observer = CallbackObserver(
                            1,
                            ConsumerAdapter(26, HistoryActionHandler(historyFilter, sessionRow, 0)),
                            ConsumerAdapter(27, HistoryActionHandler(historyFilter, sessionRow, 1))
                        )
                        zipped.subscribe(observer)
                        disposables.add(observer)
                    } else if (sessionRow.isClip) {
                        // Clips skip both the dialog check and the dismissal use case and only
                        // emit their playback state.
                        historyFilter.emitTrackPlaybackState(sessionRow)
                    } else {
                        // The params carry the session id, the course type looked up from the
                        // row's type id, and the daily, CaldeLix, extending-session and
                        // partially-played flags. Success goes to handler code 3 and failure to
                        // code 4.
                        val dismissal = historyFilter.dismissalUseCase.execute(DismissalParams(
                            sessionRow.id,
                            CourseType.fromId(sessionRow.type.id),
                            dailyDetails.isDaily,
                            sessionRow.isCaldeLix,
                            sessionRow.isExtendingSessionAvailable,
                            sessionRow.isPartiallyPlayed)
                        )
                        disposables.add(
                            RxExtensions.subscribe(
                                dismissal,
                                HistoryConsumer(HistoryActionHandler(historyFilter, sessionRow, 3), 4),
                                HistoryConsumer(HistoryActionHandler(historyFilter, sessionRow, 4), 5)
                            )
                        )
                    }
                } else {
                    historyFilter.dispatch(
                        HistoryNavigateToSubscriber(sessionRow.id, isLesson)
                    )
                }
            }
            // Only the single file entity named by param is deleted; kind 9 below handles a list
            // of expired items by id.
            8 -> (item as ExpiringContentStore).fileEntityStore.deleteFileByName(param as String)
            9 -> {
                val store = (item as ExpiringContentStore).fileEntityStore
                val ids = (param as List<ExpiringContent>)
                    .map { it.id }
                val update = ListHandler(store, 1)
                // Updates are applied in chunks of at most 700 ids
                if (ids.isNotEmpty()) {
                    // Example: 1,500 expired items give 1,500 ids, split into chunks of 700, 700
                    // and 100, so the handler runs three times. An empty list never enters the
                    // loop.
                    for (chunk in ids.chunked(700)) {
                        update.invoke(chunk)
                    }
                }
            }
            10 -> {
                val dao = (item as UserStatisticsRepository).userStatisticsItemDao
                a1_2.S0(dao.database, false, true, DatabaseQueryTask(param as String, 20))
            }
            11 -> (param as UserStatisticsRepository).run {
                val entities = (item as List<UserStatisticsItem>)
                    .mapNotNull { entityMapper.map(it) as UserStatisticsItemEntity? }
                a1_2.S0(userStatisticsItemDao.database, false, true, ReplaceItemsLambda(userStatisticsItemDao, entities, 0))
            }
            12 -> {
                val sessionRow = param as SessionRowViewItem
                (item as ZenleLorSettingsEventProcessor)
                    .dispatch(ZenleLorNavigateToSubscriber(sessionRow.id, sessionRow.isLesson))
            }
            13 -> {
                val viewLoaded = item as ZenleLorViewLoaded
                val processor = param as ZenleLorSettingsEventProcessor
                val content = viewLoaded.content
                val downloadState = content.pack.downloadState
                val ids = content.sessions.map { (it as SessionRowViewItem).id }
                // Only DownloadState.NotDownloaded starts a download of all listed session ids.
                // Every other state removes the downloads for those same ids.
                if (downloadState == DownloadState.NotDownloaded) {
                    processor.dispatch(ZenleLorStartDownload(SessionsDownloadRequest(ids)))
                } else {
                    val disposables = processor.disposables
                    val removal = (processor.downloadRepository as DownloadRepository).removeDownloads(ids)
                    val observer = CallbackObserver(
                        0,
                        ZenleLorConsumer(ThrowableHandler(23), 6),
                        CompleteAction(5)
                    )
                    // Removal errors go to the ThrowableHandler consumer and completion to
                    // CompleteAction, and the observer joins the processor's disposables after
                    // subscribing.
                    removal.subscribe(observer)
                    disposables.add(observer)
                }
            }
            14 -> (item as f0_2).i(param as UiEvent)
            15 -> {
                val viewModel = item as ContentBottomSheetViewModel
                val playlist = param as PlaylistModel
                Logger.debug("Playlist updated")
                // The update action is dispatched before the analytics event, and the logged
                // PlaylistUpdated carries details built from the updated playlist.
                viewModel.dispatch(PlaylistUpdatedAction)
                val analytics = viewModel.playlistAnalytics as PlaylistAnalytics
                analytics.analyticsManager.logEvent(PlaylistUpdated(PlaylistDetails(playlist)))
            }
            16 -> (param as ConversationViewModel).run {
                val coursePack = item as ConversationCoursePack
                val courseDetails = coursePack.courseDetails
                // An available course opens the player for this pack's single session. An
                // unavailable one goes to the subscriber screen with the course id and lesson
                // flag.
                if (courseDetails.isAvailable) {
                    val mapper = mapper as PlaybackStateMapper
                    // A course counts as started only when its progress is above zero, so a
                    // progress of 0 gives hasProgress false in the conversation details.
                    val hasProgress = courseDetails.progress > 0L
                    val playbackSource = PlaybackSource(coursePack.source, ConversationDetails(hasProgress))
                    val playerState = mapper.toPlaybackState(
                        PlaylistParams(
                            null,
                            listOf(coursePack.session),
                            playbackSource,
                            false,
                            false,
                            false,
                            false,
                            false,
                            null,
                            824
                        )
                    )
                    dispatch(ConversationNavigateToPlayer(playerState))
                } else {
                    dispatch(ConversationNavigateToSubscriber(courseDetails.courseId, courseDetails.isLesson))
                }
            }
            17 -> (item as PendingDownloads).pendingUris.remove(param as URI)
            18 -> {
                item as String
                val viewModel = param as MainViewModel
                Logger.debug("Saved received invite token")
                val subscription = viewModel.inviteTokenSubscription
                // Any earlier invite-token subscription is disposed and the field cleared before
                // content reloads, so loadContent does not run with that subscription still held.
                if (subscription != null) {
                    DisposableHelper.dispose(subscription)
                }
                viewModel.inviteTokenSubscription = null
                viewModel.loadContent()
            }
            19 -> {
                val notification = item as RemoteNotification
                Logger.debug("Saved remote notification in cache $notification")
                (param as MainViewModel).let {
                    // Kind 18's order applies here to the navigation subscription: dispose it if
                    // set, clear the field, then reload content.
                    val subscription = it.navigationSubscription
                    if (subscription != null) {
                        DisposableHelper.dispose(subscription)
                    }
                    it.navigationSubscription = null
                    it.loadContent()
                }
            }
            20 -> {
                val pack = param as PackItem
                // first() throws NoSuchElementException for a pack with no sessions. Only the
                // first session's id and lesson flag reach the subscriber action.
                val id = (pack.sessions().first() as SessionRowViewItem).id
                val isLesson = (pack.sessions().first() as SessionRowViewItem).isLesson
                (item as PackDetailReducer).dispatch(PackNavigateToSubscriber(id, isLesson))
            }
            21 -> (item as PackDetailReducer).dispatch(PackNavigateToPlayer(param as TrackPlaybackState))
            22 -> (item as SignInReducer).run {
                // The Login event is logged with the email before navigating to the auth-code
                // screen for that same email.
                val email = param as String
                (analytics as SignInAnalytics).analyticsManager.logEvent(
                    Login(email)
                )
                dispatch(NavigateToAuthCode(email))
            }
            23 -> {
                val state = item as TrackPlaybackState?
                val requester = param as PlaybackEventHandler
                // The notification refreshes only when the state is non-null, Utils.isHidden is
                // false for its player mode and its course is enabled. Failing any of these three
                // checks leaves it untouched.
                if (state != null && !Utils.isHidden(state.playerMode) && state.courseDetails.isEnabled) {
                    requester.notificationManager.refresh()
                }
            }
            // A null param is published as Empty and any other value wrapped in Success, so this
            // branch never passes null to the subject.
            24 -> (item as ActionQueue).subject.onNext(if (param != null) Success(param) else Empty)
            25 -> {
                val viewModel = item as PlaylistDetailViewModel
                val playlist = param as PlaylistModel
                Logger.debug("Playlist updated")
                // The order is the same as kind 15, except that the view model's analytics object
                // is used directly as the AnalyticsManager.
                viewModel.dispatch(PlaylistUpdatedEvent)
                val analyticsManager = viewModel.analytics as AnalyticsManager
                analyticsManager.logEvent(PlaylistUpdated(PlaylistDetails(playlist)))
            }
            26 -> (item as CacheCleaner).let {
                val clearCacheScheduler = it.clearCacheScheduler
                val cacheFolder = param as CacheFolder
                Logger.debug("Schedule clear cache folder worker, $cacheFolder")
                // The request gets a one-day repeat interval and also a one-day initial delay.
                val builder = PeriodicWorkRequestBuilder(ClearCacheFolderWorker::class.java, 1L, TimeUnit.DAYS)
                    .setInitialDelay(1L, TimeUnit.DAYS)
                val inputValues = LinkedHashMap<String, Any?>()
                // The worker reads the folder name under "cache_folder_name". Every folder is
                // enqueued under the same unique name "ClearCache", which is also its tag.
                inputValues["cache_folder_name"] = cacheFolder.folderName
                val inputData = WorkData(inputValues)
                Utils.validateData(inputData)
                val request = builder
                    .setInputData(inputData)
                    .setBackoffCriteria(BackoffPolicy.LINEAR, 5L, TimeUnit.MINUTES)
                    .addTag("ClearCache")
                    .build() as PeriodicWorkRequest
                clearCacheScheduler.workScheduler.enqueueUniquePeriodicWork("ClearCache", request)
            }
            27 -> (item as ExperimentRepository)
                .run {
                    val variant = param as ExperimentVariantDataModel
                    experimentScheduler.schedule(variant.experimentName, variant.variantName)
                }
            28 -> (item as UserProgressRepository)
                .galleVanProgressCache.add(param as GalleVanProgressDataModel)
            else -> (item as DownloadedTrackCleaner).removeDownloadedTrackScheduler.schedule(param as String)
        }
    }
}

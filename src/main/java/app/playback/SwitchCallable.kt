/*
 * SwitchCallable stores a receiver, an argument, a boolean flag and an index, and call() uses the
 * index to pick one of fifteen branches. Each branch casts receiver and argument to the types that
 * branch expects and uses the flag to choose between two behaviours, such as favourite or
 * unfavourite, add or remove a bookmark, or the next track or the current one. Some branches act
 * at once inside call() and return an empty Completable. Others only build and return a
 * Completable, Single, Flowable or wrapper that does its work when subscribed. A receiver or
 * argument of the wrong type for the index makes call() throw ClassCastException.
 */
package app.playback

import app.home.ListenerAdapter
import app.home.StateMapper
import agenda.AgendaItemType
import app.agenda.UpdateAgendaItems
import app.analytics.logger.AnalyticsLogger
import androidx.glance.appwidget.protobuf.a1_2
import app.emailpreferences.BackgroundTaskCallable
import app.bookmark3.BookmarkDataModel
import app.lambdas3.BranchFunction1
import app.zenlelor.DispatchCallable
import callouts.SessionAction
import combiners.SettingsCombiner
import config.AnalyticsConfigId
import app.course3.ItemSummaryEntity
import daily.FunctionAdapter as DailyFunctionAdapter
import garrafen.PlaybackStateHandler as GarraFenPlaybackStateHandler
import app.cache.query.AuthorDao2
import app.deeplink.DeepLinkHandler
import app.functions4.LambdaDispatcher
import app.downloads.OfflineContentManager
import downloadsettings.CourseDownloadSettingsParams
import downloadsettings.PackDownloadSettingsParams
import effects.PlaylistEffectFunction
import app.playlist.ShowSnackBar
import app.fit.FitAccountLoader
import app.fit.FitOptionsFactory
import fitness.FitnessDependencies
import flowables.DoOnNextFlowable
import flowables.MappedFlowable
import flowables.SingleTimeout
import flowables.SingleZip
import app.reflection.ProgressViewModel
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit
import logging.Logger2
import talvovio.TalvoVioDependencies
import talvovio.ViewLoaded as MeditationViewLoaded
import messages.PlaylistAddedEvent
import messages.PlaylistEvent
import messages.PlaylistRemovedEvent
import moment.usecase.ToggleMomentsNotificationsUseCase
import momentsettings.MomentSettingsModel
import app.ui.compose9.ComposeUtils
import app.network.AndroidNetworkManager
import remote.notification.RemoteNotificationPayload
import org.quasania.android.R
import org.quasania.android.analytics.AnalyticsManager
import org.quasania.android.analytics.events.PlaylistFavorited
import org.quasania.android.analytics.events.PlaylistUnFavorited
import org.quasania.android.analytics.events.SettingsHealth
import org.quasania.android.analytics.model.PlaylistDetails
import org.quasania.presentation.analytics.Playlist
import org.quasania.presentation.globalActionsNavigator.model.MeditationType
import org.quasania.presentation.playerModeManager.TrackPlaybackState
import pack.Pack
import app.pack.PackItem
import pack.ViewLoaded
import app.packs.PackReadMoreUpdater
import app.playback.prepare.PlaybackEventHandler
import playbackstate.PlaybackStateHandler
import app.course.details.PlayerModeManager2
import app.playlist.model.PlaylistViewItem
import progress.ProgressState
import app.reducer.StateReducer
import app.reflection.playlist.ReflectionPlaylistParams
import app.reflection.playlist.ReflectionPlaylistUseCase
import app.cache2.CourseSaver
import app.cache2.PackRepository
import io.reactivex.rxjava3.core.Completable
import app.device.Flowable
import app.device.Single
import rxandroid.AndroidSchedulers
import app.rx.completable.ConsumerCallback
import rxops.CreateCompletable
import rxops.EmptyCompletable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.ui.series.PinnedItemDragAction
import app.playback.session.MultiFunction2
import app.sleep.SetGalleVanProgressParams
import app.sleep.SleepTalkParams
import sleep.SleepTalksUseCase
import app.tasks.TaskCallable
import app.util.optional.Optional2
import app.util.optional.Success
import wrappers.PublisherFunction

// Runs one of several deferred actions, selected by [index].
class SwitchCallable : Callable<Any?> {
    /**
     * Indexes 0 to 13 each have their own branch in call(), and every other value runs the final
     * else branch.
     */
    val index: Int
    /**
     * Its type depends on index and is checked only by the cast inside call(). The same holds for
     * argument.
     */
    val receiver: Any?
    val argument: Any?
    val flag: Boolean
    /**
     * The three constructors differ only in where flag sits in the parameter list, and each one
     * assigns the same four fields, so callers can pick whichever order suits them.
     */
    constructor(receiver: Any?, argument: Any?, flag: Boolean, index: Int) {
        this.index = index
        this.receiver = receiver
        this.argument = argument
        this.flag = flag
    }
    constructor(receiver: Any?, flag: Boolean, argument: Any?, index: Int) {
        this.index = index
        this.receiver = receiver
        this.flag = flag
        this.argument = argument
    }
    constructor(flag: Boolean, receiver: Any?, argument: Any?, index: Int) {
        this.index = index
        this.flag = flag
        this.receiver = receiver
        this.argument = argument
    }
    /**
     * The work happens when call() is invoked, not when the object is constructed, so a caller can
     * defer it by invoking call() later.
     */
    override fun call(): Any? {
        // Branches that act only by side effects return this empty Completable, and branch 6 may
        // replace it with a real download-settings update.
        var completable: Completable = EmptyCompletable.INSTANCE
        when (index) {
            0 -> {
                // The analytics event and the snackbar effect both happen during call() itself,
                // and only the already-empty Completable is returned, so subscribing to the result
                // triggers nothing more.
                val domainmapper = receiver as DomainMapper
                val manager = domainmapper.analyticsManager as AnalyticsManager
                val playlistViewItemobj = argument as PlaylistViewItem
                val event: PlaylistEvent
                // A true flag means the playlist was added to the library and a false flag means
                // it was removed. The flag picks both the analytics event and the toast string.
                if (flag) {
                    manager.logEvent(PlaylistFavorited(PlaylistDetails(playlistViewItemobj)))
                    event = PlaylistAddedEvent(R.string.toast_message_playlist_added_to_your_library)
                } else {
                    manager.logEvent(PlaylistUnFavorited(PlaylistDetails(playlistViewItemobj)))
                    event = PlaylistRemovedEvent(R.string.toast_message_playlist_removed_from_your_library)
                }
                // The effect is sent only after the analytics event has been logged.
                domainmapper.sendEffect(ShowSnackBar(event))
                return completable
            }
            1 -> {
                // The track state may be null, and a null state sends control to the else path
                // even when flag is true.
                val trackplaybackstate = receiver as TrackPlaybackState?
                val statereducer = argument as StateReducer
                // When flag is true and a track state is present, the reflection playlist is
                // looked up by the track title and wrapped in a SingleTimeout, together with a
                // DailyFunctionAdapter built from the reducer and that same track state.
                val flowable = if (flag && trackplaybackstate != null) {
                    val reflectionPlaylistUseCase = statereducer.primaryDependency as ReflectionPlaylistUseCase
                    val s1 = trackplaybackstate.trackTitle
                    val maybeGetPlaylist = SingleTimeout(
                        2,
                        reflectionPlaylistUseCase.buildMaybe(ReflectionPlaylistParams(s1)),
                        DailyFunctionAdapter(
                            5,
                            GarraFenPlaybackStateHandler(statereducer, trackplaybackstate, 0)
                        )
                    )
                    maybeGetPlaylist
                } else {
                    // On this path the track state is not used, and only the reducer is passed on
                    // through TaskCallable.
                    ConsumerCallback(
                        3,
                        TaskCallable(
                            17,
                            statereducer
                        )
                    )
                }
                return flowable
            }
            2 -> {
                val deeplinkhandler = receiver as DeepLinkHandler
                val remotenotificationpayload = argument as RemoteNotificationPayload
                // A true flag saves nothing and returns the empty Completable. A false flag maps
                // the payload through the handler's domainMapper and returns the flow from
                // saveRemoteNotification.
                return if (flag) completable
                else deeplinkhandler.saveRemoteNotification.buildFlowFor(
                    deeplinkhandler.domainMapper.map(
                        remotenotificationpayload
                    )
                )
            }
            3 -> {
                // The DAO is called synchronously inside call(), so any exception it throws leaves
                // call() directly instead of reaching a subscriber.
                val coursesaver = receiver as CourseSaver
                val bookmarkdao = coursesaver.courseDao
                val bookmarkdatamodel = argument as BookmarkDataModel
                val s2 = bookmarkdatamodel.id
                // Adding a bookmark needs both the id and the type, while removing one needs only
                // the id.
                if (flag) bookmarkdao.addBookmark(
                    s2,
                    bookmarkdatamodel.type
                )
                else bookmarkdao.removeBookmarkById(s2)
                return completable
            }
            4 -> {
                val packrepository = receiver as PackRepository
                val s3 = argument as String
                val dao = packrepository.packDao as AuthorDao2
                // The pack DAO's database, two fixed booleans and a PackReadMoreUpdater carrying
                // flag and the pack id string are passed on during call(), and the empty
                // Completable is returned afterwards.
                a1_2.S0(
                    dao.database,
                    false,
                    true,
                    PackReadMoreUpdater(flag, s3, 2)
                )
                return completable
            }
            5 -> {
                // Both values may be null. The callout is dismissed only when the type is Sleep
                // and flag is false, and in that case a null argument throws at the !! operator,
                // while in every other case the argument is not touched.
                val agendaitemtype = receiver as AgendaItemType?
                val updateagendaitemsobj = argument as UpdateAgendaItems?
                return if (agendaitemtype == AgendaItemType.Sleep && !flag) updateagendaitemsobj!!.setFeatureCalloutDismissedUseCase.repository.setDismissed(
                    SessionAction.SleepBento
                )
                else completable
            }
            6 -> {
                // Branch 6 returns two Completables chained in order. The first is a backup update
                // for reflection tracks and the second is a smart-download update for pack tracks.
                val trackplaybackstate1 = receiver as TrackPlaybackState
                val playbackstatehandler = argument as PlaybackStateHandler
                val coursedetails = trackplaybackstate1.courseDetails
                Logger2.debug("Adding user progress for ${trackplaybackstate1.trackName} finished")
                // For a reflection track, the backup use case is built with the course id. For any
                // other track this step is the empty Completable.
                val completable1 =
                    if (trackplaybackstate1.reflectionDetails.isReflection) playbackstatehandler.updateGarraFenBackupUseCase.buildFlowFor(
                        CourseDownloadSettingsParams(coursedetails.courseId)
                    )
                    else completable
                val s4 = trackplaybackstate1.packDetails.packId
                // All four conditions must hold: not a moment, not a self-timer, a non-null pack
                // id, and a true flag. For example, a normal pack track with id "p1" and flag true
                // gets the download update, but the same track with flag false keeps the empty
                // Completable.
                if (!trackplaybackstate1.momentDetails.isMoment && !trackplaybackstate1.selfTimerDetails.isSelfTimer && s4 != null && flag) completable =
                    playbackstatehandler.updateSmartDownloadedFilesUseCase.buildFlowFor(
                        PackDownloadSettingsParams(coursedetails.courseId, s4)
                    )
                // andThen subscribes to the download update only after the backup step completes,
                // so an error in the backup step stops the download update from running.
                return completable1.andThen(completable)
            }
            7 -> {
                // The item and the loaded state may both be null.
                val packitem = receiver as PackItem?
                var viewLoaded = argument as ViewLoaded?
                val pack = packitem as? Pack
                // Only when the item is a Pack is a new ViewLoaded built. Otherwise the original
                // argument is passed to Single.just unchanged, even if it is null.
                if (pack != null) {
                    // The action bar stops showing loading and records the saved state taken from
                    // flag. All other pack fields are copied as they are.
                    val updatedPack = pack.copy(
                        actionBarViewItem = pack.actionBarViewItem.copy(isLoading = false, isSaved = flag)
                    )
                    viewLoaded = ViewLoaded(updatedPack)
                }
                return Single.just(viewLoaded)
            }
            8 -> {
                // Branch 8 only assembles a Flowable pipeline. Nothing is subscribed here, so none
                // of the observed use cases start until the caller subscribes.
                val meditationsettingsdependencies = receiver as TalvoVioDependencies
                val meditationtype = argument as MeditationType
                val flowable1 = meditationsettingsdependencies.settingsUseCase.observe()
                val flowable2 = meditationsettingsdependencies.coverUseCase.observe(null)
                // The settings stream and the cover stream are combined first, and the result is
                // then combined with the meditation selection.
                val playlistRepository =
                    Flowable.combineLatest(
                        flowable1,
                        flowable2,
                        ListenerAdapter(MultiFunction2(22, meditationsettingsdependencies), 24)
                    )
                val meditationSelector = meditationsettingsdependencies.meditationSelector
                val flowable3 = meditationSelector.observeSelection()
                val combineLatest =
                    Flowable.combineLatest(
                        flowable3,
                        playlistRepository,
                        ListenerAdapter(LambdaDispatcher(17), 15)
                    )
                val flowable4 = meditationSelector.content.toFlowable()
                val flowable5 = meditationsettingsdependencies.packCoverUseCase.observe(null)
                val trackFlowable =
                    (meditationsettingsdependencies.playerModeManager as PlayerModeManager2).observeTrack()
                // One computation scheduler serves both the track stream and the one-minute timer
                // below.
                val schedulers = Schedulers.computation()
                val single = trackFlowable.observeOn(schedulers)
                val flowable6 =
                    (meditationsettingsdependencies.networkManager as AndroidNetworkManager).bandwidth.observe()
                val flowable7 = meditationsettingsdependencies.bookmarksUseCase.observe(null)
                val flowable8 = meditationsettingsdependencies.downloadsUseCase.observe(null)
                val flowable9 = meditationsettingsdependencies.packMeditationsUseCase.observe(null)
                // Eight sources feed SettingsCombiner: the selection/settings combination,
                // selector content, pack covers, the current track, bandwidth, bookmarks,
                // downloads and pack meditations.
                val eagerStream =
                    Flowable.combineLatest(
                        combineLatest,
                        flowable4,
                        flowable5,
                        single,
                        flowable6,
                        flowable7,
                        flowable8,
                        flowable9,
                        SettingsCombiner(10)
                    )
                // The timer stream first emits 0 and then ticks every minute on the computation
                // scheduler.
                val flowable10 = Flowable.interval(1L, 1L, TimeUnit.MINUTES, schedulers).startWithItem(0L)
                val navigationSource = ComposeUtils.toNavigationSource(meditationtype)
                // The navigation source from the meditation type decides this stream. A Playlist
                // observes its cover by id, a Pack observes its cover by pack id, and anything
                // else gives a single false. Both observing variants start with false before the
                // cover lookup emits.
                val flowable11 =
                    if (navigationSource is Playlist) MappedFlowable(
                        meditationsettingsdependencies.playlistCoverUseCase.observe(navigationSource.id),
                        ListenerAdapter(StateMapper(7), 18),
                        0
                    ).startWithItem(false)
                    else if (navigationSource is org.quasania.presentation.analytics.Pack) MappedFlowable(
                        meditationsettingsdependencies.packCoverByIdUseCase.observe(navigationSource.packId),
                        ListenerAdapter(StateMapper(8), 19),
                        0
                    ).startWithItem(false)
                    else Flowable.just(false)
                // PinnedItemDragAction combines the eager stream, the timer and the cover flag,
                // and it also captures the dependencies, the meditation type and flag.
                val combineLatest2 =
                    Flowable.combineLatest(
                        eagerStream,
                        flowable10,
                        flowable11,
                        ListenerAdapter(
                            PinnedItemDragAction(
                                meditationsettingsdependencies,
                                meditationtype,
                                flag,
                                2
                            ), 16
                        )
                    )
                // The combined value passes through two StateMapper stages and is then delivered
                // on the Android main thread.
                val flowable12 =
                    MappedFlowable(
                        SingleZip(
                            combineLatest2,
                            ListenerAdapter(StateMapper(5), 17),
                            0
                        ), ListenerAdapter(StateMapper(6), 22), 0
                    ).observeOn(AndroidSchedulers.mainThread())
                // PlaylistEffectFunction, built with the dependencies and flag, runs for each item
                // that reaches the main thread.
                return DoOnNextFlowable(
                    flowable12,
                    ListenerAdapter(
                        PlaylistEffectFunction(
                            meditationsettingsdependencies,
                            flag,
                            13
                        ), 23
                    )
                )
            }
            9 -> {
                // Branch 9 records progress for a track and picks which track in the playlist the
                // progress refers to.
                val playbackeventhandler = receiver as PlaybackEventHandler
                val trackState = argument as TrackPlaybackState
                val l = trackState.playlist
                val indexOfTrackState = playbackeventhandler.indexOfTrackState(l, trackState)
                val threshold = playbackeventhandler.progressThresholdProvider.thresholdFor(trackState.duration)
                // A track counts as completed when flag is true or the position has reached the
                // threshold. For example, with a threshold of 30, a position of 10 and flag false
                // gives false, while a position of 45 gives true.
                val completed = if (!flag && trackState.position < threshold) false else true
                // A true flag moves to the next entry and a false flag stays on the current one.
                // If the chosen index falls outside the list, it wraps to the first track: with
                // three tracks and current index 2, flag true asks for index 3, gets null and uses
                // the first track. An empty playlist makes first() throw.
                val nextState = l.getOrNull(if (flag) indexOfTrackState + 1 else indexOfTrackState) ?: l.first()
                return playbackeventhandler.zenleLorIndexUpdater.buildFlowFor(
                    SetGalleVanProgressParams(
                        nextState.trackTitle,
                        completed
                    )
                )
            }
            10 -> {
                // Branch 10 requests sleep talks. The request depends on flag and on whether the
                // device is online.
                val fitnessdependencies = receiver as FitnessDependencies
                val viewloaded = argument as MeditationViewLoaded
                val zenleLorUseCase = fitnessdependencies.zenleLorUseCase as SleepTalksUseCase
                // A true flag sends false and the index after the current content's index. A false
                // flag sends true and no index. Online status is read once, when call() runs.
                val single = zenleLorUseCase.buildMaybe(
                    SleepTalkParams(
                        !flag,
                        if (flag) viewloaded.content.index + 1 else null,
                        (fitnessdependencies.networkManager as AndroidNetworkManager).isOnline()
                    )
                )
                return SingleTimeout(
                    2,
                    single,
                    PublisherFunction(
                        13,
                        BranchFunction1(11, fitnessdependencies, viewloaded)
                    )
                )
            }
            11 -> {
                // Branch 11 logs SettingsHealth with the flag synchronously, before it builds any
                // stream.
                val progressviewmodel = receiver as ProgressViewModel
                val progressstate = argument as ProgressState
                (progressviewmodel.analyticsLogger as AnalyticsLogger).analyticsManager.logEvent(SettingsHealth(flag))
                // A true flag emits a new ProgressState marked true that keeps the existing
                // account, with nothing loaded. A false flag loads the account through
                // FitAccountLoader and passes the result to BackgroundTaskCallable with the
                // current state.
                val flowable = if (flag) {
                    Flowable.just(ProgressState(true, progressstate.account))
                } else {
                    val fitOptionsFactory = progressviewmodel.fitOptionsFactory as FitOptionsFactory
                    SingleTimeout(
                        1,
                        CreateCompletable(0, FitAccountLoader(fitOptionsFactory)),
                        ConsumerCallback(3, BackgroundTaskCallable(22, progressstate))
                    )
                }
                return flowable
            }
            12 -> {
                // Branch 12 updates moment notification settings, but only when the optional holds
                // a value.
                val optional = receiver as Optional2<*>
                val togglemomentsnotificationsusecase = argument as ToggleMomentsNotificationsUseCase
                // Any Optional2 that is not a Success leaves the empty Completable, so no settings
                // are written.
                if (optional is Success<*>) {
                    val model = optional.getOrThrow() as MomentSettingsModel
                    // Start and end times are kept, the first field takes flag, and the last field
                    // is set to true.
                    val updatedModel = MomentSettingsModel(flag, model.startTime, model.endTime, true)
                    // Completable.defer delays DispatchCallable.call() until subscription, so
                    // unlike branches 0, 3 and 4, call() itself does not touch the repository.
                    completable = Completable.defer { DispatchCallable(
                            19,
                            togglemomentsnotificationsusecase.momentsRepository,
                            updatedModel
                        ).call() as Completable }
                }
                return completable
            }
            13 -> {
                // Branch 13 wraps the entity id in an AnalyticsConfigId and passes flag as the
                // download status, with null as the third argument.
                val itemsummaryentity = receiver as ItemSummaryEntity
                val offlinecontentmanager = argument as OfflineContentManager
                return offlinecontentmanager.updateDownloadStatus(
                    AnalyticsConfigId(itemsummaryentity.id),
                    flag,
                    null
                )
            }
            else -> {
                // This branch runs for every index outside 0 to 13. It expects an
                // OfflineContentManager receiver and an AnalyticsConfigId argument, and passes
                // flag as the deletion status.
                val offlineContentManager = receiver as OfflineContentManager
                val analyticsconfigid1 = argument as AnalyticsConfigId
                return offlineContentManager.updateDeletionStatus(analyticsconfigid1, flag)
            }
        }
    }
}

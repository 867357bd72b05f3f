/*
 * Packs many unrelated one-argument callbacks into a single Function1 class, choosing the
 * behaviour from the integer kind given at construction. Each branch of invoke casts the three
 * captured values and its argument to the types it needs. It then either acts directly (analytics,
 * navigation dispatch, header or list building) or returns a deferred result such as a
 * completable, single, flowable or model for the caller to subscribe to or use. The captures must
 * be passed in the order the chosen branch reads them, which is what the secondary constructors
 * arrange. Any kind outside 0 to 28 falls through to the final branch.
 */
package app.pack

import account.AccountState
import android.content.Context
import android.os.Build
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.navigation4.BottomSheetNavigationViewModel
import bottomsheet.CustomizeSession
import bottomsheet.EditPlaylist
import bottomsheet.EditSession
import bottomsheet.MarkAsNotPlayed
import bottomsheet.MarkAsPlayed
import bottomsheet.OpenDetails
import bottomsheet.PinPack
import bottomsheet.PlaylistAction
import bottomsheet.RemoveContent
import bottomsheet.RemoveFromPlaylist
import bottomsheet.RemoveFromUpNext
import bottomsheet.Rename
import bottomsheet.RestartIntroCourse
import bottomsheet.SaveToLibrary
import bottomsheet.SaveToPlaylist
import bottomsheet.Share
import bottomsheet.ShareCopy
import bottomsheet.SkipSession
import bottomsheet.StartDownload
import bottomsheet.UnpinPack
import bottomsheet.UpdateDownload
import bottomsheet.ViewLoaded
import bottomsheet.ViewPlaylist
import app.login.CallbackAdapter
import app.work.setup.WorkCallbacks
import channels.ChannelHolder
import channels.ReceiveResult
import app.rx.completable.CompletableFromSingle
import app.rx.completable.CompletableFunction
import app.rx.completable.CompletableWrapper
import completable.EmptyCompletable
import composables.ComposableLambda
import app.store.MutableState
import consumers.ConsumerWrapper
import contentlist.ContentDispatcher
import contentlist.ContentListHolder
import contentlist.ContentListState
import contentlist.HeaderEntry
import contentlist.NavigateToSearchPlaceholder
import contentrows.ContentListSingletons
import contentrows.EntryContent
import contenttypes.ContentTypeLookup
import coursecontent.CourseContent
import coursedetails.CourseDetails
import app.cysavia.CourseFormat
import app.cysavia.DismissalMapper
import courseformat.MediaEvent
import courseformat.MediaEventNone
import courseformat.MediaEventWithId
import courseformat.MultiFunctionReducer
import courseformat.PackSettings
import courses.ContentKind
import courses.CourseCategory
import courses.FullCourse
import app.dispatch8.DispatchHolder
import app.reflection2.DispatchingFunction
import app.composables.LifecycleDisposer
import downloads.DownloadStatus
import droptitle.DropTitleSingletons
import app.compose.DisposableAction
import experimentclient.ExperimentClientHolder
import quavevia.ExperimentClient
import fenvitec.ExploreSessionsUseCase
import fitness.settings.RxConsumer
import explorecallbacks.RxConsumerHolder
import flowable.EmptyFlowable
import flowable.MappedFlowable
import flowable.SingleTimeout
import functionrefs.FunctionRef
import functions.FunctionAdapter
import headers.HeaderContent
import httpheaders.HeaderUtils
import settings.NorvoNexModel
import interludeboost.InterludeBoost
import interludedisplay.DisplayHolder
import app.interlude.InterludeSetting
import app.dorlenix.CaldeLixInput
import caldelix.CaldeLixModel
import caldelix.CaldeLixParams
import caldelix.CaldeLixState
import caldelix.NavigateToPracticeSettings
import caldelix.PackScreenStateHolder
import app.dorlenix.WeekItem
import app.renvato.CaldeLixLanderDetailsViewItem
import introlander.NavigateToPlayerEvent
import app.renvato.PlayerEventHandler
import itemsholder.ItemsHolder
import keyedlists.KeyedLambda
import keyedlists.KeyedType
import app.functions.ContentLambda
import lazylist.ListScope
import listchecks.ListChecks
import listitems.ContentListItem
import listkeys.IndexedKey
import logging.LogTree
import app.log.Logger2 as Logger
import mappers.MapperAdapter
import talmerex.NavigateToTalvoVio
import meditationnav.OpenPlayer
import menuactions.MenuAction
import menuicons.LeadingIconContent
import app.bottomsheet.BottomSheetMenuItem
import app.bottomsheet.CustomizeSessionItem
import app.bottomsheet.DeleteItem
import app.bottomsheet.DeletePlaylistItem
import app.bottomsheet.DownloadItem
import app.bottomsheet.DownloadPlaylistItem
import app.bottomsheet.DownloadSeriesMenuItem
import app.bottomsheet.EditPlaylistMenuItem
import app.bottomsheet.EditSessionItem
import menuitems.KeyFactory
import app.bottomsheet.MarkAsPlayedMenuItem
import app.bottomsheet.PinPackToHomeMenuItem
import app.bottomsheet.PlaylistActionItem
import app.bottomsheet.RemoveFromPlaylistMenuItem
import app.bottomsheet.RemoveFromUpNextMenuItem
import app.bottomsheet.RenameMenuItem
import app.bottomsheet.RestartICMenuItem
import app.bottomsheet.SaveToMyLibraryMenuItem
import app.bottomsheet.SaveToPlaylistMenuItem
import app.bottomsheet.ShareACopyMenuItem
import app.bottomsheet.ShareMenuItem
import app.bottomsheet.SkipSessionItem
import app.bottomsheet.ViewConversationMenuItem
import app.bottomsheet.ViewPlaylistItem
import app.bottomsheet.ViewSeriesMenuItem
import menulabels.ChangeFilterLambda
import menuscope.ComposeScope
import menuscope.KeyedItemSeparator
import app.home.state.MultiCaseFunction
import operation.OperationEmpty
import operation.OperationState
import operation.OperationSuccess
import org.quasania.android.analytics.events.MediaSharePack
import org.quasania.android.analytics.events.PlaylistUpdated
import org.quasania.android.analytics.model.MediaParameters
import org.quasania.android.analytics.model.PlaylistDetails
import org.quasania.presentation.analytics.NavigationSource
import org.quasania.presentation.analytics.SearchDetails
import org.quasania.presentation.analytics.SearchSource
import org.quasania.presentation.analytics.SourceHolder
import org.quasania.presentation.playerModeManager.BackgroundAudioSettingTypeViewItem
import org.quasania.presentation.playerModeManager.TrackPlaybackState
import packanalytics.PackAnalyticsLogger
import packflow.FlowSource
import pack.PackViewItem
import app.playback.prepare.PlaybackEventHandler
import playback.PlaybackEventHandlerLambda
import playback.PlaybackIdLambda
import playback.PreparePlayback
import app.backgroundaudio4.PlaybackSettingsModel
import playeractions.ActionWrapper
import app.player.effects.PlayerSettingsStore
import app.player.effects.PlayerStartReducer
import contentinfo.PlaylistModel
import app.savedsessions.SessionPlaylistPresenter
import practicesettings.NavigateToPracticeSettingsEvent
import app.dispatch3.QueueUseCase
import reactive.SingleTask
import app.reducer.StateReducer
import requests.RequestBuilder
import saveable.ContentHolder
import app.saveable.SaveableStateRegistryOwner
import app.playlist.picker.SearchLambda
import app.playback5.NoSeek
import app.playback5.SeekAnchor
import app.playback5.SeekPosition
import app.experiment3.ExperimentSelectors
import session.PlaybackProgress
import session.PlaybackSession
import app.playlist3.SessionRowViewItem
import sessionsettings.NavigateToPlayer
import sessionsettings.SessionSettingsSelection
import sessionsettings.SettingsReady
import sessionsettings.SleepTimerOption
import sessionsource.SourceParams
import settingsmapping.CompositeMapper
import settingsmode.SettingsMode
import app.analytics5.ShareSource
import app.share.ShareLink
import single.MappedSingle
import app.rx.SchedulerOperator
import singlelambdas.SingleLambda
import sleeptimer.PlaybackState
import sleeptimer.PlaybackStateMode
import sleeptimer.SleepTimerMode
import startup.ContextInitializer
import app.observer.ObserverAdapter
import subscribers.Disposable
import subscriptions.DismissParams
import app.invite5.InviteModel
import app.invite5.SubscriptionStatusUseCase
import app.textselection.model.GraphicsEvent
import app.textselection.model.TextContextMenuData
import app.textselection.model.TextContextMenuItem
import app.textselection.model.TextContextMenuRemoteActionItem
import app.textselection.model.TextContextMenuSeparator
import textselection.TextSelectionHelpers
import tickets.CreateTicketParams
import app.checkout.TrackSource
import java.util.UUID

/**
 * Holds three untyped captures plus a kind selector, so one instance acts as exactly one of the
 * callbacks in invoke. Nothing checks the captures at construction: a kind paired with captures of
 * the wrong types only fails with a ClassCastException when invoke runs.
 */
public class MultiLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {

    // Takes the third capture before the second one.
    public constructor(first: Any?, third: Any?, second: Any?, flag: Boolean, kind: Int) :
        this(first, second, third, kind)

    /**
     * Puts itemsHolder in first, the header click in second and the item click in third, the slots
     * branch 14 casts, and fixes the kind to 14.
     */
    public constructor(onHeaderClick: Function0<*>, onItemClick: Function2<*, *, *>, itemsHolder: ItemsHolder) :
        this(itemsHolder, onHeaderClick, onItemClick, 14)

    /**
     * Fixes the kind to 27 and puts content in first and contentProgress in second, which is the
     * order branch 27 reads them.
     */
    public constructor(contentProgress: ContentProgress, content: Function2<*, *, *>, onClick: Function1<*, *>) :
        this(content, contentProgress, onClick, 27)

    /**
     * p0 is the single callback argument, and its expected type depends on kind. Side-effect
     * branches return Unit. The others return a completable, single, flowable or model, so callers
     * must treat the result according to the kind they built.
     */
    override fun invoke(p0: Any?): Any? {
        when (kind) {
            // Builds a FlowSource from the incoming media event with mapper, progress and playback
            // state, and adapts it into a completable. No work runs here beyond assembling that
            // chain.
            0 -> {
                val mapper = first as Mapper
                val contentProgress = second as ContentProgress
                val playbackState = third as TrackPlaybackState

                val result = p0 as MediaEvent

                val flowSource = FlowSource(result, mapper, contentProgress, playbackState, 2)
                return CompletableFromSingle(2, flowSource)
            }

            1 -> {
                val mapper = first as Mapper
                val packViewItem = third as PackViewItem
                val contentProgress = second as ContentProgress

                // Logs a pack-share analytics event first and then dispatches navigation with the
                // share link. It returns an empty completable, so a subscriber completes at once;
                // all effects have already happened synchronously.
                val shareLink = p0 as ShareLink
                val source = ShareSource.PACK_DETAILS_THREE_DOTS
                // The mapper's analytics object must be a PackAnalyticsLogger, or this cast throws
                // before anything is logged or dispatched.
                val logger = mapper.analytics as PackAnalyticsLogger

                val details = packViewItem.details
                val navigationSource = contentProgress.navigationSource()
                val shareId = shareLink.shareId
                val courseUuid = shareLink.courseUuid

                // The event combines the pack details and navigation source with the share id and
                // course uuid taken from the link.
                val params = MediaParameters(details, navigationSource)

                val event = MediaSharePack(params, source, shareId, courseUuid)
                logger.analyticsManager.logEvent(event)

                mapper.dispatch(NavigateToSharePack(shareLink.link))
                return EmptyCompletable.INSTANCE
            }

            2 -> {
                val onCreate = first as () -> Any?
                val onResult = second as (Any?) -> Any?
                val name = third as String

                // p0 must be a Context. The two lambdas and the name are passed through unchanged
                // to ContextInitializer.create, which produces the result.
                return ContextInitializer.create(onCreate, onResult, name, p0 as Context)
            }

            3 -> {
                val liveData = first as LiveData<Any?>
                val lifecycleOwner = second as LifecycleOwner
                val state = third as MutableState<Any?>

                // Wraps state in an ObserverAdapter and registers it on the LiveData for
                // lifecycleOwner's lifecycle. The returned DisposableAction carries the same
                // LiveData and this exact observer instance.
                val observer = ObserverAdapter(2, state)
                liveData.observe(lifecycleOwner, observer)

                return DisposableAction(10, liveData, observer)
            }

            4 -> {
                val exploreSessionsUseCase = first as ExploreSessionsUseCase
                val sessionRowViewItem = second as SessionRowViewItem
                val searchSource = third as SearchSource

                // The pair reads as (allowed, play now), giving three outcomes. (false, any) calls
                // handleDisabled and ignores play now. (true, true) loads the session and
                // subscribes. (true, false) dispatches navigation to practice settings.
                val flags = p0 as Pair<Boolean, Boolean>
                val isAllowed = flags.first
                val playNow = flags.second

                if (!isAllowed) {
                    exploreSessionsUseCase.handleDisabled(sessionRowViewItem)
                } else if (playNow) {
                    val courseId = sessionRowViewItem.id
                    val disposables = exploreSessionsUseCase.disposables
                    val source = exploreSessionsUseCase.sessionSource
                    // The same search source fills both arguments of the track source.
                    val trackSource = TrackSource(searchSource, searchSource)
                    val single = source.load(SourceParams(courseId, trackSource))
                    val callback = RxConsumer(11, RxConsumerHolder(3, exploreSessionsUseCase))
                    // Load failures go to the e(Throwable) method of the logging tree in
                    // Logger.forest through a function reference. Successful results go to the
                    // consumer built around the use case.
                    val errorCallback =
                        RxConsumer(12, FunctionRef(1, Logger.forest, LogTree::class.java, "e", "e(Ljava/lang/Throwable;)V", 0, 3))
                    val disposable = Disposable(1, callback, errorCallback)
                    single.subscribe(disposable)
                    // The subscription starts first, and the disposable is then kept in the use
                    // case's container so its lifetime is tied to that container.
                    disposables.add(disposable)
                } else {
                    val navigateToPracticeSettings =
                        NavigateToPracticeSettings(sessionRowViewItem.id, searchSource)
                    exploreSessionsUseCase.dispatch(navigateToPracticeSettings)
                }
                return Unit
            }

            5 -> {
                val stateHolder = first as PackScreenStateHolder
                var subtitle = second as String?
                val navigationSource = third as NavigationSource

                // Assembles the parameters for the pack screen from the loaded input and the
                // holder's current state, then lets the holder's params adapter turn them into the
                // model.
                val input = p0 as CaldeLixInput

                val courseParamsAdapter = stateHolder.paramsAdapter
                // The course operation's data must be a non-null CourseContent; a null here fails
                // the cast.
                val content = input.course.data() as CourseContent

                val loadedPlaybackSettings = input.courseOperation
                val courseDetails = loadedPlaybackSettings.value() as CourseDetails?
                val courseFlowHolder = stateHolder.courseStates

                // When the current state is not an CaldeLixState, no completed days are passed
                // on.
                val courseState = courseFlowHolder.value as? CaldeLixState
                // Completed days are collected only from WeekItem entries of the current state.
                // For example, two weeks with days [done, not done] and [done] give two days.
                // Without a current CaldeLixState, the list is empty.
                val days = if (courseState == null) {
                    emptyList()
                } else {
                    val weeks = courseState.course.items.filterIsInstance<WeekItem>()
                    weeks.flatMap { it.days }.filter { it.isCompleted }
                }

                val playbackState = input.playback.state
                val enabled = input.preferences.enabled
                // This is true only when the holder has no value at all. A non-null state of
                // another type gives false here even though days is empty.
                val isFirstLoad = courseFlowHolder.value == null

                // A null captured subtitle falls back to the subtitle in the loaded course
                // details' metadata, which may itself be null.
                if (subtitle == null) {
                    subtitle = (loadedPlaybackSettings.value() as CourseDetails?)?.metadata?.subtitle
                }
                // The highlighted day is carried over from the current state so it survives
                // rebuilding; it is null when there is no CaldeLixState.
                val highlightedDay = (courseFlowHolder.value as? CaldeLixState)?.course?.highlightedDay
                val result = courseParamsAdapter.adapt(
                    CaldeLixParams(
                        content,
                        courseDetails,
                        days,
                        playbackState,
                        enabled,
                        isFirstLoad,
                        subtitle,
                        highlightedDay,
                        navigationSource,
                    )
                )

                // The adapter's result must be a CaldeLixModel, or this cast throws.
                return result as CaldeLixModel
            }

            6 -> {
                val onError = first as (Throwable) -> Unit
                val dispatchHolder = second as DispatchHolder
                val onUndelivered = third as (Any, Throwable) -> Unit

                val throwable = p0 as Throwable

                // Error handling runs in a fixed order: notify onError, close the channel with the
                // same throwable, then drain what is left.
                onError.invoke(throwable)

                val channel = dispatchHolder.channel as ChannelHolder
                channel.close(throwable, false)

                // Hands every element still waiting in the channel to the undelivered handler
                while (true) {
                    // Each polled value is passed to onUndelivered together with the closing
                    // throwable. The loop ends as soon as valueOrNull yields null.
                    val item = ReceiveResult.valueOrNull(channel.poll()) ?: break
                    onUndelivered.invoke(item, throwable)
                }
                return Unit
            }

            7 -> {
                val courseId = first as String
                val playbackHelper = second as PlaybackEventHandler
                val playbackSettings = third as TrackPlaybackState

                val pendingCourseIdOp = p0 as OperationState

                // There are three outcomes. If the pending operation succeeded for this same
                // course id, the course is loaded and then two steps run in order. Otherwise a
                // meditation track gets only the playback id step with flag 1. Anything else
                // completes empty. For example, a success keyed to another id on a meditation
                // track takes the second case.
                val result = when {
                    pendingCourseIdOp is OperationSuccess && pendingCourseIdOp.key() == courseId -> {
                        // andThen chains the steps, so the playback id step starts only after
                        // loadCourse completes, and the event handler step only after that.
                        playbackHelper.courseRepository.loadCourse(courseId)
                            .andThen(CompletableFunction(PlaybackIdLambda(playbackHelper, courseId, 0), 0))
                            .andThen(CompletableFunction(PlaybackEventHandlerLambda(playbackHelper, 0), 0))
                    }

                    // This case is also reached when the operation is not a success at all.
                    playbackSettings.track.category == CourseCategory.Meditation -> {
                        CompletableFunction(PlaybackIdLambda(playbackHelper, courseId, 1), 0)
                    }

                    else -> {
                        EmptyCompletable.INSTANCE
                    }
                }

                return result
            }

            8 -> {
                val preparePlayback = first as PreparePlayback
                val backgroundAudioSettingTypeViewItem = second as BackgroundAudioSettingTypeViewItem
                val playbackSettings = third as TrackPlaybackState

                val playbackSettings2 = p0 as PlaybackSettingsModel

                val queueUpdater = preparePlayback.queueUpdater
                // Picks the general or the practice background audio from the newly emitted
                // settings, according to the captured setting type. Both enum values are covered.
                val backgroundAudioSettings = when (backgroundAudioSettingTypeViewItem) {
                    BackgroundAudioSettingTypeViewItem.General -> playbackSettings2.backgroundAudio.general
                    BackgroundAudioSettingTypeViewItem.Practice -> playbackSettings2.backgroundAudio.practice
                }
                // The current track is updated in the queue as well
                val queue = playbackSettings.queue.map {
                    if (it.trackId() == playbackSettings.trackId()) {
                        // Only queue entries with the current track id are updated. Each entry's
                        // own kind decides the ambient flag, so an ambient copy and a non-ambient
                        // copy of the same id can differ.
                        queueUpdater.applyBackgroundAudio(it, backgroundAudioSettings, true, it.track.kind == ContentKind.Ambient)
                    } else {
                        it
                    }
                }
                // The state itself is updated next, and then its queue is replaced with the list
                // mapped above. The copy comes after applyBackgroundAudio so that the per-entry
                // changes are kept.
                val updated = queueUpdater.applyBackgroundAudio(
                    playbackSettings,
                    backgroundAudioSettings,
                    true,
                    playbackSettings.track.kind == ContentKind.Ambient
                ).copy(queue = queue)
                // Before starting, the chosen setting type and its settings are recorded on the
                // state. Playback then starts with the new settings model.
                return preparePlayback.start(
                    queueUpdater.withBackgroundSettings(updated, backgroundAudioSettingTypeViewItem, backgroundAudioSettings),
                    playbackSettings2
                )
            }

            9 -> {
                val preparePlayback = first as PreparePlayback
                val playbackState = third as TrackPlaybackState
                val seekAnchor = second as SeekAnchor?

                val player = p0 as Pair<TrackPlaybackState, PlaybackSettingsModel>
                val requestedState = player.first
                val playbackSettings = player.second

                // Looping is taken from the captured playback state and not from the requested
                // one, so a restart keeps the current loop setting.
                val prepared = preparePlayback.queueUpdater.prepare(requestedState)
                    .copy(isLooping = playbackState.isLooping)
                val withSettings = preparePlayback.queueUpdater.applySettings(prepared, playbackSettings)

                val deviceInfo = preparePlayback.sessionFactory.deviceInfoProvider.deviceInfo()
                // A fresh session id plus the device details make one session object, which is
                // shared by the current state and by every queue entry.
                val session = PlaybackSession(
                    UUID.randomUUID().toString(),
                    deviceInfo.appVersion,
                    deviceInfo.osVersion,
                    deviceInfo.manufacturer,
                    deviceInfo.model,
                    deviceInfo.platform,
                )
                val currentPlaybackId = UUID.randomUUID().toString()

                // Tracks with the same id share one playback id
                val playbackIds = mutableMapOf(withSettings.trackId() to currentPlaybackId)
                // The map is seeded with the current track id, so matching queue entries reuse
                // currentPlaybackId. For example, queue [A, B, A] with A current gives both A
                // entries currentPlaybackId and gives B one new UUID.
                val queue = withSettings.queue.map {
                    val playbackId = playbackIds.getOrPut(it.trackId()) { UUID.randomUUID().toString() }
                    it.copy(playbackId = playbackId, session = session)
                }
                val current = queue.firstOrNull { it.trackId() == withSettings.trackId() }
                // If the current track is not in the queue, the state keeps currentPlaybackId.
                // Progress is reset to a new PlaybackProgress.
                var result = withSettings.copy(
                    playbackId = current?.playbackId ?: currentPlaybackId,
                    queue = queue,
                    progress = PlaybackProgress(),
                    session = session,
                )

                val seekHelper = preparePlayback.seekHelper
                // Seeking happens only when an anchor was captured. If the state has segments, the
                // seek applies to its current segment; otherwise it applies to the state itself.
                if (seekAnchor != null) {
                    val segment = if (ListChecks.hasItems(result.segments)) result.currentSegment() else null
                    val target = segment ?: result
                    // The resolver either gives a concrete position, which sets both start and
                    // current position, or NoSeek. Any other result throws.
                    val seeked = when (val seek = seekHelper.resolver.resolve(target, seekAnchor)) {
                        is SeekPosition -> target.copy(startPosition = seek.position, currentPosition = seek.position)
                        NoSeek -> {
                            // Without a resolved seek, playback starts at the later of the saved
                            // position and the minimum position. For example, saved 0 and minimum
                            // 5000 give 5000.
                            val position = Math.max(target.savedPosition, target.timing.minimumPosition)
                            target.copy(startPosition = position, currentPosition = position)
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                    result = if (segment != null) {
                        // The seeked segment replaces the original by reference identity, so an
                        // equal but distinct segment object is left as it was.
                        result.copy(segments = result.segments.map { if (it === segment) seeked else it })
                    } else {
                        seeked
                    }
                }
                return preparePlayback.start(result, playbackSettings)
            }

            10 -> {
                val preparePlayback = first as PreparePlayback
                val norvoNex = second as NorvoNexModel
                val playbackSettings = third as TrackPlaybackState

                val settings = p0 as PlaybackSettingsModel

                // The playing flag is read before the settings are applied, and then written into
                // both wasPlaying and isPlaying. Applying settings therefore never changes whether
                // the returned state is playing.
                val isPlaying = playbackSettings.isPlaying

                val updated = preparePlayback.settingsApplier.applySettings(playbackSettings, settings, norvoNex)
                return updated.copy(
                    wasPlaying = isPlaying,
                    isPlaying = isPlaying
                )
            }

            11 -> {
                val algoliaAppId = first as String
                val algoliaApiKey = second as String

                val httpRequestBuilder = p0 as RequestBuilder
                // Each header is added only when the builder does not already contain it, so
                // values set earlier on the request take precedence over the captured id and key.
                if (!httpRequestBuilder.headers.contains("x-algolia-application-id")) {
                    HeaderUtils.appendHeader(
                        httpRequestBuilder,
                        "x-algolia-application-id",
                        algoliaAppId,
                    )
                }
                if (!httpRequestBuilder.headers.contains("x-algolia-api-key")) {
                    HeaderUtils.appendHeader(
                        httpRequestBuilder,
                        "x-algolia-api-key",
                        algoliaApiKey,
                    )
                }
                return Unit
            }

            12 -> {
                val playlistList = first as List<*>
                val playlistListOrig = second as List<*>
                val sessionPlaylistPresenter = third as SessionPlaylistPresenter

                val newPlaylists = p0 as List<PlaylistModel>

                // When both captured id lists are empty, the new playlists are returned unchanged.
                // Otherwise the branch logs events and returns Unit, so the result type depends on
                // the captured lists.
                if ((playlistList + playlistListOrig).isEmpty()) {
                    return newPlaylists
                }
                // Logs one PlaylistUpdated event for each new playlist whose id is in either list.
                // For example, lists [p1] and [p2] with new playlists [p1, p3] log only p1.
                newPlaylists.filter {
                    (playlistList + playlistListOrig).contains(it.id)
                }.forEach {
                    sessionPlaylistPresenter.analyticsManager.logEvent(PlaylistUpdated(PlaylistDetails(it)))
                }
                return Unit
            }

            13 -> {
                val menuData = first as TextContextMenuData
                val context = second as Context
                val textContextMenuDataContents = third as GraphicsEvent

                val contextMenuScope = p0 as ComposeScope

                // Each component of the menu data becomes one entry in the scope, in order.
                // Component types not listed below add nothing.
                menuData.components.forEach {
                    when (it) {
                        is TextContextMenuItem -> contextMenuScope.item(
                            label = ChangeFilterLambda(23, it),
                            leadingIcon = when (it.iconResId) {
                                // An icon resource id of 0 means the item gets no leading icon;
                                // any other id gets composable icon content.
                                0 -> null
                                else -> ComposableLambda(LeadingIconContent(2, it), true, -1930700965)
                            },
                            onClick = MenuAction(29, it, textContextMenuDataContents),
                        )

                        is TextContextMenuRemoteActionItem -> {
                            when {
                                // Remote action items are added only on API level 28 (P) or newer.
                                // On older devices they are skipped without any placeholder.
                                Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
                                    TextSelectionHelpers.addRemoteAction(
                                        contextMenuScope,
                                        context,
                                        it
                                    )
                                }
                            }
                        }

                        is TextContextMenuSeparator -> {
                            // Separators are appended straight to the scope's items list instead
                            // of going through item().
                            contextMenuScope.items.add(KeyedItemSeparator.separator)
                        }

                        else -> {}
                    }
                }
                return Unit
            }

            14 -> {
                val itemsHolder = first as ItemsHolder
                val onHeaderClick = second as () -> Unit
                val onItemClick = third as (Any?, Any?) -> Unit
                val scope = p0 as ListScope
                // The header item is added first, so it always sits above the rows.
                scope.item(
                    content = ComposableLambda(
                        ContentLambda(onHeaderClick), true, 704411656
                    )
                )
                val items = itemsHolder.items
                // The count and the key, type and content lambdas all use the same items list read
                // from the holder at this call, so the key and content lookups index the list that
                // gave the count.
                scope.items(
                    count = items.size,
                    key = KeyedLambda(29, WorkCallbacks(10), items),
                    contentType =
                    KeyedType(items, 26),
                    itemContent = ComposableLambda(
                        SearchLambda(0, items, onItemClick),
                        true, 802480018
                    )
                )
                return Unit
            }

            15 -> {

                val bottomSheetNavigationViewItem = first as ViewLoaded
                val navigationViewModel = second as BottomSheetNavigationViewModel
                val pendingCancellationEnabledState = third as MutableState<Boolean>

                val menuItem = p0 as BottomSheetMenuItem


                when (menuItem) {
                    is DeleteItem, is DeletePlaylistItem -> {
                        // A delete while an operation is pending only sets the cancellation state
                        // to true and does not navigate. Without a pending operation, it navigates
                        // to RemoveContent.
                        if (bottomSheetNavigationViewItem.pendingOperation != null) {
                            pendingCancellationEnabledState.value = true
                        } else {
                            navigationViewModel.navigate(RemoveContent)
                        }
                    }

                    is DownloadItem, is DownloadSeriesMenuItem, is DownloadPlaylistItem -> {
                        // Reads the download status from whichever of the three item types this
                        // is.
                        val status = when (menuItem) {
                            is DownloadItem -> menuItem.downloadStatus
                            is DownloadSeriesMenuItem -> menuItem.downloadStatus
                            is DownloadPlaylistItem -> menuItem.downloadStatus
                            else -> null
                        }
                        // NotDownloaded starts a download. Every other status updates the download
                        // instead, with the flag true unless the status is Downloaded. For
                        // example, Downloaded gives UpdateDownload(false) and any other
                        // non-initial status gives UpdateDownload(true).
                        when (status) {
                            DownloadStatus.NotDownloaded -> navigationViewModel.navigate(
                                StartDownload
                            )

                            else -> navigationViewModel.navigate(UpdateDownload(status != DownloadStatus.Downloaded))
                        }
                    }

                    is EditPlaylistMenuItem -> navigationViewModel.navigate(EditPlaylist)
                    is EditSessionItem -> navigationViewModel.navigate(EditSession)
                    is MarkAsPlayedMenuItem -> when {
                        // The item's current played flag decides the opposite action: a played
                        // item offers MarkAsNotPlayed.
                        menuItem.isPlayed -> navigationViewModel.navigate(MarkAsNotPlayed)
                        else -> navigationViewModel.navigate(MarkAsPlayed)
                    }

                    is RemoveFromPlaylistMenuItem -> navigationViewModel.navigate(RemoveFromPlaylist)
                    is RenameMenuItem -> navigationViewModel.navigate(Rename)
                    is RestartICMenuItem -> navigationViewModel.navigate(RestartIntroCourse)
                    is SaveToMyLibraryMenuItem -> when {
                        // A saved item leads to RemoveContent, the same destination as delete, and
                        // an unsaved one to SaveToLibrary.
                        menuItem.isSaved -> navigationViewModel.navigate(RemoveContent)
                        else -> navigationViewModel.navigate(SaveToLibrary)
                    }

                    is SaveToPlaylistMenuItem -> navigationViewModel.navigate(SaveToPlaylist)
                    is ShareMenuItem -> navigationViewModel.navigate(Share)
                    is ShareACopyMenuItem -> navigationViewModel.navigate(ShareCopy)
                    is ViewConversationMenuItem, is ViewSeriesMenuItem -> navigationViewModel.navigate(
                        OpenDetails
                    )

                    is PlaylistActionItem -> navigationViewModel.navigate(PlaylistAction)
                    is ViewPlaylistItem -> navigationViewModel.navigate(ViewPlaylist)
                    is CustomizeSessionItem -> navigationViewModel.navigate(CustomizeSession)
                    is RemoveFromUpNextMenuItem -> navigationViewModel.navigate(RemoveFromUpNext)
                    is SkipSessionItem -> navigationViewModel.navigate(SkipSession)
                    is PinPackToHomeMenuItem -> when {
                        // A pinned pack is unpinned and an unpinned pack is pinned. Menu item
                        // types not matched above throw.
                        menuItem.isPinned -> navigationViewModel.navigate(UnpinPack)
                        else -> navigationViewModel.navigate(PinPack)
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }

            16 -> {
                val sessionRowViewItem = first as SessionRowViewItem
                val queueUseCase = second as QueueUseCase
                val detailsViewItem = third as CaldeLixLanderDetailsViewItem

                val flags = p0 as Pair<Boolean, Boolean>
                val isAllowed = flags.first
                val playNow = flags.second

                // A missing search term becomes an empty string, so a search source is always
                // built.
                val searchTerm = sessionRowViewItem.searchTerm
                val courseId = sessionRowViewItem.id
                val searchSource = SearchSource(searchTerm ?: "", false)

                // This branch has the same three outcomes as the other session rows, but returns a
                // flowable. The locked and navigation paths return an empty flowable, so only play
                // now emits.
                return if (!isAllowed) {
                    queueUseCase.showLocked(sessionRowViewItem, detailsViewItem)
                    EmptyFlowable.INSTANCE
                } else if (playNow) {
                    val trackSource = TrackSource(searchSource, searchSource)
                    val single = queueUseCase.sessionSource.load(SourceParams(courseId, trackSource))

                    val handler = PlayerEventHandler(queueUseCase, 1)
                    // The session load is wrapped together with a callback adapter around the
                    // player event handler. No subscription happens here; the caller subscribes to
                    // the returned value.
                    SingleTimeout(2, single, CallbackAdapter(23, handler))
                } else {
                    queueUseCase.dispatch(NavigateToPlayerEvent(courseId, searchSource))
                    // Tracking is called only on the navigation path, after the event has been
                    // dispatched.
                    EventTracker.track()
                    EmptyFlowable.INSTANCE
                }

            }

            17 -> {
                val saveableStateRegistryHolder = first as ContentHolder
                val owner = third as SaveableStateRegistryOwner
                val registries = saveableStateRegistryHolder.registries
                val key = second

                // Registering the same key twice fails here with IllegalArgumentException, before
                // any state is changed.
                require(!registries.containsKey(key)) { "Key $key was used multiple times " }
                // Any state saved earlier under this key is dropped before the owner is registered
                // under it.
                saveableStateRegistryHolder.savedStates.remove(key)
                registries.put(key, owner)
                // The returned disposer gets the holder, key and owner, which identify this
                // registration.
                return LifecycleDisposer(saveableStateRegistryHolder, key, owner, 3)
            }

            18 -> {
                val displayHolder = first as DisplayHolder
                val interludeBoost = second as InterludeBoost
                val interludeSetting = third as InterludeSetting

                val norvoNexModel = p0 as NorvoNexModel

                val setSpeechBoosted = interludeBoost.isSpeechBoosted
                val norvoNexMapper = displayHolder.norvoNexMapper
                val norvoNex = norvoNexMapper.map(interludeSetting)
                // With speech boost on, the mapped setting replaces interludeVoices; otherwise it
                // replaces interludeAmbient. The other field keeps its value.
                val model = when (setSpeechBoosted) {
                    true -> norvoNexModel.copy(interludeVoices = norvoNex)
                    else -> norvoNexModel.copy(interludeAmbient = norvoNex)
                }
                val settingsRepository = displayHolder.settingsRepository
                // andThen makes applying the model to the player wait until the save completes. A
                // failed save stops the chain.
                return settingsRepository.save(model)
                    .andThen(displayHolder.player.applyNorvoNex(model))
            }

            19 -> {
                val experimentClientHolder = first as ExperimentClientHolder
                val uuid = second as String
                val variant = third as String
                val email = p0 as String
                // The dismissal is built from the captured uuid and variant. It is then combined
                // with a scheduled single built from the incoming email string.
                val dismissal = experimentClientHolder.subscriptionDispatcher
                    .dismiss(
                        DismissParams(
                            uuid,
                            variant,
                        )
                    )
                return CompletableWrapper(
                    SchedulerOperator(
                        SingleLambda(email, 4), 0
                    ),
                    dismissal,
                )
            }

            20 -> {
                val contentListHolder = first as ContentListHolder
                val sessionRowViewItem = second as SessionRowViewItem
                val courseId = sessionRowViewItem.id
                val sourceHolder = third as SourceHolder

                val flags = p0 as Pair<Boolean, Boolean>
                val isAllowed = flags.first
                val playNow = flags.second

                // This follows the same three-way pattern as the earlier session rows. Here the
                // source holder fills both track source arguments, and the non-play path
                // dispatches NavigateToSearchPlaceholder.
                if (!isAllowed) {
                    contentListHolder.handleDisabled(sessionRowViewItem)
                } else if (playNow) {
                    val disposables = contentListHolder.disposables
                    val source = contentListHolder.sessionSource
                    val trackSource = TrackSource(sourceHolder, sourceHolder)
                    val single = source.load(SourceParams(courseId, trackSource))

                    val handler = ContentDispatcher(contentListHolder, 2)
                    val consumerHolder = DispatchingFunction(11, handler)

                    // Load errors go to the logging tree's e(Throwable) through a function
                    // reference. Successes go to the content dispatcher.
                    val handler1 = DispatchingFunction(
                        12, FunctionRef(
                            1, Logger.forest, LogTree::class.java, "e", "e(Ljava/lang/Throwable;)V", 0, 17
                        )
                    )
                    val disposable = Disposable(
                        1, consumerHolder, handler1)
                    single.subscribe(disposable)

                    // The disposable is added after subscribing, so its lifetime is tied to the
                    // holder's container.
                    disposables.add(disposable)

                } else {
                    contentListHolder.dispatch(NavigateToSearchPlaceholder(courseId, sourceHolder))
                }
                return Unit
            }

            21 -> {
                val stateReducer = first as StateReducer
                val course = second as FullCourse
                val courseId = course.id
                val searchDetails = third as SearchDetails

                val flags = p0 as Pair<Boolean, Boolean>
                val isAllowed = flags.first
                val playNow = flags.second

                // Same three-way pattern, keyed on the full course. Here the track source is built
                // from the search details alone.
                if (!isAllowed) {
                    stateReducer.handleDisabled(course)
                } else if (playNow) {
                    val disposables = stateReducer.disposables
                    val source = stateReducer.sessionSource
                    val single = source.load(
                        SourceParams(courseId, TrackSource(searchDetails))
                    )
                    // Successful loads are handled by the reducer through MultiCaseFunction.
                    // Errors go to the logging tree's e(Throwable).
                    val handler = MultiCaseFunction(7, stateReducer)
                    val consumerHolder = ConsumerWrapper(handler, 10)
                    val handler1 =
                        ConsumerWrapper(FunctionRef(1, Logger.forest, LogTree::class.java, "e", "e(Ljava/lang/Throwable;)V", 0, 19), 11)
                    val disposable = Disposable(1, consumerHolder, handler1)
                    single.subscribe(disposable)
                    disposables.add(disposable)
                } else {
                    stateReducer.dispatch(NavigateToPracticeSettingsEvent(courseId, searchDetails))
                }
                return Unit
            }

            22 -> {
                val contentListState = first as ContentListState
                val onItemClick = second as Function2<*, *, *>
                val onItemAction = third as Function1<*, *>
                val scope = p0 as ListScope

                // Headers are keyed by title and items by their index in the entries list, which
                // counts headers too. For example, [Header "A", x, y] gives keys "header-A",
                // "item-1", "item-2".
                contentListState.entries.forEachIndexed { index, entry ->
                    if (entry is HeaderEntry) {
                        scope.header(
                            key = "header-${entry.title}",
                            content = ComposableLambda(HeaderContent(10, entry), true, 1435923051)
                        )
                    } else {
                        scope.item(
                            key = "item-$index",
                            content = ComposableLambda(EntryContent(entry, onItemClick, index, onItemAction), true, -1246685976)
                        )
                    }
                }
                // The footer is added after all entries, so it always comes last.
                scope.item(content = ContentListSingletons.footer)
                return Unit
            }

            23 -> {
                val selectedMode = first as SleepTimerMode
                val settingsStore = second as PlayerSettingsStore
                val trackPlaybackState = third as TrackPlaybackState

                val playbackState = p0 as PlaybackState
                // Any state that is not a PlaybackStateMode counts as OFF. Selecting OFF then
                // gives an empty completable, and selecting the current mode does nothing.
                val currentMode = (playbackState as? PlaybackStateMode)?.mode ?: SleepTimerMode.OFF
                if (selectedMode == currentMode) {
                    return EmptyCompletable.INSTANCE
                }
                // Only an actual mode change builds the action on the settings store, adapted from
                // a single into a completable.
                return CompletableFromSingle(2, ActionWrapper(settingsStore, selectedMode, trackPlaybackState, 15))
            }

            24 -> {
                val sleepTimerPresenter = first as PlayerStartReducer
                val sleepTimerViewItem = second as SessionSettingsSelection
                val start = third as SettingsMode

                val result = p0 as OperationState
                // An empty operation only signals that settings are ready. Any other result first
                // records the settings built from the initial and current selection, the selected
                // duration and the start mode.
                if (result is OperationEmpty) {
                    sleepTimerPresenter.dispatch(SettingsReady)
                } else {
                    val settingsTracker = sleepTimerPresenter.settingsTracker
                    val initial = sleepTimerViewItem.initial
                    val current = sleepTimerViewItem.current
                    val model = CompositeMapper.buildSettings(
                        initial,
                        current,
                        sleepTimerPresenter.selectedDuration,
                        start
                    )
                    settingsTracker.track(model, sleepTimerPresenter.triggerType)
                    // A null value leaves it at tracking alone. Otherwise the sleep timer is
                    // updated with the current selection's mode, and only after that does
                    // navigation to the player occur.
                    val state = result.value() as TrackPlaybackState?
                    if (state != null) {
                        sleepTimerPresenter.sleepTimerController.update(current.sleepTimerMode, state)
                        sleepTimerPresenter.dispatch(NavigateToPlayer(state))
                    }
                }
                return Unit
            }

            25 -> {
                val model = first as SleepTimerOption
                val preparePlayback = second as PlayerStartReducer
                val trackPlaybackState = third as TrackPlaybackState

                val playbackState = p0 as PlaybackState
                val currentMode = (playbackState as? PlaybackStateMode)?.mode ?: SleepTimerMode.OFF
                // Like the sleep-timer branch above, but it compares the mode of the captured
                // option. A match completes empty; otherwise it builds an action on the reducer.
                return when (model.sleepTimerMode == currentMode) {
                    true -> EmptyCompletable.INSTANCE
                    false -> CompletableFromSingle(2, ActionWrapper(preparePlayback, model, trackPlaybackState, 16))
                }
            }

            26 -> {
                val experimentClient = first as ExperimentClient
                val navigationSource = second as NavigationSource
                val trackPlaybackState = third as TrackPlaybackState

                val result = p0 as MediaEvent

                // An event with an id navigates using that id and the course type mapped from its
                // format. The none event opens the player with the captured state. Any other event
                // type throws.
                when (result) {
                    is MediaEventWithId -> {
                        val id = result.id
                        val courseType = experimentClient.courseTypeMapper.map(result.format)
                        experimentClient.dispatch(
                            NavigateToTalvoVio(id, courseType, navigationSource)
                        )
                    }

                    MediaEventNone -> experimentClient.dispatch(
                        OpenPlayer(trackPlaybackState)
                    )

                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }

            27 -> {
                val content = first as Function2<*, *, *>
                val contentProgress = second as ContentProgress
                val onClick = third as Function1<*, *>

                val lazyListScope = p0 as ListScope
                // The header singleton is added before the rows, and the rows come from the
                // progress object's item list read once here.
                lazyListScope.item(content = DropTitleSingletons.header)

                val items = contentProgress.items()
                // Count, key, content type and item content all share that one list, so keys and
                // content stay aligned by index.
                lazyListScope.items(
                    count = items.size,
                    key = IndexedKey(5, KeyFactory(29), items),
                    contentType = ContentTypeLookup(items, 2),
                    itemContent = ComposableLambda(
                        ContentListItem(
                            items,
                            content,
                            onClick, 7
                        ),
                        true, 2039820996
                    )
                )
                return Unit
            }

            28 -> {
                val reducer: MultiFunctionReducer = first as MultiFunctionReducer
                val packSettings: PackSettings = second as PackSettings
                val course: CourseFormat = third as CourseFormat
                val isIC3Enabled: Boolean = p0 as Boolean
                // When the flag is on, the first emission of the experiment flags is mapped
                // through the selector and then through DismissalMapper. firstOrError makes an
                // empty flags stream end in an error.
                if (isIC3Enabled) {
                    val flags = reducer.experiments.client.flags()
                    val selected = MappedFlowable(flags, FunctionAdapter(ExperimentSelectors(4), 10), 0)
                    val firstSelection = selected.firstOrError()
                    val mapper = MapperAdapter(DismissalMapper(packSettings, course, 1), 16)
                    return MappedSingle(firstSelection, mapper, 1)
                }
                // When the flag is off, the result is MediaEventNone at once, with no experiment
                // lookup.
                return SingleTask.just(MediaEventNone)
            }

            else -> {
                // Handles every kind not matched above. The settings operation must be non-null,
                // or the !! fails with a NullPointerException.
                val subscriptionStatusUseCase: SubscriptionStatusUseCase = first as SubscriptionStatusUseCase
                val inviteModel: InviteModel = second as InviteModel
                val settings: OperationState? = third as OperationState?
                val throwable: Throwable = p0 as Throwable
                val isInvited = inviteModel.isInvited
                val account = settings!!.value() as AccountState?
                val isSubscribed = account != null && account.isSubscribed
                val refresh = subscriptionStatusUseCase.repository.refresh()
                val ticket = CreateTicketParams(2, throwable, isSubscribed, isInvited)
                // The ticket parameters carry the error together with the subscription and invite
                // status. They are scheduled and combined with the repository refresh in one
                // wrapper.
                return CompletableWrapper(SchedulerOperator(ticket, 0), refresh)
            }
        }
    }
}

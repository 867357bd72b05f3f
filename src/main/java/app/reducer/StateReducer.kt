/*
 * Implements one Reducer that serves eight screens: each constructor fixes a mode number and
 * stores its dependencies in six untyped fields, and reduce() switches on mode, casts the state,
 * the event and those fields to that screen's types, and returns a stream of new states or the
 * empty stream, sometimes after sending an effect through sendEffect. Asynchronous work is built
 * as completables or singles and chained to deferred publishers or callback objects that hold this
 * reducer, and those produce the later state or effect. In the download settings mode,
 * pendingResource also keeps the observer of the latest save; each new save replaces it, and
 * onCleared disposes it. The helper methods below reduce() each belong to one mode, and their
 * casts assume that mode's constructor was used.
 */
package app.reducer

import actions.EmptyAction

import adapters.SingleFunctionAdapter

import analyticslogger.PlaybackSettingsEventLoggerImpl

import autoplay.UpdateAutoplayReflectionsUseCase
import autoplay.UpdateAutoplayUseCase

import autoplaysync.AutoplaySyncCallback

import bookmarks.UpdateBookmarkStatus

import callbacks.WeekTrendsCallback

import common.PlayerModeHandler

import contentanalytics.ContentAnalyticsManager

import contentdetails.ContentDetailsEvent
import contentdetails.ContentDetailsState
import contentdetails.ItemSelected
import contentdetails.PlayRequested

import contentmappers.ContentFunction

import coroutines.SuspendAdapter

import coursecontent.CourseDetails

import coursedetails.AuthorClicked
import coursedetails.BackClicked
import coursedetails.CloseCourseDetails
import coursedetails.CourseDetailsEvent
import coursedetails.CourseDetailsState
import coursedetails.CourseInfoClicked
import coursedetails.DownloadClicked
import coursedetails.FavoriteClicked
import coursedetails.LongPressed
import coursedetails.MoreClicked
import coursedetails.OpenAuthor
import coursedetails.OpenCourseInfo
import coursedetails.OpenCoursePlaylist
import coursedetails.OpenTag
import coursedetails.PlayClicked
import coursedetails.PlaylistClicked
import coursedetails.ShareClicked
import coursedetails.ShowTrackOptions
import coursedetails.StartDownload
import coursedetails.TagClicked

import coursedetailsdata.CourseDetailsParams
import app.course.usecase.GetCourseDetailsUseCase

import coursedetailsevents.CourseEventLogger

import coursehandlers.CourseCallback

import coursetags.GetCourseTagsToMediaEventUseCase

import dailyprogress.ProgressItem
import dailyprogress.ProgressParams
import dailyprogress.SetTodaysSettingsProgressUseCase

import elvelix.IsElveLixDismissedUseCase

import datetime.DateTimeHelper

import detailsadapters.FlowableFunctionAdapter

import detailshandlers.DetailsCallback

import display.DisplayInfoManager

import disposal.DisposeUtil

import downloadanalytics.DownloadAnalyticsManager

import downloadhandlers.RemoveContentCallback

import downloadrequests.DownloadRequest

import downloads.UpdateDownloadSettingsUseCase

import downloadsdata.DownloadSettingsParams
import downloadsdata.RemoveAllDownloadedCoursesUseCase
import downloadsdata.SaveSettingsFunction

import downloadsettings.DailyWisdomDownloadToggled
import downloadsettings.DailyWisdomSmartDownloadToggled
import downloadsettings.DataSaverToggled
import downloadsettings.DisableDailyWisdomDownload
import downloadsettings.DownloadSettings
import downloadsettings.DownloadSettingsDomainMapper
import downloadsettings.DownloadSettingsEvent
import downloadsettings.DownloadSettingsState
import downloadsettings.DownloadWarning
import downloadsettings.ManageStorageClicked
import downloadsettings.OpenStorageManagement
import downloadsettings.RemoveAllContentClicked
import downloadsettings.RemoveAllContentConfirmed
import downloadsettings.SmartDownloadCountChanged
import downloadsettings.SmartDownloadToggled
import downloadsettings.WarningConfirmed
import downloadsettings.WarningDismissed

import durations.MeditationLength

import experiments.IsUserEnrolledInIC3VariantUseCase

import functions.FunctionAdapter

import handlers.HandlerCallback

import interludes.InterludeConfig
import interludes.NorvoNex

import norvonex.UpdateNorvoNexUseCase

import caldelix.ContinueClicked
import caldelix.CourseSelected
import caldelix.CaldeLixEvent
import caldelix.CaldeLixEventLogger
import caldelix.CaldeLixLoaded
import caldelix.CaldeLixState
import caldelix.PlayIntroTrack

import logging.AppLog

import logs.LogFunction

import mappers.DomainMapper

import app.dispatch5.BuildExtendedCaldeLixMeditationUseCase

import mvi.Reducer
import mvi.ReducerEvent
import mvi.ReducerState

import observers.CallbackObserver

import org.quasania.android.analytics.events.NorvoNexUpdated
import org.quasania.android.analytics.events.SettingGarraFenSmartDownload
import org.quasania.android.analytics.events.SettingSmartDownload
import org.quasania.android.analytics.events.ToggleDataSaver
import app.content9.FunctionWrapper
import org.quasania.android.analytics.model.InterludeAnalyticsContext
import org.quasania.presentation.analytics.CourseSource
import org.quasania.presentation.analytics.NavigationSource
import org.quasania.presentation.analytics.PackSource
import org.quasania.android.main.savetoplaylist.PlaylistSessionType
import org.quasania.presentation.globalActionsNavigator.BottomSheetNavigationSource

import outlined.Outlines

import packmapping.PackCallback

import packs.GetPackById

import playbacksettings.AutoplayToggled
import playbacksettings.InfoClicked
import playbacksettings.Interlude
import playbacksettings.InterludeAction
import playbacksettings.InterludeDuration
import playbacksettings.InterludeOff
import playbacksettings.InterludeOptionSelected
import playbacksettings.PlaybackSettings
import playbacksettings.PlaybackSettingsDomainMapper
import playbacksettings.PlaybackSettingsEvent
import playbacksettings.PlaybackSettingsEventLogger
import playbacksettings.PlaybackSettingsState
import app.interlude.SettingsTab
import playbacksettings.ShowInterludeInfo
import playbacksettings.TabSelected

import playerhandlers.PlayCourseCallback

import app.course.details.PlayerModeManager

import playlistmapping.PlaylistCallback

import playlists.GetPlaylistByIdUseCase

import playsource.PlaySource

import profile.ContentAction
import profile.ProfileEventLogger
import profile.TrendsAction
import profile.TrendsSection

import reflectionplayback.BuildReflectionPlaybackStateUseCase

import reflectionplayer.MenuOptionSelected
import reflectionplayer.RefreshRequested
import reflectionplayer.ReflectionPlayerEvent
import reflectionplayer.ReflectionPlayerState
import reflectionplayer.ShareReflection
import reflectionplayer.ShowPlaybackSpeedOptions
import reflectionplayer.ShowSleepTimerOptions

import rxcompletable.CompletableFromSource
import rxcompletable.CompletableOperator
import rxcompletable.DeferredCompletable
import rxcompletable.DeferredPublisher
import rxcompletable.EmptyCompletable
import rxcompletable.UseCaseCompletable

import rxcore.CompletableTask
import rxcore.FlowStream
import rxcore.SingleTask

import rxflowable.ChainedFlowable
import rxflowable.EmptyFlowable
import rxflowable.JustFlowable
import rxflowable.MappedFlowable

import rxsingle.DoOnSuccessSingle
import rxsingle.MappedSingle

import schedulers.MainThread

import sessionrow.ContentType
import sessionrow.OpenPack
import sessionrow.OpenPlaylist
import sessionrow.SessionClicked
import sessionrow.SessionRowEvent
import sessionrow.SessionRowLoaded
import sessionrow.SessionRowState
import sessionrow.ShowLockedContent
import sessionrow.TitleClicked

import settingscallbacks.SettingsSavedCallback

import sharelinks.CourseLinkBuilder

import sharing.ShareLinkManager

import sleeptimer.SleepTimerManager

import sleeptimerdata.GetPendingSleepTimerOptionAndResetUseCase

import statisticitems.StatisticsItemType

import statistics.StatisticsItemUpdate
import statistics.UpdateUserStatisticsItemUseCase

import subscription.IsUserSubscribedUseCase

import subscriptioncheck.SubscriptionResultHandler

import trackdownloads.DeleteDownloadedTrackUseCase

import trackoptions.TrackOptionsArgs

import tracks.Track

import trendsadapters.TrendsFunctionAdapter

import trendsdata.GetTrendsCalendarWeekAvailabilityUseCase
import trendsdata.GetWeeklyCalendarTrendsUseCase
import trendsdata.WeekAvailabilityParams

import usecase.ParamsHolder

import viewmappers.CourseDomainMapper
import viewmappers.PlayableContentDomainMapper
import viewmappers.SessionRowMapper
import viewmappers.QuataTixViewInput
import viewmappers.QuataTixViewMapper
import viewmappers.TrackDomainMapper

import zippers.PairCombiner

/**
 * The mode field decides what every other field holds, so calling a helper meant for one mode on a
 * reducer built for another fails at its cast with ClassCastException.
 */
public class StateReducer : Reducer {
    /**
     * Set once by the constructor: 0 trends calendar, 1 reflection player, 2 download settings, 3
     * session row, 4 playback settings, 5 course details, 6 the CaldeLix intro, 7 content details.
     * reduce() sends any value outside 0 to 6 to the content details branch.
     */
    val mode: Int
    /**
     * The dependency fields are typed Any, and their names do not match what they hold. In mode 0,
     * for instance, mapper holds the week availability use case and analytics a
     * TrendsDomainMapper, so check the constructor for the mode before adding a cast.
     */
    val primaryDependency: Any
    val secondaryDependency: Any
    val mapper: Any
    val analytics: Any
    val helper: Any
    /**
     * The only mutable field. The mode 2 constructor leaves it null, and saveDownloadSettings
     * later assigns the observer of the most recent save. The other constructors set it to their
     * last argument.
     */
    var pendingResource: Any? = null

    /**
     * Mode 0, trends calendar: the statistics use case in primaryDependency hides the calendar
     * week. changeWeek reads the availability use case from mapper and DateTimeHelper from helper,
     * and the ProfileEventLogger in pendingResource logs the taps.
     */
    constructor(
        updateUserStatisticsItemUseCase: UpdateUserStatisticsItemUseCase,
        getWeeklyCalendarTrendsUseCase: GetWeeklyCalendarTrendsUseCase,
        getTrendsCalendarWeekAvailabilityUseCase: GetTrendsCalendarWeekAvailabilityUseCase,
        domainMapper: TrendsDomainMapper,
        dateTimeHelper: DateTimeHelper,
        profileEventLogger: ProfileEventLogger,
    ) : super() {
        mode = 0
        primaryDependency = updateUserStatisticsItemUseCase
        secondaryDependency = getWeeklyCalendarTrendsUseCase
        mapper = getTrendsCalendarWeekAvailabilityUseCase
        analytics = domainMapper
        helper = dateTimeHelper
        pendingResource = profileEventLogger
    }

    /**
     * Mode 2, download settings: it takes only five dependencies, so pendingResource starts null
     * until the first save. The removal use case sits in secondaryDependency and the
     * DownloadAnalyticsManager in analytics.
     */
    constructor(
        updateDownloadSettingsUseCase: UpdateDownloadSettingsUseCase,
        removeAllDownloadedCoursesUseCase: RemoveAllDownloadedCoursesUseCase,
        domainMapper: DownloadSettingsDomainMapper,
        analyticsManager: DownloadAnalyticsManager,
        displayInfoManager: DisplayInfoManager,
    ) : super() {
        mode = 2
        primaryDependency = updateDownloadSettingsUseCase
        secondaryDependency = removeAllDownloadedCoursesUseCase
        mapper = domainMapper
        analytics = analyticsManager
        helper = displayInfoManager
    }

    /**
     * Mode 6: the progress use case in primaryDependency records CaldeLix progress ahead of each
     * CourseSelected or ContinueClicked callback.
     */
    constructor(
        setGalleVanProgressUseCase: SetTodaysSettingsProgressUseCase,
        eventLogger: CaldeLixEventLogger,
        quataTixViewMapper: QuataTixViewMapper,
        isUserEnrolledInIC3VariantUseCase: IsUserEnrolledInIC3VariantUseCase,
        isElveLixDismissedUseCase: IsElveLixDismissedUseCase,
        buildExtendedCaldeLixMeditationUseCase: BuildExtendedCaldeLixMeditationUseCase,
    ) : super() {
        // Mode 6 is the intro course. playTrack() casts mapper to QuataTixViewMapper, so it
        // only works in this mode.
        mode = 6
        primaryDependency = setGalleVanProgressUseCase
        secondaryDependency = eventLogger
        mapper = quataTixViewMapper
        analytics = isUserEnrolledInIC3VariantUseCase
        helper = isElveLixDismissedUseCase
        pendingResource = buildExtendedCaldeLixMeditationUseCase
    }

    /**
     * Mode 1, reflection player: the subscription use case in secondaryDependency answers menu
     * option 9, and the PlayerModeManager, held in mapper, answers RefreshRequested.
     */
    constructor(
        buildReflectionPlaybackStateUseCase: BuildReflectionPlaybackStateUseCase,
        isUserSubscribedUseCase: IsUserSubscribedUseCase,
        playerModeManager: PlayerModeManager,
        sleepTimerManager: SleepTimerManager,
        getPendingSleepTimerOptionAndResetUseCase: GetPendingSleepTimerOptionAndResetUseCase,
        sleepTimerOptionDomainMapper: DomainMapper,
    ) : super() {
        mode = 1
        primaryDependency = buildReflectionPlaybackStateUseCase
        secondaryDependency = isUserSubscribedUseCase
        mapper = playerModeManager
        analytics = sleepTimerManager
        helper = getPendingSleepTimerOptionAndResetUseCase
        pendingResource = sleepTimerOptionDomainMapper
    }

    /**
     * Mode 7, also used for any unmatched mode value: the course details use case reloads the
     * course for ItemSelected, and the PlayerModeManager in secondaryDependency supplies the track
     * state for PlayRequested.
     */
    constructor(
        getCourseDetailsUseCase: GetCourseDetailsUseCase,
        playerModeManager: PlayerModeManager,
        updateBookmarkStatus: UpdateBookmarkStatus,
        analyticsManager: ContentAnalyticsManager,
        displayInfoManager: DisplayInfoManager,
        contentDetailsDomainMapper: DomainMapper,
    ) : super() {
        mode = 7
        primaryDependency = getCourseDetailsUseCase
        secondaryDependency = playerModeManager
        mapper = updateBookmarkStatus
        analytics = analyticsManager
        helper = displayInfoManager
        pendingResource = contentDetailsDomainMapper
    }

    /**
     * Mode 3, session row: pack and playlist lookups sit in the first two fields, and the row's
     * content type chooses between them when a session is clicked.
     */
    constructor(
        getPackById: GetPackById,
        getPlaylistByIdUseCase: GetPlaylistByIdUseCase,
        sessionRowMapper: SessionRowMapper,
        courseDomainMapper: CourseDomainMapper,
        trackDomainMapper: DomainMapper,
        playableContentDomainMapper: PlayableContentDomainMapper,
    ) : super() {
        mode = 3
        primaryDependency = getPackById
        secondaryDependency = getPlaylistByIdUseCase
        mapper = sessionRowMapper
        analytics = courseDomainMapper
        helper = trackDomainMapper
        pendingResource = playableContentDomainMapper
    }

    /**
     * Mode 5, course details: the delete use case serves DownloadClicked on a downloaded or
     * downloading track. The tags use case and the ShareLinkManager in helper serve ShareClicked,
     * and the PlayerModeManager in pendingResource serves PlayClicked.
     */
    constructor(
        deleteDownloadedTrackUseCase: DeleteDownloadedTrackUseCase,
        getCourseTagsToMediaEventUseCase: GetCourseTagsToMediaEventUseCase,
        trackDomainMapper: TrackDomainMapper,
        eventLogger: CourseEventLogger,
        shareLinkManager: ShareLinkManager,
        playerModeManager: PlayerModeManager,
    ) : super() {
        mode = 5
        primaryDependency = deleteDownloadedTrackUseCase
        secondaryDependency = getCourseTagsToMediaEventUseCase
        mapper = trackDomainMapper
        analytics = eventLogger
        helper = shareLinkManager
        pendingResource = playerModeManager
    }

    /**
     * Mode 4, playback settings: updateAutoplay picks the first or second use case by tab, mapper
     * holds the NorvoNex update, and helper holds the PlayerModeManager read by both sync methods.
     * logNorvoNexUpdated casts pendingResource to PlaybackSettingsEventLoggerImpl, so this mode
     * needs that concrete logger class.
     */
    constructor(
        updateAutoplayUseCase: UpdateAutoplayUseCase,
        updateAutoplayReflectionsUseCase: UpdateAutoplayReflectionsUseCase,
        updateNorvoNexUseCase: UpdateNorvoNexUseCase,
        domainMapper: PlaybackSettingsDomainMapper,
        playerModeManager: PlayerModeManager,
        eventLogger: PlaybackSettingsEventLogger,
    ) : super() {
        mode = 4
        primaryDependency = updateAutoplayUseCase
        secondaryDependency = updateAutoplayReflectionsUseCase
        mapper = updateNorvoNexUseCase
        analytics = domainMapper
        helper = playerModeManager
        pendingResource = eventLogger
    }

    /**
     * Only mode 2 owns a subscription: the last save observer is disposed before the base cleanup,
     * so a save still running is not left subscribed after the reducer is cleared. pendingResource
     * is null when nothing was ever saved, hence the nullable cast.
     */
    override fun onCleared() {
        when (mode) {
            2 -> {
                (pendingResource as CallbackObserver?)?.let { DisposeUtil.dispose(it) }
                super.onCleared()
            }
            else -> super.onCleared()
        }
    }

    /**
     * Each branch casts state and event to its mode's types, so an event from another screen
     * throws ClassCastException, and an unlisted event subtype throws
     * NoWhenBranchMatchedException. Branches that only send an effect call Reducer.noChange() and
     * return the empty stream. Asynchronous branches return a ChainedFlowable.
     */
    override fun reduce(state: ReducerState, event: ReducerEvent): FlowStream {
        return when (mode) {
            0 -> {
                val calendarState = state as TrendsCalendarState
                val calendarEvent = event as TrendsCalendarEvent
                val logger = pendingResource as ProfileEventLogger
                when (calendarEvent) {
                    is PreviousWeekClicked -> changeWeek(calendarState, -1, TrendsAction.PreviousWeek)
                    is NextWeekClicked -> changeWeek(calendarState, 1, TrendsAction.NextWeek)
                    is HideCalendarClicked -> {
                        // The hide tap is logged with the current week offset first. The calendar
                        // week statistics item is then set to false, and TrendsFlowFactory,
                        // holding this reducer, is deferred behind that completable to supply the
                        // next states.
                        logger.logTrendsAction(TrendsSection.ThisWeek, TrendsAction.HideTap, calendarState.weekOffset)
                        val restoreScrollObs = (primaryDependency as UpdateUserStatisticsItemUseCase).execute(
                            StatisticsItemUpdate(StatisticsItemType.CalendarWeek, false),
                        )
                        val handleScrollState = TrendsFlowFactory(this, 0)
                        ChainedFlowable(1, restoreScrollObs, DeferredPublisher(3, handleScrollState))
                    }

                    is MenuClicked -> {
                        // The menu tap is only logged; no effect or state follows.
                        logger.logTrendsAction(TrendsSection.ThisWeek, TrendsAction.ThreeDotsMenu, calendarState.weekOffset)
                        Reducer.noChange()
                        EmptyFlowable.INSTANCE
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            1 -> {
                val playerState = state as ReflectionPlayerState
                val playerEvent = event as ReflectionPlayerEvent
                when (playerEvent) {
                    is MenuOptionSelected -> {
                        // Dispatch is by the option's ordinal, so reordering the option enum
                        // changes which option does what. Ordinals 0 to 5 are ignored here, 6 to 8
                        // each send one effect, and 9 checks the subscription.
                        when (playerEvent.option.ordinal) {
                            0, 1, 2, 3, 4, 5 -> {
                                Reducer.noChange()
                                EmptyFlowable.INSTANCE
                            }

                            6 -> {
                                sendEffect(ShowSleepTimerOptions)
                                Reducer.noChange()
                                EmptyFlowable.INSTANCE
                            }

                            7 -> {
                                sendEffect(ShowPlaybackSpeedOptions)
                                Reducer.noChange()
                                EmptyFlowable.INSTANCE
                            }

                            8 -> {
                                sendEffect(ShareReflection)
                                Reducer.noChange()
                                EmptyFlowable.INSTANCE
                            }

                            9 -> {
                                // get(null) is cut to its first value, or an error if it completes
                                // empty, and SubscriptionResultHandler receives that value.
                                val subscribed = (secondaryDependency as IsUserSubscribedUseCase).get(null).firstOrError()
                                val handler = SubscriptionResultHandler(13, this)
                                ChainedFlowable(2, subscribed, SingleFunctionAdapter(4, handler))
                            }

                            else -> throw NoWhenBranchMatchedException()
                        }
                    }

                    is RefreshRequested -> {
                        // Only the current player mode is read, not later changes.
                        // PlayerModeHandler gets it together with the state seen when the event
                        // arrived.
                        val mOutput = (mapper as PlayerModeManager).observeMode().firstOrError()
                        val handler = PlayerModeHandler(22, playerState, this)
                        ChainedFlowable(2, mOutput, SingleFunctionAdapter(3, handler))
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            2 -> {
                val settingsState = state as DownloadSettingsState
                val settingsEvent = event as DownloadSettingsEvent
                // The inner analyticsManager of this object logs the smart download, daily smart
                // download and data saver changes.
                val downloadAnalytics = analytics as DownloadAnalyticsManager
                val current = settingsState as? DownloadSettingsState
                if (current == null) {
                    Reducer.noChange()
                    return EmptyFlowable.INSTANCE
                }
                // Every branch derives its new settings from this snapshot with copyOf, so each
                // change starts from the settings the screen shows.
                val restrictions = current.settings
                // copyOf: the last argument is a bit mask of the fields that keep their current value
                when (settingsEvent) {
                    is ManageStorageClicked -> {
                        sendEffect(OpenStorageManagement)
                        Reducer.noChange()
                        EmptyFlowable.INSTANCE
                    }

                    is DailyWisdomDownloadToggled -> {
                        // Turning daily downloads on is saved and emitted at once. Turning them
                        // off only shows DailyWarning with the current and the proposed settings,
                        // and nothing is saved until a WarningConfirmed event brings settings
                        // back.
                        if (settingsEvent.enabled) {
                            emitSettings(DownloadSettings.copyOf(restrictions, true, false, false, false, 0, 510))
                        } else {
                            val r2 = DownloadSettings.copyOf(restrictions, false, false, false, false, 0, 510)
                            showWarning(DownloadWarning.DailyWarning, restrictions, r2)
                        }
                    }

                    is DailyWisdomSmartDownloadToggled -> {
                        // This toggle is logged and then saved, with no warning in either
                        // direction.
                        val wantsGarraFen = settingsEvent.enabled
                        downloadAnalytics.analyticsManager.logEvent(SettingGarraFenSmartDownload(wantsGarraFen))
                        emitSettings(DownloadSettings.copyOf(restrictions, false, settingsEvent.enabled, false, false, 0, 509))
                    }

                    is SmartDownloadToggled -> {
                        val wantsSmartDownload = settingsEvent.enabled
                        // turning smart download off resets the count to its default
                        val count = if (!wantsSmartDownload) 10 else restrictions.smartDownloadCount
                        val r2 = DownloadSettings.copyOf(restrictions, false, false, wantsSmartDownload, false, count, 491)
                        // A warning is needed only when smart download goes off while something is
                        // downloaded. Example: with downloadedCount 3 and the toggle going off, r2
                        // gets count 10 and SmartDownloadWarning is shown. With downloadedCount 0,
                        // the same change is logged and saved at once.
                        if (!wantsSmartDownload && restrictions.downloadedCount > 0) {
                            showWarning(DownloadWarning.SmartDownloadWarning, restrictions, r2)
                        } else {
                            // The logged values come from r2, so they describe the new settings,
                            // including a reset count.
                            downloadAnalytics.analyticsManager.logEvent(
                                SettingSmartDownload(r2.smartDownload, r2.dataSaver, r2.smartDownloadCount)
                            )
                            emitSettings(r2)
                        }
                    }

                    is WarningConfirmed -> emitSettings(settingsEvent.settings)

                    is WarningDismissed -> FlowStream.just(DownloadSettingsState(null, settingsEvent.settings, null))

                    is DataSaverToggled -> {
                        // Data saver never triggers a warning; the new value is logged and then
                        // saved.
                        val r2 = DownloadSettings.copyOf(restrictions, false, false, false, settingsEvent.enabled, 0, 503)
                        downloadAnalytics.analyticsManager.logEvent(ToggleDataSaver(r2.dataSaver))
                        emitSettings(r2)
                    }

                    is SmartDownloadCountChanged -> {
                        val newValue = settingsEvent.count
                        // Lowering the count below what is already downloaded needs confirmation.
                        // Example: with downloadedCount 7, a new count of 5 gives 5 < 7 and a
                        // warning, while a new count of 7 or more is logged and saved directly.
                        // Both paths build the same r2.
                        if (newValue < restrictions.downloadedCount) {
                            val r2 = DownloadSettings.copyOf(restrictions, false, false, false, false, newValue, 495)
                            showWarning(DownloadWarning.SmartDownloadWarning, restrictions, r2)
                        } else {
                            val r2 = DownloadSettings.copyOf(restrictions, false, false, false, false, newValue, 495)
                            downloadAnalytics.analyticsManager.logEvent(
                                SettingSmartDownload(r2.smartDownload, r2.dataSaver, r2.smartDownloadCount)
                            )
                            emitSettings(r2)
                        }
                    }

                    is RemoveAllContentClicked -> showWarning(DownloadWarning.RemoveAllContentWarning, restrictions, restrictions)

                    is RemoveAllContentConfirmed -> {
                        // These are the settings proposed after removal. The removal use case runs
                        // first, and RemoveContentCallback, holding r2, is deferred behind that
                        // completable in the chain.
                        val r2 = DownloadSettings.copyOf(restrictions, false, false, false, false, 0, 383)
                        val removal = (secondaryDependency as RemoveAllDownloadedCoursesUseCase).execute(null)
                        val callback = RemoveContentCallback(10, this, r2)
                        ChainedFlowable(1, removal, DeferredPublisher(3, callback))
                    }

                    // This uses the same copyOf arguments as the daily toggle's off path, but
                    // saves directly, with no warning and no new state emitted.
                    DisableDailyWisdomDownload -> {
                        saveDownloadSettings(DownloadSettings.copyOf(restrictions, false, false, false, false, 0, 510))
                        Reducer.noChange()
                        EmptyFlowable.INSTANCE
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            3 -> {
                val rowState = state as SessionRowState
                val rowEvent = event as SessionRowEvent
                when (rowEvent) {
                    is SessionClicked -> {
                        // The clicked content decides whether the session is locked; the row's id
                        // and content type decide what is loaded.
                        val content = rowEvent.content
                        // Stays empty when the row has not loaded or the content is locked, so the
                        // returned chain then has nothing to run.
                        var completable: CompletableTask = EmptyCompletable.INSTANCE
                        val loaded = rowState as? SessionRowLoaded
                        if (loaded != null) {
                            val row = loaded.row
                            // Locked content only sends ShowLockedContent with its id and title,
                            // and nothing is loaded.
                            if (!content.access.isAvailable) {
                                sendEffect(ShowLockedContent(content.id, content.title))
                            } else {
                                val id = row.id
                                // The pack or playlist is fetched by the row's id, cut to its
                                // first value and mapped through PackCallback or PlaylistCallback.
                                // The playlist callback also receives the id.
                                val loadedContent: MappedSingle = when (row.contentType) {
                                    ContentType.Pack -> {
                                        val pack = (primaryDependency as GetPackById).get(id).firstOrError()
                                        MappedSingle(pack, ContentFunction(5, PackCallback(3, this)), 1)
                                    }

                                    ContentType.Playlist -> {
                                        val playlist = (secondaryDependency as GetPlaylistByIdUseCase).get(id).firstOrError()
                                        MappedSingle(playlist, ContentFunction(6, PlaylistCallback(5, this, id)), 1)
                                    }

                                    else -> throw NoWhenBranchMatchedException()
                                }
                                // HandlerCallback maps the loaded content together with the row
                                // and the clicked content. ignoreElement then drops the mapped
                                // value, so only completion or an error is kept.
                                val callback = HandlerCallback(this, row, content, 11)
                                completable = Outlines.ignoreElement(
                                    MappedSingle(loadedContent, ContentFunction(4, callback), 1),
                                    "ignoreElement(...)",
                                )
                            }
                        }
                        Reducer.noChange()
                        // The state is left as is; the loading runs inside the returned chain,
                        // ahead of the empty stream.
                        ChainedFlowable(1, completable, EmptyFlowable.INSTANCE)
                    }

                    is TitleClicked -> {
                        // A title click opens the whole pack or playlist by the row's id; before
                        // the row has loaded, the click is ignored.
                        val loaded = rowState as? SessionRowLoaded
                        if (loaded != null) {
                            val model = loaded.row
                            val id = model.id
                            when (model.contentType) {
                                ContentType.Pack -> sendEffect(OpenPack(id, PackSource))
                                ContentType.Playlist -> sendEffect(OpenPlaylist(id))
                                else -> throw NoWhenBranchMatchedException()
                            }
                        }
                        Reducer.noChange()
                        EmptyFlowable.INSTANCE
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            4 -> {
                val settingsState = state as PlaybackSettingsState
                val settingsEvent = event as PlaybackSettingsEvent
                // analytics holds the domain mapper that turns PlaybackSettings into the NorvoNex
                // value that mapper's use case saves.
                val updateNorvoNex = mapper as UpdateNorvoNexUseCase
                val settingsMapper = analytics as PlaybackSettingsDomainMapper
                // An empty completable used as a chain step where nothing needs to run.
                val complete: CompletableTask = EmptyCompletable.INSTANCE
                when (settingsEvent) {
                    is TabSelected -> {
                        val newTab = settingsEvent.tab
                        val prevState = settingsState as? PlaybackSettingsState
                        if (prevState == null) {
                            Reducer.noChange()
                            EmptyFlowable.INSTANCE
                        } else {
                            val current = prevState.settings
                            // Selecting the tab already shown emits nothing; another tab emits a
                            // copy of the settings with newTab as the active tab.
                            if (current.activeTab == newTab) {
                                Reducer.noChange()
                                EmptyFlowable.INSTANCE
                            } else {
                                FlowStream.just(
                                    PlaybackSettingsState(PlaybackSettings.copyOf(current, newTab, false, false, null, null, 62))
                                )
                            }
                        }
                    }

                    is AutoplayToggled -> {
                        val enabled = settingsEvent.enabled
                        val prevState = settingsState as? PlaybackSettingsState
                        if (prevState == null) {
                            Reducer.noChange()
                            return EmptyFlowable.INSTANCE
                        }
                        val current = prevState.settings
                        // A toggle to the value already in effect for the active tab is ignored.
                        if (current.isAutoplayEnabled() == enabled) {
                            Reducer.noChange()
                            return EmptyFlowable.INSTANCE
                        }
                        // Logged before anything is saved, with the old settings, the requested
                        // autoplay value and the interlude as it is now, even when turning
                        // autoplay off disables that interlude just below.
                        logNorvoNexUpdated(current, enabled, current.currentInterlude(), InterludeAction.Toggle)
                        // Tab ordinal 0 puts enabled in the first boolean slot of copyOf and
                        // ordinal 1 in the second, each with its own mask, in line with
                        // updateAutoplay.
                        var updated = when (current.activeTab.ordinal) {
                            0 -> PlaybackSettings.copyOf(current, null, enabled, false, null, null, 61)
                            1 -> PlaybackSettings.copyOf(current, null, false, enabled, null, null, 59)
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // Turning autoplay off also turns off the active tab's interlude.
                        if (!enabled) {
                            updated = withInterlude(updated, Interlude.copyOf(updated.currentInterlude(), false))
                        }
                        val tab = updated.activeTab
                        // The NorvoNex value is mapped from the updated settings, so after
                        // switching autoplay off it already carries the disabled interlude.
                        val norvoNex = settingsMapper.map(updated).norvoNex
                        var interludeUpdate: CompletableTask = complete
                        // Only disabling saves the interlude; when enabling, interludeUpdate stays
                        // the empty completable.
                        if (!enabled) {
                            interludeUpdate = updateNorvoNex.execute(norvoNex)
                        }
                        // The steps run in this order: save autoplay for the tab, push it to the
                        // player, save the interlude if autoplay went off, then push the NorvoNex
                        // value to the player. SettingsSavedCallback is deferred behind the whole
                        // chain.
                        val chain = updateAutoplay(tab, enabled)
                            .andThen(syncAutoplayWithPlayer(tab, enabled))
                            .andThen(interludeUpdate)
                            .andThen(syncInterludeWithPlayer(tab, norvoNex))
                        val callback = SettingsSavedCallback(this, 8)
                        ChainedFlowable(1, chain, DeferredPublisher(3, callback))
                    }

                    is InterludeOptionSelected -> {
                        val option = settingsEvent.option
                        val prevState = settingsState as? PlaybackSettingsState
                        if (prevState == null) {
                            Reducer.noChange()
                            return EmptyFlowable.INSTANCE
                        }
                        val current = prevState.settings
                        val interlude = current.currentInterlude()
                        val tab = current.activeTab
                        // Only InterludeOff and InterludeDuration are handled; any other option
                        // subtype throws NoWhenBranchMatchedException.
                        val isOff = option is InterludeOff
                        if (isOff) {
                            if (!interlude.enabled) {
                                Reducer.noChange()
                                return EmptyFlowable.INSTANCE
                            }
                        } else {
                            if (option !is InterludeDuration) {
                                throw NoWhenBranchMatchedException()
                            }
                            // Re-selecting the active duration changes nothing. Example: with the
                            // interlude enabled at duration D, option D returns the empty stream,
                            // while option E, or D with the interlude off, goes on.
                            if (interlude.enabled && interlude.duration == option.duration) {
                                Reducer.noChange()
                                return EmptyFlowable.INSTANCE
                            }
                        }
                        val newInterlude = if (isOff) {
                            Interlude.copyOf(current.currentInterlude(), false)
                        } else {
                            if (option !is InterludeDuration) {
                                throw NoWhenBranchMatchedException()
                            }
                            // A duration option builds an enabled interlude of that duration.
                            Interlude(true, option.duration)
                        }
                        val updated = withInterlude(current, newInterlude)
                        val norvoNex = settingsMapper.map(updated).norvoNex
                        val isDurationSelect = option is InterludeDuration
                        // choosing a duration while autoplay is off also turns autoplay on
                        val enableAutoplay = isDurationSelect && !current.isAutoplayEnabled()
                        // The autoplay value after this event, used only for the log: true when
                        // autoplay was already on or is switched on now.
                        val autoplayEnabled = enableAutoplay || current.isAutoplayEnabled()
                        val action = if (isOff) {
                            InterludeAction.Toggle
                        } else {
                            if (!isDurationSelect) {
                                throw NoWhenBranchMatchedException()
                            }
                            InterludeAction.DurationSelect
                        }
                        logNorvoNexUpdated(current, autoplayEnabled, newInterlude, action)
                        // When autoplay has to be switched on, it is saved and pushed to the
                        // player before the interlude is saved.
                        val autoplayUpdate: CompletableTask = if (enableAutoplay) {
                            updateAutoplay(tab, true).andThen(syncAutoplayWithPlayer(tab, true))
                        } else {
                            complete
                        }
                        // Unlike AutoplayToggled, this path always saves the NorvoNex value before
                        // pushing it to the player.
                        val chain = autoplayUpdate
                            .andThen(updateNorvoNex.execute(norvoNex))
                            .andThen(syncInterludeWithPlayer(tab, norvoNex))
                        val callback = SettingsSavedCallback(this, 9)
                        ChainedFlowable(1, chain, DeferredPublisher(3, callback))
                    }

                    is InfoClicked -> {
                        // Shows the interlude explanation without touching the state.
                        sendEffect(ShowInterludeInfo)
                        Reducer.noChange()
                        EmptyFlowable.INSTANCE
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            5 -> {
                val detailsState = state as CourseDetailsState
                val detailsEvent = event as CourseDetailsEvent
                var completable: CompletableTask = EmptyCompletable.INSTANCE
                when (detailsEvent) {
                    is PlaylistClicked -> {
                        // The course handlers go through courseOf, so when the content is not
                        // CourseDetails the event only returns the empty stream.
                        courseOf(detailsState)?.let { sendEffect(OpenCoursePlaylist(it.contentId, PlaylistSessionType.Course)) }
                        Reducer.noChange()
                        EmptyFlowable.INSTANCE
                    }

                    is DownloadClicked -> {
                        val item = courseOf(detailsState)
                        if (item != null) {
                            val itemPath = item.track
                            val courseId = itemPath.id
                            // A track that is neither downloaded nor downloading starts a download
                            // through an effect. In the other states the click deletes the
                            // downloaded track, and CourseCallback is deferred behind the
                            // deletion.
                            if (!itemPath.isDownloaded && !itemPath.isDownloading) {
                                AppLog.debug("Download course: $courseId")
                                sendEffect(StartDownload(DownloadRequest(courseId, itemPath, item.navigationSource)))
                            } else {
                                val deletion = (primaryDependency as DeleteDownloadedTrackUseCase).execute(courseId)
                                val callback = CourseCallback(itemPath, this, item, 15)
                                completable = deletion.andThen(DeferredCompletable(callback, 0))
                            }
                        }
                        Reducer.noChange()
                        ChainedFlowable(1, completable, EmptyFlowable.INSTANCE)
                    }

                    is BackClicked -> {
                        sendEffect(CloseCourseDetails)
                        Reducer.noChange()
                        EmptyFlowable.INSTANCE
                    }

                    is PlayClicked -> {
                        val item = courseOf(detailsState)
                        if (item != null) {
                            // Only the first track state is taken, and PlayCourseCallback receives
                            // it together with the course.
                            val trackState = (pendingResource as PlayerModeManager).observeTrackState().firstOrError()
                            val callback = PlayCourseCallback(3, item, this)
                            completable = CompletableOperator(6, trackState, FunctionWrapper(19, callback))
                        }
                        Reducer.noChange()
                        ChainedFlowable(1, completable, EmptyFlowable.INSTANCE)
                    }

                    is FavoriteClicked -> {
                        val item = courseOf(detailsState)
                        if (item != null) {
                            // The favorite change runs as a completable built from ContentAction,
                            // which holds the course and this reducer.
                            val action = ContentAction(16, item, this)
                            completable = CompletableFromSource(2, action)
                        }
                        Reducer.noChange()
                        ChainedFlowable(1, completable, EmptyFlowable.INSTANCE)
                    }

                    is ShareClicked -> {
                        val item = courseOf(detailsState)
                        if (item != null) {
                            val itemPath = item.track
                            val courseId = itemPath.id
                            val shareLinkManager = helper as ShareLinkManager
                            // CourseLinkBuilder turns the link source into the share link for this
                            // course id, and the link is zipped with the course's tags. The
                            // handler therefore receives both together, and an error in either
                            // fails the zip.
                            val linkSource = shareLinkManager.getLinkSource()
                            val linkBuilder = CourseLinkBuilder(shareLinkManager, courseId, null)
                            val output = MappedSingle(linkSource, SuspendAdapter(linkBuilder, 21), 1)
                            val tags = (secondaryDependency as GetCourseTagsToMediaEventUseCase).get(courseId)
                            val zipped = SingleTask.zip(output, tags, PairCombiner(27))
                            val callback = HandlerCallback(this, itemPath, item, 27)
                            completable = CompletableOperator(6, zipped, FunctionWrapper(20, callback))
                        }
                        Reducer.noChange()
                        ChainedFlowable(1, completable, EmptyFlowable.INSTANCE)
                    }

                    is CourseInfoClicked -> {
                        courseOf(detailsState)?.let { sendEffect(OpenCourseInfo(it.contentId)) }
                        Reducer.noChange()
                        EmptyFlowable.INSTANCE
                    }

                    is MoreClicked -> {
                        // MoreClicked and LongPressed open the same track options sheet.
                        openTrackOptions(detailsState)
                        Reducer.noChange()
                        EmptyFlowable.INSTANCE
                    }

                    is LongPressed -> {
                        openTrackOptions(detailsState)
                        Reducer.noChange()
                        EmptyFlowable.INSTANCE
                    }

                    is AuthorClicked -> {
                        val authorId = detailsEvent.authorId
                        val authors = courseOf(detailsState)?.authors
                        // The author is looked up by id in the loaded course; an unknown id or a
                        // missing course opens nothing.
                        val author = authors?.firstOrNull { it.id == authorId }
                        if (author != null) {
                            sendEffect(OpenAuthor(author))
                        }
                        Reducer.noChange()
                        EmptyFlowable.INSTANCE
                    }

                    is TagClicked -> {
                        // A tag opens without needing the course content to be loaded.
                        sendEffect(OpenTag(detailsEvent.tag))
                        Reducer.noChange()
                        EmptyFlowable.INSTANCE
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            6 -> {
                val introState = state as CaldeLixState
                val introEvent = event as CaldeLixEvent
                // Both events record CaldeLix progress before their callback runs, and both do
                // nothing before the model has loaded.
                val progressUseCase = primaryDependency as SetTodaysSettingsProgressUseCase
                when (introEvent) {
                    is CourseSelected -> {
                        val courseSlug = introEvent.courseId
                        val loaded = introState as? CaldeLixLoaded
                        if (loaded != null) {
                            val model = loaded.model
                            val course = model.course
                            // Any id other than the base course's picks the extended course.
                            // Example: with course.id "a", an event id of "a" gives the base
                            // course, while "b" gives model.extendedCourse whatever its id is.
                            val selected = if (courseSlug != course.id) model.extendedCourse else course
                            val progress = progressUseCase.execute(ProgressParams(ProgressItem.CaldeLix))
                            val callback = CourseCallback(this, introState, selected, 22)
                            ChainedFlowable(1, progress, DeferredPublisher(3, callback))
                        } else {
                            Reducer.noChange()
                            EmptyFlowable.INSTANCE
                        }
                    }

                    is ContinueClicked -> {
                        val loaded = introState as? CaldeLixLoaded
                        if (loaded != null) {
                            val model = loaded.model
                            val sessionId = model.sessionId
                            val extendedSessionId = model.extendedSessionId
                            // With an extended session, the extended one comes first and the base
                            // session second; without one, the base session is first and there is
                            // no second. Example: extended X and base Y give (X, Y), while no
                            // extended session gives (Y, null).
                            val firstSessionId = extendedSessionId ?: sessionId
                            val secondSessionId = if (extendedSessionId != null) sessionId else null
                            val progress = progressUseCase.execute(ProgressParams(ProgressItem.CaldeLix))
                            val callback = CourseCallback(this, firstSessionId, secondSessionId, 23)
                            ChainedFlowable(1, progress, DeferredPublisher(3, callback))
                        } else {
                            Reducer.noChange()
                            EmptyFlowable.INSTANCE
                        }
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            else -> {
                val detailsState = state as ContentDetailsState
                val detailsEvent = event as ContentDetailsEvent
                when (detailsEvent) {
                    is ItemSelected -> {
                        val itemId = detailsEvent.itemId
                        val current = detailsState as? ContentDetailsState
                        // ItemSelected needs a loaded course id. It reloads the course details,
                        // takes the first value and passes it to DetailsCallback with the selected
                        // item id.
                        val courseId = current?.details?.courseId
                        if (courseId != null) {
                            val details = (primaryDependency as GetCourseDetailsUseCase)
                                .get(CourseDetailsParams(courseId, null))
                                .firstOrError()
                            val callback = DetailsCallback(13, this, itemId)
                            // Returns here, so the noChange call below runs only when no course id
                            // is available.
                            return ChainedFlowable(2, details, FlowableFunctionAdapter(19, callback))
                        }
                        Reducer.noChange()
                        EmptyFlowable.INSTANCE
                    }

                    is PlayRequested -> {
                        val current = detailsState as? ContentDetailsState
                        if (current == null) {
                            Reducer.noChange()
                            EmptyFlowable.INSTANCE
                        } else {
                            // Takes the first player track state and hands it to DetailsCallback
                            // with the current details.
                            val trackState = (secondaryDependency as PlayerModeManager).observeTrackState().firstOrError()
                            val callback = DetailsCallback(14, this, current)
                            ChainedFlowable(2, trackState, FlowableFunctionAdapter(20, callback))
                        }
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }

    /**
     * Starts the save and, without waiting for it, returns a state with no warning and no previous
     * settings. A failed save only reaches the error log set up in saveDownloadSettings.
     */
    fun emitSettings(settings: DownloadSettings): JustFlowable {
        saveDownloadSettings(settings)
        return FlowStream.just(DownloadSettingsState(null, settings, null))
    }

    /**
     * Week offsets stay zero or negative, so a move that would land above zero is dropped.
     * Example: offset 0 with NextWeek gives 1, and nothing happens; offset -2 with NextWeek gives
     * -1, which is logged and loaded.
     */
    fun changeWeek(state: TrendsCalendarState, delta: Int, action: TrendsAction): FlowStream {
        val weekOffset = state.weekOffset
        val newOffset = delta + weekOffset
        if (newOffset > 0) {
            Reducer.noChange()
            return EmptyFlowable.INSTANCE
        }

        (pendingResource as ProfileEventLogger).logTrendsAction(TrendsSection.ThisWeek, action, weekOffset)

        // The log call above uses the offset before the move, as HideCalendarClicked does.
        val filter = state.calendarFilter
        val week = (helper as DateTimeHelper).getWeek(newOffset)
        val availability = (mapper as GetTrendsCalendarWeekAvailabilityUseCase).get(
            WeekAvailabilityParams(week.start, filter),
        )
        // Availability is requested for the start of the new week under the current filter, and
        // WeekTrendsCallback receives the new offset and the filter to build the next state.
        val callback = WeekTrendsCallback(this, newOffset, filter, 2)
        return ChainedFlowable(2, availability, TrendsFunctionAdapter(4, callback))
    }

    fun logNorvoNexUpdated(
        settings: PlaybackSettings,
        autoplayEnabled: Boolean,
        interlude: Interlude,
        action: InterludeAction,
    ) {
        // Compares the settings before the change with the requested autoplay value and interlude.
        // An interlude counts as active only while autoplay is on, both before and after.
        val wasAutoplayEnabled = settings.isAutoplayEnabled()
        val previousInterlude = settings.currentInterlude()
        val wasInterludeActive = wasAutoplayEnabled && previousInterlude.enabled
        val isInterludeActive = autoplayEnabled && interlude.enabled
        val previousMinutes = previousInterlude.duration.minutes
        // previousDuration is null for a disabled previous interlude, while the new duration falls
        // back to 0. Example: a disabled previous interlude and a new one enabled at d minutes
        // give previousDuration null and duration d.
        val previousDuration = if (!previousInterlude.enabled) null else previousMinutes
        val duration = if (interlude.enabled) interlude.duration.minutes else 0
        // True only when autoplay was off and the interlude still equalled
        // InterludeConfig.DEFAULT.
        val isUntouchedDefault = !wasAutoplayEnabled && previousInterlude.equals(InterludeConfig.DEFAULT)
        // The concrete logger class is needed to reach its analyticsManager; mode 4 stores its
        // logger in this field.
        val eventLogger = pendingResource as PlaybackSettingsEventLoggerImpl
        val activeTab = settings.activeTab
        val analyticsManager = eventLogger.analyticsManager
        // The context and openedFrom both follow the tab ordinal, 0 for general and 1 for
        // reflections. The action ordinal maps 0 to Toggle and 1 to DurationSelect, and any other
        // ordinal throws.
        val context = when (activeTab.ordinal) {
            0 -> InterludeAnalyticsContext.General
            1 -> InterludeAnalyticsContext.Reflections
            else -> throw NoWhenBranchMatchedException()
        }
        val eventAction = when (action.ordinal) {
            0 -> NorvoNexUpdated.Action.Toggle
            1 -> NorvoNexUpdated.Action.DurationSelect
            else -> throw NoWhenBranchMatchedException()
        }
        val openedFrom = when (activeTab.ordinal) {
            0 -> NorvoNexUpdated.OpenedFrom.GeneralSettings
            1 -> NorvoNexUpdated.OpenedFrom.ReflectionSettings
            else -> throw NoWhenBranchMatchedException()
        }
        analyticsManager.logEventAsynchronously(
            NorvoNexUpdated(
                context,
                eventAction,
                openedFrom,
                isInterludeActive,
                wasInterludeActive,
                duration,
                autoplayEnabled,
                previousDuration,
                isUntouchedDefault,
            )
        )
    }

    /**
     * Does nothing unless the content is CourseDetails. Otherwise it opens the sheet for the
     * course's track with the TrackInPack source.
     */
    fun openTrackOptions(state: CourseDetailsState) {
        val course = courseOf(state) ?: return
        val track = course.track
        val trackId = track.id
        val title = track.title
        val navigationSource: NavigationSource = course.navigationSource
        val source = BottomSheetNavigationSource.TrackInPack
        val args = TrackOptionsArgs(trackId, navigationSource, source, title, null)
        sendEffect(ShowTrackOptions(args))
    }

    /**
     * Builds a ten-minute input with a course play source for the track. If the mapper returns no
     * playback state, no effect is sent.
     */
    fun playTrack(track: Track) {
        val viewMapper = mapper as QuataTixViewMapper
        val input = QuataTixViewInput(track, MeditationLength.TenMinutes, PlaySource(CourseSource), null, 248)
        val state = viewMapper.toPlaybackState(input) ?: return
        sendEffect(PlayIntroTrack(state))
    }

    /**
     * Tab ordinal 0 saves the general autoplay setting and 1 the reflections setting; any other
     * ordinal throws.
     */
    fun updateAutoplay(tab: SettingsTab, enabled: Boolean): UseCaseCompletable {
        return when (tab.ordinal) {
            0 -> (primaryDependency as UpdateAutoplayUseCase).execute(enabled)
            1 -> (secondaryDependency as UpdateAutoplayReflectionsUseCase).execute(enabled)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun syncAutoplayWithPlayer(tab: SettingsTab, enabled: Boolean): CompletableFromSource {
        // Only the current player mode is read, moved to the main thread, and AutoplaySyncCallback
        // runs on success before the completable finishes.
        val playerMode = (helper as PlayerModeManager).observeMode().firstOrError().observeOn(MainThread.scheduler())
        val callback = AutoplaySyncCallback(this, tab, enabled, 10)
        val withCallback = DoOnSuccessSingle(playerMode, FunctionWrapper(15, callback), 1)
        return CompletableFromSource(5, withCallback)
    }

    fun syncInterludeWithPlayer(tab: SettingsTab, settings: NorvoNex): CompletableOperator {
        // Reads the player mode the same way as syncAutoplayWithPlayer; the completable is built
        // from it through HandlerCallback, which holds the tab and the NorvoNex value.
        val playerMode = (helper as PlayerModeManager).observeMode().firstOrError().observeOn(MainThread.scheduler())
        val callback = HandlerCallback(this, tab, settings, 21)
        return CompletableOperator(6, playerMode, FunctionWrapper(14, callback))
    }

    /**
     * Only one save stays subscribed at a time: the previous observer is disposed before the new
     * save starts, and the new observer is kept in pendingResource for the next call and for
     * onCleared.
     */
    fun saveDownloadSettings(settings: DownloadSettings) {
        (pendingResource as CallbackObserver?)?.let { DisposeUtil.dispose(it) }
        val params = DownloadSettingsParams(
            settings.garraFenDownload,
            settings.garraFenSmartDownload,
            settings.smartDownload,
            settings.dataSaver,
            settings.smartDownloadCount,
            settings.downloadedCount,
            settings.storageInfo,
        )
        // The seven settings fields are wrapped in a ParamsHolder, passed through a LogFunction
        // step, and flatMapped into the completable from SaveSettingsFunction.
        val source: FlowStream = MappedFlowable(FlowStream.just(ParamsHolder(params)), FunctionAdapter(LogFunction(5), 20), 0)
        val save = source.flatMapCompletable(FunctionAdapter(SaveSettingsFunction(16, this), 21))
        val onComplete = EmptyAction(7)
        val onError = FunctionAdapter(LogFunction(6), 22)
        // Errors go to another LogFunction and completion to EmptyAction, so a failed save never
        // comes back as state.
        val observer = CallbackObserver(0, onError, onComplete)
        save.subscribe(observer)
        pendingResource = observer
    }

    companion object {

        /**
         * Writes the interlude into the active tab's slot: ordinal 0 fills the first interlude
         * argument of copyOf and ordinal 1 the second, each with its own mask; other ordinals
         * throw.
         */
        fun withInterlude(settings: PlaybackSettings, interlude: Interlude): PlaybackSettings {
            return when (settings.activeTab.ordinal) {
                0 -> PlaybackSettings.copyOf(settings, null, false, false, interlude, null, 55)
                1 -> PlaybackSettings.copyOf(settings, null, false, false, null, interlude, 47)
                else -> throw NoWhenBranchMatchedException()
            }
        }

        /**
         * Null for a null state or for content that is not CourseDetails, which turns the course
         * handlers into no-ops.
         */
        fun courseOf(state: CourseDetailsState?): CourseDetails? {
            return state?.content as? CourseDetails
        }

        /**
         * Nothing is saved here: the state carries the warning, the proposed settings in the slot
         * emitSettings uses, and the current settings in the last slot. WarningConfirmed and
         * WarningDismissed then take settings from their own events.
         */
        fun showWarning(warning: DownloadWarning, current: DownloadSettings, updated: DownloadSettings): JustFlowable {
            return FlowStream.just(DownloadSettingsState(warning, updated, current))
        }
    }
}

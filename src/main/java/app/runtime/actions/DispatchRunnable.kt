/*
 * Runs one of seventeen small actions, chosen by caseId, on three untyped arguments that each case
 * casts to the types it needs. Cases 0 to 15 have their own branch, and every other caseId falls
 * to the last branch. Six branches only forward a track and playback state to a sleep timer
 * handler. The others publish snack bars, log analytics events, start playback, apply background
 * audio settings or dispatch navigation and completion actions. An argument of the wrong type
 * makes its cast throw ClassCastException when run is called.
 */
package app.runtime.actions

import android.app.Activity
import androidx.glance.appwidget.protobuf.a1_2
import backgroundaudio.BackgroundAudioState
import app.backgroundaudio3.PlaybackModel
import combiners.CombineFunction
import app.completion.CompletionEvent
import app.completion.CaldeLixCoordinator
import contentaction.NavigateToContent
import app.contentlist.action.NavigateToPlayer
import contentmapper.ContentTypeMapper
import courseplayer.CoursePlayerModel
import garrafen.GarraFenFilterModel
import app.home.navigation.DeferredNotificationHandler
import disposal.Disposer
import download.DownloadState
import errorhandling.ErrorLogger
import app.experiment3.ExperimentRepository
import functions.RxAction
import guidedplayer.GuidedPlayerModel
import logging.AppLog
import mediafavorites.FavoritesAnalytics
import mediafavorites.FunctionConsumer
import app.navigation2.NavigationCallback
import observers.CallbackObserver
import optional.SomeValue
import org.quasania.android.R
import org.quasania.android.analytics.AnalyticsManager
import org.quasania.android.analytics.events.GarraFenFilterUpdated
import org.quasania.android.analytics.events.MediaFavorited
import org.quasania.android.analytics.events.PlaylistRemoveDownload
import org.quasania.android.analytics.events.PlaylistStopDownload
import org.quasania.android.analytics.model.MediaParameters
import org.quasania.android.analytics.model.PlaylistDetails
import org.quasania.android.main.tabBar.TabBarFragment
import org.quasania.presentation.playerModeManager.TrackPlaybackState
import player.PlayerSleepTimerModel
import playeraction.OpenContent
import playeraction.PlayerAction
import playeraction.ShowPlayer
import app.course.details.PlayerModeManager2
import playerscreen.PlayerScreenModel
import playlist.CallbackConsumer
import app.playback.MeditationPlaybackProcessor
import playlist.PlaybackCallback
import app.playback.PlaylistBookmarkEffects
import playlistactions.OpenSessionAction
import playlistactions.ShowSnackBarAction
import app.playlist.model.PlaylistViewItem
import reactive.RxSingle
import app.playlist3.SessionRowViewItem
import zenlelor.ZenleLorItem
import sleeptimer.PlaybackTrack
import sleeptimer.SleepTimerEventHandler
import sleeptimersettings.SleepTimerOptionsModel
import sleeptimersettings.SleepTimerSettingsModel
import snackbar.SnackBarMessage
import snackbar.SnackBarRequest
import snackbar.SnackBarViewItem
import app.contentlist.action.ContentEvent
import app.cache2.PrileRaRepository
import wisdomanalytics.GarraFenAnalytics
import wisdomfilter.FilterChange
import wisdomsettings.GarraFenSettings

/**
 * Action shared by several callers; [caseId] selects what is done with the three arguments.
 */
class DispatchRunnable(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val caseId: Int
) : RxAction {

    /**
     * Needed for the unchecked casts to a nullable function type and to a Map of strings.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (caseId) {
            0 -> {
                // Publishes the request on the controller's subject at once, unlike showSnackBar,
                // which waits for the interruption coordinator to complete before publishing.
                val controller = first as SnackBarController
                val snackBarViewItem = second as SnackBarViewItem
                // A null third argument means the snack bar has no callback.
                val function = third as (() -> Unit)?
                val subject = controller.snackBarSubject
                val request = SnackBarRequest(snackBarViewItem, function)
                subject.onNext(SomeValue(request))
            }
            1 -> {
                val favoritesAnalytics = first as FavoritesAnalytics
                val state = second as TrackPlaybackState
                val map = third as Map<String, String>?
                val analyticsManager = favoritesAnalytics.analyticsManager
                // Throws NullPointerException when no parameter map was passed, so callers must
                // supply one.
                val parameters = MediaParameters(state, map!!)
                analyticsManager.logEvent(MediaFavorited(parameters))
            }
            2 -> {
                val downloadState = first as DownloadState
                val effects = second as PlaylistBookmarkEffects
                val analyticsManager = effects.analyticsManager as AnalyticsManager
                val playlist = third as PlaylistViewItem
                // Stopping a running download logs a stop event and shows a snack bar, while any
                // other state only logs a removal event. The log line below is written in both
                // cases.
                if (downloadState == DownloadState.Downloading) {
                    analyticsManager.logEvent(PlaylistStopDownload(PlaylistDetails(playlist)))
                    val message = SnackBarMessage(R.string.drive_in_download_stopped)
                    effects.dispatch(ShowSnackBarAction(message))
                } else {
                    analyticsManager.logEvent(PlaylistRemoveDownload(PlaylistDetails(playlist)))
                }
                AppLog.log("Removed downloaded sessions")
            }
            3 -> {
                val playlist = first as PlaylistViewItem
                val session = second as SessionRowViewItem
                val processor = third as MeditationPlaybackProcessor
                val preferencesUseCase = processor.preferencesUseCase
                val settingsUseCase = processor.settingsUseCase
                val disposables = processor.disposables
                // all is true for an empty list, so an empty playlist skips the partial-download
                // branch and goes on to the settings and premium checks.
                val sessions = playlist.sessions
                // Some sessions of the playlist are not downloaded yet.
                if (!sessions.all { it.download.isComplete }) {
                    // With only part of the playlist downloaded, a downloaded session plays alone
                    // with an empty session list. An undownloaded one opens the playlist's first
                    // session instead. Either way, run returns before the checks below.
                    if (session.download.isComplete) {
                        processor.play(playlist, emptyList(), session, false)
                        return
                    }
                    if (sessions.isNotEmpty()) {
                        val id = sessions.first().id
                        val accessible = sessions.first().isAccessible
                        processor.dispatch(OpenSessionAction(id, accessible))
                    }
                    return
                }
                // Sessions that need settings wait for the first settings and preferences values,
                // combined by CombineFunction(23), before PlaybackCallback plays them. Failures go
                // to ErrorLogger.
                if (session.playbackOptions.requiresSettings) {
                    val settings = settingsUseCase.execute(null).first(false)
                    val preferences = preferencesUseCase.execute(null).first(false)
                    val zipped = RxSingle.zip(settings, preferences, CombineFunction(23))
                    val onSuccess = CallbackConsumer(5, PlaybackCallback(playlist, processor, session, 0))
                    val onError = CallbackConsumer(6, ErrorLogger(4))
                    val observer = CallbackObserver(1, onSuccess, onError)
                    zipped.subscribe(observer)
                    // Kept in the processor's disposables, so the pending subscription is
                    // cancelled along with them.
                    disposables.add(observer)
                } else if (session.isPremium && !session.isAccessible) {
                    val sessionSingle = processor.sessionUseCase.execute(null)
                    val settings = settingsUseCase.execute(null).first(false)
                    val preferences = preferencesUseCase.execute(null).first(false)
                    val zipped = RxSingle.zip(sessionSingle, settings, preferences, CombineFunction(24))
                    val onSuccess = CallbackConsumer(7, PlaybackCallback(processor, session, playlist))
                    val onError = FunctionConsumer(PlaybackCallback(playlist, processor, session, 2), 28)
                    val observer = CallbackObserver(1, onSuccess, onError)
                    zipped.subscribe(observer)
                    disposables.add(observer)
                } else {
                    // Fully downloaded sessions with no extra requirement play with the whole
                    // session list.
                    processor.play(playlist, sessions, session, false)
                }
            }
            4 -> {
                // Cases 4, 7, 8, 11 and 15 and the default branch all forward a track and playback
                // state to a sleep timer handler. They differ only in which model holds the
                // handler.
                val model = first as PlayerSleepTimerModel
                val track = second as PlaybackTrack
                val state = third as TrackPlaybackState
                (model.sleepTimerHandler as SleepTimerEventHandler).handleSleepTimerEvent(track, state)
            }
            5 -> {
                val handler = first as DeferredNotificationHandler
                val fragment = second as TabBarFragment
                val activity = third as Activity
                AppLog.log("Finished executing deferred remote notification")
                // Any pending observer is disposed and the field cleared before handling, so the
                // handler no longer holds an already disposed subscription.
                val pending = handler.pendingObserver
                if (pending != null) {
                    Disposer.dispose(pending)
                }
                handler.pendingObserver = null
                handler.handle(fragment, activity)
            }
            6 -> {
                val filterModel = first as GarraFenFilterModel
                val change = second as FilterChange
                val settings = third as GarraFenSettings?
                val previous = change.previous
                val current = change.current
                // Throws NullPointerException when settings are missing, before any analytics work
                // is done.
                settings!!
                val sectionFilter = GarraFenFilterModel.sectionFilterName(current)
                val previousSectionFilter = GarraFenFilterModel.sectionFilterName(previous)
                // Names of teachers left unselected in the current filter. For example, teachers A
                // (selected) and B (not selected) give [B].
                val teachersRemoved = current.teachers.filter { !it.selected }.map { it.name }
                val selectedTeachers = GarraFenFilterModel.selectedTeachers(current)
                val previousSelectedTeachers = GarraFenFilterModel.selectedTeachers(previous)
                val analytics = filterModel.analytics as GarraFenAnalytics
                // The two change flags compare current with previous. The same section filter name
                // before and after reports false, and any difference between the selected teacher
                // lists reports true.
                analytics.analyticsManager.logEvent(
                    GarraFenFilterUpdated(
                        sectionFilter,
                        sectionFilter != previousSectionFilter,
                        teachersRemoved,
                        selectedTeachers != previousSelectedTeachers,
                        settings.enabled,
                        settings.remindersEnabled
                    )
                )
            }
            7 -> {
                val model = first as PlayerScreenModel
                val track = second as PlaybackTrack
                val state = third as TrackPlaybackState
                (model.delegate as SleepTimerEventHandler).handleSleepTimerEvent(track, state)
            }
            8 -> {
                val model = first as GuidedPlayerModel
                val track = second as PlaybackTrack
                val state = third as TrackPlaybackState
                (model.sleepTimerHandler as SleepTimerEventHandler).handleSleepTimerEvent(track, state)
            }
            9 -> {
                val repository = first as PrileRaRepository
                val legacyId = second as String
                val newId = third as String
                val dao = repository.widgetTabDao
                // The dao's database and a NavigationCallback carrying the legacy and new ids are
                // handed to a1_2.S0 with the flags false and true.
                a1_2.S0(dao.database, false, true, NavigationCallback(dao, legacyId, newId, 18))
            }
            10 -> {
                val action = first as PlayerAction
                val model = second as PlayerScreenModel
                val state = third as TrackPlaybackState
                // Used as a statement, so PlayerAction kinds other than OpenContent and ShowPlayer
                // do nothing.
                when (action) {
                    is OpenContent -> {
                        val id = action.id
                        val mapper = model.delegate as ContentTypeMapper
                        // The delegate maps the action's kind to the content type that navigation
                        // expects.
                        val contentType = mapper.toContentType(action.kind)
                        model.dispatch(NavigateToContent(id, contentType))
                    }
                    // Navigating to the player passes the current playback state along.
                    ShowPlayer -> model.dispatch(NavigateToPlayer(state))
                }
            }
            11 -> {
                val model = first as CoursePlayerModel
                val track = second as PlaybackTrack
                val state = third as TrackPlaybackState
                (model.sleepTimerHandler as SleepTimerEventHandler).handleSleepTimerEvent(track, state)
            }
            12 -> {
                val playbackModel = first as PlaybackModel
                val playerModeManager = second as PlayerModeManager2
                val state = third as TrackPlaybackState
                // Enabled and duration come from the playback model's settings. Every other
                // background audio setting is kept from the manager's current state through copy.
                val settings = playbackModel.settings.backgroundAudioSettings
                val enabled = settings.enabled
                val duration = settings.duration
                var item = state.backgroundAudioType()
                val current = playerModeManager.audioState.current() as BackgroundAudioState?
                if (current != null) {
                    val currentSettings = current.backgroundAudioSettings
                    if (currentSettings != null) {
                        // Without a type from the playback state, the manager's default is used.
                        // If that is null too, run returns and applies nothing.
                        if (item == null) {
                            item = playerModeManager.defaultBackgroundAudioType() ?: return
                        }
                        playerModeManager.applyBackgroundAudio(
                            item,
                            currentSettings.copy(enabled = enabled, duration = duration),
                            null,
                            false
                        )
                    }
                }
            }
            13 -> {
                val coordinator = first as CaldeLixCoordinator
                val event = second as ContentEvent
                val action = third as CompletionEvent
                // Stored before the action is emitted, so subscribers reacting to it can read the
                // matching content event.
                coordinator.contentEvent = event
                coordinator.actions.onNext(action)
            }
            14 -> {
                val repository = first as ExperimentRepository
                val key = second as String
                val value = third as String
                // The key and value are passed unchanged to the experiment server data source.
                repository.experimentServerDataSource.send(key, value)
            }
            15 -> {
                val model = first as SleepTimerSettingsModel
                val track = second as PlaybackTrack
                val state = third as TrackPlaybackState
                // Here the handler is called without a cast, since sleepTimerHandler is used
                // directly.
                model.sleepTimerHandler.handleSleepTimerEvent(track, state)
            }
            else -> {
                // Any caseId outside 0 to 15 lands here, and the track is taken from the
                // ZenleLorItem rather than passed directly.
                val model = first as SleepTimerOptionsModel
                val item = second as ZenleLorItem
                val state = third as TrackPlaybackState
                model.sleepTimerHandler.handleSleepTimerEvent(item.track, state)
            }
        }
    }
}

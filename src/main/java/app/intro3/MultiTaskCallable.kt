/*
 * Runs one of many small, unrelated jobs, chosen by an integer task id, each of which casts three
 * untyped operands to the types it needs. The constructor only stores the operands and the id, and
 * nothing runs until call() is invoked. Many branches build and return an RxJava Completable,
 * Single or Flowable that does its work on subscription. Others act at once (DAO writes,
 * navigation, view-model events, analytics, work scheduling) and return whatever their last call
 * gives. A shared local, completion, starts as an already-completed Completable and is returned
 * unchanged by branches that have nothing to chain.
 */
package app.intro3

import app.actions.e0_2
import agenda.AgendaDefaults
import agenda.AgendaLoaded
import agenda.AgendaState
import agenda.OpenContent
import agenda.OpenPaywall
import androidx.glance.appwidget.protobuf.a1_2
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import connectivity.ConnectivityChecker
import contentinfo.ContentItem
import app.course4.CourseViewItem
import deferredactions.SaveSettingsAction
import downloadanalytics.CourseDownloadAnalytics
import downloadanalytics.PackDownloadAnalytics
import entities.FavoriteEntity
import errors.ErrorHandlerAction
import filtercontext.FilterContext
import filtercount.FilterCount
import filtercount.FilterCounter
import filtering.FilterBuilder
import filtering.FilterQuery
import filtermodel.FilterCategory
import filtermodel.FilterOption
import filtermodel.FilterPreset
import filtermodel.FilterableItem
import home.HomeViewModel
import kotlin.jvm.internal.Ref
import ld.s_2
import library.LibraryState
import library.LibraryViewModel
import listing.ListingViewModel
import listingmodel.ListingState
import localsource.FavoritesLocalSource
import localsource.FinishSessionAction
import localsource.HistoryLocalSource
import localsource.NotesLocalSource
import localsource.ProgressLocalSource
import localsource.TagsLocalSource
import navigationstate.NavigationStateHolder
import opencontent.OpenContentParams
import opencontent.OpenContentUseCase
import app.util.optional.Empty as None
import optional.Option
import app.util.optional.Success as Some
import app.util.optional.UseCase
import org.quasania.android.R
import org.quasania.android.analytics.events.ButtonPress
import org.quasania.android.analytics.events.MediaRemoveDownload
import org.quasania.android.analytics.events.MediaStopDownload
import org.quasania.android.analytics.events.PackRemoveDownload
import org.quasania.android.analytics.events.PackStopDownload
import org.quasania.android.analytics.events.PlaylistCopied
import org.quasania.android.analytics.events.WidgetClick
import org.quasania.android.analytics.model.MediaParameters
import org.quasania.android.analytics.model.PlaylistDetails
import org.quasania.android.analytics.navigation.AnalyticsNavigationTracker
import org.quasania.android.cache.workmanager.playlist.DeletePlaylistWorker
import org.quasania.android.domain.reminders.model.ReminderOption
import org.quasania.presentation.analytics.TopAgendaSource
import org.quasania.presentation.playerModeManager.TrackPlaybackState
import pack.PackArgs
import pack.PackScreenState
import pack.PackViewModel
import app.pack.ShowSnackBar
import pack.StartCourseAction
import app.pack.PackItem
import pendingprogress.PendingProgress
import pendingprogress.PendingProgressSyncer
import playbackanalytics.PlaybackAnalyticsTracker
import playbackevents.PlaybackEvent
import playbackprogress.PlaybackProgressHandler
import playbackprogress.ProgressAction
import playbackprogress.ProgressFunction
import playbackprogress.ProgressSaveAction
import playbackprogress.ProgressStep
import playerstate.PlayerState
import playlistdetails.PlaylistDetailsViewModel
import playlistediting.PlaylistAdder
import playlistediting.PlaylistEdit
import playlistediting.PlaylistEditor
import playlistitems.PlaylistSummary
import playlistnavigation.OpenPlaylist
import playlistparams.AddToPlaylistParams
import playlistremoval.PlaylistRemover
import playlists.Playlist
import playlists.PlaylistEntry
import profile.ReminderType
import app.cache2.UserRepository
import progresssync.SyncProgressAction
import reminders.ReminderViewModel
import rxadapters.FlatMapFunction
import rxconsumers.ConsumerAdapter
import savedsessions.SavedSession
import savedsessions.SavedSessionState
import settings.SettingsSaveAction
import settings.SettingsSyncer
import settingsmodel.AppSettings
import snackbar.SnackBarViewItem
import snackbar.ToastViewItem
import subscription.SubscriptionRepository
import subscription.SubscriptionZipper
import kotlinx.datetime.Instant as Timestamp
import timer.TimerViewModel
import timerstate.TimerScreenState
import timerusecase.TimerParams
import toasts.ToastPresenter
import app.flow3.BaseViewModel
import viewmodel.Destination
import viewmodel.NavigatingViewModel
import viewmodel.NavigationOptions
import widgetanalytics.WidgetAnalytics
import java.util.concurrent.Callable

/**
 * The operands are positional and must match the branch picked by taskId: each branch casts first,
 * second and third to its own types, so a mismatch fails with ClassCastException only inside
 * call(). Any id other than 0 to 26 falls through to the else branch.
 */
class MultiTaskCallable(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val taskId: Int
) : Callable<Any?> {

    /**
     * Drops builder and shifts the other three arguments into first, second and third with task id
     * 21, so call() takes the filter-building branch; for example (b, opts, ctx, q) becomes first
     * = opts, second = ctx, third = q, taskId = 21.
     */
    constructor(builder: FilterBuilder, options: List<*>, context: FilterContext, query: FilterQuery?) :
        this(options, context, query, 21)

    /**
     * Dispatches on taskId. The return type is Any? because branches return Completables, Singles,
     * Flowables, Options or plain call results, and each caller must know which kind its id
     * yields.
     */
    override fun call(): Any? {
        // Branches that have no work to chain return this already-completed Completable. Branches
        // that do have work reassign it before returning.
        var completion: io.reactivex.rxjava3.core.Completable = io.reactivex.rxjava3.core.Completable.complete()
        return when (taskId) {
            // Fetches the settings stream and flat-maps each value into a Completable built from
            // the reminder option, the updater and the reminder type. The returned Completable is
            // what the caller subscribes to.
            0 -> {
                val updater = first as ReminderUpdater
                val reminderType = second as ReminderType
                val option = third as ReminderOption
                val settings = updater.settingsRepository.fetchSettings(null)
                val action = e0_2(option, updater, reminderType, 7)
                val mapper = FlatMapFunction(action, 15)
                settings.flatMapCompletable(mapper)
            }

            // Runs after a playlist copy. If the Option holds the new Playlist, it logs
            // PlaylistCopied with the original and copy details and opens the copy. An empty
            // Option does neither, and the branch returns the completed Completable either way.
            1 -> {
                val copied = first as Option
                val viewModel = second as PlaylistDetailsViewModel
                val original = third as PlaylistSummary
                // The `as Playlist?` cast turns an empty Option into null, but a present value of
                // another type would throw here.
                val playlist = copied.getOrNull() as Playlist?
                if (playlist != null) {
                    val analyticsManager = viewModel.analyticsManager
                    val originalDetails = PlaylistDetails(original)
                    val copyDetails = PlaylistDetails(playlist)
                    analyticsManager.logEvent(PlaylistCopied(originalDetails, copyDetails))
                    val playlistId = playlist.id
                    // Navigation uses the copy's id, not the original's, so the user lands on the
                    // newly created playlist.
                    viewModel.sendEvent(OpenPlaylist(playlistId))
                }
                completion
            }

            // Mutates the caller's list in place by appending the query rows, then makes a second
            // DAO call with the same id. The branch result is whatever that last call returns.
            2 -> {
                val workManager = first as ed.f_2
                val list = second as ArrayList<Any?>
                val id = third as String
                val database = workManager.e
                val dao = database.H()
                // The rows for id are collected into the list before database.G().e(id) runs with
                // the same id.
                list.addAll(a1_2.S0(dao.a, true, false, s_2(id, 1)) as List<Any?>)
                database.G().e(id)
            }

            // Opens the tapped content item through the use case, tagged with the source stored in
            // the current library state. The use case's result is returned.
            3 -> {
                val viewModel = first as LibraryViewModel
                val state = second as LibraryState
                val item = third as ContentItem
                val useCase: UseCase = viewModel.openContentUseCase as OpenContentUseCase
                val source = state.source
                useCase.execute(OpenContentParams(source, item))
            }

            // Saves the settings held in a shared Ref and then runs a follow-up with the incoming
            // settings. Both steps are deferred, so neither runs until the returned Completable is
            // subscribed.
            4 -> {
                val settingsRef = first as Ref.ObjectRef<AppSettings>
                val syncer = second as SettingsSyncer
                val incoming = third as AppSettings
                val current = settingsRef.element
                // When the current settings are not enabled, a defaults-based copy replaces them
                // inside the Ref itself. Any code holding the same Ref sees the replacement.
                if (!current.enabled) {
                    settingsRef.element = AppSettings.withDefaults(current, 0, false, 111)
                }
                val store = syncer.settingsStore
                // Read after the possible replacement, so the save gets the updated value rather
                // than the original disabled one.
                val settings = settingsRef.element
                val saveAction = SaveSettingsAction(29, settings, store)
                val save: io.reactivex.rxjava3.core.Completable = io.reactivex.rxjava3.core.Completable.defer(saveAction)
                val followUp = SettingsSaveAction(incoming, syncer, 2)
                // With andThen, the follow-up is subscribed only after the save completes; if the
                // save errors, the follow-up never runs and the error is passed on.
                save.andThen(io.reactivex.rxjava3.core.Completable.defer(followUp))
            }

            // The DAO write happens synchronously when call() runs, not on subscription. The
            // returned Completable is already complete.
            5 -> {
                val localSource = first as ProgressLocalSource
                val sessionId = second as String
                val finishedAt = third as Timestamp
                localSource.dao.markFinished(sessionId, finishedAt)
                completion
            }

            // A non-null note upserts the favourite and a null note removes it. For example ("x",
            // src, "c1") inserts FavoriteEntity("c1", "x"), while (null, src, "c1") deletes "c1".
            6 -> {
                val note = first as String?
                val dao = (second as FavoritesLocalSource).dao
                val contentId = third as String
                if (note != null) {
                    dao.insert(FavoriteEntity(contentId, note))
                } else {
                    dao.delete(contentId)
                }
                completion
            }

            // Saves the key/value pair through the notes DAO during call() and returns the
            // completed Completable.
            7 -> {
                val localSource = first as NotesLocalSource
                val key = second as String
                val value = third as String
                localSource.dao.save(key, value)
                completion
            }

            // Passes the tags database and the key/value pair to the same helper case 2 calls,
            // with the two boolean flags the other way round. It then returns the completed
            // Completable.
            8 -> {
                val localSource = first as TagsLocalSource
                val key = second as String
                val value = third as String
                a1_2.S0(localSource.dao.database, false, true, com.braze.ui.c_2(13, key, value))
                completion
            }

            // Records the history entry during call(); the returned Completable does no further
            // work.
            9 -> {
                val localSource = first as HistoryLocalSource
                val contentId = second as String
                val timestamp = third as Timestamp
                localSource.dao.record(contentId, timestamp)
                completion
            }

            // Chooses how to persist playback progress from the new state: completed, actively
            // playing, or anything else such as paused or seeking. Each path maps the previous
            // state to progress and starts the save. If the mapper returns null, completion stays
            // complete and nothing is saved.
            10 -> {
                val state = first as TrackPlaybackState
                val handler = second as PlaybackProgressHandler
                val saveProgress = handler.saveProgressUseCase
                val mapper = handler.progressMapper
                val previousState = third as TrackPlaybackState
                // A completed track saves the progress and then runs ProgressSaveAction in mode 0,
                // with no sync step.
                if (state.isCompleted()) {
                    // Progress is taken from previousState, not the new state, so it reflects
                    // where playback was before the transition.
                    val progress = mapper.map(previousState)
                    if (progress != null) {
                        val saved = saveProgress.start(progress)
                        val saveAction = ProgressSaveAction(handler, progress, 0)
                        completion = saved.andThen(io.reactivex.rxjava3.core.Completable.defer(saveAction))
                    }
                } else {
                    val track = state.track
                    // Only this path syncs. The progress is saved first, a Single from
                    // ProgressSaveAction mode 1 follows, and its value is flat-mapped into the
                    // sync Completable.
                    if (track.isPlaying && !track.isSeeking) {
                        val progress = mapper.map(previousState)
                        if (progress != null) {
                            val saved = saveProgress.start(progress)
                            val saveAction = ProgressSaveAction(handler, progress, 1)
                            val saveSingle = io.reactivex.rxjava3.core.Single.defer(saveAction)
                            val chained = saved.andThen(saveSingle)
                            val syncAction = SyncProgressAction(22, handler, progress)
                            val syncFunction = ProgressFunction(syncAction, 4)
                            completion = chained.flatMapCompletable(syncFunction)
                        }
                    } else {
                        // When playback is paused or seeking, four deferred steps run strictly in
                        // order after the save. andThen subscribes each step only when the
                        // previous one completes and stops at the first error.
                        val progress = mapper.map(previousState)
                        if (progress != null) {
                            val saved = saveProgress.start(progress)
                            val firstStep = ProgressStep(handler, progress, previousState)
                            val afterFirstStep = saved.andThen(io.reactivex.rxjava3.core.Completable.defer(firstStep))
                            val secondStep = ProgressAction(handler, 3)
                            val afterSecondStep = afterFirstStep.andThen(io.reactivex.rxjava3.core.Completable.defer(secondStep))
                            val thirdStep = ProgressAction(handler, 4)
                            val afterThirdStep = afterSecondStep.andThen(io.reactivex.rxjava3.core.Completable.defer(thirdStep))
                            val lastStep = ProgressStep(progress, previousState, handler)
                            completion = afterThirdStep.andThen(io.reactivex.rxjava3.core.Completable.defer(lastStep))
                        }
                    }
                }
                completion
            }

            // Maps the items eagerly inside call() and wraps the result in Single.just, so the
            // mapping cost is paid before subscription.
            11 -> {
                val viewModel = first as ListingViewModel
                val items = second as List<*>
                val previousItems = third as List<*>
                val mapped = viewModel.itemMapper.map(items)
                // Lists compare structurally with !=, so [a, b] against [a, b] gives false and [a,
                // b] against [a] gives true.
                val changed = items != previousItems
                io.reactivex.rxjava3.core.Single.just(ListingState(mapped, changed))
            }

            // Only pending progress that has never been synced (syncedAt == null) gets a deferred
            // finish action with its content id, position and finish time. Already-synced entries
            // return the completed Completable.
            12 -> {
                val pending = first as PendingProgress
                val syncer = second as PendingProgressSyncer
                val finishedAt = third as Timestamp
                if (pending.syncedAt == null) {
                    val repository = syncer.progressRepository
                    val contentId = pending.contentId
                    val position = pending.position
                    val finishAction = FinishSessionAction(repository, contentId, position, finishedAt, 1)
                    completion = io.reactivex.rxjava3.core.Completable.defer(finishAction)
                }
                completion
            }

            // Navigates immediately during call() and returns the navigator's result.
            13 -> {
                val viewModel = first as NavigatingViewModel
                val destination = second as Destination
                val options = third as NavigationOptions
                viewModel.navigator().navigate(destination, options)
            }

            // Schedules background deletion of the playlist by DeletePlaylistWorker. It then
            // deletes the local copy in the same call, without waiting for the worker.
            14 -> {
                val remover = first as PlaylistRemover
                val playlistId = second as String
                val clientId = third as String
                val scheduler = remover.workScheduler
                val builder: dd.l0_2 = dd.z_2(DeletePlaylistWorker::class.java)
                // The worker input carries a single entry, the playlist id under the key
                // playlist_id.
                val inputValues = LinkedHashMap<String, Any?>()
                inputValues["playlist_id"] = playlistId
                val inputData = Data(inputValues)
                t4.a.c0(inputData)
                val configured: dd.l0_2 = (builder.i(inputData) as dd.z_2).f(scheduler.constraints)
                pt.b_2.A(configured)
                val request = ((configured as dd.z_2).a(scheduler.tag) as dd.z_2).b() as dd.a0_2
                // The unique name is derived from clientId, and ExistingWorkPolicy.APPEND makes
                // WorkManager queue this request after unfinished work of that name instead of
                // replacing it. Successive deletions for one client therefore run in order.
                scheduler.workManager.d(scheduler.uniqueWorkName(clientId), ExistingWorkPolicy.APPEND, request)
                remover.localSource.deletePlaylist(playlistId)
            }

            // Handles the course download button on the home screen. Its analytics source comes
            // from the pack screen state.
            15 -> {
                val course = first as CourseViewItem
                val analytics = (second as HomeViewModel).service as CourseDownloadAnalytics
                val source = (third as PackScreenState).source
                // The flag is read from the item as given. True takes the stop path, which shows
                // the download-stopped snackbar and logs MediaStopDownload. False takes the remove
                // path, which only logs MediaRemoveDownload.
                val downloading = course.isDownloading
                val courseId = course.courseId
                if (downloading) {
                    timber.log.Timber.d("Stop downloading course: $courseId")
                    (second as HomeViewModel).sendEvent(ShowSnackBar(SnackBarViewItem(R.string.drive_in_download_stopped, null, 126)))
                    val analyticsManager = analytics.analyticsManager
                    val parameters = MediaParameters(course, source)
                    analyticsManager.logEvent(MediaStopDownload(parameters))
                } else {
                    timber.log.Timber.d("Delete downloaded course: $courseId")
                    val analyticsManager = analytics.analyticsManager
                    val parameters = MediaParameters(course, source)
                    analyticsManager.logEvent(MediaRemoveDownload(parameters))
                }
                completion
            }

            // Wraps the task and its completer together, passes the result to submit on the
            // holder's field a, and returns what submit returns.
            16 -> {
                val executorHolder = first as pr.e_2
                val task = second as Callable<*>
                val completer = third as p.v0_2
                executorHolder.a.submit(i6.b_2(28, task, completer))
            }

            // Combines removing items from a playlist and optionally adding the edit's entry to a
            // target playlist. The two Completables are passed, removal first, to the helper that
            // joins them.
            17 -> {
                val editor = first as PlaylistEditor
                val edit = second as PlaylistEdit
                val target = third as Option
                val removedItems = edit.removedItems
                val removal: io.reactivex.rxjava3.core.Completable
                // An empty removal list skips the use case entirely and uses the completed
                // Completable in its place.
                if (removedItems.isEmpty()) {
                    removal = completion
                } else {
                    removal = editor.removeItemsUseCase.perform(removedItems)
                }
                // An empty target Option leaves completion complete, so only the removal does any
                // work.
                val playlist = target.getOrNull() as Playlist?
                val entry = edit.entry
                if (playlist != null) {
                    completion = editor.addItemUseCase.perform(AddToPlaylistParams(playlist, entry))
                }
                fw.a.g(removal, completion)
            }

            // Adds the entry to the given playlist and returns the use case's result.
            18 -> {
                val adder = first as PlaylistAdder
                val playlist = second as Playlist
                val entry = third as PlaylistEntry
                adder.addItemUseCase.perform(AddToPlaylistParams(playlist, entry))
            }

            // Pack-level counterpart of case 15. A downloading pack shows the same snackbar and
            // logs PackStopDownload. Any other pack only logs PackRemoveDownload. Both events are
            // built from the pack details and the source in the screen args.
            19 -> {
                val packItem = first as PackItem
                val viewModel = second as PackViewModel
                val analytics = viewModel.analytics
                val args = third as PackArgs
                val pack = packItem.details
                val downloading = pack.isDownloading
                val packId = pack.id
                if (downloading) {
                    timber.log.Timber.d("Stop downloading courses for pack: $packId")
                    val snackBar = SnackBarViewItem(R.string.drive_in_download_stopped, null, 126)
                    viewModel.sendEvent(ShowSnackBar(snackBar))
                    val details = packItem.details
                    val source = args.source()
                    val packAnalytics = analytics as PackDownloadAnalytics
                    val analyticsManager = packAnalytics.analyticsManager
                    val parameters = MediaParameters(details, source)
                    analyticsManager.logEvent(PackStopDownload(parameters))
                } else {
                    timber.log.Timber.d("Delete downloaded courses for pack: $packId")
                    val details = packItem.details
                    val source = args.source()
                    val packAnalytics = analytics as PackDownloadAnalytics
                    val analyticsManager = packAnalytics.analyticsManager
                    val parameters = MediaParameters(details, source)
                    analyticsManager.logEvent(PackRemoveDownload(parameters))
                }
                completion
            }

            // Builds one PlaybackEvent from the track state, player audio settings, live
            // connectivity and content metadata. It sends the event through the tracking use case
            // and adapts the resulting Single into a Completable that ignores the emitted value.
            20 -> {
                val tracker = first as PlaybackAnalyticsTracker
                val state = second as TrackPlaybackState
                val playerState = third as PlayerState
                val trackEvent = tracker.trackEventUseCase
                val audio = playerState.audioSettings
                val content = state.content
                val trackId = state.track.trackId
                val contentId = state.contentId
                val courseId = content.courseId
                val offline = state.isOffline
                // Connectivity is sampled when call() runs, alongside the state's own isOffline
                // flag, so the event records both values.
                val connected = (tracker.connectivity as ConnectivityChecker).isConnected()
                val downloaded = state.downloadState.isDownloaded
                val position = state.position
                val source = state.launch.origin.source
                val duration = state.duration
                val speed = audio.speed
                val looping = audio.isLooping
                val voice = audio.voice
                val backgroundSound = state.playerSettings.backgroundSoundEnabled
                val sleepTimer = state.sleepTimer
                val customTimer = sleepTimer.isCustom
                val timerActive = sleepTimer.isActive
                val packId = content.packId
                val packTitle = content.packTitle
                val teacher = content.teacher
                val category = content.category
                val format = content.format
                // PlaybackEvent takes its arguments by position: timerActive comes before
                // customTimer even though they are read in the opposite order above. Any
                // reordering must follow the constructor.
                val single = trackEvent.single(
                    PlaybackEvent(
                        trackId, contentId, courseId, offline, connected, downloaded, position, source,
                        duration, speed, looping, voice, backgroundSound, timerActive, customTimer, packId,
                        packTitle, teacher, category, format
                    )
                ).t()
                io.reactivex.rxjava3.core.Completable.fromSingle(single)
            }

            // Builds the filter result eagerly from the options, the context and the query text
            // (null when there is no query). It emits that one value through Flowable.just.
            21 -> {
                val options = first as List<*>
                val context = second as FilterContext
                val query = third as FilterQuery?
                io.reactivex.rxjava3.core.Flowable.just(FilterBuilder.build(options, context, query?.text))
            }

            // Handles a course tap in the top agenda. A locked course logs a ButtonPress and opens
            // the paywall. An unlocked course logs WidgetClick only when the agenda is loaded,
            // then opens theory directly or starts the course. An unlocked course with an unloaded
            // agenda does nothing beyond the final notify.
            22 -> {
                val viewModel = first as HomeViewModel
                val agendaState = second as AgendaState
                val course = third as CourseViewItem
                val agendaAnalytics = viewModel.agendaAnalytics
                val unlocked = course.isUnlocked
                val theory = course.isTheory
                if (!unlocked) {
                    val analyticsManager = (agendaAnalytics as WidgetAnalytics).analyticsManager
                    val type = AnalyticsNavigationTracker.AnalyticsNavigationState.Root.Type.Home
                    val subscriber = ButtonPress.Type.TelteRio(type)
                    analyticsManager.logEvent(ButtonPress(subscriber))
                    val courseId = course.courseId
                    viewModel.sendEvent(OpenPaywall(courseId))
                } else {
                    // Only AgendaLoaded supplies the widget id, position and type tag that the
                    // WidgetClick event needs, so other agenda states skip both the analytics and
                    // the opening.
                    val loaded = if (agendaState is AgendaLoaded) agendaState else null
                    if (loaded != null) {
                        val widget = loaded.widget
                        val widgetId = widget.widgetId
                        val widgetPosition = widget.position
                        val widgetTypeTag = widget.typeTag
                        val widgetAnalytics = agendaAnalytics as WidgetAnalytics
                        val analyticsManager = widgetAnalytics.analyticsManager
                        val id = course.id
                        val title = course.title
                        val subtitle = course.subtitle
                        val category = WidgetClick.Category.fromCourse(course)
                        val courseId = course.courseId
                        val courseDuration = course.duration
                        val contentType = WidgetClick.ContentType.Session
                        val buttonName = if (theory) WidgetClick.ButtonName.Theory
                        else WidgetClick.ButtonName.Meditation
                        // The screen value comes from the id of the navigation destination current
                        // at the moment of the tap.
                        val screen = WidgetClick.Screen.fromDestination(
                            (widgetAnalytics.navigationState as NavigationStateHolder).current().destinationId() as Int?
                        )
                        val boxedDuration: Long? = courseDuration
                        // WidgetClick is positional. The source name is the literal "Top Agenda"
                        // and the fourth field is 0, while the nulls fill fields this click does
                        // not have.
                        analyticsManager.logEvent(
                            WidgetClick(
                                widgetId, "Top Agenda", widgetPosition, 0, category, id, contentType, null, null, null,
                                title, subtitle, courseId, null, boxedDuration, screen, buttonName, null, null, null,
                                widgetTypeTag
                            )
                        )
                        // Theory courses open straight away. Other courses first need the user and
                        // subscription status.
                        if (theory) {
                            viewModel.openTheory(course)
                        } else {
                            val source = TopAgendaSource
                            val disposables = viewModel.disposables
                            val user = (viewModel.service as UserRepository).getUser(null)
                            val subscribed = (viewModel.provider as SubscriptionRepository).isSubscribed(null).s(false)
                            val defaults = AgendaDefaults
                            // Zipping means StartCourseAction runs only once both the user and the
                            // subscription result arrive. If either source fails,
                            // ErrorHandlerAction receives the error along with the course.
                            val zipped = io.reactivex.rxjava3.core.Single.zip(user, subscribed, SubscriptionZipper(9))
                            val startAction = StartCourseAction(viewModel, course, source, 21)
                            val onSuccess = ConsumerAdapter(startAction, 8)
                            val errorAction = ErrorHandlerAction(28, viewModel, course)
                            val onError = ConsumerAdapter(errorAction, 9)
                            val observer = io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver(onSuccess, onError)
                            // The observer holding both callbacks is handed to zipped.h and then
                            // to the view model's disposables.
                            zipped.h(observer)
                            disposables.a(observer)
                        }
                    }
                }
                // Called on every path of this branch. The returned empty Flowable then completes
                // without emitting.
                BaseViewModel.notifyHandled()
                io.reactivex.rxjava3.core.Flowable.empty()
            }

            23 -> {
                // Emits an OpenContent event with the given id and type, notifies that the action
                // was handled, and returns an empty Flowable.
                val viewModel: BaseViewModel = first as HomeViewModel
                val contentId = second as String
                val contentType = third as String
                viewModel.sendEvent(OpenContent(contentId, contentType))
                BaseViewModel.notifyHandled()
                io.reactivex.rxjava3.core.Flowable.empty()
            }

            // Works out which filter options still match items, given the selected options, plus
            // the number of matching items. It returns an Option wrapping FilterCount, or None
            // when a category lookup yields nothing.
            24 -> {
                val counter = first as FilterCounter
                val query = second as String
                val selected = third as List<*>
                val currentQuery = counter.current.query
                val outcome: Option
                // Counts are recomputed only when both the stored result and the current state
                // were produced for this same query string. For example, "sleep", "sleep" and
                // "sleep" recomputes, while an argument of "slee" takes the fallback that lists
                // every option.
                if (counter.result.query == query && currentQuery == query) {
                    if (selected.isEmpty()) {
                        val itemsByOption = counter.result.itemsByOption
                        val nonEmpty = LinkedHashMap<Any?, Any?>()
                        // With nothing selected, only options that have at least one item are
                        // offered. For example {A: [x], B: []} yields [A.id], and the total comes
                        // from the current state.
                        for (entry in (itemsByOption as Map<*, *>).entries) {
                            if (!(entry.value as Collection<*>).isEmpty()) {
                                nonEmpty[entry.key] = entry.value
                            }
                        }
                        val ids = (nonEmpty.keys as Iterable<FilterOption>).map { it.id }
                        val total = counter.current.total
                        outcome = Some(FilterCount(ids, total))
                    } else {
                        val options = selected as List<FilterOption>
                        // New is a preset inside the ContentType category, so hasContentType
                        // excludes it and New is tracked separately.
                        val hasNew = options.any { it.id == FilterPreset.New.id }
                        val hasContentType = options.any {
                            it.category == FilterCategory.ContentType && it.id != FilterPreset.New.id
                        }
                        val hasLength = options.any { it.category == FilterCategory.ContentLength }
                        val hasFormat = options.any { it.category == FilterCategory.ContentFormat }
                        val contentTypeCategory = FilterCategory.ContentType
                        // The ContentType lookup is made twice: once with true for New and once
                        // with false for the other type options. Any of the four lookups coming
                        // back empty ends in None.
                        var newSet = counter.matching(contentTypeCategory, selected, true).getOrNull() as Set<*>?
                        if (newSet != null) {
                            var lengthSet = counter.matching(FilterCategory.ContentLength, selected, false).getOrNull() as Set<*>?
                            if (lengthSet != null) {
                                var typeSet = counter.matching(contentTypeCategory, selected, false).getOrNull() as Set<*>?
                                if (typeSet != null) {
                                    val formatMatches = counter.matching(FilterCategory.ContentFormat, selected, false).getOrNull() as Set<*>?
                                    if (formatMatches != null) {
                                        // All four lookups are always made, but each category with
                                        // nothing selected is nulled out so that listOfNotNull
                                        // drops it and it cannot narrow the others.
                                        if (!hasNew) {
                                            newSet = null
                                        }
                                        if (!hasContentType) {
                                            typeSet = null
                                        }
                                        if (!hasLength) {
                                            lengthSet = null
                                        }
                                        var formatSet: Set<*>? = null
                                        if (hasFormat) {
                                            formatSet = formatMatches
                                        }
                                        // Starts as the union of every option's items, which is
                                        // the count used when no category set is active.
                                        var allItems: Set<*> = ((counter.result.itemsByOption as Map<*, *>).values as Collection<Iterable<*>>)
                                            .flatten().toSet()
                                        // Each category is counted against the active filters of the other categories only.
                                        val withoutFormat = p4.e_2.s(listOfNotNull(newSet, typeSet, lengthSet), allItems)
                                        val withoutLength = p4.e_2.s(listOfNotNull(newSet, typeSet, formatSet), allItems)
                                        val withoutType = p4.e_2.s(listOfNotNull(newSet, formatSet, lengthSet), allItems)
                                        val withoutNew = p4.e_2.s(listOfNotNull(typeSet, lengthSet, formatSet), allItems)
                                        // If at least one category set is active, allItems is
                                        // replaced by the result of combining those sets. Its size
                                        // becomes the reported total.
                                        val activeSets = listOfNotNull(newSet, typeSet, lengthSet, formatSet)
                                        if (!activeSets.isEmpty()) {
                                            allItems = p4.e_2.r(activeSets)
                                        }
                                        val formatIds = p4.e_2.q(withoutFormat)
                                        val lengthIds = p4.e_2.q(withoutLength)
                                        val typeIds = p4.e_2.q(withoutType)
                                        val newIds = p4.e_2.q(withoutNew)
                                        // An option stays available when any of its items' ids
                                        // appears in the id set for its own category. For example,
                                        // a format option with items {i1, i2} is available if
                                        // formatIds contains i1 or i2. New is checked against
                                        // newIds, and other ContentType options against typeIds.
                                        val availableIds = buildSet {
                                            for (entry in (counter.result.itemsByOption as Map<*, *>).entries) {
                                                val option = entry.key as FilterOption
                                                val items = entry.value as Set<FilterableItem>
                                                val category = option.category
                                                val optionId = option.id
                                                // This when is used as a value without an else
                                                // branch, so the compiler requires a case for every
                                                // FilterCategory. A new category must be handled
                                                // here.
                                                val available = when (category) {
                                                    FilterCategory.ContentFormat -> items.any { formatIds.contains(it.id) }
                                                    FilterCategory.ContentLength -> items.any { lengthIds.contains(it.id) }
                                                    FilterCategory.ContentType -> if (optionId == FilterPreset.New.id) {
                                                        items.any { newIds.contains(it.id) }
                                                    } else {
                                                        items.any { typeIds.contains(it.id) }
                                                    }
                                                }
                                                if (available) {
                                                    add(optionId)
                                                }
                                            }
                                        }
                                        val size = allItems.size
                                        // Returns from call() directly, skipping the outcome
                                        // variable used by the other paths.
                                        return Some(FilterCount(availableIds, size))
                                    }
                                }
                            }
                        }
                        // Reached only when one of the four category lookups returned an empty
                        // Option.
                        outcome = None
                    }
                } else {
                    // Stale path: every option in the stored result is listed, whether or not it
                    // has items, together with the current total.
                    val keys = (counter.result.itemsByOption as Map<*, *>).keys
                    val ids = (keys as Iterable<FilterOption>).map { it.id }
                    val total = counter.current.total
                    outcome = Some(FilterCount(ids, total))
                }
                outcome
            }

            // Schedules the reminder for the given type and option, and returns the scheduler's
            // result.
            25 -> {
                val viewModel = first as ReminderViewModel
                val reminderType = second as ReminderType
                val option = third as ReminderOption
                viewModel.reminderScheduler.schedule(reminderType, option)
            }

            // Starts the timer from the screen's config. repeatCount is reduced to a flag, so 3
            // gives true and 0 gives false, and the count itself is not passed on.
            26 -> {
                val viewModel = first as TimerViewModel
                val screenState = second as TimerScreenState
                val item = third as ContentItem
                val startTimer = viewModel.startTimerUseCase
                val config = screenState.config
                val durationMinutes = config.durationMinutes
                val repeating = config.repeatCount != 0
                val intervalMinutes = config.intervalMinutes
                startTimer.run(TimerParams(durationMinutes, repeating, intervalMinutes, item))
            }

            else -> {
                // Used for every other task id. It shows the added-to-saved-sessions toast with a
                // change action built from the view model and track state, then emits a copy of
                // the session.
                val viewModel = first as HomeViewModel
                val savedState = second as SavedSessionState
                val state = third as TrackPlaybackState
                val toastPresenter = viewModel.provider as ToastPresenter
                val actionText: Int? = R.string.toast_action_change
                toastPresenter.show(
                    ToastViewItem(R.string.toast_message_added_to_saved_sessions, null, actionText, 122),
                    u0.n_2(11, viewModel, state)
                )
                val session = savedState.session
                val courseId = session.courseId
                val title = session.title
                val speaker = session.speaker
                val speakers = session.speakers
                val downloaded = session.isDownloaded
                val locked = session.isLocked
                // Every field is copied from the current session except the sixth, which is fixed
                // to true.
                val savedSession = SavedSession(courseId, title, speaker, speakers, downloaded, true, locked)
                io.reactivex.rxjava3.core.Flowable.just(SavedSessionState(savedSession))
            }
        }
    }
}

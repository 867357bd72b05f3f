/*
 * Runs one of many repository, store and scheduling operations, chosen by the integer state given
 * at construction and applied to an untyped receiver and argument that each branch casts to the
 * types it expects. Most branches build and return an RxJava Completable, but some return a
 * Flowable or a Single, so callers must know which type their state yields. A few branches do
 * their work inside call() itself and return an already finished result. Some branches chain to
 * others by creating a new SwitchingCallable inside Completable.defer, so the target branch runs
 * only when the returned Completable is subscribed. Every state outside 0 to 28 falls into the
 * notification-action branch.
 */
package app.subscription.data

import app.tortafen.CallbackAdapter
import assets.AssetCopier
import audio.AudioSettingsCallable
import audiodomain.AudioPreference
import audioviewitems.BackgroundAudioSetting
import contentdomain.ContentItem
import kotlinx.datetime.Instant as Timestamp
import errors.ErrorReporter
import functionadapters.CompletableMapper
import functions.QuoteSettingsFunction
import app.graphql.UpdateQuotesSettingsMutation
import app.api.input.UpdateQuotesSettingsInput
import historydata.HistoryDate
import historydata.HistoryEntry
import historydata.HistoryRepository
import historydomain.HistoryItem
import historyfunctions.HistoryFilterFunction
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.Callable
import kotlin.coroutines.EmptyCoroutineContext
import localdata.LocalDataRepository
import localdata.LocalEntity
import network.ApiCalls
import notificationdata.NotificationPayload
import notificationdata.NotificationRepository
import notificationdomain.LocalNotification
import notificationdomain.NotificationAction
import notificationdomain.RemoteNotification
import notificationentities.NotificationEntity
import org.quasania.android.cache.workmanager.subscription.AddSubscriptionWorker
import org.quasania.android.data.home.remotenotifications.RemoteNotificationDataModel
import org.quasania.presentation.playerModeManager.BackgroundAudioSettingTypeViewItem
import org.quasania.presentation.playerModeManager.TrackPlaybackState
import playback.PlaybackCoordinator
import playerdomain.PlayerState
import playerdomain.ProgressUpdate
import playerfunctions.FunctionAdapter as PlayerFunctionAdapter
import playerstate.PlayerFeature
import playerviewmodel.BackgroundAudioHandler
import playerviewmodel.PlaylistHandler
import app.meditation.settings.TalvoVioViewItem
import app.meditation.settings.ViewLoaded
import playlist.AddToPlaylist
import playlist.AddToPlaylistEvent
import playlist.PlaylistStore
import progresscallables.MarkFinishedCallable
import progressdata.FinishedProgress
import progressdata.PlaybackProgress
import progresslambdas.MarkFinishedLambda
import quotedata.QuoteDataFunction
import quotedata.QuoteDataRepository
import quotedata.QuoteNotificationSettings
import quotedomain.QuoteSettings
import app.quote2.LambdaAdapter
import app.quote2.QuoteListMapper
import quotesync.QuoteSyncManager
import reminderdata.FunctionWrapper
import reminderdata.ReminderDataRepository
import reminderdata.ScheduleReminderCallable
import reminderdomain.Reminder
import reminders.ReminderSelection
import reminders.RemindersViewModel
import app.cache2.ActionSuspendLambda
import app.cache2.FirstItemMapper
import repositories.FunctionAdapter
import store.BaseStore
import subscriptiondomain.Subscription
import app.favorites.SuspendLambdaDispatcher
import app.functions2.SwitchFunction
import tagdata.SelectedTag
import tagdata.TagGroup
import tagdata.TagSyncService
import tagdomain.TagSelection
import trackprogress.TrackProgressHandler
import delegates.FunctionAdapter as DelegatingFunctionAdapter
import userdata.PlaybackCallable
import userdata.PlaybackFunction
import userdata.PlaybackRepository
import userdata.ProgressFunction
import userdata.TrackFunction
import app.lambdas3.UserDataModel

/**
 * Deferred task whose work is selected by [state] and runs on [receiver] with [argument].
 */
class SwitchingCallable(val state: Int, val receiver: Any?, val argument: Any?) : Callable<Any?> {
    /**
     * IOException is declared for state 16, which rethrows failures from opening output files or
     * from reading and writing streams after it closes them.
     */
    @Throws(IOException::class)
    override fun call(): Any? {
        // Shared finished result for branches with nothing to run, such as a null mapping or an
        // empty selection.
        val complete: io.reactivex.rxjava3.core.Completable = io.reactivex.rxjava3.core.Completable.complete()
        // A receiver or argument of the wrong type for the chosen state throws ClassCastException.
        when (state) {
            // The add-subscription work is enqueued while call() runs, and the branch then returns
            // complete, so subscribing to the result does not wait for that work.
            0 -> {
                val repository = receiver as SubscriptionRepository
                val subscription = argument as Subscription
                val model = repository.dataModelMapper.mapTo(subscription) as SubscriptionDataModel
                val scheduler = repository.addSubscriptionScheduler
                timber.log.Timber.d("Schedule add subscription $model")
                // The name includes the subscription id so each subscription gets its own work
                // entry: for id 42 it is AddSubscriptionTag:42. The same text without the id is
                // also passed to the builder below.
                val uniqueWorkName = "AddSubscriptionTag:${model.id}"
                val builder: dd.l0_2 = dd.z_2(AddSubscriptionWorker::class.java).f(scheduler.constraints) as dd.z_2
                val json: r10.d_2 = AddSubscriptionWorker.json
                // The model is encoded with the json instance held by AddSubscriptionWorker and
                // the SubscriptionDataModel serializer, then stored under the subscription_model
                // input key.
                val encoded = json.e(model, SubscriptionDataModel.serializer() as m10.b_2)
                val inputData = LinkedHashMap<String, Any?>()
                inputData.put("subscription_model", encoded)
                val data = dd.i_2(inputData)
                t4.a.c0(data)
                val withData = builder.i(data)
                pt.b_2.A(withData)
                val request = ((withData as dd.z_2).a("AddSubscriptionTag") as dd.z_2).b() as dd.a0_2
                // Enqueued under the per-subscription name built above, with the REPLACE constant.
                scheduler.workManager.d(uniqueWorkName, dd.n_2.REPLACE, request)
                return complete
            }
            // Dispatches an AddToPlaylistEvent built from the action's id, session type and
            // enabled flag, then refreshes BaseStore, all while call() runs; the returned empty
            // Flowable only signals completion.
            1 -> {
                val store: BaseStore = receiver as PlaylistStore
                val action = argument as AddToPlaylist
                if (action is AddToPlaylist) {
                    store.dispatch(AddToPlaylistEvent(action.id, action.sessionType, action.enabled))
                }
                BaseStore.refresh()
                return io.reactivex.rxjava3.core.Flowable.empty()
            }
            // Maps a user to a local entity and adds it. The user must be non-null because of the
            // !! below, and if the mapper returns null the branch returns complete without writing
            // to the store.
            2 -> {
                val repository = receiver as LocalDataRepository
                val user = argument as UserDataModel?
                val mapper = repository.userMapper
                val entity = mapper.map(user!!) as LocalEntity?
                return if (entity != null) repository.entityStore.add(entity) else complete
            }
            // Same flow as state 2, but for a content item; a null mapping result returns
            // complete.
            3 -> {
                val repository = receiver as LocalDataRepository
                val content = argument as ContentItem
                val entity = repository.contentMapper.map(content) as LocalEntity?
                return if (entity != null) repository.entityStore.add(entity) else complete
            }
            // Stores a quote date; state 8 reaches this branch through a deferred
            // SwitchingCallable.
            4 -> {
                return (receiver as QuoteDataRepository).dateStore.add(argument as Timestamp)
            }
            // Maps the quote settings to notification settings and chooses the update path by
            // service.mode: mode 0 runs SuspendLambdaDispatcher with the service and settings, and
            // every other mode sends the settings through the GraphQL mutation below.
            5 -> {
                val repository = receiver as QuoteDataRepository
                val quoteSettings = argument as QuoteSettings
                val settings = repository.settingsMapper.map(quoteSettings) as QuoteNotificationSettings
                val service = repository.settingsService
                val update = when (service.mode) {
                    0 -> eh.a.b0(EmptyCoroutineContext, SuspendLambdaDispatcher(14, service, settings, null))
                    else -> {
                        // The mutation input carries only timeZone, time and enabled from the
                        // mapped settings.
                        val input = UpdateQuotesSettingsInput(settings.timeZone, settings.time, settings.enabled)
                        // Mutation errors are routed through ApiCalls.withErrorHandling with the
                        // service's error reporter, labelled setQuoteNotificationSettings.
                        val request: io.reactivex.rxjava3.core.Single = ApiCalls.withErrorHandling(
                            p5.a.H((service.apolloClient as gh.a).a(UpdateQuotesSettingsMutation(input))),
                            service.errorReporter as ErrorReporter,
                            "setQuoteNotificationSettings"
                        )
                        val io: io.reactivex.rxjava3.core.Scheduler = io.reactivex.rxjava3.schedulers.Schedulers.io()
                        // Both chained calls receive the same io scheduler.
                        val scheduled = request.f(io).j(io)
                        // The response is mapped through QuoteListMapper, wrapped in
                        // LambdaAdapter, before the final conversion into the update value.
                        val mapper = LambdaAdapter(0, QuoteListMapper(service, 2))
                        m6.c1_2.r(scheduled.map(mapper), "ignoreElement(...)")
                    }
                }
                return update
            }
            // Loads one quote by id and chooses the source by quoteRepository.mode: mode 0 uses
            // ActionSuspendLambda, and any other mode calls the api and reduces its list response
            // with FirstItemMapper.
            6 -> {
                val repository = receiver as QuoteDataRepository
                val id = argument as String
                val quotes = repository.quoteRepository
                val quote: io.reactivex.rxjava3.core.Single = when (quotes.mode) {
                    0 -> l20.g_2.j0(EmptyCoroutineContext, ActionSuspendLambda(3, quotes, id, null))
                    else -> {
                        val response = quotes.api.getQuote(id).s(emptyList<Any?>())
                        response.map(FunctionAdapter(FirstItemMapper(quotes, 1), 3))
                    }
                }
                // Whichever source was chosen, the loaded quote is passed through
                // QuoteDataFunction together with the data repository.
                return quote.map(CallbackAdapter(19, QuoteDataFunction(repository, 3)))
            }
            // Only the enabled flag is taken from the new settings. The current settings are
            // loaded from settingsSource, and QuoteSettingsFunction builds the completable from
            // them and that flag.
            7 -> {
                val manager = receiver as QuoteSyncManager
                val settings = argument as QuoteSettings
                val updater = manager.settingsUpdater
                val enabled = settings.enabled
                val source = updater.settingsSource.load().t()
                return source.flatMapCompletable(CallbackAdapter(26, QuoteSettingsFunction(updater, enabled, 16)))
            }
            // Defers to state 4 on the manager's quote data repository, so the date is stored when
            // the returned Completable is subscribed, not when call() runs.
            8 -> {
                val manager = receiver as QuoteSyncManager
                val date = argument as Timestamp
                val quoteData = manager.quoteDataRepository
                return io.reactivex.rxjava3.core.Completable.defer { SwitchingCallable(4, quoteData, date).call() as io.reactivex.rxjava3.core.CompletableSource }
            }
            // Unlike the other branches, the receiver here is the selection list and the argument
            // is the service. Each selection becomes a SelectedTag of its groupId and value, and
            // the whole list is saved even when it is empty.
            9 -> {
                val selections = receiver as ArrayList<TagSelection>
                val service = argument as TagSyncService
                val tags = selections.map { SelectedTag(it.groupId, it.value) }
                return service.tagRepository.save(tags)
            }
            // Collects the chosen tag of each group. A group contributes only when selectedTagId
            // is set and one of its tags has that id. For group A selecting t1 from tags t1 and
            // t2, plus group B with no selection, one SelectedTag is saved with A's id and t1's
            // value. The groups list must be non-null.
            10 -> {
                val service = receiver as TagSyncService
                val groups = (argument as List<TagGroup>?)!!
                val selected = ArrayList<SelectedTag>()
                for (group in groups) {
                    val selectedTagId = group.selectedTagId
                    val tag = if (selectedTagId != null) {
                        val match = group.tags.firstOrNull { it.id == selectedTagId }
                        if (match != null) SelectedTag(group.id, match.value) else null
                    } else {
                        null
                    }
                    if (tag != null) {
                        selected.add(tag)
                    }
                }
                // Nothing is saved when no group has a matching selection.
                return if (selected.isEmpty()) complete else service.tagRepository.save(selected)
            }
            // Converts the history item and adds it; if entryStore.add returns null, the branch
            // returns complete instead.
            11 -> {
                val repository = receiver as HistoryRepository
                val entry = repository.entryMapper.convert(argument as HistoryItem) as HistoryEntry
                return repository.entryStore.add(entry) ?: complete
            }
            // Adds the date and combines that with a deferred state 13 for the same date, so the
            // entry observation in state 13 starts only when the deferred source is subscribed.
            12 -> {
                val repository = receiver as HistoryRepository
                val date = (argument as HistoryDate).date
                val added: io.reactivex.rxjava3.core.Completable = repository.dateStore.add(date)
                val chainEvents = io.reactivex.rxjava3.core.Completable.defer { SwitchingCallable(13, repository, date).call() as io.reactivex.rxjava3.core.CompletableSource }
                return added.d(chainEvents)
            }
            // Observes the history entries and hands them, with the date and repository, to
            // HistoryFilterFunction, which turns each emission into a completable.
            13 -> {
                val repository = receiver as HistoryRepository
                val date = argument as Timestamp
                val entries = repository.entryStore.observe().t()
                return entries.flatMapCompletable(DelegatingFunctionAdapter(27, HistoryFilterFunction(18, date, repository)))
            }
            // Audio settings are applied only when the player has a track or is active; otherwise
            // the branch returns complete. AudioSettingsCallable is deferred, so its work starts
            // at subscription.
            14 -> {
                val playerState = receiver as PlayerState
                val feature = argument as PlayerFeature
                var result: io.reactivex.rxjava3.core.Completable = complete
                if (playerState.track != null || playerState.isActive) {
                    result = io.reactivex.rxjava3.core.Completable.defer(AudioSettingsCallable(feature.audioSettings, 0))
                }
                return result
            }
            15 -> {
                return (receiver as PlayerFeature).preferenceStore.update(argument as AudioPreference)
            }
            16 -> {
                // Copies each stream into a file of the storage directory unless that file already exists.
                val entries = receiver as ArrayList<*>
                // Each entry pairs a target file name with its source stream; the file path is the
                // storage directory and the name joined by a slash.
                val copier = argument as AssetCopier
                for (entry in entries) {
                    val pair = entry as Pair<*, *>
                    val name = pair.first as String
                    val inputStream = pair.second as InputStream
                    val file = File("${copier.storage.directory}/$name")
                    // An existing file is left untouched, so each name is copied at most once into
                    // a given storage directory.
                    if (!file.exists()) {
                        val output: FileOutputStream
                        // If the output file cannot be opened, the input stream is closed before
                        // the error is rethrown.
                        try {
                            output = FileOutputStream(file)
                        } catch (throwable: Throwable) {
                            inputStream.close()
                            throw throwable
                        }
                        try {
                            // Copies in 1024-byte chunks until read returns 0 or -1. A 2500-byte
                            // stream takes three writes of 1024, 1024 and 452 bytes.
                            val buffer = ByteArray(1024)
                            while (true) {
                                val read = inputStream.read(buffer)
                                if (read <= 0) {
                                    break
                                }
                                output.write(buffer, 0, read)
                            }
                        } catch (throwable: Throwable) {
                            inputStream.close()
                            output.close()
                            throw throwable
                        }
                        // Input streams of skipped files are closed in the else branch below.
                        inputStream.close()
                        output.close()
                    } else {
                        inputStream.close()
                    }
                }
                // Returns complete only after every file has been handled, because the copying
                // runs synchronously inside call().
                return complete
            }
            17 -> {
                return (receiver as ReminderDataRepository).reminderIds.add((argument as Reminder).id)
            }
            // Maps the update to a PlaybackProgress and combines it with each stored progress
            // emission through ProgressFunction. The result is saved through PlaybackFunction, and
            // only after that save completes does the deferred PlaybackCallable run.
            18 -> {
                val repository = receiver as PlaybackRepository
                val update = argument as ProgressUpdate
                val progress = repository.progressMapper.mapTo(update) as PlaybackProgress
                val stored = repository.progressStore.observe().t()
                val mapped = stored.map(FunctionWrapper(10, ProgressFunction(progress, 0)))
                val saved: io.reactivex.rxjava3.core.Completable = mapped.flatMapCompletable(FunctionWrapper(11, PlaybackFunction(repository, 4)))
                return saved.andThen(io.reactivex.rxjava3.core.Completable.defer(PlaybackCallable(repository, 1)))
            }
            // Saves the user through the repository's user repository; the user must be non-null
            // because of the !! below.
            19 -> {
                val repository = receiver as PlaybackRepository
                val user = argument as UserDataModel?
                val userRepository = repository.userRepository
                return userRepository.saveUser(user!!)
            }
            // Cancellation runs while call() runs. The content id is removed from pendingSaves,
            // and its work name, SavePlaybackProgress: followed by the id, is passed to the work
            // manager; for content id abc the name is SavePlaybackProgress:abc.
            20 -> {
                val repository = receiver as PlaybackRepository
                val contentId = argument as String
                val saver = repository.progressSaver
                timber.log.Timber.d("Canceling save playback progress $contentId")
                saver.pendingSaves.remove(contentId)
                saver.workManager.a("SavePlaybackProgress:$contentId")
                return complete
            }
            // Marks a progress entry finished by id and time. Cache mode 0 uses
            // MarkFinishedLambda, and any other mode defers MarkFinishedCallable and passes
            // Schedulers.io() to the result.
            21 -> {
                val repository = receiver as PlaybackRepository
                val finished = argument as FinishedProgress
                val cache = repository.progressCache
                val progressId = finished.progressId
                val finishedAt = finished.finishedAt
                val update: io.reactivex.rxjava3.core.Completable = when (cache.mode) {
                    0 -> eh.a.b0(EmptyCoroutineContext, MarkFinishedLambda(cache, progressId, finishedAt, null, 23))
                    else -> io.reactivex.rxjava3.core.Completable.defer(MarkFinishedCallable(cache, progressId, finishedAt, 9)).p(io.reactivex.rxjava3.schedulers.Schedulers.io())
                }
                return update
            }
            22 -> {
                val selection = receiver as ReminderSelection
                val viewModel = argument as RemindersViewModel
                var result: io.reactivex.rxjava3.core.Completable = complete
                // When reminders are off, all scheduled reminder work is cancelled and nothing new
                // is scheduled.
                if (!selection.isOff) {
                    val reminders = viewModel.reminderRepository
                    val option = selection.option
                    val cancelled: io.reactivex.rxjava3.core.Completable = reminders.scheduler.workScheduler.cancelAll()
                    // Scheduling the selected option is chained with andThen and deferred, so it
                    // starts only after cancelAll completes, and the cancellation does not remove
                    // the new work.
                    result = cancelled.andThen(io.reactivex.rxjava3.core.Completable.defer(ScheduleReminderCallable(option, reminders)))
                } else {
                    result = viewModel.reminderRepository.scheduler.workScheduler.cancelAll()
                }
                return result
            }
            // Emits a single copy of the loaded view state that carries the new settings item.
            23 -> {
                return io.reactivex.rxjava3.core.Flowable.just((receiver as ViewLoaded).copy(argument as TalvoVioViewItem))
            }
            24 -> {
                // Nothing happens when the loaded view has no track playback state. Otherwise the
                // track is loaded with a null id, and TrackFunction combines it with the handler
                // and that state.
                val handler = receiver as PlaylistHandler
                val trackState = (argument as ViewLoaded).player.trackPlaybackState
                if (trackState == null) {
                    return complete
                }
                val track = handler.trackRepository.loadTrack(null)
                return track.flatMapCompletable(PlayerFunctionAdapter(9, TrackFunction(10, handler, trackState)))
            }
            // The setting type is always Practice; only the background audio type comes from the
            // settings item, converted by audioMapper.
            25 -> {
                val handler = receiver as BackgroundAudioHandler
                val settings = argument as TalvoVioViewItem
                val updater = handler.settingsUpdater
                val item = BackgroundAudioSettingTypeViewItem.Practice
                val backgroundAudio = handler.audioMapper.toBackgroundAudio(settings.backgroundAudio.type)
                return updater.update(BackgroundAudioSetting(item, backgroundAudio))
            }
            // Loads the track named in the playback state and passes it, with that state, to
            // SwitchFunction. The coordinator's eventSource must be a TrackProgressHandler, or the
            // cast throws.
            26 -> {
                val coordinator = receiver as PlaybackCoordinator
                val trackState = argument as TrackPlaybackState
                val handler = coordinator.eventSource as TrackProgressHandler
                val track = handler.trackRepository.loadTrack(trackState.track.id)
                return track.flatMapCompletable(CompletableMapper(23, SwitchFunction(3, handler, trackState)))
            }
            // A remote notification the mapper cannot convert yields complete instead of a store
            // write.
            27 -> {
                val repository = receiver as NotificationRepository
                val model = repository.remoteMapper.map(argument as RemoteNotification) as RemoteNotificationDataModel?
                return if (model != null) repository.remoteStore.add(model) else complete
            }
            // The branch returns complete whether or not the local notification maps to an entity.
            28 -> {
                val repository = receiver as NotificationRepository
                val entity = repository.localMapper.map(argument as LocalNotification) as NotificationEntity?
                if (entity != null) {
                    repository.localStore.add(entity)
                }
                return complete
            }
            else -> {
                val repository = receiver as NotificationRepository
                val payload = repository.actionMapper.map(argument as NotificationAction) as NotificationPayload?
                return if (payload == null) io.reactivex.rxjava3.core.Completable.error(IllegalStateException()) else repository.sender.send(payload)
            }
        }
    }
}

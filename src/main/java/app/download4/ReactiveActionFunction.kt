/*
 * One function object whose behaviour is picked by actionCase. Each case casts firstArg, secondArg
 * and the incoming value to its own types, so a mismatch fails only when invoke runs. The cases
 * cover filtering downloaded files, sleep-playlist progress, sign-in once a user is emitted, UI
 * callbacks that return Unit, navigation option building, notification settings and permission
 * flows, and background audio. Some cases return RxJava sources built with defer or andThen, whose
 * work waits for subscription. Others act immediately inside invoke.
 */
package app.download4

import app.remote.MomentSettingsData
import adapters.FunctionAdapter
import app.backgroundaudio6.BackgroundAudioSettingParams
import app.backgroundaudio6.SetBackgroundAudioUseCase
import app.functions.CallbackAdapter
import consumers.ConsumerAdapter
import errors.ErrorHandler
import extractors.ExtractIdFunction
import app.collection.view.FilterItem
import functions.FunctionWrapper
import app.ixridor.settings.IxriDorSettingsRepository
import handlers.ModeChangeHandler
import java.io.File
import app.login2.IdTokenLoginParams
import app.login2.LoginConfirmationParams
import app.login2.LoginWithCodeUseCase
import app.login2.LoginWithIdTokenUseCase
import app.login2.LoginWithTokenUseCase
import app.login2.TokenLoginParams
import app.login2.UserDeviceParams
import app.navigation4.MappingFunction
import app.today.moment.CardClicked
import app.today.moment.MomentViewModel
import navigation.NavigationLambda
import app.notification.local.LocalNotificationManager
import app.notifications.settings.ShowSystemNotificationDialog
import app.notifications.settings.ViewLoaded
import app.util.optional.Empty
import app.util.optional.Optional2
import options.DurationOptionsState
import options.DurationSelected
import org.quasania.android.analytics.events.PromptNotificationMismatch
import org.quasania.android.cache.files.RemoveDownloadedTracksCacheImpl
import permissions.PermissionTask
import playbackmapping.PlaybackStateMapper
import player.PlayerState
import app.course.details.HiddenMode
import app.course.details.PlayerMode
import app.course.details.PlayerModeManager2
import playlists.Playlist
import progress.PlaylistProgress
import progressstore.SaveProgressAction
import app.dispatch3.QueueUseCase
import app.remotesettings.mapping.RemoteSettingsDataModel
import results.ResultSupplier
import rxutils.RxUtils
import app.sleep.IxriDorUseCase
import sleep.PlaylistNone
import app.sleep.PlaylistSuccess
import app.sleep.SetGalleVanProgressParams
import app.sleep.SetGalleVanProgressUseCase
import app.sleep.SleepTalkParams
import sleepstate.SleepPlaylistState
import sources.DeferredSource
import tasks.TaskSupplier
import app.serialization.UserModel
import values.ValueSupplier

public class ReactiveActionFunction(
    @JvmField val actionCase: Int,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
) : Function1<Any?, Any?> {
    @Override
    override fun invoke(value: Any?): Any? {
        return when (actionCase) {
            0 -> {
                val keptNames = firstArg as List<String>
                val downloadFileManager = secondArg as DownloadFileManager
                val downloadedDailies = value as List<File>
                // Files whose name contains one of the kept names are left alone; the rest are deleted
                var remaining = downloadedDailies
                // Each pass drops files containing that name, case-sensitively. With keptNames
                // ["a", "b"] and files a1, b1, c1, only c1 is left. An empty keptNames list keeps
                // every file.
                for (keptName in keptNames) {
                    remaining = remaining.filterNot { it.name.contains(keptName, false) }
                }
                // Each remaining file gets its own Completable deferred through TaskSupplier case
                // 23, the same construction DownloadFileManager uses.
                fw.a.k(remaining.map { file -> io.reactivex.rxjava3.core.Completable.defer(TaskSupplier(23, file)) })
            }

            1 -> {
                // Hands the cache, the string argument and the emitted Optional2 to removeFromMap
                // and returns whatever it returns.
                RemoveDownloadedTracksCacheImpl.removeFromMap(
                    firstArg as RemoveDownloadedTracksCacheImpl,
                    secondArg as String,
                    value as Optional2,
                )
            }

            2 -> {
                val ixriDorUseCase = firstArg as IxriDorUseCase
                val params = secondArg as SleepTalkParams?
                val pair = value as Pair<*, *>
                // The value must be a Pair holding the stored playlist and the stored progress,
                // each wrapped in Optional2.
                val playlistOptional = pair.first as Optional2
                val progressOptional = pair.second as Optional2
                var playlist = playlistOptional.valueOrNull() as Playlist?
                val result: io.reactivex.rxjava3.core.Single<*>
                if (playlist != null) {
                    // Filtering happens before the index check, so indices count only the
                    // available items.
                    if (params != null && !params.includeUnavailable) {
                        playlist = Playlist.withItems(playlist, playlist.items.filter { it.isAvailable })
                    }
                    val date = ixriDorUseCase.dateMapper.map(playlist.timestamp)
                    var progress = progressOptional.valueOrNull() as PlaylistProgress?
                    if (progress == null) {
                        // With nothing stored, a record at index 0 carrying the playlist's own
                        // date is used, so dateChanged is false for it.
                        progress = PlaylistProgress(0, date)
                    }
                    val dateChanged = progress.date.compareTo(date) != 0
                    // An explicit startIndex wins. Otherwise, with params the index is one past
                    // the stored index, and without params it is the stored index. Example: stored
                    // index 4, same date, params without startIndex, 5 items. The index becomes 5,
                    // which has no item, so it resets to 0.
                    var index = params?.startIndex ?: (progress.index + if (params != null) 1 else 0)
                    val hasItem = playlist.items.getOrNull(index) != null
                    if (dateChanged || !hasItem) {
                        index = 0
                    }
                    // && binds tighter than ||, so progress is saved when params ask for it or
                    // when no progress was stored. The ResultSupplier is deferred behind the save,
                    // so its value comes only after the save completes, and a save error replaces
                    // it.
                    if (params != null && params.saveProgress || progressOptional is Empty) {
                        val newProgress = PlaylistProgress(index, date)
                        val saveProgress = ixriDorUseCase.progressRepository.save(newProgress)
                        val resultSupplier = ResultSupplier(playlist, index, 6)
                        val deferredResult = io.reactivex.rxjava3.core.Single.defer(resultSupplier)
                        result = saveProgress.andThen(deferredResult)
                    } else {
                        result = io.reactivex.rxjava3.core.Single.just(PlaylistSuccess(playlist, index))
                    }
                } else {
                    // No playlist gives PlaylistNone and leaves stored progress untouched.
                    result = io.reactivex.rxjava3.core.Single.just(PlaylistNone)
                }
                result
            }

            3 -> {
                val useCase = firstArg as SetGalleVanProgressUseCase
                val params = secondArg as SetGalleVanProgressParams
                val sleepPlaylist = value as Optional2
                var timestamp = (sleepPlaylist.valueOrNull() as Playlist?)?.timestamp
                val items = (sleepPlaylist.valueOrNull() as Playlist?)?.items
                // -1 means the track id was not found, while a missing playlist gives 0. Example:
                // content ids x, y, z with trackId y gives 1; trackId w gives -1.
                var index = -1
                if (items != null) {
                    var position = 0
                    for (item in items) {
                        if (item.contentId() == params.trackId) {
                            index = position
                            break
                        }
                        position++
                    }
                } else {
                    index = 0
                }
                val progressStore = useCase.progressStore
                val date = l30.c_2.T(u20.a.z())
                if (timestamp == null) {
                    timestamp = o00.l.a_2.m()
                }
                val state = SleepPlaylistState(index, date, timestamp)
                // SaveProgressAction runs on subscription. DeferredSource case 5 starts only after
                // the save completes, so a save error skips it.
                val saveState = io.reactivex.rxjava3.core.Completable.defer(SaveProgressAction(0, progressStore, state))
                val next = DeferredSource(5, params, useCase)
                saveState.andThen(io.reactivex.rxjava3.core.Completable.defer(next))
            }

            4 -> {
                // Cases 4, 5 and 6 share one pattern. The emitted user is paired with the device
                // from the case's params, handed to the use case's signInUseCase, and that call's
                // result is returned.
                val useCase = firstArg as LoginWithCodeUseCase
                val params = secondArg as LoginConfirmationParams
                val user = value as UserModel
                val signInUseCase = useCase.signInUseCase
                val device = params.device
                signInUseCase.execute(UserDeviceParams(user, device))
            }

            5 -> {
                val useCase = firstArg as LoginWithIdTokenUseCase
                val params = secondArg as IdTokenLoginParams
                val userModel = value as UserModel
                val signInUseCase = useCase.signInUseCase
                val device = params.device
                signInUseCase.execute(UserDeviceParams(userModel, device))
            }

            6 -> {
                val useCase = firstArg as LoginWithTokenUseCase
                val params = secondArg as TokenLoginParams
                val user = value as UserModel
                val signInUseCase = useCase.signInUseCase
                val device = params.device
                signInUseCase.execute(UserDeviceParams(user, device))
            }

            7 -> {
                val state = firstArg as DurationOptionsState
                val onAction = secondArg as Function1<Any?, Any?>
                val index = value as Int
                // The emitted value is a position in state.options, so an out-of-range index
                // throws inside invoke. Example: index 2 sends DurationSelected with the third
                // option's value.
                val optionValue = state.options[index].value
                onAction.invoke(DurationSelected(optionValue))
                Unit
            }

            8 -> {
                val callback = firstArg as CallbackAdapter
                val state = secondArg as h1.b1_2
                val item = value as FilterItem
                state.setValue(item.value)
                callback.invoke(item)
                Unit
            }

            9 -> {
                val viewModel = firstArg as MomentViewModel
                val onDone = secondArg as Function0<*>
                val event = value as CardClicked
                // onDone is called only after onEvent returns.
                viewModel.onEvent(event)
                onDone.invoke()
                Unit
            }

            10 -> {
                val destination = firstArg as za.a0_2
                val controller = (secondArg as za.f0_2).b
                val builder = value as za.j0_2
                val animLambda = NavigationLambda(23)
                val anim = za.d_2()
                // anim's two fields start at -1 before NavigationLambda case 23 runs, and whatever
                // it leaves is copied into the options. The other two option fields are always set
                // to -1.
                anim.a = -1
                anim.b = -1
                animLambda.invoke(anim)
                val options = builder.a
                options.f = anim.a
                options.g = anim.b
                options.h = -1
                options.i = -1
                // Destinations that are not za.c0_2 keep the options set so far and skip the
                // hierarchy walk.
                if (destination is za.c0_2) {
                    // Pop up to the graph's start destination unless the current destination's parent is in the hierarchy
                    val hierarchy = pb.a.u(destination).iterator()
                    while (true) {
                        if (!hierarchy.hasNext()) {
                            val graph = controller.h()
                            val startId = (n00.t_2.p(n00.p_2.f(graph, NavigationLambda(29))) as za.a0_2).b.c
                            val popUpToLambda = NavigationLambda(24)
                            builder.d = startId
                            val popUpTo = za.v0_2()
                            popUpToLambda.invoke(popUpTo)
                            builder.e = popUpTo.a
                            break
                        }
                        val node = hierarchy.next() as za.a0_2
                        // When controller.g() yields null, no node can match, so the loop always
                        // ends in the start-destination branch.
                        val current = controller.g()
                        if (node == current?.c) {
                            break
                        }
                    }
                }
                Unit
            }

            11 -> {
                val navigator = firstArg as za.t0_2
                val navOptions = secondArg as za.i0_2?
                val backStackEntry = value as za.m
                val destination = backStackEntry.b
                val arguments = backStackEntry.h
                var result: za.m? = null
                // There are three outcomes. A null destination, or null from navigator.c, gives
                // null. The same destination returns the original entry. A different destination
                // gets a new entry built from it and its arguments.
                if (destination != null) {
                    val navigated = navigator.c(destination, arguments.a(), navOptions)
                    if (navigated != null) {
                        if (navigated == destination) {
                            result = backStackEntry
                        } else {
                            result = navigator.b().b(navigated, navigated.k(arguments.a()))
                        }
                    }
                }
                result
            }

            12 -> {
                val extractId = firstArg as ExtractIdFunction
                val repository = secondArg as IxriDorSettingsRepository
                val settingsOpt = value as Optional2
                val settings = settingsOpt.valueOrNull() as RemoteSettingsDataModel?
                var id: String? = null
                if (settings != null) {
                    id = extractId.invoke(settings) as String?
                }
                val result: io.reactivex.rxjava3.core.Flowable<*>
                // Blank ids count as missing: "", "   ", a null id and empty settings all give a
                // one-item Flowable of Empty with no dao query. Otherwise each emission from
                // observeSettings is mapped by MappingFunction case 14 through FunctionAdapter
                // case 13.
                if (id != null && !id.isBlank()) {
                    val settingsFlowable = repository.dao.observeSettings(id)
                    val mapper = MappingFunction(14, repository)
                    val adapter = FunctionAdapter(mapper, 13)
                    result = settingsFlowable.map(adapter)
                } else {
                    result = io.reactivex.rxjava3.core.Flowable.just(Empty)
                }
                result
            }

            13 -> {
                val queueUseCase = firstArg as QueueUseCase
                val dialog = secondArg as ShowSystemNotificationDialog
                val isEnable = value as Boolean
                // The queue update runs immediately inside invoke. The returned ViewLoaded keeps
                // savedSettings unchanged and carries a copy of settings built with isEnable, so
                // saved and current settings can now differ.
                queueUseCase.update(dialog.settings.copy(isEnable))
                val savedSettings = dialog.savedSettings
                val settings = dialog.settings.copy(isEnable)
                ViewLoaded(savedSettings, settings)
            }

            14 -> {
                val viewLoaded = firstArg as ViewLoaded
                val queueUseCase = secondArg as QueueUseCase
                val isSystemNotificationEnabled = value as Boolean
                // When system notifications are off, nothing is written and the dialog state is
                // emitted with the same saved and current settings. When they are on, the queue
                // gets settings copied with true, and the original viewLoaded is re-emitted.
                if (!isSystemNotificationEnabled) {
                    io.reactivex.rxjava3.core.Flowable.just(ShowSystemNotificationDialog(viewLoaded.savedSettings, viewLoaded.settings))
                } else {
                    queueUseCase.update(viewLoaded.settings.copy(true))
                    io.reactivex.rxjava3.core.Flowable.just(viewLoaded)
                }
            }

            15 -> {
                val permissionLauncher = firstArg as h.c_2
                val notificationManager = secondArg as LocalNotificationManager
                val isAvailable = value as Boolean
                val result: io.reactivex.rxjava3.core.Single<*>
                if (isAvailable) {
                    // The launcher call runs immediately during invoke, while PermissionTask runs
                    // only when the returned Single is subscribed. ValueSupplier follows the
                    // task's completion. When unavailable, the false value is emitted at once with
                    // no request.
                    permissionLauncher.a("android.permission.POST_NOTIFICATIONS", null)
                    val permissionTask = PermissionTask(4, notificationManager)
                    val completion = io.reactivex.rxjava3.core.Completable.defer(permissionTask)
                    val valueSupplier = ValueSupplier(isAvailable, 2)
                    val deferredValue = io.reactivex.rxjava3.core.Single.defer(valueSupplier)
                    result = completion.andThen(deferredValue)
                } else {
                    result = io.reactivex.rxjava3.core.Single.just(isAvailable)
                }
                result
            }

            16 -> {
                val notificationManager = firstArg as LocalNotificationManager
                val settingsData = secondArg as MomentSettingsData
                val dismiss = value as Function0<*>
                val analyticsManager = notificationManager.analyticsManager
                val action = PromptNotificationMismatch.PromptAction.DISMISS
                // The dismissal is logged with the system, app and prompt flags before dismiss is
                // invoked.
                analyticsManager.logEvent(
                    PromptNotificationMismatch(
                        action,
                        settingsData.systemNotificationsEnabled,
                        settingsData.appNotificationsEnabled,
                        settingsData.promptEnabled,
                    ),
                )
                dismiss.invoke()
                Unit
            }

            else -> {
                // Every actionCase not matched above lands here, including negative values.
                val setBackgroundAudioUseCase = firstArg as SetBackgroundAudioUseCase
                val params = secondArg as BackgroundAudioSettingParams
                val trackPlayerMode = value as PlayerMode
                // HiddenMode, a null current mode or a null playbackState all skip the update, and
                // the Completable still completes.
                if (trackPlayerMode !is HiddenMode) {
                    val type = params.type
                    val backgroundAudio = params.backgroundAudio
                    val playerModeManager = setBackgroundAudioUseCase.playerModeManager as PlayerModeManager2
                    val currentMode = playerModeManager.playerModeSubject.j() as PlayerMode?
                    if (currentMode != null) {
                        val playbackState = currentMode.playbackState
                        if (playbackState != null) {
                            // isSameType and trackId are read before the change is applied, so
                            // ModeChangeHandler receives the earlier values.
                            val isSameType = type == playerModeManager.currentBackgroundAudioType()
                            val playerState = playerModeManager.playerStateSubject.j() as PlayerState?
                            val trackId = playerState?.track?.trackId
                            val disposables = playerModeManager.disposables
                            val playbackController = playerModeManager.playbackController
                            val stateMapper = playbackController.stateMapper
                            val updatedState = stateMapper.withBackgroundAudio(playbackState, type, backgroundAudio)
                            val normalizedState = stateMapper.normalize(updatedState)
                            // The preparation uses the normalized state at its own playback
                            // position, while PlaybackStateMapper is given the unnormalized
                            // updatedState.
                            val prepared = playbackController.prepare(normalizedState, normalizedState.playbackPosition()).t()
                            val mapper = PlaybackStateMapper(playbackController, type, backgroundAudio, updatedState, 4)
                            val mapFunction = FunctionWrapper(mapper, 21)
                            val mapped = prepared.map(mapFunction)
                            val handler = ModeChangeHandler(isSameType, trackId, playerModeManager, type, 4)
                            val onSuccess = ConsumerAdapter(handler, 22)
                            val errorHandler = ErrorHandler(27)
                            // The subscription is kept in the manager's disposables. Errors go to
                            // ErrorHandler case 27, not to this function's caller.
                            disposables.a(RxUtils.subscribe(mapped, onSuccess, ConsumerAdapter(errorHandler, 23)))
                        }
                    }
                }
                // Completes at once without waiting for the preparation subscribed above, so its
                // outcome is not visible through this return value.
                io.reactivex.rxjava3.core.Completable.complete()
            }
        }
    }
}

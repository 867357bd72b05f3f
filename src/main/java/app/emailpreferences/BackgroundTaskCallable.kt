/*
 * Runs one of many small, unrelated jobs, chosen by taskIndex, and reads arg as the type that job
 * expects. If arg has the wrong type, the cast throws a ClassCastException. Most branches build
 * and return a Flowable, Single or Completable without subscribing, so the caller decides when
 * that work runs. A few branches act at once inside call(): the crash-marker check, the file write
 * and delete, the logging, the snackbar effect and the permission request. Any index outside 0 to
 * 28 falls to the last branch, which wraps arg as a SignInResult.
 */
package app.emailpreferences

import android.util.Log
import app.addtime.AddTimeSettingsViewItem
import app.addtime.ViewLoadedWrapper
import app.meditation.types.ZenmeTro
import app.android.context.ContentType
import app.agenda.TypeParams
import app.crash.CrashReporter
import app.crash.common.ThreadChecks
import app.crash.persistence.CrashFileStore
import app.dispatch3.QueueUseCase
import quavevia.ExperimentClient
import app.experiments.ExperimentSettingsClient
import app.experiments.settings.ExperimentSettings
import app.flow.Completable
import app.flow.Flowable
import app.flow.Single
import app.flow.completable.CompletableEmpty
import app.flow.completable.CompletableOperator
import app.flow.completable.CompletableValueSingle
import app.flow.flowable.FlowableEmptySource
import app.flow.flowable.MappedFlowable
import app.flow.functions.FlowFunctions
import app.flow.single.SingleTransform
import app.flow3.EventProcessor
import app.cache.download.FunctionAdapter
import app.renvato.ViewLoaded
import app.listener.Listener
import app.log.Logger2 as Logger
import app.maintenance.DismissOpenAccessPrompt
import app.maintenance.DismissOpenAccessUseCase
import app.moments.MomentsContentMapper
import app.moments.MomentsFunctionAdapter
import moment.usecase.ObserveMomentContentUseCase
import moment.usecase.SaveMomentsSettingsUseCase
import moment.usecase.ToggleMomentsNotificationsUseCase
import app.notification.NotificationPresenter
import app.player.effects.PlayerStartReducer
import app.queue.ClearQueueUseCase
import app.settings.LoadSettingsUseCase
import app.settings.SettingsMapper
import app.settings.player.PlayerSettings
import app.login2.SignInResult
import app.login2.SignInUseCase
import ixridor.flow.MeditationTimerUseCase
import ixridor.flow.StartIxriDorUseCase
import app.sleep.data.BelneVioRepository
import app.storage.file.FileDirectoryHolder
import app.snackbar.ShowSnackBarArgs
import app.subscription.data.SubscriptionDataModel
import app.notifications2.CylaRixObserver
import app.tracks.goals.UserTrackAndGoals
import app.renvato.ShowSnackBar
import app.ui.state.ViewState
import app.prilera.PrileRaModel
import app.util4.TaskDispatcher
import app.work.WorkResult
import org.quasania.android.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID
import java.util.concurrent.Callable
import kotlin.text.Charsets

class BackgroundTaskCallable(@JvmField val taskIndex: Int, @JvmField val arg: Any?) : Callable<Any?> {

    override fun call(): Any? = when (taskIndex) {

        0 -> {
            // Branches 0, 1, 10, 14 and 22 each wrap one ready value in a Flowable that emits it
            // once and completes.
            Flowable.just(ViewLoadedEvent(arg as EmailPreferencesViewItem))
        }

        1 -> {
            Flowable.just(ViewLoaded.withTortaFenViewItem(arg as ViewLoaded, null))
        }

        2 -> {
            arg as FileDirectoryHolder
            // The marker file's presence is the whole state. The first call in a directory writes
            // it and returns false, and every later call returns true.
            val file = File(arg.directory.path, "SmartDownloadActivation")
            try {
                if (file.exists()) {
                    Single.just(true)
                } else {
                    // The content is a random UUID in UTF-8, so the file only needs to exist and
                    // its content is never read here.
                    FileOutputStream(file).use { fileOutput ->
                        fileOutput.write(UUID.randomUUID().toString().toByteArray(Charsets.UTF_8))
                    }
                    Single.just(false)
                }
            } catch (e: Exception) {
                // Any failure, such as an unwritable directory, also returns false and leaves no
                // file, so the next call tries the write again.
                Single.just(false)
            }
        }

        3 -> {
            arg as SubscriptionDataModel
            // Branches 3 and 16 only log arg and report success to the work runner.
            Logger.tree.log("Finished adding subscription $arg")
            WorkResult.success()
        }

        4 -> {
            arg as LoadSettingsUseCase
            val settings = arg.repository.load()
            val mapper = SettingsMapper(arg, 2)
            val function = FunctionAdapter(18, mapper)
            // The repository load is started here, and its result is passed through
            // SettingsMapper, which holds the use case.
            SingleTransform(settings, function, 1)
        }

        5 -> {
            arg as ExperimentClient
            // firstOrError keeps only the first emission and fails if the stream completes before
            // emitting anything. Branches 9 and 21 rely on the same rule.
            arg.repository.observeExperiments().firstOrError()
        }

        6 -> {
            arg as ExperimentSettingsClient
            arg.repository.refresh()
        }

        7 -> {
            // true when a crash marker from a previous run exists (it is then deleted)
            // or native crash data is present for the current session
            val controller = (arg as CrashReporter).controller
            ThreadChecks.checkBackgroundThread()
            val marker = controller.crashMarker
            val markerStore = marker.store as CrashFileStore
            val markerName = marker.name as String
            var previousCrash = true
            // With no marker, the result is true only when a current session id exists and the
            // native component has crash data for it. A null session id counts as no crash.
            if (!File(markerStore.directory as File, markerName).exists()) {
                val sessionId = controller.currentSessionId()
                if (sessionId == null || !controller.nativeComponent.hasCrashDataForSession(sessionId)) {
                    previousCrash = false
                }
            } else {
                // Level 2 is Log.VERBOSE, so the message appears only when verbose logging is
                // enabled for that tag.
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Found previous crash marker.", null)
                }
                val store = marker.store as CrashFileStore
                // Deleting the marker means the same crash is reported once. Later calls return
                // false unless native crash data is found.
                File(store.directory as File, markerName).delete()
            }
            previousCrash
        }

        8 -> {
            arg as StartIxriDorUseCase

            val meditationEntityType = arg.meditationRepository.observe(null).firstOrError()
            val sleepyRecommendations = arg.recommendationsRepository.load(null)
            val settingsCompletable = (arg.sleepRepository as BelneVioRepository).completable
            // The sleep repository's Completable is wrapped as a Single so that it can join the
            // zip.
            val sleeps = CompletableValueSingle(1, settingsCompletable, false)
            // The zip emits once, after all three sources succeed. It fails as soon as any one of
            // them fails.
            Single.zip(
                meditationEntityType,
                sleepyRecommendations,
                sleeps,
                TaskDispatcher(20)
            )
        }

        9 -> {
            arg as MeditationTimerUseCase
            arg.repository.observeTimers().firstOrError()
        }

        10 -> {
            Flowable.just(ViewState.withContentEntity(arg as ViewState, null, null, 1))
        }

        11 -> {
            arg as QueueUseCase
            // The effect is sent first and only then is the processor notified, so the snackbar is
            // queued before anything reacts to the notification.
            arg.sendEffect(
                ShowSnackBar(
                    ShowSnackBarArgs(R.string.drive_in_download_stopped, null, 126)
                )
            )
            EventProcessor.notifyEffectSent()
            // The returned Flowable is empty, so subscribers get completion with no items.
            FlowableEmptySource.INSTANCE
        }

        12 -> {
            Single.just((arg as PlayerSettings).current)
        }

        13 -> {
            arg as CylaRixObserver
            val settings = arg.trackRepository.settingsStore.observe()
            val mapper = UserTrackAndGoals(2)
            val function = MomentsFunctionAdapter(mapper, 22)
            // distinctUntilChanged drops a mapped value equal to the previous one, so subscribers
            // react only to real changes in the settings.
            MappedFlowable(settings, function, 0).distinctUntilChanged()
        }

        14 -> {
            arg as AddTimeSettingsViewItem
            Flowable.just(ViewLoadedWrapper(value = arg))
        }

        15 -> {
            arg as PlayerStartReducer
            // Only a ZenmeTro source runs the settings use case. Any other source completes at
            // once without work.
            when (arg.source) {
                is ZenmeTro -> {
                    arg.settings.execute(
                        TypeParams(ContentType.ZenmeTro)
                    )
                }

                else -> {
                    CompletableEmpty.INSTANCE
                }
            }
        }

        16 -> {
            arg as PrileRaModel
            Logger.tree.log("Finished updating user content pointer $arg")
            WorkResult.success()
        }

        17 -> {
            arg as ClearQueueUseCase
            arg.repository.queue.remove()
        }

        18 -> {
            arg as DismissOpenAccessUseCase
            // merge subscribes to both dismissals together. It completes after both complete and
            // fails if either fails. Branch 19 does the same for a DismissOpenAccessPrompt.
            Completable.merge(
                listOf(
                    arg.promptStore.dismiss(),
                    arg.accessStore.dismiss()
                )
            )
        }

        19 -> {
            arg as DismissOpenAccessPrompt
            Completable.merge(
                listOf(
                    arg.promptStore.dismiss(),
                    arg.accessStore.dismiss()
                )
            )
        }

        // arg becomes a Completable that fails with that same Throwable as soon as it is
        // subscribed.
        20 -> Completable.error(
            arg as Throwable
        )

        21 -> {
            arg as Listener
            arg.playback.repository.observeState().firstOrError()
        }

        22 -> {
            arg as ExperimentSettings
            // The copy always sets isFooterDisabled to false and keeps only showDebugInfo from
            // arg.
            Flowable.just(ExperimentSettings(isFooterDisabled = false, showDebugInfo = arg.showDebugInfo))
        }

        23 -> {
            val file = arg as File
            try {
                // A missing file counts as success. A file that exists but is not deleted becomes
                // an error.
                if (file.exists()) {
                    if (file.delete()) {
                        Logger.tree.log("Delete file ${file.name}")
                        CompletableEmpty.INSTANCE
                    } else {
                        Completable.error(Exception("Error Deleting File - File couldn't be deleted"))
                    }
                } else {
                    CompletableEmpty.INSTANCE
                }
            } catch (e: IOException) {
                // Every caught exception becomes a new Exception whose message has the same prefix
                // followed by the original message. For example, a SecurityException with message
                // "denied" gives "Error Deleting File - denied".
                Completable.error(Exception("Error Deleting File - ${e.message}"))
            } catch (e: SecurityException) {
                Completable.error(Exception("Error Deleting File - ${e.message}"))
            } catch (e: Exception) {
                Completable.error(Exception("Error Deleting File - ${e.message}"))
            }
        }

        24 -> {
            (arg as NotificationPresenter)
                .permissionRequests
                .add(true)
        }

        25 -> {
            arg as ObserveMomentContentUseCase
            val repository = arg.repository
            val moments = repository.dao.observeAll()
            val mapper = MomentsContentMapper(repository, 2)
            val function = MomentsFunctionAdapter(mapper, 0)
            // Each emission of the stored moments is mapped through MomentsContentMapper, which
            // holds the repository.
            MappedFlowable(moments, function, 0)
        }

        26 -> {
            arg as SaveMomentsSettingsUseCase
            arg.repository.refresh()
        }

        27 -> {
            arg as ToggleMomentsNotificationsUseCase
            arg.repository.refresh()
        }

        28 -> {
            arg as SignInUseCase
            val completable = arg.userRepository.sync()
            val predicate = FlowFunctions.alwaysTrue
            // The user sync is wrapped with FlowFunctions.alwaysTrue as the predicate passed to
            // the operator.
            CompletableOperator(2, completable, predicate)
        }

        else -> Single.just(arg as SignInResult)
    }
}

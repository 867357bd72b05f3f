/*
 * Runs one of many small jobs picked by an integer id, mostly against app view models, stores and
 * use cases passed in as an untyped payload. call() branches on taskId and casts payload to the
 * type that branch expects, so a wrong pairing fails with a ClassCastException. Some branches do
 * their work at once and return Unit, null or the callee's result; others only build a Single,
 * Observable or Completable that does nothing until it is subscribed. The caller has to know which
 * result type its id yields.
 */
package app.tasks

import android.util.Log
import audio.isReflectionPackAudio
import checkout.CheckoutArgs
import cleanup.LocalDataCleaner
import com.appsflyer.sdk_base.util.ContentProviderFetcher
import config.ConfigFileStore
import config.ConfigSnapshot
import confirmationcode.ViewLoaded as ConfirmationCodeLoaded
import content.ContentItem
import content.ContentLoaded
import content.ContentScreenOpened
import content.ContentViewModel
import course.CourseRepository
import deeplinks.ReferrerHandler
import dialog.DialogState
import app.sleep.dismiss.DismissEventStore
import epic.EpicInitUseCase
import guestpass.GuestPassOpened
import guestpass.GuestPassViewModel
import http.GetRequest
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import app.log.Logger2
import app.analytics2.PlayerModeLogger
import migration.VersionMigrator
import mvi.BaseViewModel
import offer.OfferShown
import org.json.JSONException
import org.json.JSONObject
import org.quasania.android.analytics.events.InterludeEventParams
import org.quasania.android.analytics.model.InterludeAnalyticsContext
import org.quasania.android.analytics.model.resolveSettingsContext
import org.quasania.android.analytics.model.toBackgroundSoundScope
import org.quasania.presentation.analytics.DefaultNavigationSource
import org.quasania.presentation.analytics.Pack
import org.quasania.presentation.analytics.Playlist
import org.quasania.presentation.analytics.UnknownNavigationSource
import org.quasania.presentation.analytics.UpNext
import org.quasania.presentation.common.models.reminders.ReminderViewItem
import org.quasania.presentation.playerModeManager.TrackPlaybackState
import player.InterludeParamsMapper
import player.PlayerStateStore
import playlist.ViewLoaded as PlaylistLoaded
import profile.ProfileInteractor
import purchase.PurchaseScreenOpened
import purchase.PurchaseViewModel
import reminders.RemindersInteractor
import reminders.RemindersLoaded
import reminders.RemindersOpened
import reminders.RemindersViewModel
import remotesettings.SettingsApiCall
import remotesettings.SettingsFetcher
import remotesettings.SettingsRequestData
import session.SessionReset
import app.settings2.ScreenActions
import sleep.SleepScreenOpened
import sleep.SleepViewModel
import startup.StartupScreenOpened
import subscription.SubscriptionViewModel
import success.SuccessScreenOpened
import app.content.SyncContentUseCase
import threads.WorkerThreads
import time.TimeUtils
import app.cache.trace.AnalyticsScreen
import workers.SettingsFetchTask
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

/**
 * Runs one of several small jobs, chosen by [taskId], against [payload].
 */
class TaskCallable(
    val taskId: Int,
    val payload: Any,
) : Callable<Any?> {
    /**
     * Fixes taskId at 7, so call() takes the branch that turns the playback state into interlude
     * event parameters.
     */
    constructor(trackPlaybackState: TrackPlaybackState, mapper: InterludeParamsMapper) : this(7, trackPlaybackState)

    /**
     * Unknown ids reach the else branch. A payload of the wrong type throws before the branch does
     * any work.
     */
    @Throws(IOException::class)
    override fun call(): Any? =
        when (taskId) {
            // Creates the installation file once (moved into FileDirectoryHolder.single).
            0 -> (payload as FileDirectoryHolder).single()

            1 -> {
                // Reads the stored JSON; a missing or malformed file yields null.
                val fileStore = payload as ConfigFileStore
                // The lock is the store object itself, so two reads of the same store through this
                // branch never interleave.
                synchronized(fileStore) {
                    var stream: FileInputStream? = null
                    try {
                        stream = fileStore.context.openFileInput(fileStore.fileName)
                        // The buffer is sized from available() and filled in one read; a 120-byte
                        // file gives a 120-byte array.
                        val available = stream.available()
                        val bytes = ByteArray(available)
                        stream.read(bytes, 0, available)
                        val json = String(bytes, Charsets.UTF_8)
                        // JSONObject throws JSONException on malformed text, which the first catch
                        // turns into null.
                        ConfigSnapshot.fromJson(JSONObject(json))
                    } catch (e: JSONException) {
                        null
                    } catch (e: FileNotFoundException) {
                        // Only the not-found case becomes null; any other IOException from
                        // opening, reading or closing leaves call(), which declares it.
                        null
                    } finally {
                        // Runs on every path. The stream is still null here when openFileInput
                        // threw.
                        stream?.close()
                    }
                }
            }

            2 -> {
                val versionMigrator = payload as VersionMigrator
                // The log message is written before the store is updated. The branch returns
                // whatever setCurrentVersion returns.
                Logger2.log("Migration setting new current version 1362")
                versionMigrator.versionStore.setCurrentVersion(1362)
            }

            // Returns the result of removing the cached entry.
            3 -> {
                (
                    payload as
                        DismissEventStore
                ).cache
                    .entry
                    .remove()
            }

            // Returns what clearAll returns.
            4 -> {
                (payload as LocalDataCleaner).cache.clearAll()
            }

            // Screen-opened branches dispatch their event first and then call
            // BaseViewModel.afterDispatch(). They return Unit, because their effect is the
            // dispatch itself.
            5 -> {
                (
                    payload as
                        ContentViewModel
                ).dispatch(ContentScreenOpened)
                BaseViewModel.afterDispatch()
                Unit
            }

            6 -> {
                val viewItem = payload as ContentItem
                // Emits the item once, wrapped in a ContentLoaded event, and then completes.
                Observable.just(ContentLoaded(viewItem))
            }

            // The interlude event's parameters (moved into PlayerModeLogger, the mapper passed in).
            7 -> with(PlayerModeLogger) { (payload as TrackPlaybackState).toInterludeEventParams() }

            // Works like the dismiss-store branch, but on the player state cache.
            8 -> {
                (
                    payload as
                        PlayerStateStore
                ).cache
                    .entry
                    .remove()
            }

            9 -> {
                val viewItem = payload as PlaylistLoaded
                Observable.just(viewItem)
            }

            10 -> {
                ContentProviderFetcher.a(payload as ContentProviderFetcher)
            }

            11 -> {
                // The nested casts pull the API call and the request data out of the task. Both
                // must have the shown concrete types.
                val promptService = (payload as SettingsFetchTask).fetcher as SettingsFetcher
                val promptDataLoader = promptService.apiCall as SettingsApiCall
                val promptQuery = promptService.requestData as SettingsRequestData
                val path = promptDataLoader.url
                // This check runs before any request is built, ahead of the blocking execute()
                // below.
                WorkerThreads.checkBlockingThread()
                var responseBody: Any? = null
                try {
                    // One set of query params is built and used for both the request and the
                    // verbose log line.
                    val paramsBuilder = SettingsApiCall.queryParamsFor(promptQuery)
                    val request = GetRequest(path, paramsBuilder)
                    // The two fixed headers are set first. applyHeaders then adds the ones taken
                    // from the query data.
                    request.header("User-Agent", "Crashlytics Android SDK/20.1.0")
                    request.header("X-CRASHLYTICS-DEVELOPER-TOKEN", "CRASHLYTICS_DEVELOPER_TOKEN_PLACEHOLDER")
                    SettingsApiCall.applyHeaders(request, promptQuery)
                    val requestMessage = "Requesting settings from $path"
                    // Each log line is written only when its tag is loggable at that level. Debug
                    // gets the URL and verbose gets the params.
                    if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                        Log.d("FirebaseCrashlytics", requestMessage, null)
                    }
                    val paramsMessage = "Settings query params were: $paramsBuilder"
                    if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                        Log.v("FirebaseCrashlytics", paramsMessage, null)
                    }
                    // execute() blocks until the response arrives. handleResponse turns it into
                    // the value this branch returns.
                    responseBody = promptDataLoader.handleResponse(request.execute())
                } catch (e: IOException) {
                    Log.e("FirebaseCrashlytics", "Settings request failed.", e)
                }
                responseBody
            }

            12 -> {
                (
                    payload as
                        SubscriptionViewModel
                ).dispatch(SuccessScreenOpened)
                BaseViewModel.afterDispatch()
                Unit
            }

            13 -> {
                val viewItem = payload as ConfirmationCodeLoaded
                Observable.just(viewItem)
            }

            14 -> {
                (
                    payload as
                        GuestPassViewModel
                ).dispatch(GuestPassOpened)
                BaseViewModel.afterDispatch()
                Unit
            }

            15 -> {
                val syncContentUseCase = payload as SyncContentUseCase
                val courseRepository = syncContentUseCase.courseRepository as CourseRepository
                val workConfig = courseRepository.cacheConfig
                val clearCacheIfNecessary =
                    if (!TimeUtils.isExpired(workConfig.lastUpdated, workConfig.maxAge)) {
                        Completable.complete()
                    } else {
                        courseRepository.remoteSource
                            .fetchCourses()
                            .flatMapCompletable { courseRepository.replaceCourses(it) }
                    }
                val statisticsSync = syncContentUseCase.statisticsSync
                val download =
                    statisticsSync.repository
                        .fetchUserStatisticsItems()
                        .flatMapCompletable { statisticsSync.save(it) }
                // andThen subscribes to the statistics download only after the course step
                // completes. If the course step fails, the download never starts and the error
                // reaches the subscriber.
                clearCacheIfNecessary.andThen(download)
            }

            16 -> {
                // Emits the ScreenActions payload once.
                Observable.just(payload as ScreenActions)
            }

            17 -> {
                val epicInitUseCase: BaseViewModel = payload as EpicInitUseCase
                // The client connection is launched before the startup event is dispatched.
                epicInitUseCase.launch { epicInitUseCase.connectClient() }
                epicInitUseCase.dispatch(StartupScreenOpened)
                BaseViewModel.afterDispatch()
                Unit
            }

            18 -> {
                val normalHandler = payload as ReferrerHandler
                val getGuestPassReferrer =
                    normalHandler.referrerUseCase
                        .execute(null)
                // switchMap drops the handling of an earlier referrer as soon as a newer one is
                // emitted, so only the latest referrer is followed.
                getGuestPassReferrer.switchMap { normalHandler.handleReferrer(it) }
            }

            19 -> {
                (payload as RemindersViewModel).dispatch(RemindersOpened)
                BaseViewModel.afterDispatch()
                Unit
            }

            20 -> {
                val reminderViewItem = payload as ReminderViewItem
                // Emits the reminder item once, wrapped in a RemindersLoaded event.
                Observable.just(RemindersLoaded(reminderViewItem))
            }

            21 -> {
                val useCase = payload as RemindersInteractor
                // firstOrError keeps only the first emission of each source. A source that
                // completes empty fails the Single with NoSuchElementException.
                val localResult = useCase.remindersUseCase.execute(null).firstOrError()
                val remoteResult = useCase.settingsUseCase.execute(null).firstOrError()
                // zip waits for both values and emits them as Pair(local, remote). An error from
                // either side fails the result.
                Single.zip(localResult, remoteResult) { local, remote -> Pair(local, remote) }
            }

            22 -> {
                // The reset happens at once, inside call(), not on subscription. The Completable
                // returned next only signals that it is done.
                SessionReset.reset(payload as SessionReset)
                Completable.complete()
            }

            // Emits the first profile value. An empty source becomes an error.
            23 -> {
                (payload as ProfileInteractor).profileUseCase.execute(null).firstOrError()
            }

            24 -> {
                (payload as SubscriptionViewModel).dispatch(OfferShown)
                BaseViewModel.afterDispatch()
                Unit
            }

            25 -> {
                val sleepViewModel = payload as SleepViewModel
                // Settings loading is launched first, then the sleep screen event is dispatched.
                sleepViewModel.launch { sleepViewModel.loadSettings() }
                sleepViewModel.dispatch(SleepScreenOpened)
                BaseViewModel.afterDispatch()
                Unit
            }

            26 -> {
                val payment = payload as PurchaseViewModel
                // The analytics screen is set before the purchase-screen event is dispatched.
                payment.analytics.setScreen(AnalyticsScreen.PurchaseFlow)
                payment.dispatch(PurchaseScreenOpened)
                BaseViewModel.afterDispatch()
                Unit
            }

            27 -> {
                val extras = payload as CheckoutArgs
                val url = extras.checkoutUrl
                // Wraps the checkout URL from the args in a Single.
                Single.just(url)
            }

            // Adds true to the dialog's show collection and returns the result of add.
            28 -> {
                (
                    payload as
                        DialogState
                ).show
                    .add(true)
            }

            else -> {
                // Any id without its own branch emits the payload unchanged, once.
                Observable.just(payload)
            }
        }
}

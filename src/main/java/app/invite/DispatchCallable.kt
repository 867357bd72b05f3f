/*
 * Routes one Callable implementation to one of many unrelated operations, chosen by the integer
 * type, with target supplying the object each operation works on. call() casts target to the class
 * the selected branch expects and returns what that operation produces: a stream, a completable,
 * an analytics event, a request result or a plain value. Callers such as DeepLinksTrialCompletable
 * pair a type code with their own instance, so a mismatched pair fails with ClassCastException at
 * the cast. Any code outside 0 to 28 falls through to the ActionQueue branch.
 */
package app.invite

import app.queue.ActionQueue
import app.analytics2.FunctionAdapter
import android.content.Context
import app.auth2.ObserveLoginStateUseCase
import app.backgroundaudio.CheckUpdatesAction
import app.backup.BackupHelper
import bellmapping.BellMapper
import app.bookmark3.BookmarkRepository
import app.cache.factories.CacheRepository
import callbacks.CallbackAdapter
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import app.api.ApiConfig
import app.confirmationcode.ConfirmationCodeEffectHandler
import coroutines.CoroutineLauncher
import countdown.Countdown
import effects.NoEffect
import eldavia.settings.EldaViaEventProcessor
import experimentapi.ExperimentApi
import quavevia.ExperimentClient
import experimententity.ExperimentVariantEntity
import flowops.EmptyFlow
import flowops.MappedFlow
import flowops.SwitchMappedFlow
import app.healthconnect2.HealthConnectManager
import app.healthconnect2.PermissionChecker
import caldelix.EvictIntroDayProgressCache
import caldelix.EvictIntroPackCache
import app.invite3.InviteRepository
import java.util.concurrent.Callable
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import localsettings.ScheduleSearchWork
import app.log.Logger2
import app.callbacks4.LoggedInStateObserver
import loginstate.SignOutAction
import mainthread.MainThreadScheduler
import mediaplayer.MediaPlayerRepository
import app.dispatch2.Request
import app.reflection.ProgressViewModel
import app.entity.UserExperimentVariantEntity
import app.onboarding.screens.OnboardingScreen
import app.onboarding2.OnboardingStep
import org.quasania.android.analytics.events.MediaRemoveDownload
import org.quasania.android.analytics.events.Prompt
import org.quasania.android.analytics.events.PurchaseCompleted
import org.quasania.android.analytics.events.ToggleDailyReminder
import org.quasania.android.analytics.middleware.AnalyticsMiddlewareImpl
import org.quasania.android.cache.workmanager.localsettings.UpdateLocalSettingsWorker
import org.quasania.android.cache.workmanager.search.UpdateEmptySearchResultsWorker
import org.quasania.android.qa.QAEntryPoint
import app.invite.ObserveOpenAccessState
import packs.PackRemoved
import packs.RemoveUnavailablePack
import practice.CacheMapperHolder
import app.dispatch4.SwitchAction
import app.analytics2.PlayerStateDependencies
import reactive.SingleValue
import io.reactivex.rxjava3.core.Flowable as Stream
import rxops.ActionCompletable
import rxops.EmptyCompletable
import rxops.FirstOrDefault
import schedulerpool.SchedulerPool
import app.search2.SearchRepository
import app.home.components.HomeComponents
import app.util.optional.Empty
import app.util.optional.Success
import app.util.optional.UseCase
import app.lambdas3.UserDataModel
import app.agenda.SleepSessionType
import app.agenda.TypeParams
import work.OneTimeRequestBuilder
import work.ReplacePolicy
import work.WorkState
import work.WorkStatus
import workimpl.WorkManagerCore
import workquery.StatusQueries
import workrequests.WorkRequests
import workspec.WorkSpecQuery

/**
 * type picks the branch in call() and cannot change after construction. target is untyped and must
 * be an instance of the class that branch casts to.
 */
class DispatchCallable(
    val type: Int,
    val target: Any?
) : Callable<Any?> {
    /**
     * Every branch returns directly, and the kind of value returned differs by branch. The result
     * is only meaningful to a caller that knows which type code it passed.
     */
    override fun call(): Any? {
        when (type) {
            // DeepLinksTrialCompletable passes itself as target, so the trial-started stream is
            // created only when this callable runs.
            0 -> return (target as DeepLinksTrialCompletable).isUserTrialStartedUseCase.create()
            1 -> return (target as QAEntryPoint).reflectionRepository.refresh()
            // Signals the backup manager that data changed, then returns EmptyCompletable as the
            // result.
            2 -> {
                (target as BackupHelper).backupManager.dataChanged()
                return EmptyCompletable.INSTANCE
            }
            3 -> {
                val processor = target as EldaViaEventProcessor
                val settings = processor.settingsRepository.observeSettings()
                val mapper = BellMapper(0)
                // The settings stream is mapped twice: first through the BellMapper adapter, then
                // through an adapter built around the processor itself.
                val mapped = MappedFlow(settings, FunctionAdapter(mapper, 23), 0)
                val listener = kotlin.jvm.internal.u0_2(19, processor)
                return mapped.map(FunctionAdapter(listener, 24))
            }
            4 -> return (target as BookmarkRepository).pending.queue.remove()
            5 -> {
                val useCase = target as ObserveLoginStateUseCase
                val users = useCase.userRepository.observeUser()
                val sessions = useCase.sessionRepository.observeSession()
                val predicate = userlambdas.UserPredicate(9)
                // combineLatest emits nothing until both the user stream and the session stream
                // have emitted once. After that, each new value from either side is paired with
                // the latest value from the other and passed through the adapter.
                return Stream.combineLatest(users, sessions, CallbackAdapter(2, predicate))
            }
            // Reads both experiments and variants before clearAllTables, because after clearing
            // there would be nothing left to restore.
            // Clears the database but keeps experiments (moved into CacheRepository.clearAll).
            6 -> return (target as CacheRepository).clearAll()
            7 -> {
                val scheduler = target as ScheduleSearchWork
                val workManager = scheduler.workManager as WorkManagerCore
                val workDatabase = workManager.workDatabase
                val taskExecutor = workManager.taskExecutor
                // The status lookup is awaited synchronously via future.get(). A null list is
                // treated as empty, so absent work ends in the EmptyCompletable branch.
                val statuses = StatusQueries.loadStatusesFuture(
                    workDatabase,
                    taskExecutor,
                    WorkSpecQuery("UpdateLocalSettings", 4)
                ).future.get() as List<WorkStatus>? ?: emptyList()
                // A RUNNING entry takes priority over ENQUEUED or BLOCKED ones. For statuses
                // [ENQUEUED, RUNNING], the running id is observed and nothing new is enqueued.
                val running = statuses.firstOrNull { it.state == WorkState.RUNNING }
                val waiting = statuses.firstOrNull { it.state == WorkState.ENQUEUED || it.state == WorkState.BLOCKED }
                val completable = if (running != null) {
                    scheduler.isStartedWork(running.id)
                } else if (waiting != null) {
                    // Work that is pending but not running is replaced by a fresh request under
                    // the same unique name and tag. The new request's id is the one observed.
                    val builder = OneTimeRequestBuilder(UpdateLocalSettingsWorker::class.java)
                        .setConstraints(scheduler.constraints)
                        .addTag("UpdateLocalSettings")
                    // Defaults are applied before build() so that the built request carries them.
                    WorkRequests.applyDefaults(builder)
                    val request = builder.build()
                    scheduler.workManager.enqueueUniqueWork("UpdateLocalSettings", ReplacePolicy.REPLACE, request)
                    scheduler.isStartedWork(request.id)
                } else {
                    // Reached when there are no statuses, or when every status is in some other
                    // state such as a finished one. Nothing is scheduled in that case.
                    EmptyCompletable.INSTANCE
                }
                return completable
            }
            8 -> return (target as InviteRepository).receivedCourseInviteTokenCache.add(false)
            9 -> {
                val work = (target as SearchRepository).emptySearchWork
                Logger2.instance.debug("Updating empty search results")
                val builder = OneTimeRequestBuilder(UpdateEmptySearchResultsWorker::class.java).setConstraints(work.constraints)
                val workName = work.workName
                val request = builder.addTag(workName).build()
                // Unlike case 7, which passes REPLACE, this passes KEEP under the work's own name.
                // It returns EmptyCompletable without observing the request.
                work.workManager.enqueueUniqueWork(workName, ReplacePolicy.KEEP, request)
                return EmptyCompletable.INSTANCE
            }
            10 -> {
                val config = target as ApiConfig
                // The base address comes from a system property with a built-in fallback, and the
                // login path is appended to it.
                val request = Request.Builder().url(System.getProperty("quasania.api.base", "https://api.meditation.example") + "/community/login").build()
                // The call runs on the calling thread, and use closes the response when the block
                // exits, whether by return or by exception.
                FirebasePerfOkHttpClient.execute(config.client.newCall(request)).use { response ->
                    val body = response.body
                    val successful = response.isSuccessful
                    var result: Any = Empty
                    if (successful) {
                        // The result stays Empty unless the response succeeded and its JSON object
                        // has a non-null primitive url. For {"url":null}, contentOrNull yields
                        // null, so Empty is returned. A body that is not a JSON object makes
                        // jsonObject throw.
                        val url = config.json.parseToJsonElement(body.string())
                            .jsonObject["url"]?.jsonPrimitive?.contentOrNull
                        if (url != null) {
                            result = Success(url)
                        }
                    }
                    return result
                }
            }
            // Cases 11 to 14 each pass their event object to the matching static builder on
            // AnalyticsMiddlewareImpl and return what it builds.
            11 -> return AnalyticsMiddlewareImpl.toggleDailyReminderEvent(target as ToggleDailyReminder)
            12 -> return AnalyticsMiddlewareImpl.purchaseCompletedEvent(target as PurchaseCompleted)
            13 -> return AnalyticsMiddlewareImpl.promptEvent(target as Prompt)
            14 -> return AnalyticsMiddlewareImpl.mediaRemoveDownloadEvent(target as MediaRemoveDownload)
            15 -> return (target as CacheMapperHolder).store.queue.remove()
            // Runs any UseCase through execute(), whatever its type arguments.
            16 -> return (target as UseCase<*, *>).execute()
            17 -> {
                val playbackState = (target as PlayerStateDependencies).playbackState
                val updates = playbackState.source.observe()
                val action = CheckUpdatesAction(18, playbackState)
                val switchAction = SwitchAction(action, 7)
                // distinctUntilChanged stops consecutive equal results of the switch-mapped
                // updates from reaching the subscriber.
                return SwitchMappedFlow(updates, switchAction, 0).distinctUntilChanged()
            }
            18 -> {
                val manager = target as HealthConnectManager
                // The result is EmptyCompletable regardless of what the launched PermissionChecker
                // does. Completing here says nothing about the permission outcome.
                CoroutineLauncher.launch(PermissionChecker(manager, null, 1))
                return EmptyCompletable.INSTANCE
            }
            19 -> {
                val userTypeUseCase = (target as ExperimentClient).userTypeUseCase
                // Records the user type with SleepCompleted as the session type and returns the
                // result of the update.
                return userTypeUseCase.update(TypeParams(SleepSessionType.SleepCompleted))
            }
            20 -> {
                val pack = target as RemoveUnavailablePack
                return Stream.fromPublisher(ObserveOpenAccessState(pack))
            }
            21 -> {
                (target as ExperimentApi).dispatch(PackRemoved)
                MediaPlayerRepository.reset()
                return EmptyFlow.INSTANCE
            }
            22 -> {
                val observer = target as LoggedInStateObserver
                // Logout is requested before the user store stream is built, so the stream only
                // reflects state after that call.
                observer.authClient.logout()
                val scheduled = observer.userStore.changes
                    .observeOn(MainThreadScheduler.get())
                    .subscribeOn(SchedulerPool.IO)
                // Subscription work is placed on the IO pool and emissions are delivered on the
                // main thread. The resulting stream is wrapped in FirstOrDefault together with
                // Empty.
                return FirstOrDefault(1, scheduled, Empty)
            }
            23 -> {
                val context = target as Context
                val account = HomeComponents.getLastSignedInAccount(context)
                val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
                    .build()
                val client = HomeComponents.getClient(context, options)
                // The client is built even when there is no account, but it is used only when one
                // exists. In that case sign-out is wrapped in a completable; otherwise
                // EmptyCompletable is returned.
                return if (account != null) {
                    ActionCompletable(0, SignOutAction(1, client))
                } else {
                    EmptyCompletable.INSTANCE
                }
            }
            // Wraps the given model as a single value without any lookup.
            24 -> return SingleValue.just(target as UserDataModel)
            // Cases 25 and 26 each evict a cache through their store: intro day progress here,
            // intro packs in the next case.
            25 -> return (target as EvictIntroDayProgressCache).store.caldeLix.evict()
            26 -> return (target as EvictIntroPackCache).store.caldeLix.evict()
            27 -> {
                val handler = target as ConfirmationCodeEffectHandler
                (handler.timer as Countdown).stop()
                handler.dispatch(NoEffect)
                MediaPlayerRepository.reset()
                return EmptyFlow.INSTANCE
            }
            28 -> {
                val useCase = (target as OnboardingScreen).progressUseCase as ProgressViewModel
                // progressUseCase must be a ProgressViewModel. It is run with LevelOfExperience
                // and false as the entity.
                return useCase.executeWith(UserExperimentVariantEntity(OnboardingStep.LevelOfExperience, false))
            }
            else -> {
                // Any type outside 0 to 28 lands here and needs an ActionQueue target. The pending
                // value is read, replaced with Empty, and the earlier value is returned, or Empty
                // if it was null. With X pending, one call returns X and the next returns Empty.
                val pending = (target as ActionQueue).pending
                val current = pending.getValue()
                val empty = Empty
                val value = current ?: empty
                pending.onNext(empty)
                return value
            }
        }
    }
}

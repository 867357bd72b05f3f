/*
 * Packs many small deferred actions into one Runnable: the int type picks a branch in run(), and
 * that branch casts target and argument to the types it expects and passes them on. The three
 * fields are set once by the constructor and only read afterwards, so an instance can be built on
 * one thread and run on another. A mismatch between type and the real classes of target or
 * argument is not found when the object is built; it fails with ClassCastException only when run()
 * reaches that branch. Type values 0 to 28 each have their own branch, and every other value falls
 * to the final TaskHolder branch.
 */
package app.callback

import app.dispatch2.ClientOptions
import app.interop.LifecycleAwareObserver
import app.compose.lambda.ComposeLambdaHelper
import app.compose.lambda.LambdaState
import app.credentials.CacheOwner
import app.credentials.CollectionItem
import app.credentials.CreateCredentialBaseException
import app.backpress.LifecycleObserverAdapter
import app.backpress.LifecycleEventAdapter
import app.backpress.Platform
import app.events.EventPriority
import app.events.EventSource
import app.events.BoxAlignment
import app.future.ListAdapter
import app.rx.completable.CompletionCallback
import app.state.ActionRunnable
import app.util2.Observer
import app.work.Configuration
import app.work2.ListItem
import app.work2.WorkGroup
import app.work2.WorkResult
import app.work3.WorkManagerHolder
import android.util.LongSparseArray
import android.view.ViewGroup
import android.webkit.WebView
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController
import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController
import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController
import androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.CreatePasswordCredentialController
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController
import androidx.lifecycle.q_2
import androidx.work.impl.WorkDatabase
import app.unlock.UnlockNextDayCompletionThreshold
import app.completion.CompletionState
import com.braze.ui.banners.BannerView
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper
import com.braze.ui.inappmessage.`DefaultInAppMessageViewWrapper$open$2`
import com.braze.ui.inappmessage.InAppMessageWebViewPauseCoordinator
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.messaging.r_2
import app.credentialtypes.ItemType
import app.credentialtypes.ErrorResult
import app.credentialtypes.CompletionScreenItem
import app.sink.EventSink
import app.progress.ProgressTracker
import app.consumer.ConsumerHolder
import app.result.ResultItem
import app.task.TaskHolder
import app.execution.TaskExecutor
import app.workmodel.WorkId
import app.prune.PruneWorkFunction
import app.taskexecutor.ExecutorProvider
import app.operation.OperationLauncher
import app.playback.CoursePlaybackViewModel
import kotlin.jvm.internal.l0_2
import app.continuation.CancellableContinuation
import app.program.ProgramAdapter
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class DispatchRunnable : Runnable {
    /**
     * Selects the branch in run(); any value outside 0 to 28, negatives included, goes to the else
     * branch.
     */
    @JvmField val type: Int
    /**
     * Receiver of the action, cast per branch, so it must match the class that the chosen type
     * expects or run() throws.
     */
    @JvmField val target: Any?
    @JvmField val argument: Any?

    constructor(type: Int, target: Any?, argument: Any?) {
        this.type = type
        this.target = target
        this.argument = argument
    }

    // Always dispatches the future callback (case 25); the int argument is not used.
    constructor(target: CoursePlaybackViewModel, type: Int, value: ListenableFuture<*>) : this(25, target, value)

    /**
     * Returns nothing and runs on whatever thread executes this runnable; cast failures propagate
     * to that thread, because only branches 17, 23 and 28 catch or contain exceptions.
     */
    override fun run() {
        when (type) {
            // Resumes the continuation with argument as its result, passing Unit as the second
            // value.
            0 -> {
                (target as CancellableContinuation).complete(argument as CallbackResult, Unit)
            }
            1 -> {
                ComposeLambdaHelper.update(target as LambdaState, argument as LongSparseArray<*>)
            }
            2 -> {
                val observer: LifecycleAwareObserver = target as LifecycleAwareObserver
                val owner: q_2 = argument as q_2
                // A disposed observer is skipped entirely, so it is neither given the owner nor
                // passed to owner.a; the owner is stored before the call so the observer already
                // holds it when a runs.
                if (!observer.disposed) {
                    observer.lifecycle = owner
                    owner.a(observer)
                }
            }
            3 -> {
                val holder: ConsumerHolder = target as ConsumerHolder
                // Hands argument, cast to ResultItem, to the consumer held by target.
                holder.consumer.accept(argument as ResultItem)
            }
            4 -> {
                // Branches 4 through 16 each forward the pair to a static helper on the controller
                // class named in the branch; only branch 15 passes a CompletionScreenItem as
                // target instead of the controller itself.
                CredentialProviderBeginSignInController.`$r8$lambda$_RaDe6ZUbrDHSJWX8gfn1FerUD0`(target as CredentialProviderBeginSignInController, argument as CacheOwner)
            }
            5 -> {
                CredentialProviderBeginSignInController.`$r8$lambda$7zoW7PVK_eq8WIYlTX7GtGZEz6c`(target as CredentialProviderBeginSignInController, argument as ItemType)
            }
            6 -> {
                CredentialProviderBeginSignInController.`$r8$lambda$bX94tmVfw35tJWeqEKGAQZzZkaQ`(target as CredentialProviderBeginSignInController, argument as l0_2)
            }
            7 -> {
                CredentialProviderCreatePasswordController.`$r8$lambda$Ouy92hLAUwNAoROWelNBYm7ZzyE`(target as CredentialProviderCreatePasswordController, argument as ErrorResult)
            }
            8 -> {
                CredentialProviderCreatePublicKeyCredentialController.`$r8$lambda$JQpD973YytEMzThng4Yv_N47YvY`(target as CredentialProviderCreatePublicKeyCredentialController, argument as ErrorResult)
            }
            9 -> {
                CredentialProviderGetSignInIntentController.`$r8$lambda$jigFRmIFm0Qy9WlfkuNIm3MbEEk`(target as CredentialProviderGetSignInIntentController, argument as CacheOwner)
            }
            10 -> {
                CredentialProviderGetSignInIntentController.`$r8$lambda$fNn2sods0o4EhIetJSRAYQ11CJQ`(target as CredentialProviderGetSignInIntentController, argument as l0_2)
            }
            11 -> {
                CredentialProviderGetSignInIntentController.`$r8$lambda$qynShnDH1EKYkeaXnveY_I0znos`(target as CredentialProviderGetSignInIntentController, argument as ItemType)
            }
            12 -> {
                CredentialProviderGetSignInIntentController.`$r8$lambda$Cmnu7D1xBd3C_XXquA4NODPoz0k`(target as CredentialProviderGetSignInIntentController, argument as CollectionItem)
            }
            13 -> {
                CreateDigitalCredentialController.`$r8$lambda$274CEehyqW22xyQS_KeKm1ZXMUE`(target as CreateDigitalCredentialController, argument as ErrorResult)
            }
            14 -> {
                CreatePasswordCredentialController.`$r8$lambda$XIRfo0sGk007R50jaDwwyr4p0aU`(target as CreatePasswordCredentialController, argument as ErrorResult)
            }
            15 -> {
                CreatePublicKeyCredentialController.`$r8$lambda$BRPev__kVq7w295qbsSiomk3uFU`(target as CompletionScreenItem, argument as CreateCredentialBaseException)
            }
            16 -> {
                CreatePublicKeyCredentialController.`$r8$lambda$87J9bQWIR7JRQRUDAAURv25N6wY`(target as CreatePublicKeyCredentialController, argument as ErrorResult)
            }
            17 -> {
                val tracker: ProgressTracker = target as ProgressTracker
                val latch: CountDownLatch = argument as CountDownLatch
                // The catch swallows any Exception from building or posting the event so that
                // latch.countDown below still runs; without it, a thread waiting on the latch
                // would block for good.
                try {
                    val options: ClientOptions = tracker.source
                    val priority: EventPriority = EventPriority.HIGHEST
                    // The source is the options' eventBus re-labelled with HIGHEST priority; it is
                    // posted with the value 1 to the bus of BoxAlignment.instance(), not to the
                    // options' own bus.
                    val source: EventSource = (options.eventBus as EventSource).withPriority(priority)
                    BoxAlignment.instance().eventBus.post(source, 1)
                } catch (ignore: Exception) { }
                latch.countDown()
            }
            18 -> {
                val obs: Observer = target as Observer
                // Argument is passed uncast and may be null; the observer decides what it accepts.
                obs.accept(argument)
            }
            19 -> {
                (target as UnlockNextDayCompletionThreshold).applyState(argument as CompletionState)
            }
            20 -> {
                // Branches 20 to 22 forward target and argument to static helpers on the banner
                // and in-app message classes.
                BannerView.f(target as BannerView, argument as String)
            }
            21 -> {
                `DefaultInAppMessageViewWrapper$open$2`.b(target as DefaultInAppMessageViewWrapper, argument as ViewGroup)
            }
            22 -> {
                InAppMessageWebViewPauseCoordinator.b(target as InAppMessageWebViewPauseCoordinator, argument as WebView)
            }
            23 -> {
                val task: r_2 = target as r_2
                val callback: EventSink = argument as EventSink
                try {
                    // An Exception from either task.a() or onSuccess itself goes to onFailure, so
                    // if onSuccess throws after a successful a(), the sink sees both calls.
                    callback.onSuccess(task.a())
                } catch (e: Exception) {
                    callback.onFailure(e)
                }
            }
            24 -> {
                val activity: Platform = target as Platform
                val adapter: LifecycleObserverAdapter = argument as LifecycleObserverAdapter
                // Registers a new LifecycleEventAdapter, built from 0, the adapter and the
                // activity, on the activity's lifecycle through a.
                activity.getLifecycle().a(LifecycleEventAdapter(0, adapter, activity))
            }
            // The secondary constructor always produces this branch.
            25 -> {
                val manager: CoursePlaybackViewModel = target as CoursePlaybackViewModel
                val future: ListenableFuture<*> = argument as ListenableFuture<*>
                manager.onFuture(future)
            }
            26 -> {
                val manager2: CoursePlaybackViewModel = target as CoursePlaybackViewModel
                val listener: ProgramAdapter = argument as ProgramAdapter
                // Same target class as branch 25, but passes a ProgramAdapter to onProgram instead
                // of a future.
                manager2.onProgram(listener)
            }
            27 -> {
                val group: WorkGroup = target as WorkGroup
                val work: WorkId = argument as WorkId
                // Iterates while holding group.lock, so code that takes the same lock to add or
                // remove listeners cannot change the collection mid-loop; each listener hears that
                // work finished with false.
                synchronized(group.lock) {
                    val it = group.listeners.iterator()
                    while (it.hasNext()) {
                        it.next().notifyFinished(work, false)
                    }
                }
            }
            28 -> {
                val item: WorkManagerHolder = target as WorkManagerHolder
                val callback: CompletionCallback = argument as CompletionCallback
                val listItem: ListItem = item.item as ListItem
                val database: WorkDatabase = listItem.workDatabase
                val config: Configuration = listItem.configuration
                val executor: ExecutorProvider = listItem.taskExecutor
                // Launches a PruneWork operation on the serial executor from the ListItem's task
                // executor, with the configuration's task runner and a PruneWorkFunction built
                // with 1 and the database; the result is cast to ListAdapter so its future can be
                // watched.
                val prune: ListAdapter = OperationLauncher.create(config.taskRunner, "PruneWork", executor.serial, PruneWorkFunction(1, database)).result as ListAdapter
                // Wraps the completion callback; it runs once the prune future completes, whether
                // that completion is a success or a failure.
                val action = ActionRunnable(1, callback)
                // A new single-thread executor is created on every run of this branch and is shut
                // down once the completion callback has run.
                val singleExec: ExecutorService = Executors.newSingleThreadExecutor()
                val future = prune.future
                // The listener runs on singleExec, and finally shuts that executor down even if
                // action throws, so the thread created for one run is released; shutdown still
                // lets this running listener finish.
                future.addListener({
                    try {
                        action.run()
                    } finally {
                        singleExec.shutdown()
                    }
                }, singleExec)
            }
            else -> {
                // Catch-all branch: any unmatched type assumes target is a TaskHolder whose
                // executor is a TaskExecutor, and executes the WorkResult with 3.
                val task: TaskHolder = target as TaskHolder
                val result: WorkResult = argument as WorkResult
                val executor: TaskExecutor = task.executor as TaskExecutor
                executor.execute(result, 3)
            }
        }
    }
}

/*
 * Implements many unrelated callback interfaces in one class whose instances carry an integer kind
 * and two untyped payloads, first and second. Each override casts those payloads to the types its
 * callback expects and forwards work to the objects they hold, so an instance works only for the
 * methods its constructor arguments were built for; a mismatched pair fails with
 * ClassCastException at the first cast. Overrides that serve several callers branch on kind, and
 * an else branch catches every value not listed. Data can loop back through the class: kind 15 of
 * then(Task) chains a new instance of kind 16, and kind 9 sends the connection task held in second
 * to processFetchTask, which reports its outcome through the client object's state rather than
 * through the returned task.
 */
package app.callback

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.CancellationSignal
import android.os.IInterface
import android.os.Parcel
import android.os.Parcelable
import android.os.RemoteException
import android.os.Trace
import android.util.Log
import android.view.View
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController
import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController
import androidx.credentials.playservices.controllers.identitycredentials.signalcredentialstate.SignalCredentialStateController
import androidx.health.platform.client.permission.Permission
import androidx.health.platform.client.proto.u1_2
import androidx.work.RxWorker
import app.AppInstance
import app.billing.BillingException
import billing.BillingSource
import billing.ConnectionStatus
import billing.EmitterCallback
import billing.PurchaseListener
import builders.ApiCalls
import calls.ListAdapter
import clients.ApiClient
import collection.LookupMap
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper
import com.braze.ui.inappmessage.listeners.IWebViewClientStateListener
import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.q_2
import com.google.firebase.messaging.s_2
import common.BoxAlignment
import app.task2.NamedThreadFactory
import completable.CompletionEmitter
import components.ComponentDefinition
import components.Handler2
import config.ConfigCache
import config.ConfigContainer
import config.ConfigMetadata
import config.DurationOptionsState
import config.FetchHandler
import coroutines.CoroutineLauncher
import coroutines.DispatcherSet
import coroutines.StartMode
import coroutines.UnlockNextDayCompletionThreshold
import credentials.SignalCallback
import datastore.PreferenceSnapshot
import defaults.SchedulerPool
import disposables.CancellableHandle
import disposables.DisposableSlots
import errors.FetchThrottledException
import errors.RealtimeException
import events.SourceEventDispatcher
import extraction.Extractor
import extraction.PackDataStore
import features.Feature
import app.cache.query.IndexedFlow
import futures.Completer
import futures.DurationFormatter
import handlers.EventHandler
import health.PermissionResultFuture
import healthclient.HealthServiceClient
import healthclient.ResultCallback
import healthrequest.RequestData
import healthservice.HealthDataService
import healthservice.HealthDataServiceProxy
import images.ImagePreloader
import insets.ContentKindMapping
import insets.WindowInsetsState
import installations.InstallationToken
import installations.Installations
import installations.InstallationsApi
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.util.Date
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.collections.CollectionsKt
import kotlin.collections.c0_2
import kotlin.coroutines.CoroutineContext
import lambdas.SwitchCompletionHandler
import lambdas.SwitchSuspendLambda
import loader.ExecuteLambda
import loader.ImageLoaderImpl
import loader.ImageLoaderProvider
import app.log.Logger2 as Logger
import media.MediaInfo
import observable.ResultEmitter
import params.PurchaseParams
import parcel.PlayerContext
import platform.Platform
import prefetch.PrefetchRequest
import prefetch.TimeAverage
import prefs.PreferenceKeys
import reactive.ComposerHolder
import reactive.ItemConsumer
import reactive.Scheduler
import reactive.Single
import registry.IdentityStore
import remote.RemoteCallLambda
import request.CachePolicy
import request.ImageRequestBuilder
import schedulers.ExecutorScheduler
import app.health.client.ServiceCallback
import single.ValueEmitter
import size.FixedSizeResolver
import size.ImageSize
import source.CommandTarget
import source.DefinitionLambda
import source.EmptyResult
import source.PendingCommand
import source.SubtitleExtractorsFactory
import subtitle.SubtitleExtractor
import taskapi.FailureListener
import taskapi.SuccessHandler
import taskapi.TaskContinuation
import tokenclient.TokenClient
import tokens.TokenFeatures
import tokens.TokenRequest
import ui.ButtonEntity
import app.update.UpdateManager
import worker.CompleterObserver
import worker.DirectExecutor
import worker.FlagRunnable
import worker.ItemType

/**
 * The three constructor values are read-only, so the branch and payload types an instance uses are
 * fixed when it is built; only methods containing a when expression read kind, and the rest ignore
 * it.
 */
class SwitchCallback(
    val kind: Int,
    val first: Any,
    val second: Any
):
    ComposerHolder,
    ItemConsumer,
    FailureListener,
    SuccessHandler,
    TaskContinuation,
    PackDataStore,
    EventHandler,
    ContentKindMapping,
    IWebViewClientStateListener,
    OnCompleteListener<Void>,
    DurationFormatter,
    Scheduler,
    Handler2,
    ButtonEntity,
    Platform,
    ServiceCallback {

    /**
     * The trace section is named by the string in first and wraps only the factory call, so the
     * recorded span covers the creation of this one component.
     */
    override fun create(container: IdentityStore): Any {
        val sectionName = first as String
        val component = second as ComponentDefinition
        try {
            Trace.beginSection(sectionName)
            return component.factory.create(container)
        } finally {
            Trace.endSection()
        }
    }

    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsState
    ): WindowInsetsState {
        // The stored wrapper and view are passed with the incoming ones to the wrapper's static
        // helper, and whatever insets it returns are handed on unchanged.
        return DefaultInAppMessageViewWrapper.b(first as DefaultInAppMessageViewWrapper, second as View, view, insets)
    }

    /**
     * Returns whether the prefetch request is finished; once done is true, later calls skip the
     * update and return true at once, so the request is prepared at most until it stops fitting.
     */
    override fun execute(): Boolean {
        val request = first as PrefetchRequest
        val averages = second as TimeAverage

        if (!request.done) {
            request.prepare()
            // The latest sample is combined with the previous primary average and written back, so
            // each call builds on the value left by the one before.
            val average = TimeAverage.average(request.lastSample, averages.primary)

            averages.primary = average

            // The budget checked is the new average plus the secondary value; done turns true as
            // soon as fits reports that this sum no longer fits in the available amount.
            request.done = !request.fits(request.available, average + averages.secondary)
        }

        return request.done
    }

    /**
     * Always returns an array of exactly one extractor: a parser-backed SubtitleExtractor when the
     * parser factory supports the format, otherwise a DefinitionLambda built from the same format.
     */
    override fun createExtractors(): Array<Extractor> {
        val factory = first as SubtitleExtractorsFactory
        val format = second as MediaInfo
        return arrayOf<Extractor>(
            if (factory.parserFactory.supportsFormat(format)) {
                SubtitleExtractor(factory.parserFactory.create(format))
            } else {
                DefinitionLambda(format)
            }
        )
    }

    /**
     * The incoming result is not read; the continuation only publishes the container held in
     * second as the cache's completed task.
     */
    override fun then(result: Any?): Task<*> {
        val cache = first as ConfigCache
        val container = second as ConfigContainer
        // Writing under the cache's monitor lets other code that synchronizes on the same cache
        // object see the new cachedTask consistently.
        synchronized(cache) {
            cache.cachedTask = Tasks.forResult(container)
        }

        // A second completed task with the same container is returned, so the chain continues with
        // the container as its result.
        return Tasks.forResult(container)
    }

    /**
     * Connects the completer to an asynchronous source and returns a descriptive object: a string
     * for kind 18, Unit for the executor path.
     */
    override fun attachCompleter(completer: Completer): Any {
        when (kind) {
            18 -> {
                val worker = first as RxWorker
                val single = second as Single
                val parameters = worker.b
                val backgroundExecutor = parameters.d
                val defaultScheduler = SchedulerPool.primary
                // Subscription work runs on the executor taken from the worker's parameters, and
                // results are observed on the executor from parameters.f.a before
                // CompleterObserver passes them to the completer.
                val subscribed = single.subscribeOn(
                    ExecutorScheduler(
                        backgroundExecutor
                    )
                )

                subscribed.observeOn(
                    ExecutorScheduler(
                        parameters.f.a
                    )
                ).subscribe(
                    CompleterObserver(
                        completer
                    )
                )
                return "converted single to future"
            }

            else -> {
                val executor = first as Executor
                val function = second as () -> Any?
                val cancelled = AtomicBoolean(false)
                val cancelFlag = FlagRunnable(
                    cancelled,
                    1
                )
                val directExecutor = DirectExecutor.INSTANCE

                val cancellationFuture = completer.cancellationFuture

                // When the completer has no cancellation future, no listener is registered and
                // only the submitted task ever touches the flag.
                if (cancellationFuture != null) {
                    cancellationFuture.addListener(
                        cancelFlag,
                        directExecutor
                    )
                }
                // The task is submitted after the listener is attached, so a cancellation arriving
                // once the task has been queued can still reach the flag.
                executor.execute(
                    ItemType(
                        cancelled,
                        completer,
                        function,
                        1
                    )
                )
                return Unit
            }
        }
    }

    override fun subscribe(emitter: CompletionEmitter) {
        val coroutineContext = this.first as CoroutineContext
        val flow = second as IndexedFlow

        // The background dispatcher set is combined with the coroutine context stored in first,
        // and the combined context is what the launched coroutine receives.
        val context = DispatcherSet.background.plus(coroutineContext)
        val start = StartMode.ATOMIC
        // The suspend block gets the flow and the emitter so it can push the flow's values into
        // the completion emitter.
        val block = SwitchSuspendLambda(
            4,
            flow,
            emitter,
            null
        )

        val job = CoroutineLauncher.launch(
            UnlockNextDayCompletionThreshold.instance,
            context,
            start,
            block
        )

        // Wrapping the job and storing it in the emitter's disposable slot links disposal of the
        // subscription to the running job.
        val cancellation = JobCancellation(
            job
        )

        DisposableSlots.set(emitter, CancellableHandle(cancellation))
    }

    /**
     * The listener argument must be an EmptyResult; it receives the dispatcher's index and target
     * together with the pending command held in second.
     */
    override fun accept(listener: Any) {
        val dispatcher = this.first as SourceEventDispatcher
        val command = second as PendingCommand

        (listener as EmptyResult).onEvent(dispatcher.index, dispatcher.target as CommandTarget, command)
    }

    override fun onPageFinished() {
        // Delegates to the HTML view's static helper, passing the view and the listener stored in
        // this instance.
        InAppMessageHtmlBaseView.f(first as InAppMessageHtmlBaseView, second as IWebViewClientStateListener)
    }

    /**
     * Kinds 2 through 5 each pass the exception and the stored cancellation signal to the failure
     * handler of a different credential controller, and kind 22 handles a failed update check.
     */
    override fun onFailure(exception: Exception) {
        when (kind) {
            2 -> {
                CredentialProviderBeginSignInController.`$r8$lambda$X7C_ZlfIYxWiFWlSmjScArT1Nl0`(
                    first as CredentialProviderBeginSignInController,
                    second as CancellationSignal,
                    exception
                )
            }

            3 -> {
                CredentialProviderCreatePasswordController.`$r8$lambda$vX38OjcvKiKpzBghdSGLbxaDUvI`(
                    first as CredentialProviderCreatePasswordController,
                    second as CancellationSignal,
                    exception
                )
            }

            4 -> {
                CredentialProviderCreatePublicKeyCredentialController.`$r8$lambda$todgVpRpq5O2Vis5Z7Mgc5ediXo`(
                    first as CredentialProviderCreatePublicKeyCredentialController,
                    second as CancellationSignal,
                    exception
                )
            }

            5 -> {
                CredentialProviderGetSignInIntentController.`$r8$lambda$a0GrM5QukP6bmXo0cH2qcS_PXsk`(
                    first as CredentialProviderGetSignInIntentController,
                    second as CancellationSignal,
                    exception
                )
            }

            22 -> {
                val updateManager = first as UpdateManager
                val activity = second as Activity

                // After logging, the update manager is still asked to request an update on the
                // stored activity, so a failed check does not end the flow.
                Logger.tree.error("Failed to check for immediate update", exception)
                updateManager.requestUpdate(activity)
            }

            else -> {
                // Every kind without its own branch lands here and needs first to be an Executor
                // and second a SignalCallback.
                SignalCredentialStateController.`$r8$lambda$tFkdh6pwndChndQeiErFyM9E6N8`(
                    first as Executor,
                    second as SignalCallback,
                    exception
                )
            }
        }
    }

    /**
     * The task's outcome is not inspected: the stored intent is passed to the handler whether the
     * task succeeded or failed.
     */
    override fun onComplete(task: Task<Void>) {
        val messagingHandler = first as com.google.firebase.messaging.g_2
        val intent = second as Intent

        messagingHandler.a(intent)
    }

    override fun subscribe(emitter: ValueEmitter) {
        when(this.kind) {
            // Kind 1 preloads an image: the memory cache is disabled and the disk cache enabled at
            // original size, so the result is written to disk without occupying the memory cache.
            1 -> {
                val preloader = first as ImagePreloader
                val imageData = second as String

                val context: Context = preloader.context
                val builder = ImageRequestBuilder(context)
                builder.data = imageData
                builder.memoryCachePolicy = CachePolicy.DISABLED
                builder.diskCachePolicy = CachePolicy.ENABLED
                val size = ImageSize.ORIGINAL
                builder.sizeResolver = FixedSizeResolver(
                    size
                )
                val request = builder.build()

                // The loader must be the ImageLoaderImpl type, since its scope and lazily built
                // coroutine context are used to launch the request.
                val loader = ImageLoaderProvider.get(context) as ImageLoaderImpl
                val job = CoroutineLauncher.launchWithDefaults(
                    loader.scope,
                    loader.options.contextLazy.value as CoroutineContext,
                    ExecuteLambda(loader, request, null, 0),
                    2
                )

                // The completion handler receives the image data and the emitter, so the emitter
                // is signalled once the launched job ends.
                job.onCompletion(SwitchCompletionHandler(7, imageData, emitter))
            }

            else -> {
                val source = this.first as BillingSource
                val purchase = second as BoxAlignment

                val connection = source.connection
                // A purchase without a token throws IllegalArgumentException out of subscribe
                // before any parameters are sent.
                val token = purchase.purchaseToken() ?: throw IllegalArgumentException("Purchase token must be set")
                val params = PurchaseParams(2)
                params.purchaseToken = token
                val listener = PurchaseListener(emitter, 0)

                // Submission happens only when the connection status is not CLOSED and a store
                // client exists; otherwise the method returns without handing the listener to
                // anyone.
                if (connection.status.current() != ConnectionStatus.CLOSED) {
                    val client = connection.storeClient
                    if (client != null) {
                        client.submit(params, listener)
                    }
                }
            }

        }

    }

    /**
     * Asynchronous results come back through EmitterCallback, while any exception thrown
     * synchronously by queryDetails becomes a BillingException sent to onError, so subscribe
     * itself does not throw.
     */
    override fun subscribe(emitter: ResultEmitter) {
        val source = first as BillingSource
        val products = second as List<*>

        try {
            source.connection.queryDetails(
                products,
                EmitterCallback(emitter, 3)
            )
        } catch (exception: Exception) {
            emitter.onError(
                BillingException(
                    null,
                    exception,
                    1
                )
            )
        }
    }

    /**
     * Takes a preference snapshot, builds a mutable form of it, puts the string from second under
     * the key named by first and returns the rebuilt preferences in a Single.
     */
    override fun apply(preferencesValue: Any): Any {
        val keyName = first as String
        val value = second as String

        val preferences = preferencesValue as PreferenceSnapshot
        val editor = preferences.toMutable()
        val key = PreferenceKeys.stringKey(keyName)
        // The argument order is value first and key second.
        editor.put(value, key)
        return Single.just(
            editor.toPreferences()
        )
    }

    /**
     * Both branches make one synchronous Binder call to the health data service; future must be
     * non-null, because the !! throws NullPointerException before any parcel is obtained.
     */
    @Throws(RemoteException::class)
    override fun call(service: IInterface, future: PermissionResultFuture?) {
        when (kind) {
            27 -> {
                val client = first as HealthServiceClient
                val permissions = second as Set<*>
                val dataService = service as HealthDataService
                val requestContext = client.requestContext()
                val iterable = permissions as Iterable<*>
                val capacity = c0_2.r(iterable, 10)
                val list = ArrayList<Permission>(capacity)
                // Each element of the set must be a u1_2 and is wrapped in a Permission; any other
                // element type throws ClassCastException before the transaction starts.
                for (proto in iterable) {
                    list.add(Permission(proto as u1_2))
                }
                val permissionList: List<*>? = CollectionsKt.B0(list)
                val callback = ResultCallback(future!!, 0)
                val proxy = dataService as HealthDataServiceProxy
                val data = Parcel.obtain()
                val reply = Parcel.obtain()
                try {
                    // Writing the interface descriptor first lets the remote stub verify that the
                    // parcel is meant for this interface before it reads the rest.
                    data.writeInterfaceToken("androidx.health.platform.client.service.IHealthDataService")
                    PlayerContext.writeParcelable(data, requestContext)
                    // The list is written with a count prefix and -1 stands for null; for example,
                    // three permissions write 3 followed by three parcelables.
                    if (permissionList == null) {
                        data.writeInt(-1)
                    } else {
                        val count = permissionList.size
                        data.writeInt(count)
                        for (index in 0 until count) {
                            PlayerContext.writeParcelable(data, permissionList[index] as Parcelable)
                        }
                    }
                    // The callback goes in as a binder object, so the service can answer later
                    // through it and complete the future.
                    data.writeStrongInterface(callback)
                    // Code 23 selects the remote method, and flags 0 make this a blocking two-way
                    // call rather than a one-way call.
                    proxy.remote.transact(23, data, reply, 0)
                    // readException rethrows on this side any exception the service wrote into the
                    // reply.
                    reply.readException()
                } finally {
                    // Both parcels are recycled in finally, even when transact or readException
                    // throws.
                    reply.recycle()
                    data.recycle()
                }
            }

            else -> {
                val client = first as HealthServiceClient
                val requestData = second as RequestData
                val dataService = service as HealthDataService
                val requestContext = client.requestContext()
                val callback = ResultCallback(future!!, 1)
                val proxy = dataService as HealthDataServiceProxy
                val data = Parcel.obtain()
                val reply = Parcel.obtain()
                try {
                    // The write order of token, request context, request data and callback has to
                    // match the order in which the remote side reads them.
                    data.writeInterfaceToken("androidx.health.platform.client.service.IHealthDataService")
                    PlayerContext.writeParcelable(data, requestContext)
                    PlayerContext.writeParcelable(data, requestData)
                    data.writeStrongInterface(callback)
                    // Same blocking pattern as the kind 27 branch, but transaction code 10 selects
                    // a different remote method.
                    proxy.remote.transact(10, data, reply, 0)
                    reply.readException()
                } finally {
                    reply.recycle()
                    data.recycle()
                }
            }
        }
    }

    override fun then(task: Task<*>): Any {
        when (kind) {
            // Kind 7 records the fetch outcome in metadata preferences under the metadata lock and
            // returns the task unchanged, so later steps still see the original result.
            7 -> {
                val fetchHandler = first as FetchHandler
                val fetchTime = second as Date

                if (task.isSuccessful) {
                    val metadata = fetchHandler.metadata

                    val lock = metadata.lock

                    synchronized(lock) {
                        // On success, last_fetch_status is set to -1 and last_fetch_time_in_millis
                        // to the fetch Date in milliseconds, in a single edit.
                        metadata.preferences
                            .edit()
                            .putInt(
                                "last_fetch_status",
                                -1
                            )
                            .putLong(
                                "last_fetch_time_in_millis",
                                fetchTime.time
                            )
                            .apply()
                    }
                } else {
                    val exception = task.exception

                    // A failed task with a null exception writes nothing; a throttling exception
                    // stores status 2 and any other exception stores 1.
                    if (exception != null) {
                        if (exception is FetchThrottledException) {
                            val metadata = fetchHandler.metadata

                            val lock = metadata.lock

                            synchronized(lock) {
                                metadata.preferences
                                    .edit()
                                    .putInt(
                                        "last_fetch_status",
                                        2
                                    )
                                    .apply()
                            }
                        } else {
                            val metadata = fetchHandler.metadata
                            synchronized(metadata.lock) {
                                metadata.preferences
                                    .edit()
                                    .putInt(
                                        "last_fetch_status",
                                        1
                                    )
                                    .apply()
                            }
                        }
                    }
                }


                return task
            }

            8 -> {
                // Kind 8 delegates to fetchIfExpired with the task, 0L and the string map stored
                // in second.
                return (first as FetchHandler).fetchIfExpired(
                    task,
                    0L,
                    second as HashMap<String, String?>
                )
            }

            9 -> return processFetchTask(
                task
            )

            // Kind 15 turns a finished task that yields a string into a token request chain that
            // runs on two different executors.
            15 -> {
                val rpc = first as MessagingRpc
                val executor = second as ExecutorService

                val task1: Task<*>

                if (!task.isSuccessful) {
                    // A failure is passed on with its own exception, or with an ExecutionException
                    // around an Unexpected Error when the task carries none.
                    task1 = Tasks.forException<Any>(
                        task.exception ?: ExecutionException(
                            RuntimeException("Unexpected Error")
                        )
                    )
                } else {
                    val result = task.result as String
                    val tokenTask = ((rpc.installations as InstallationsApi) as Installations)
                        .getToken()

                    // Each successful pass creates its own single-thread executor with a named
                    // thread factory, and the kind 16 step runs on it.
                    val newSingleThreadExecutor = Executors.newSingleThreadExecutor(
                        NamedThreadFactory(
                            "Firebase-Messaging-Network-Io",
                            3
                        )
                    )

                    // The installation token task continues with a kind 16 instance carrying the
                    // rpc and this result string; q_2 then runs on the caller's executor only if
                    // that step succeeds.
                    task1 = tokenTask
                        .continueWithTask(
                            newSingleThreadExecutor,
                            SwitchCallback(
                                16,
                                rpc,
                                result
                            )
                        )
                        .onSuccessTask(
                            executor,
                            q_2(
                                result,
                                0
                            )
                        )
                }

                return task1
            }

            // Here second is the string result passed on by kind 15, and the task carries the
            // installation token.
            16 -> {
                val rpc = first as MessagingRpc
                val installationId = second as String

                val app = rpc.app as AppInstance

                val resultTask: Task<*>

                if (!task.isSuccessful) {
                    resultTask = Tasks.forException<Any>(
                        task.exception ?: ExecutionException(
                            RuntimeException("Unexpected Error")
                        )
                    )
                } else {
                    val token = (task.result as InstallationToken).token

                    // checkNotDeleted is called before each read from the app's options, so a
                    // deleted app fails there before the request is built.
                    app.checkNotDeleted()
                    val options = app.options

                    val apiKey = options.apiKey

                    app.checkNotDeleted()
                    val applicationId = options.applicationId

                    val senderId = s_2.c(app)

                    // The request bundles the sender id, application id, API key, installation id
                    // and token in this order of arguments.
                    val tokenRequest = TokenRequest(
                        senderId,
                        applicationId,
                        apiKey,
                        installationId,
                        token
                    )

                    val client: ApiClient = rpc.client as TokenClient

                    val builder: ListAdapter = ApiCalls.builder()
                    // The built call declares the TOKEN feature, uses a RemoteCallLambda of kind
                    // 11 on the client and request, and carries method key 39001.
                    builder.features = arrayOf<Feature>(TokenFeatures.TOKEN)

                    builder.call = RemoteCallLambda(
                        11,
                        client,
                        tokenRequest
                    )
                    builder.methodKey = 39001

                    val apiCall = builder.build()
                    resultTask = client.execute(
                        0,
                        apiCall
                    )
                }

                return resultTask
            }

            else -> {
                val messaging = first as com.google.firebase.messaging.i_2
                val key = second as String

                // Removes the key from the map under the messaging object's monitor, whether or
                // not the task succeeded, then returns the task unchanged.
                synchronized(messaging) {
                    (messaging.b as LookupMap).remove(key)
                }
                return task
            }
        }
    }

    // Opens the realtime stream for a successful connection, then decides whether to retry or report the error.
    private fun processFetchTask(task: Task<*>): Task<Void> {
        val client = first as DurationOptionsState
        val connectionTask = second as Task<*>

        var inputStream: InputStream? = null
        var errorStream: InputStream? = null
        var responseCode: Int? = null

        try {
            // A failed connection task becomes an IOException, so it follows the same catch and
            // finally path as stream errors.
            if (!connectionTask.isSuccessful) {
                throw IOException(
                    connectionTask.exception
                )
            }

            val connection = connectionTask.result as HttpURLConnection
            client.connection = connection
            inputStream = connection.inputStream
            errorStream = client.connection.errorStream
            val code = client.connection.responseCode

            // responseCode is set only after a status has been read, so null in finally means the
            // attempt failed before any status was obtained.
            responseCode = code
            // Only status 200 sets the connection state to 8, clears the realtime backoff and
            // starts listening on a new stream handler.
            if (code == 200) {
                synchronized(client) {
                    client.connectionState = 8
                }

                client.metadata.setRealtimeBackoff(
                    0,
                    ConfigMetadata.NO_BACKOFF
                )
                val streamHandler = client.createStreamHandler(
                    client.connection
                )
                client.streamHandler = streamHandler
                streamHandler.listen()
            }
        } catch (e: IOException) {
            // Other exception types are not caught; they propagate after the finally block has
            // run.
            if (client.stopped) {
                synchronized(client) {
                    client.connectionState = 8
                }
            } else {
                Log.d(
                    "FirebaseRemoteConfig",
                    "Exception connecting to real-time RC backend. Retrying the connection...",
                    e
                )
            }
        } finally {
            // Streams are closed on every path, and either may still be null if the failure came
            // before it was opened.
            client.closeStreams(inputStream, errorStream)
            synchronized(client) {
                // The connecting flag is cleared under the client's monitor on every path, so a
                // new attempt can begin.
                client.connecting = false
            }

            // For example, a running client with no status gives true, any stopped client gives
            // false, and a running client with a status defers to isRetryableStatus.
            val retryable = !client.stopped && (responseCode == null || DurationOptionsState.isRetryableStatus(
                responseCode
            ))

            if (retryable) {
                // Backoff metadata is updated with the current time before a retry is scheduled.
                client.updateBackoffMetadata(
                    Date(
                        System.currentTimeMillis()
                    )
                )
            }
            // When retryable is false, either the client is stopped or a code was received; a
            // stopped client whose connection failed before a response leaves responseCode null
            // and takes the same path as a 200.
            if (retryable || responseCode == null || responseCode == 200) {
                client.retryWhenBackoffEnds()
            } else {
                // For a status of 500 this reads "...HTTP status code: 500".
                val message = String.format(
                    "Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                    responseCode
                )

                // Only for 403 is the message parsed from the connection's error stream instead of
                // the formatted text.
                val errorMessage =
                    if (responseCode == 403)
                        DurationOptionsState.parseErrorMessage(
                            client.connection.errorStream
                        )
                    else message
                RealtimeException(
                    responseCode,
                    errorMessage,
                    0
                )
                client.retryAfterError()
            }
        }

        // Clearing these happens only when no uncaught exception escaped the finally block.
        client.connection = null
        client.streamHandler = null

        // The returned task always succeeds with null; the connection outcome is carried by the
        // client's state and its retry calls.
        return Tasks.forResult(null)
    }
}

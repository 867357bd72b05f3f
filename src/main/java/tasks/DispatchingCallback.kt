/*
 * Bundles many unrelated callbacks into one class: each instance holds three captured values and
 * an integer kind, and each interface method casts those values to the types its work needs. The
 * methods that serve several callers (subscribe, then, apply) branch on kind, and the rest assume
 * one fixed meaning for the three values. The main path is event storage: execute logs the event,
 * runs a new kind 9 instance inside a store transaction so apply writes the rows, and then
 * schedules upload work for the target. Other branches read stored events back and join chunked
 * payloads, build drop and storage metrics, open a config-update connection, decide on config
 * activation, and forward media, player, billing, fitness and review results. If a caller pairs a
 * kind with values of the wrong types, the mismatch shows up as a ClassCastException at the cast.
 */
package tasks

import adapters.SuccessAdapter
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.util.Log
import apis.ApiDescriptor
import billing.BillingClientCore
import billing.LaunchLinkCall
import billing.LinkLaunchParams
import callbacks.IndexedRunnable
import clientapi.ApiClientBase
import clientapi.ClientSettings
import com.seldevel.ui.InAppReviewActivity
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.braze.ui.inappmessage.IInAppMessageViewWrapper
import com.braze.ui.inappmessage.listeners.IWebViewClientStateListener
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.internal.measurement.tf_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.x_2
import commands.CommandListener
import commands.CommandTarget
import commands.PendingCommand
import completion.ActivityCallback
import concurrent.FutureCompleter
import concurrent.FutureResolver
import coroutines.DeferredCompletion
import coroutines.DeferredSignal
import dispatch.DispatchContext
import encoding.PayloadEncoding
import eventstore.EventStoreConfig
import eventstore.PersistedEventRecord
import eventstore.SqlEventStore
import eventstore.StoreFunction
import fitapi.AccountOptions
import fitapi.FitnessApiVersion
import fitapi.HistoryApiClient
import fitness.EmitterSuccessHandler
import fitness.FitnessSource
import fitrequests.ReadRequest
import fitservice.FitnessApis
import fitservice.ReadDataCall
import futures.CancelFlagRunnable
import futures.CompleterRunnable
import futures.ImmediateExecutor
import holders.ValueHolder
import immutables.FrozenCollection
import immutables.FrozenList
import installations.InstallationToken
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import listeners.ListenerEvent
import listeners.ValueConsumer
import logging.TransportLog
import mediasession.ControllerCallback
import mediasession.ControllerTask
import mediasession.PlayerSnapshot
import mediasession.SessionCommandData
import mediasession.SessionHost
import metrics.ClientMetricsSnapshot
import metrics.DropReason
import metrics.DroppedEventCount
import metrics.SourceDropLog
import metrics.StorageMetrics
import metrics.StorageUsage
import metrics.UploadWindow
import org.quasania.android.analytics.mock.AppiumLoggerImpl
import player.PlayerListener
import player.TrackGroupData
import priorities.PriorityMapping
import purchases.BillingRepository
import purchases.EmitterFailureListener
import purchases.EmitterListener
import references.ValueReference
import remoteconfig.ActivationContinuation
import remoteconfig.RemoteConfigClientError
import remoteconfig.RemoteConfigError
import remoteconfig.RemoteConfigFacade
import review.ReviewDetails
import review.ReviewFlowManager
import rolloutstate.RolloutsSnapshot
import rollouts.RolloutsMapper
import rolloutsubscription.PublishRunnable
import rxemitter.Emitter
import rxsource.EmitterSource
import scheduling.EventScheduler
import subscribers.RolloutsSubscriber
import synchronization.CriticalSection
import taskbridge.ResultTasks
import tasking.CallbackExecutors
import tasking.CompletionSource
import tasking.SuccessListener
import tasking.TaskContinuation
import tasking.TaskImpl
import trackselection.SelectionParameters
import trackselection.TrackCandidate
import trackselection.TrackInfoFactory
import transport.EncodedPayloadData
import transport.EventRecord
import transport.TransportTarget

/**
 * Callback shared by several components. The three arguments carry the captured state and
 * [kind] selects the behaviour of the methods that serve more than one caller.
 */
class DispatchingCallback(
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val kind: Int,
) : TaskContinuation, SuccessListener, ValueConsumer, IWebViewClientStateListener, FutureResolver,
    TrackInfoFactory, EmitterSource, CriticalSection, StoreFunction, ListenerEvent, ControllerTask,
    OnCompleteListener<Any?> {

    /**
     * Produces one candidate per track in the group, each sharing the same selection parameters
     * and the two language strings, either of which may be null. The supports array is indexed by
     * track position, so it must hold at least trackGroup.length entries or the loop throws.
     */
    private fun buildEntries(rendererIndex: Int, trackGroup: TrackGroupData, supports: IntArray): FrozenList {
        val parameters = firstArg as SelectionParameters
        val firstLanguage = secondArg as String?
        val secondLanguage = thirdArg as String?

        val builder = FrozenCollection.builder()
        // Walks track indices from 0 up to but not including length, so an empty group yields an
        // empty frozen list.
        for (trackIndex in 0..<trackGroup.length) {
            builder.add(
                TrackCandidate(
                    rendererIndex,
                    trackGroup,
                    trackIndex,
                    parameters,
                    supports[trackIndex],
                    firstLanguage,
                    secondLanguage
                )
            )
        }
        return builder.build()
    }

    /**
     * Forwards a custom session command to the host's callback, using the controller supplied by
     * the caller and the captured Bundle, which may be null.
     */
    override fun run(controller: ControllerCallback) {
        val host = firstArg as SessionHost
        val command = secondArg as SessionCommandData
        val args = thirdArg as Bundle?
        host.callback.onCustomCommand(controller, command, args)
    }

    /**
     * Starts an asynchronous operation whose outcome is meant for emitter. Kind 6 launches a
     * billing link flow, kind 8 reads fitness history, and any other kind passes the three values
     * and the emitter to a static log-sending routine. Each branch returns right after it has
     * scheduled its work and does not wait for the result.
     */
    override fun subscribe(emitter: Emitter) {
        val third = thirdArg
        val second = secondArg
        val first = firstArg
        when (kind) {
            6 -> {
                val uri = first as Uri?
                val repository = second as BillingRepository
                val activity = third as Activity?
                val params = LinkLaunchParams()
                // The flow type, launch mode and link type are fixed here, so only the URI changes
                // from one call to the next.
                params.flowType = 1
                params.uri = uri
                params.launchMode = 1
                params.linkType = 2
                // Validation runs only after the parameters are filled in. A null URI, or a
                // relative one with no scheme such as "a/b", throws before any billing call is
                // made.
                if (uri == null) {
                    throw IllegalArgumentException("URI must be set.")
                }
                if (uri.scheme == null) {
                    throw IllegalArgumentException("URI must have a scheme.")
                }
                // The launch call receives its own copy of the parameters.
                val builtParams = LinkLaunchParams()
                builtParams.uri = params.uri
                builtParams.linkType = params.linkType
                builtParams.launchMode = params.launchMode
                builtParams.flowType = params.flowType
                val listener = EmitterListener(1, emitter)
                val client: BillingClientCore = repository.billingClient
                // executeAsync receives the launch call, a runnable built with index 6 on the same
                // client and listener, and the client's callback handler. Any exception thrown
                // while scheduling goes to reportFailure with the client's current result and code
                // 106, so it is reported to the same listener and does not escape subscribe.
                try {
                    client.executeAsync(
                        LaunchLinkCall(client, listener, builtParams, activity),
                        IndexedRunnable(6, client, listener),
                        client.callbackHandler()
                    )
                } catch (e: Exception) {
                    client.reportFailure(listener, client.currentResult(), 106, e)
                }
                return
            }
            8 -> {
                // A new history client is built for the given account on every subscription. The
                // read call is enqueued on the client's dispatcher and then wrapped as a Task, so
                // its success and failure can be routed to the emitter.
                val source = first as FitnessSource
                val account = second as GoogleSignInAccount?
                val request = third as ReadRequest?
                val context: Context = source.context
                val apiVersion = FitnessApiVersion.VERSION
                val options = AccountOptions(context, account)
                val api: ApiDescriptor = FitnessApis.HISTORY
                val settings = ClientSettings.DEFAULT
                val client: ApiClientBase = HistoryApiClient(context, api, options, settings)
                val connection = client.connection
                val call = ReadDataCall(connection, request)
                connection.dispatcher.enqueue(0, call)
                val resultTask = ResultTasks.toTask(call)
                val successHandler = EmitterSuccessHandler(emitter, 0)
                val successAdapter = SuccessAdapter(9, successHandler)
                // Success runs on CallbackExecutors.DEFAULT through an adapter built with index 9
                // around the emitter handler. Failure goes to a listener built on the same emitter
                // with the value 2.
                resultTask.addOnSuccessListener(CallbackExecutors.DEFAULT, successAdapter)
                resultTask.addOnFailureListener(EmitterFailureListener(emitter, 2))
                return
            }
            else -> {
                // The fallback treats the values as a logger, a map and a string. A kind other
                // than 6 or 8 that carries different types therefore fails at these casts.
                AppiumLoggerImpl.sendLogs(
                    first as AppiumLoggerImpl,
                    second as Map<*, *>,
                    third as String,
                    emitter
                )
                return
            }
        }
    }

    /**
     * Three continuations share this method. Kind 0 opens an HTTP connection for config updates,
     * kind 16 copies the finished task into a completion source, and any other kind decides
     * whether a fetched snapshot must be activated. Only kind 16 reads the task parameter; the
     * other kinds use the tasks captured in secondArg and thirdArg.
     */
    override fun then(task: Task<*>): Any? {
        when (kind) {
            0 -> {
                val client = firstArg as RealtimeConfigClient
                val tokenTask = secondArg as Task<*>
                val idTask = thirdArg as Task<*>
                // The token task is checked before the ID task, so when both have failed the
                // returned error carries the token task's exception.
                if (!tokenTask.isSuccessful) {
                    return Tasks.forException<HttpURLConnection>(
                        RemoteConfigClientError(
                            "Firebase Installations failed to get installation auth token for config update listener connection.",
                            tokenTask.exception
                        )
                    )
                }

                if (!idTask.isSuccessful) {
                    return Tasks.forException<HttpURLConnection>(
                        RemoteConfigClientError(
                            "Firebase Installations failed to get installation ID for config update listener connection.",
                            idTask.exception
                        )
                    )
                }

                // A malformed URL is only logged and leaves url as null. The connection is opened
                // and its headers set with the installation ID and token string inside the
                // IOException handler, so an I/O failure comes back as a failed task rather than a
                // thrown exception.
                try {
                    var url: URL?
                    try {
                        url = URL(client.buildUrl(client.namespace))
                    } catch (e: MalformedURLException) {
                        Log.e("FirebaseRemoteConfig", "URL is malformed")
                        url = null
                    }

                    // openConnection only creates the connection object, so connecting happens
                    // later when the caller uses the returned connection.
                    val httpURLConnection = url!!.openConnection() as HttpURLConnection
                    val token = (tokenTask.result as InstallationToken).token
                    client.setRequestHeaders(httpURLConnection, idTask.result as String, token)
                    return Tasks.forResult(httpURLConnection)
                } catch (e: IOException) {
                    return Tasks.forException<HttpURLConnection>(
                        RemoteConfigClientError("Failed to open HTTP stream connection", e)
                    )
                }
            }
            // Mirrors the finished task into source. A successful result or an exception is copied
            // across as it is. The returned task is a completed task with a null result on every
            // path, so the chain continues whatever the outcome was.
            16 -> {
                val source = firstArg as CompletionSource
                val completed = secondArg as AtomicBoolean
                val reference = thirdArg as ValueReference

                if (task.isSuccessful) {
                    source.setResult(task.result)
                } else {
                    // When the task is neither successful nor carries an exception, the shared
                    // flag is set. Only if the flag was already set is the task held two
                    // references deep inside reference completed with null.
                    val exception = task.exception
                    if (exception != null) {
                        source.setException(exception)
                    } else if (completed.getAndSet(true)) {
                        ((reference.value as ValueReference).value as TaskImpl).trySetResult(null)
                    }
                }

                return Tasks.forResult<Any?>(null)
            }
            else -> {
                // Resolves to false when the fetch failed or produced null. Otherwise the fetched
                // snapshot is written to the activated cache, and the result comes from
                // ActivationContinuation running on the facade's executor.
                val facade = firstArg as RemoteConfigFacade
                val fetchedTask = secondArg as Task<*>
                val activatedTask = thirdArg as Task<*>

                if (fetchedTask.isSuccessful && fetchedTask.result != null) {
                    val result = fetchedTask.result as ConfigSnapshot
                    if (activatedTask.isSuccessful) {
                        // If the fetched and active snapshots share a fetch time, for example T1
                        // and T1, the result is false. With T2 against T1, or when the activated
                        // task failed, the fetched snapshot goes on to be cached.
                        val activated = activatedTask.result as ConfigSnapshot?

                        // Nothing new to activate when the fetched values are the active ones.
                        if (activated != null && result.fetchTime.equals(activated.fetchTime)) {
                            return Tasks.forResult(false)
                        }
                    }

                    return facade.activatedCache.put(result)
                        .continueWith(facade.executor, ActivationContinuation(facade))
                }
                return Tasks.forResult(false)
            }
        }
    }

    /**
     * Stores one event and then schedules upload work for its target. The row id from the
     * transaction is discarded and null is returned.
     */
    override fun execute(): Any? {
        val scheduler = firstArg as EventScheduler
        val target = secondArg as TransportTarget
        val event = thirdArg as EventRecord
        val store = scheduler.eventStore as SqlEventStore
        val priority = target.priority
        val transportName = event.transportName
        val backendName = target.backendName
        val tag = "TRuntime." + "SQLiteEventStore"
        // The tag is built from two parts, and the message is only formatted when debug-level
        // logging (3) is enabled for that tag.
        if (Log.isLoggable(tag, 3)) {
            Log.d(tag, "Storing event with priority=" + priority + ", name=" + transportName + " for destination " + backendName)
        }
        // The new instance captures store, event and target in the order that kind 9 of apply
        // reads them, and apply expects the transaction's database as its argument.
        store.runInTransaction(DispatchingCallback(store, event, target, 9)) as Long
        // Upload work is scheduled with the arguments 1 and false once the transaction returns,
        // and this happens even when apply dropped the event for lack of space.
        scheduler.workScheduler.schedule(target, 1, false)
        return null
    }

    /**
     * Three store operations share this method, and each one takes the store from firstArg. Kind 9
     * inserts one event and returns its row id or -1. Kind 10 reads events from a cursor into the
     * caller's list. Any other kind turns a drop-count cursor into a client metrics snapshot.
     */
    override fun apply(o: Any?): Any? {
        val cacheFull = DropReason.CACHE_FULL
        val third = thirdArg
        val second = secondArg
        val store = firstArg as SqlEventStore
        return when (kind) {
            9 -> {
                val event = second as EventRecord
                val payload = event.payload
                val transportName = event.transportName
                val target = third as TransportTarget
                val database = o as SQLiteDatabase
                // Current size is page_size times page_count. With 4096-byte pages and 2,500 pages
                // that is 10,240,000 bytes. If the size is at or above maxStorageSizeInBytes, one
                // event is counted as dropped with the cache-full reason, nothing is written and
                // -1 is returned.
                val pageCount = store.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong()
                val usedBytes = store.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount
                val config = store.config
                val rowId: Long
                if (usedBytes >= config.maxStorageSizeInBytes) {
                    store.recordDroppedEvent(1L, cacheFull, transportName)
                    rowId = -1L
                } else {
                    // An existing transport context row for the target is reused. Otherwise a new
                    // row is inserted with next_request_ms set to 0, and the extras are
                    // Base64-encoded and added only when present.
                    val existingContextId = SqlEventStore.getTransportContextId(database, target)
                    val contextId: Long
                    if (existingContextId != null) {
                        contextId = existingContextId
                    } else {
                        val contentValues = ContentValues()
                        contentValues.put("backend_name", target.backendName)
                        contentValues.put("priority", PriorityMapping.toValue(target.priority))
                        contentValues.put("next_request_ms", 0)
                        val extras = target.extras
                        if (extras != null) {
                            contentValues.put("extras", Base64.encodeToString(extras, 0))
                        }
                        contextId = database.insert("transport_contexts", null, contentValues)
                    }

                    // With maxBlobBytes of 1000, a 2,500-byte payload does not fit inline. The
                    // events row then stores an empty payload with inline set to false, and three
                    // event_payloads rows hold bytes 0-999, 1000-1999 and 2000-2499. A payload
                    // exactly maxBlobBytes long stays inline.
                    val maxBlobBytes = config.maxBlobBytesPerRow
                    val bytes = payload.bytes
                    // Large payloads are stored in separate rows of at most maxBlobBytes each.
                    val fitsInline = bytes.size <= maxBlobBytes
                    val contentValues1 = ContentValues()
                    contentValues1.put("context_id", contextId)
                    contentValues1.put("transport_name", transportName)
                    contentValues1.put("timestamp_ms", event.eventMillis)
                    contentValues1.put("uptime_ms", event.uptimeMillis)
                    contentValues1.put("payload_encoding", payload.encoding.name)
                    contentValues1.put("code", event.code)
                    contentValues1.put("num_attempts", 0)
                    contentValues1.put("inline", fitsInline)
                    contentValues1.put("payload", if (fitsInline) bytes else ByteArray(0))
                    contentValues1.put("product_id", event.productId)
                    contentValues1.put("pseudonymous_id", event.pseudonymousId)
                    contentValues1.put("experiment_ids_clear_blob", event.experimentIdsClear)
                    contentValues1.put("experiment_ids_encrypted_blob", event.experimentIdsEncrypted)

                    // The id of the new events row links the chunk rows and metadata rows, which
                    // are all written through the same database handle.
                    val insert = database.insert("events", null, contentValues1)
                    if (!fitsInline) {
                        // The chunk count is the ceiling of size divided by maxBlobBytes, for
                        // example ceil(2500 / 1000) = 3. The last chunk is cut at the array end
                        // through Math.min.
                        val chunkCount = Math.ceil(bytes.size.toDouble() / maxBlobBytes).toInt()
                        for (sequenceNum in 1..chunkCount) {
                            val chunk = Arrays.copyOfRange(
                                bytes,
                                (sequenceNum - 1) * maxBlobBytes,
                                Math.min(sequenceNum * maxBlobBytes, bytes.size)
                            )
                            val contentValues = ContentValues()
                            contentValues.put("event_id", insert)
                            contentValues.put("sequence_num", sequenceNum)
                            contentValues.put("bytes", chunk)
                            database.insert("event_payloads", null, contentValues)
                        }
                    }

                    // Each metadata entry becomes its own row, and keys and values are cast to
                    // String, so a value of any other type throws.
                    for (entry in Collections.unmodifiableMap(event.metadata).entries) {
                        val contentValues2 = ContentValues()
                        contentValues2.put("event_id", insert)
                        contentValues2.put("name", entry.key as String)
                        contentValues2.put("value", entry.value as String)
                        database.insert("event_metadata", null, contentValues2)
                    }

                    rowId = insert
                }
                rowId
            }

            // Rebuilds each cursor row into an event and appends it, paired with its id and the
            // given target, to the caller's list. The method returns null because that list is the
            // output.
            10 -> {
                val events = second as ArrayList<Any?>
                val target = third as TransportTarget
                val cursor = o as Cursor
                while (cursor.moveToNext()) {
                    val eventId = cursor.getLong(0)
                    // The cursor columns are read by position: 0 is the event id, 1 the transport
                    // name (null throws), 2 and 3 are longs, 4 the encoding name, 5 the inline
                    // payload and 7 the inline flag. Columns 6 and 8 to 11 are optional and are
                    // skipped when null.
                    val inline = cursor.getInt(7) != 0
                    val builder = tf_2()
                    builder.g = HashMap<Any?, Any?>()
                    val transportName = cursor.getString(1) ?: throw NullPointerException("Null transportName")
                    builder.b = transportName
                    builder.e = cursor.getLong(2)
                    builder.f = cursor.getLong(3)
                    if (inline) {
                        val encodingName = cursor.getString(4)
                        // A null encoding name falls back to SqlEventStore.DEFAULT_ENCODING, and
                        // the non-inline branch below does the same.
                        val encoding = if (encodingName == null) SqlEventStore.DEFAULT_ENCODING else PayloadEncoding(encodingName)
                        val blob = cursor.getBlob(5)
                        builder.d = EncodedPayloadData(encoding, blob)
                    } else {
                        val encodingName = cursor.getString(4)
                        val encoding = if (encodingName == null) SqlEventStore.DEFAULT_ENCODING else PayloadEncoding(encodingName)
                        // A non-inline payload is rebuilt from event_payloads in sequence_num
                        // order. Chunks of 1000, 1000 and 500 bytes are copied at offsets 0, 1000
                        // and 2000 into a 2,500-byte array, and no chunk rows give an empty array.
                        // The query cursor is closed even if reading fails.
                        val query = store.getDatabase().query(
                            "event_payloads",
                            arrayOf("bytes"),
                            "event_id = ?",
                            arrayOf(eventId.toString()),
                            null,
                            null,
                            "sequence_num"
                        )
                        val bytes = try {
                            val chunks = ArrayList<ByteArray>()
                            var totalSize = 0
                            while (query.moveToNext()) {
                                val blob = query.getBlob(0)
                                chunks.add(blob)
                                totalSize += blob.size
                            }
                            val joined = ByteArray(totalSize)
                            var offset = 0
                            for (index in 0..<chunks.size) {
                                val chunk = chunks[index]
                                System.arraycopy(chunk, 0, joined, offset, chunk.size)
                                offset += chunk.size
                            }
                            joined
                        } finally {
                            query.close()
                        }
                        builder.d = EncodedPayloadData(encoding, bytes)
                    }

                    if (!cursor.isNull(6)) {
                        builder.c = cursor.getInt(6)
                    }
                    if (!cursor.isNull(8)) {
                        builder.h = cursor.getInt(8)
                    }
                    if (!cursor.isNull(9)) {
                        builder.i = cursor.getString(9)
                    }
                    if (!cursor.isNull(10)) {
                        builder.j = cursor.getBlob(10)
                    }
                    if (!cursor.isNull(11)) {
                        builder.k = cursor.getBlob(11)
                    }

                    val event = builder.c()
                    events.add(PersistedEventRecord(eventId, target, event))
                }
                null
            }

            else -> {
                // Groups drop counts by source name in the caller's map, maps each numeric code to
                // a DropReason, and then adds one SourceDropLog per source to the list taken from
                // the builder.
                val droppedBySource = second as HashMap<String?, Any?>
                val metricsBuilder = third as x_2
                val logs = metricsBuilder.d as ArrayList<Any?>
                val cursor = o as Cursor
                while (cursor.moveToNext()) {
                    val sourceName = cursor.getString(0)
                    val code = cursor.getInt(1)
                    // Codes 0 to 6 map directly. Any other code, for example 9, is logged as a
                    // warning and counted as REASON_UNKNOWN.
                    val reason = when (code) {
                        0 -> DropReason.REASON_UNKNOWN
                        1 -> DropReason.MESSAGE_TOO_OLD
                        2 -> cacheFull
                        3 -> DropReason.PAYLOAD_TOO_BIG
                        4 -> DropReason.MAX_RETRIES_REACHED
                        5 -> DropReason.INVALID_PAYLOD
                        6 -> DropReason.SERVER_ERROR
                        else -> {
                            TransportLog.warn(
                                code,
                                "SQLiteEventStore",
                                "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN"
                            )
                            DropReason.REASON_UNKNOWN
                        }
                    }

                    val count = cursor.getLong(2)
                    // Rows that repeat a source append to a single list, so a source that has two
                    // reasons produces one log holding two counts.
                    if (!droppedBySource.containsKey(sourceName)) {
                        droppedBySource.put(sourceName, ArrayList<Any?>())
                    }

                    (droppedBySource[sourceName] as MutableList<Any?>).add(DroppedEventCount(count, reason))
                }

                // Logs are added in HashMap iteration order, so their order does not follow the
                // cursor's row order.
                for (entry in droppedBySource.entries) {
                    val defaultCapacity = SourceDropLog.DEFAULT_CAPACITY
                    ArrayList<Any?>()
                    val key = entry.key as String
                    val counts = Collections.unmodifiableList(entry.value as List<Any?>)
                    logs.add(SourceDropLog(key, counts))
                }

                // The last upload time is read in its own transaction on the store's database and
                // paired with the current clock time to form the upload window.
                val now = store.clock.getTime()
                val db = store.getDatabase()
                db.beginTransaction()
                val uploadWindow = try {
                    val stateCursor = db.rawQuery(
                        "SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1",
                        arrayOf<String>()
                    )
                    val window = try {
                        stateCursor.moveToNext()
                        val lastUpload = stateCursor.getLong(0)
                        UploadWindow(lastUpload, now)
                    } finally {
                        stateCursor.close()
                    }
                    db.setTransactionSuccessful()
                    window
                } finally {
                    db.endTransaction()
                }
                metricsBuilder.c = uploadWindow

                // Usage is computed with the same page arithmetic as the insert path, but the
                // limit comes from EventStoreConfig.DEFAULT rather than the store's own config.
                val pageCount = store.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong()
                val usedBytes = store.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount
                val maxBytes = EventStoreConfig.DEFAULT.maxStorageSizeInBytes
                val usage = StorageUsage(usedBytes, maxBytes)
                metricsBuilder.e = StorageMetrics(usage)
                metricsBuilder.b = store.packageNameProvider.get() as String
                // The snapshot is built from the window, storage metrics and package name just
                // placed on the builder, with the logs wrapped as an unmodifiable list.
                ClientMetricsSnapshot(
                    metricsBuilder.c as UploadWindow,
                    Collections.unmodifiableList(logs),
                    metricsBuilder.e as StorageMetrics,
                    metricsBuilder.b as String,
                )
            }
        }
    }

    /**
     * Submits work to the given executor and returns label straight away. One cancellation flag,
     * which starts false, is passed both to a listener on the completer's future and to the
     * runnable that performs work. The listener runs on an immediate executor and is attached only
     * when the future is not null.
     */
    override fun attachCompleter(completer: FutureCompleter): Any? {
        val executor: Executor = firstArg as Executor
        val label: String = secondArg as String
        val work: Function0<*> = thirdArg as Function0<*>
        val cancelled = AtomicBoolean(false)
        val cancelListener = CancelFlagRunnable(cancelled, 0)
        val directExecutor = ImmediateExecutor
        val future = completer.future
        if (future != null) {
            future.addListener(cancelListener, directExecutor)
        }
        executor.execute(CompleterRunnable(cancelled, completer, work, 0))
        return label
    }

    /**
     * Hands the captured target and command to the listener passed in, together with the context's
     * account id.
     */
    override fun accept(o: Any?) {
        val context = firstArg as DispatchContext
        val target = secondArg as CommandTarget
        val command = thirdArg as PendingCommand
        (o as CommandListener).onCommand(context.accountId, target, command)
    }

    /**
     * Reports a position jump to the listener with the captured reason and the positions read from
     * the old and new snapshots. Both holders must contain PlayerSnapshot values.
     */
    override fun invoke(o: Any?) {
        val oldHolder = firstArg as ValueHolder
        val newHolder = secondArg as ValueHolder
        val reason = thirdArg as Int
        val listener = o as PlayerListener
        val oldPosition = (oldHolder.value as PlayerSnapshot).positionSnapshot.position
        val newPosition = (newHolder.value as PlayerSnapshot).positionSnapshot.position
        listener.onPositionJump(reason, oldPosition, newPosition)
    }

    /**
     * Delegates to buildEntries, so the factory yields one candidate per track built from the
     * captured parameters and languages.
     */
    override fun create(rendererIndex: Int, trackGroup: TrackGroupData, supports: IntArray): FrozenList = buildEntries(
        rendererIndex,
        trackGroup,
        supports,
    )

    /**
     * When the page finishes loading, the three captured values are passed unchanged to a static
     * routine.
     */
    override fun onPageFinished() {
        BrazeInAppMessageManager.L(
            firstArg as IInAppMessageViewWrapper,
            secondArg as BrazeInAppMessageManager,
            thirdArg as Activity,
        )
    }

    /**
     * Ignores the success value and reads the captured active-config task instead. A null snapshot
     * publishes nothing; otherwise the snapshot is mapped to a rollouts state and published to the
     * subscriber through a PublishRunnable. A RemoteConfigError is logged and swallowed so
     * listening continues.
     */
    override fun onSuccess(o: Any?) {
        val rolloutsHolder = firstArg as x_2
        val activeTask = secondArg as Task<*>
        val subscriber = thirdArg as RolloutsSubscriber
        try {
            val result = activeTask.result as ConfigSnapshot?
            if (result != null) {
                val state: RolloutsSnapshot = (rolloutsHolder.c as RolloutsMapper).toRolloutsState(result)
                (rolloutsHolder.d as Executor).execute(PublishRunnable(subscriber, state, 1))
            }
        } catch (e: RemoteConfigError) {
            Log.w(
                "FirebaseRemoteConfig",
                "Exception publishing RolloutsState to subscriber. Continuing to listen for changes.",
                e
            )
        }
    }

    /**
     * Completes the request signal with true before the task is inspected, so waiting code is
     * released on both outcomes. On success with non-null details, the review flow is launched
     * with an ActivityCallback built with index 11. Failure and null details both finish the
     * activity at once.
     */
    override fun onComplete(task: Task<Any?>) {
        val requestCompletion: DeferredCompletion = firstArg as DeferredSignal
        val manager = secondArg as ReviewFlowManager
        val activity = thirdArg as InAppReviewActivity
        val reviewSignal = InAppReviewActivity.b
        requestCompletion.complete(true)

        if (task.isSuccessful) {
            val result = task.result as ReviewDetails?
            if (result != null) {
                manager.launchReviewFlow(activity, result)
                    .addOnCompleteListener(ActivityCallback(11, activity))
                return
            }
            activity.finish()
            return
        }
        activity.finish()
    }
}

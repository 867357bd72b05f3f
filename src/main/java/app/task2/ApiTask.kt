/*
 * Runs one of several unrelated background jobs, chosen by kind, as a Callable. The jobs are
 * billing service requests (indirect program availability, billing config, owned subscription
 * purchases), batch insert, delete and query of ActivityStorage rows, a cache load, sync-tree
 * operations (adding a registration, completing a path or a tagged query), and measurement
 * lookups, including an app instance id gated on analytics consent. Each branch casts payload and
 * context to the types it needs, so kind and argument types must agree or a ClassCastException is
 * thrown. The three billing branches report through listeners and return null. The other branches
 * return their result from call().
 */
package app.task2

import android.database.Cursor
import android.os.Bundle
import android.os.DeadObjectException
import android.text.TextUtils
import app.activity.ActivityStorage
import app.billing.BillingResultAdapter
import app.billing.NodeVisitor
import app.billing.PurchaseResultCallback
import app.cache.sqlite.SqliteStatementWrapper
import app.content2.PackContentRepository
import app.convert.UuidConverter
import app.core.ListFactory
import app.database.migration.FlowCollector
import app.database.migration.RequestDao
import app.db.sqlite.RoomDatabase
import app.db.sqlite.SupportSQLiteQuery
import app.measurement.internal.AppContext
import app.measurement.AvatarEntity
import app.measurement.ConsentParams
import app.measurement.ContentInfoEntity
import app.measurement.InstanceIdWrapper
import app.measurement.MeasurementHost
import app.parcel5.Preconditions
import app.result.PurchasesResult
import app.sync.core.ListenProvider
import app.sync.core.Path
import app.sync.core.Registration
import app.sync.core.SyncHelper
import app.sync.core.SyncPoint
import app.sync.core.SyncTree
import app.sync.core.Tag
import app.sync.core.TaggedPair
import app.sync.operation.CompleteOperation
import app.sync.operation.OperationSource
import app.sync.persistence.PersistenceManager
import app.sync.snapshot.ChildKey
import app.sync.snapshot.EmptyNode
import app.sync.snapshot.IndexedNode
import app.sync.snapshot.NamedNode
import app.sync.snapshot.Node
import app.sync.snapshot.PriorityIndex
import app.sync.util.Assertions
import app.sync.util.PathTree
import app.sync.view.CacheNode
import app.sync.view.Change
import app.sync.view.QuerySpec
import app.sync.view.QueryView
import app.sync.write.WriteView
import app.util.LazyValue
import com.google.android.gms.internal.play_billing.d3_2
import com.google.android.gms.internal.play_billing.f3_2
import com.google.android.gms.internal.play_billing.p1_2
import com.google.android.gms.internal.play_billing.q3_2
import com.google.android.gms.internal.play_billing.r3_2
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.Collections
import java.util.Date
import java.util.HashMap
import java.util.HashSet
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONException

// kind selects which task call() runs; payload and context are that task's inputs.
class ApiTask(val kind: Int, val payload: Any?, val context: Any?) : Callable<Any?> {

    /**
     * Reorders the arguments into (kind, payload, context), so callers of this form pass context
     * first and kind last.
     */
    constructor(context: Any?, payload: Any?, flag: Boolean, kind: Int) :
        this(kind, payload, context)

    /**
     * Builds a kind 2 task, the owned-purchases query, with the client as payload and the listener
     * as context.
     */
    constructor(client: BillingClientImpl, listener: BillingResultAdapter?) : this(2, client, listener)

    /**
     * Kind 12 matches no numbered branch, so it runs the else branch: the consent-gated app
     * instance id lookup.
     */
    constructor(appContext: AppContext, params: ConsentParams?) : this(12, params, appContext)

    /**
     * Dispatches on kind. Any value outside 0 to 11 falls to the else branch, which requires a
     * ConsentParams payload and an AppContext context.
     */
    override fun call(): Any? {
        return when (kind) {
            // Asks the billing service whether an indirect billing program is available. Every
            // early exit reports through notifyProgramError with a result and a numeric reason,
            // and the normal outcome arrives later through the CollectionItem callback, so this
            // branch always yields null.
            0 -> {
                val client = payload as BillingClientImpl
                val listener = context as PurchaseResultCallback?
                try {
                    // Readiness is checked before anything else, so no request is built for a
                    // disconnected client. The listener gets SERVICE_DISCONNECTED instead.
                    if (!client.isReady(com.bumptech.glide.g_2.b)) {
                        client.notifyProgramError(listener, Function12.SERVICE_DISCONNECTED, 2, null)
                        return null
                    }
                    if (!client.supportsBillingPrograms) {
                        com.google.android.gms.internal.play_billing.t_2.h(
                            "BillingClient",
                            "Current client doesn't support the provided billing program."
                        )
                        client.notifyProgramError(listener, Function12.PROGRAM_UNSUPPORTED, 120, null)
                        return null
                    }
                    // The service is read once under client.lock, and that snapshot is used for
                    // the rest of the request. A null snapshot is reported as SERVICE_DISCONNECTED
                    // with its own reason code.
                    val service = synchronized(client.lock) { client.service }
                    if (service == null) {
                        client.notifyProgramError(listener, Function12.SERVICE_DISCONNECTED, 107, null)
                        return null
                    }
                    val p1 = client.libraryVersion

                    // The request Bundle is assembled in two parts. The header comes from the
                    // context and the method name, and fields collects keyed r3_2 entries, each
                    // made by p(), filled by e(value) and finished by a(). T then joins header and
                    // fields into the Bundle that Y2 receives.
                    val header: p1_2 = com.bumptech.glide.e_2.U(client.context, "isIndirectBillingProgramAvailable")
                    val fields: d3_2 = f3_2.p()
                    val p2: q3_2 = r3_2.p()
                    p2.e(p1)
                    fields.e(p2.a() as r3_2, "PLAY_BILLING_LIBRARY_VERSION")
                    val p4 = r3_2.p()
                    p4.e(client.context.packageName)
                    fields.e(p4.a() as r3_2, "CALLING_PACKAGE")
                    val p6 = r3_2.p()
                    // The BILLING_PROGRAM entry is sent as the string "1".
                    p6.e(1.toString())
                    fields.e(p6.a() as r3_2, "BILLING_PROGRAM")
                    val extra = com.bumptech.glide.e_2.T(header, fields.a() as f3_2)

                    val logger = client.billingLogger
                    val id = client.callbackId
                    // prepareListener runs before the callback captures listener, logger,
                    // callbackId and the client's handler.
                    client.prepareListener()
                    val callback = CollectionItem(listener, logger, id, client.handler())

                    val iface = service as com.google.android.gms.internal.play_billing.d_2
                    // Y2 hands the result to the callback rather than returning it, so this branch
                    // only returns after dispatching the request.
                    iface.Y2(extra, callback)
                } catch (exception: DeadObjectException) {
                    client.notifyProgramError(listener, Function12.SERVICE_DISCONNECTED, 62, exception)
                } catch (exception: Exception) {
                    client.notifyProgramError(listener, Function12.INTERNAL_ERROR, 106, exception)
                }
                null
            }
            // Fetches the billing config. A disconnected client or a client without config support
            // is reported with logFailure and a direct listener call. A null service goes to
            // notifyConfigError. Otherwise one of two request shapes is sent, depending on g_2.a_2
            // and supportsApi24.
            1 -> {
                val client = payload as BillingClientImpl
                val listener = context as BillingResultAdapter?
                try {
                    if (!client.isReady(com.bumptech.glide.g_2.b)) {
                        com.google.android.gms.internal.play_billing.t_2.h("BillingClient", "Service disconnected.")
                        val disconnected = Function12.SERVICE_DISCONNECTED
                        // Every logFailure call in this branch passes 13 as its second argument,
                        // as the purchases branch passes 9.
                        client.logFailure(2, 13, disconnected)
                        // The listener must be non-null on this path. A null one throws here, and
                        // the generic catch below then handles it.
                        listener!!.onConfigResult(disconnected)
                    } else if (!client.supportsBillingConfig) {
                        com.google.android.gms.internal.play_billing.t_2.h(
                            "BillingClient",
                            "Current client doesn't support get billing config."
                        )
                        val unsupported = Function12.CONFIG_UNSUPPORTED
                        client.logFailure(32, 13, unsupported)
                        listener!!.onConfigResult(unsupported)
                    } else {
                        val service = synchronized(client.lock) { client.service }
                        if (service == null) {
                            client.notifyConfigError(listener, Function12.SERVICE_DISCONNECTED, 107, null)
                        } else if (com.bumptech.glide.g_2.a_2 && client.supportsApi24) {
                            val p1 = client.libraryVersion

                            val header: p1_2 = com.bumptech.glide.e_2.U(client.context, "getBillingConfig")
                            val fields: d3_2 = f3_2.p()
                            val p2: q3_2 = r3_2.p()
                            p2.e(p1)
                            fields.e(p2.a() as r3_2, "PLAY_BILLING_LIBRARY_VERSION")
                            val p4 = r3_2.p()
                            p4.e(client.context.packageName)
                            fields.e(p4.a() as r3_2, "CALLING_PACKAGE")
                            val extra = com.bumptech.glide.e_2.T(header, fields.a() as f3_2)
                            if (!TextUtils.isEmpty(null)) {
                                extra.putString("accountName", null)
                            }
                            val callback = LongSerializer(listener, client.billingLogger, client.callbackId)
                            val iface = service as com.google.android.gms.internal.play_billing.d_2
                            iface.Y2(extra, callback)
                        } else {
                            // The legacy request uses a plain Bundle filled by t_2.b with the
                            // client identifier and request timestamp. It goes through Z2 with the
                            // package name and a LegacyConfigReceiver callback.
                            val packageName = client.context.packageName
                            val identifier = client.clientIdentifier
                            val timestamp = client.requestTimestamp
                            com.google.android.gms.internal.play_billing.t_2.a
                            val extra = Bundle()
                            com.google.android.gms.internal.play_billing.t_2.b(extra, identifier, timestamp)
                            if (!TextUtils.isEmpty(null)) {
                                extra.putString("accountName", null)
                            }
                            val callback = LegacyConfigReceiver(listener, client.billingLogger, client.callbackId)
                            val iface = service as com.google.android.gms.internal.play_billing.d_2
                            iface.Z2(packageName, extra, callback)
                        }
                    }
                } catch (exception: DeadObjectException) {
                    client.notifyConfigError(listener, Function12.SERVICE_DISCONNECTED, 62, exception)
                } catch (exception: Exception) {
                    client.notifyConfigError(listener, Function12.INTERNAL_ERROR, 62, exception)
                }
                null
            }
            // Queries owned items of type "subs" page by page and collects them as PurchaseData.
            // The final PurchasesResult carries the billing result in first and the item list in
            // second, and both are passed to the listener's onPurchasesResult.
            2 -> {
                val client = payload as BillingClientImpl
                if (!client.isReady(com.bumptech.glide.g_2.b)) {
                    val disconnected = Function12.SERVICE_DISCONNECTED
                    client.logFailure(2, 9, disconnected)
                    val listener = context as BillingResultAdapter
                    com.google.android.gms.internal.play_billing.u_2.b
                    // On this failure the result is paired with y_2.e in place of a collected
                    // list.
                    listener.onPurchasesResult(disconnected, com.google.android.gms.internal.play_billing.y_2.e)
                } else {
                    val type = "subs"
                    if (TextUtils.isEmpty(type)) {
                        com.google.android.gms.internal.play_billing.t_2.h(
                            "BillingClient",
                            "Please provide a valid product type."
                        )
                        val invalidType = Function12.INVALID_TYPE
                        client.logFailure(50, 9, invalidType)
                        val listener = context as BillingResultAdapter
                        com.google.android.gms.internal.play_billing.u_2.b
                        listener.onPurchasesResult(invalidType, com.google.android.gms.internal.play_billing.y_2.e)
                    } else {
                        com.google.android.gms.internal.play_billing.t_2.g(
                            "BillingClient",
                            "Querying owned items, item type: $type"
                        )
                        val arrayList = ArrayList<Any?>()
                        // pendingPurchasesEnabled decides both which service method is called and
                        // whether extra carries enablePendingPurchases. extra is built once and
                        // reused for every page.
                        var multiFetch = client.pendingPurchasesEnabled
                        var timestamp = client.requestTimestamp
                        val extra = Bundle()
                        com.google.android.gms.internal.play_billing.t_2.b(extra, client.clientIdentifier, timestamp)
                        if (multiFetch) {
                            extra.putBoolean("enablePendingPurchases", true)
                        }
                        // A null token requests the first page. Each page's
                        // INAPP_CONTINUATION_TOKEN is sent with the next request.
                        var token: String? = null
                        var purchase: PurchasesResult
                        // Pages through the owned purchases until no continuation token comes back.
                        outer@ while (true) {
                            // Every exit from the loop assigns purchase before breaking, which
                            // Kotlin's definite-assignment rule needs for the read after the loop.
                            val purchases: Bundle? = try {
                                val service = synchronized(client.lock) { client.service }
                                if (service == null) {
                                    purchase = client.purchasesFailure(
                                        Function12.SERVICE_DISCONNECTED, 107,
                                        "Service has been reset to null", null
                                    )
                                    break@outer
                                }
                                val billingService = service as com.google.android.gms.internal.play_billing.d_2
                                if (!client.pendingPurchasesEnabled) {
                                    // Without pending purchases the request carries only the
                                    // package name and the token, not extra.
                                    billingService.V2(client.context.packageName, token)
                                } else {
                                    // Sends the highest level the client supports, checked in
                                    // order 26, 24, 19, else 9. For example, supportsApi26 false
                                    // and supportsApi24 true sends 24.
                                    val code = if (client.supportsApi26) {
                                        26
                                    } else if (client.supportsApi24) {
                                        24
                                    } else {
                                        if (client.supportsApi19) 19 else 9
                                    }
                                    billingService.W2(code, extra, client.context.packageName, token)
                                }
                            } catch (exception: DeadObjectException) {
                                purchase = client.purchasesFailure(
                                    Function12.SERVICE_DISCONNECTED, 52,
                                    "Got exception trying to get purchases try to reconnect", exception
                                )
                                break@outer
                            } catch (exception: Exception) {
                                purchase = client.purchasesFailure(
                                    Function12.INTERNAL_ERROR, 52,
                                    "Got exception trying to get purchases try to reconnect", exception
                                )
                                break@outer
                            }
                            // Validates the page. billingResult ends as Function12.OK only when
                            // the response code is 0 and all three lists are present and non-null.
                            // failureCode records which check failed and is passed to
                            // purchasesFailure.
                            val internalError = Function12.INTERNAL_ERROR
                            var failureCode = 0
                            var billingResult: PlayerContext
                            if (purchases == null) {
                                com.google.android.gms.internal.play_billing.t_2.h(
                                    "BillingClient",
                                    "getPurchase() got null owned items list"
                                )
                                failureCode = 54
                                billingResult = internalError
                            } else {
                                val code = com.google.android.gms.internal.play_billing.t_2.a(purchases, "BillingClient")
                                val msg = com.google.android.gms.internal.play_billing.t_2.f(purchases, "BillingClient")
                                // The result is built from the bundle's own response code and
                                // debug message, so a nonzero code reaches the listener unchanged
                                // rather than as INTERNAL_ERROR.
                                val builder = PlayerContext.newBuilder()
                                builder.responseCode = code
                                builder.debugMessage = msg
                                billingResult = builder.build()
                                if (code != 0) {
                                    com.google.android.gms.internal.play_billing.t_2.h(
                                        "BillingClient",
                                        "getPurchase() failed. Response code: $code"
                                    )
                                    failureCode = 23
                                } else if (purchases.containsKey("INAPP_PURCHASE_ITEM_LIST")
                                    && purchases.containsKey("INAPP_PURCHASE_DATA_LIST")
                                    && purchases.containsKey("INAPP_DATA_SIGNATURE_LIST")
                                ) {
                                    val skus = purchases.getStringArrayList("INAPP_PURCHASE_ITEM_LIST")
                                    val ownedPurchases = purchases.getStringArrayList("INAPP_PURCHASE_DATA_LIST")
                                    val signatures = purchases.getStringArrayList("INAPP_DATA_SIGNATURE_LIST")
                                    if (skus == null) {
                                        com.google.android.gms.internal.play_billing.t_2.h(
                                            "BillingClient",
                                            "Bundle returned from getPurchase() contains null SKUs list."
                                        )
                                        failureCode = 56
                                        billingResult = internalError
                                    } else if (ownedPurchases == null) {
                                        com.google.android.gms.internal.play_billing.t_2.h(
                                            "BillingClient",
                                            "Bundle returned from getPurchase() contains null purchases list."
                                        )
                                        failureCode = 57
                                        billingResult = internalError
                                    } else if (signatures == null) {
                                        com.google.android.gms.internal.play_billing.t_2.h(
                                            "BillingClient",
                                            "Bundle returned from getPurchase() contains null signatures list."
                                        )
                                        failureCode = 58
                                        billingResult = internalError
                                    } else {
                                        // The shared OK instance is assigned here because the
                                        // check below compares by identity.
                                        billingResult = Function12.OK
                                        failureCode = 1
                                    }
                                } else {
                                    com.google.android.gms.internal.play_billing.t_2.h(
                                        "BillingClient",
                                        "Bundle returned from getPurchase() doesn't contain required fields."
                                    )
                                    failureCode = 55
                                    billingResult = internalError
                                }
                            }
                            // The identity check (!==) passes only for the shared Function12.OK. A
                            // result built from a nonzero code is a new object, so it fails even
                            // though it is not internalError.
                            if (billingResult !== Function12.OK) {
                                purchase = client.purchasesFailure(billingResult, failureCode, "Purchase bundle invalid", null)
                                break
                            }
                            // The lists are read again. The validation above guarantees all three
                            // are non-null here, which the !! assertions rely on.
                            val skus = purchases!!.getStringArrayList("INAPP_PURCHASE_ITEM_LIST")
                            val ownedPurchases = purchases.getStringArrayList("INAPP_PURCHASE_DATA_LIST")
                            val signatures = purchases.getStringArrayList("INAPP_DATA_SIGNATURE_LIST")
                            var invalid = false
                            // Treats the three lists as parallel. signatures and skus must have at
                            // least as many entries as ownedPurchases, or indexing throws outside
                            // any catch.
                            for (idx in ownedPurchases!!.indices) {
                                val str = ownedPurchases[idx]
                                val str2 = signatures!![idx]
                                val str3 = skus!![idx]
                                com.google.android.gms.internal.play_billing.t_2.g(
                                    "BillingClient",
                                    "Sku is owned: $str3"
                                )
                                // A JSONException from parsing one purchase ends the whole query
                                // with INTERNAL_ERROR, and the items collected from earlier pages
                                // are not delivered.
                                val purchaseData = try {
                                    val data = PurchaseData(str, str2)
                                    client.productTypes.isEmpty()
                                    data
                                } catch (e2: JSONException) {
                                    purchase = client.purchasesFailure(
                                        Function12.INTERNAL_ERROR, 51,
                                        "Got an exception trying to decode the purchase!", e2
                                    )
                                    break@outer
                                }
                                // A purchase with an empty token is still added to the list. It is
                                // only flagged, so the failure can be logged after the page.
                                if (TextUtils.isEmpty(purchaseData.purchaseToken())) {
                                    com.google.android.gms.internal.play_billing.t_2.h(
                                        "BillingClient",
                                        "BUG: empty/null token!"
                                    )
                                    invalid = true
                                }
                                arrayList.add(purchaseData)
                            }
                            // Logged at most once per page, however many tokens on that page were
                            // empty.
                            if (invalid) {
                                client.logFailure(26, 9, internalError)
                            }
                            token = purchases.getString("INAPP_CONTINUATION_TOKEN")
                            com.google.android.gms.internal.play_billing.t_2.g(
                                "BillingClient", "Continuation token: $token"
                            )
                            // An empty or missing token ends the loop with OK and every item from
                            // all pages. For example, a page of 2 items with a token followed by a
                            // page of 1 item without one yields 3 items.
                            if (TextUtils.isEmpty(token)) {
                                purchase = PurchasesResult(Function12.OK, arrayList, false, 11)
                                break
                            }
                        }
                        // A null second means the result carries no list. The listener then gets
                        // the failure result with y_2.e.
                        val result = purchase.second as List<Any?>?
                        if (result != null) {
                            val listener = context as BillingResultAdapter
                            listener.onPurchasesResult(purchase.first as PlayerContext, result)
                        } else {
                            val listener = context as BillingResultAdapter
                            val failure = purchase.first as PlayerContext
                            com.google.android.gms.internal.play_billing.u_2.b
                            listener.onPurchasesResult(failure, com.google.android.gms.internal.play_billing.y_2.e)
                        }
                    }
                }
                null
            }
            // Inserts every ActivityStorage in payload inside one transaction.
            // setTransactionSuccessful runs only after all inserts succeed, so an exception leaves
            // endTransaction to close an unmarked transaction and no partial batch is committed.
            3 -> {
                val dao = context as FlowCollector
                val db = dao.database as RoomDatabase
                db.beginTransaction()
                try {
                    val adapter = dao.insertAdapter as RequestDao
                    val entities = payload as Array<ActivityStorage>
                    (adapter.database as RoomDatabase).assertNotMainThread()
                    // Reuses the shared statement when it is free, otherwise creates a new one.
                    val statement: SqliteStatementWrapper = if ((adapter.lock as AtomicBoolean).compareAndSet(false, true)) {
                        (adapter.statementLazy as LazyValue).value as SqliteStatementWrapper
                    } else {
                        // The shared statement is in use, so a separate one is created for this
                        // call.
                        adapter.createStatement()
                    }
                    try {
                        for (entity in entities) {
                            // The same statement is rebound for each entity and executed once per
                            // entity.
                            adapter.bind(statement, entity)
                            statement.statement.executeInsert()
                        }
                    } finally {
                        // Release runs even when an insert throws, before the transaction is
                        // ended.
                        adapter.release(statement)
                    }
                    db.setTransactionSuccessful()
                    Unit
                } finally {
                    db.endTransaction()
                }
            }
            // Deletes the row whose requestId matches the payload entity, using the same
            // statement-acquisition scheme and transaction pattern as the insert branch.
            4 -> {
                val dao = context as FlowCollector
                val db = dao.database as RoomDatabase
                db.beginTransaction()
                try {
                    val adapter = dao.deleteAdapter as RequestDao
                    val entity = payload as ActivityStorage
                    (adapter.database as RoomDatabase).assertNotMainThread()
                    val statement: SqliteStatementWrapper = if ((adapter.lock as AtomicBoolean).compareAndSet(false, true)) {
                        (adapter.statementLazy as LazyValue).value as SqliteStatementWrapper
                    } else {
                        adapter.createStatement()
                    }
                    try {
                        // The UUID is converted to bytes and bound to the first parameter,
                        // matching the blob form that the query branch decodes.
                        statement.bindValue(UuidConverter.toBytes(entity.requestId), 1)
                        statement.statement.executeUpdateDelete()
                    } finally {
                        adapter.release(statement)
                    }
                    db.setTransactionSuccessful()
                    Unit
                } finally {
                    db.endTransaction()
                }
            }
            // Runs the given query on the writable database and maps each row to an
            // ActivityStorage. Columns are located by name, and nullable columns are checked with
            // isNull before reading. The cursor is closed and the query released in finally, even
            // when mapping throws.
            5 -> {
                val db = (context as FlowCollector).database as RoomDatabase
                val query = payload as SupportSQLiteQuery
                db.assertNotMainThread()
                db.assertNotSuspendingTransaction()
                val cursor: Cursor = db.getOpenHelper().getWritableDatabase().query(query)
                try {
                    val requestIdColumn = ListFactory.columnIndex(cursor, "requestId")
                    val accountIdColumn = ListFactory.columnIndex(cursor, "accountId")
                    val userIdColumn = ListFactory.columnIndex(cursor, "userId")
                    val dataColumn = ListFactory.columnIndex(cursor, "data")
                    val signatureColumn = ListFactory.columnIndex(cursor, "userSignature")
                    val createdColumn = ListFactory.columnIndex(cursor, "created")
                    // The list is presized from cursor.count, so it grows only if more rows arrive
                    // than counted.
                    val list = ArrayList<ActivityStorage>(cursor.count)
                    while (cursor.moveToNext()) {
                        val fetchBlob = cursor.getBlob(requestIdColumn)
                        // The request id is stored as the UUID's two longs.
                        val byteBuffer = ByteBuffer.wrap(fetchBlob)
                        // ByteBuffer defaults to big-endian, so the first 8 bytes become the most
                        // significant bits and the next 8 the least. The blob needs at least 16
                        // bytes, or getLong throws BufferUnderflowException.
                        val uuid = UUID(byteBuffer.getLong(), byteBuffer.getLong())
                        val string = if (cursor.isNull(accountIdColumn)) {
                            null
                        } else {
                            cursor.getString(accountIdColumn)
                        }
                        val string2 = if (cursor.isNull(userIdColumn)) {
                            null
                        } else {
                            cursor.getString(userIdColumn)
                        }
                        val string3 = if (cursor.isNull(dataColumn)) {
                            null
                        } else {
                            cursor.getString(dataColumn)
                        }
                        val string4 = if (cursor.isNull(signatureColumn)) {
                            null
                        } else {
                            cursor.getString(signatureColumn)
                        }
                        val created = if (cursor.isNull(createdColumn)) {
                            null
                        } else {
                            // Date(it) reads this long as milliseconds since the epoch, and a NULL
                            // column gives a null Date.
                            cursor.getLong(createdColumn)
                        }
                        list.add(
                            ActivityStorage(
                                uuid,
                                string,
                                string2,
                                string3,
                                string4,
                                created?.let { Date(it) },
                            )
                        )
                    }
                    list
                } finally {
                    cursor.close()
                    query.release()
                }
            }
            // Loads the entry keyed by the context string from the repository's cache and returns
            // it.
            6 -> {
                (payload as PackContentRepository).cache
                    .load(context as String)
            }
            // Kind 7 adds a registration to the sync tree and returns its initial events.
            7 -> addRegistration()
            // Marks the path's default query inactive in persistence, then applies a complete
            // operation from the DEFAULT source at that path. Whatever applyOperation returns is
            // the task result.
            8 -> {
                val tree = context as SyncTree
                val persistence = tree.persistence as PersistenceManager
                val path = payload as Path
                persistence.setQueryInactive(QuerySpec.forPath(path))
                SyncTree.applyOperation(tree, CompleteOperation(OperationSource.DEFAULT, path))
            }
            // Resolves the tag to its query. An unknown tag returns an empty list without touching
            // persistence.
            9 -> {
                val tree = context as SyncTree
                val tag = payload as Tag
                val query = (tree.tagToQuery as HashMap<Any?, Any?>).get(tag) as QuerySpec?
                if (query != null) {
                    (tree.persistence as PersistenceManager).setQueryInactive(query)
                    val params = query.params
                    // The operation is applied at Path.EMPTY through applyTaggedOperation together
                    // with the query, using a source built from the query's params.
                    val source = OperationSource(2, params, true)
                    val root = Path.EMPTY
                    SyncTree.applyTaggedOperation(tree, query, CompleteOperation(source, root))
                } else {
                    Collections.EMPTY_LIST
                }
            }
            // The store is used only after ensureReady and requireInitialized have run on the app
            // context.
            10 -> {
                val host = context as MeasurementHost
                host.appContext.ensureReady()
                val store = host.appContext.store
                AppContext.requireInitialized(store)
                store.lookup(payload as String)
            }
            // Wraps the list found for the params' appId in an InstanceIdWrapper.
            11 -> {
                val host = context as MeasurementHost
                host.appContext.ensureReady()
                val params = payload as ConsentParams
                val list = host.appContext.queryByApp(params.appId)
                InstanceIdWrapper(list)
            }
            else -> {
                // Returns an app instance id only when both the stored consent for appId and the
                // consent settings parsed from params grant ANALYTICS_STORAGE. Otherwise it logs a
                // warning and returns null. An empty appId fails checkNotEmpty first.
                val params = payload as ConsentParams
                val appId = params.appId
                Preconditions.checkNotEmpty(appId)
                val appContext = context as AppContext
                val currentConsent = appContext.consentFor(appId)
                val analytics = AvatarEntity.ANALYTICS_STORAGE
                if (currentConsent.isGranted(analytics) && ContentInfoEntity.parse(100, params.consentSettings).isGranted(analytics)) {
                    appContext.prepareInstance(params).getAppInstanceId()
                } else {
                    appContext.logger().warn.log("Analytics storage consent denied. Returning null app instance id")
                    null
                }
            }
        }
    }

    // Adds the registration's query to the sync tree and returns the initial events for it.
    private fun addRegistration(): Any? {
        // Registers a query on the sync tree. It first finds the best known server cache and
        // whether an ancestor has a complete view, then creates or reuses the SyncPoint and view
        // at the query path, assigns a tag to filtered queries, and builds the initial events for
        // this registration. Only a new, uncovered view starts listening.
        val registration = payload as Registration
        val query = registration.query
        val path = query.path
        val params = query.params
        val tree = context as SyncTree
        // points descends the tree one key at a time, while current holds the part of the path
        // still below that node.
        var points = tree.syncPoints as PathTree
        val queryToTag = tree.queryToTag as HashMap<Any?, Any?>
        val persistence = tree.persistence as PersistenceManager
        var current = path
        var foundComplete = false
        var serverCache: Node? = null
        // Walks down from the root, collecting a complete server cache and complete views on the way.
        while (!points.isEmpty()) {
            val candidate = points.value as SyncPoint?
            if (candidate != null) {
                if (serverCache == null) {
                    // Only the first, highest point with a complete cache is used, queried with
                    // the path relative to that point.
                    serverCache = candidate.completeServerCache(current)
                }
                foundComplete = foundComplete || candidate.hasCompleteView()
            }
            // Steps into the child for current's first key, and popFront keeps current relative to
            // the node being entered.
            points = points.child(if (current.isEmpty()) ChildKey.of("") else current.front())
            current = current.popFront()
        }
        // A missing point at the exact path is created and stored, and the tree returned by set
        // replaces syncPoints.
        var point = (tree.syncPoints as PathTree).get(path) as SyncPoint?
        if (point == null) {
            point = SyncPoint(persistence)
            tree.syncPoints = (tree.syncPoints as PathTree).set(path, point)
        } else {
            // An existing point at the path also counts, and its cache is read with an empty
            // relative path because it sits at the query path itself.
            foundComplete = foundComplete || point.hasCompleteView()
            if (serverCache == null) {
                serverCache = point.completeServerCache(Path.EMPTY)
            }
        }
        // The query is marked active before the persisted cache is read for it.
        persistence.setQueryActive(query)
        var cacheNode: CacheNode
        if (serverCache != null) {
            val index = params.index
            val indexed = IndexedNode(serverCache, index)
            // A cache taken from a sync point is complete, so the CacheNode is marked fully
            // initialized.
            cacheNode = CacheNode(indexed, true, false)
        } else {
            // Without a complete cache, the persisted server cache is used. When it is only
            // partial, it is rebuilt from complete child caches under this path plus persisted
            // children, and the child caches win for any key both have. The result stays marked
            // incomplete.
            cacheNode = persistence.serverCache(query)
            if (!cacheNode.isFullyInitialized) {
                // Merges complete child caches below this path with the persisted children.
                var children: Node = EmptyNode.INSTANCE
                for (entry in (tree.syncPoints as PathTree).subtree(path).children as Iterable<Map.Entry<*, *>>) {
                    val childPoint = (entry.value as PathTree).value as SyncPoint?
                    if (childPoint != null) {
                        val childCache = childPoint.completeServerCache(Path.EMPTY)
                        if (childCache != null) {
                            children = children.withChild(entry.key as ChildKey, childCache)
                        }
                    }
                }
                for (child in (cacheNode.indexedNode as IndexedNode).node as Iterable<NamedNode>) {
                    if (!children.hasChild(child.name)) {
                        children = children.withChild(child.name, child.node)
                    }
                }
                val index = params.index
                val indexed = IndexedNode(children, index)
                cacheNode = CacheNode(indexed, false, false)
            }
        }
        // Recorded before the view is created, so the listen decision below can tell whether this
        // query is new.
        val hasView = point.viewForQuery(query) != null
        // Only a new query that does not load all data gets a tag. It is stored in both maps, and
        // nextTag advances, so a nextTag of 5 yields tag 5 and leaves 6.
        if (!hasView && !params.loadsAllData()) {
            Assertions.hardAssert("View does not exist but we have a tag", !queryToTag.containsKey(query))
            val tagValue = tree.nextTag++
            val tag = Tag(tagValue)
            queryToTag.put(query, tag)
            (tree.tagToQuery as HashMap<Any?, Any?>).put(tag, query)
        }
        val pendingWrites = tree.pendingWrites as SyncHelper
        val writes = WriteView(path, pendingWrites, false)
        val views = point.views
        val viewParams = query.params
        var view = views.get(viewParams) as QueryView?
        if (view == null) {
            val complete = cacheNode.isFullyInitialized
            val indexed = cacheNode.indexedNode as IndexedNode
            // For a new view, the event cache comes from pending writes over the server node when
            // that node is complete. When that returns null, the server node's children are
            // completed through the WriteView instead.
            var eventCache: Node? = pendingWrites.completeEventCache(
                path,
                if (complete) indexed.node else null,
                Collections.EMPTY_LIST,
                false
            )
            val fromWrites: Boolean
            if (eventCache != null) {
                // Only an event cache produced by completeEventCache marks the view's event cache
                // as fully initialized.
                fromWrites = true
            } else {
                val node = indexed.node
                eventCache = writes.completeChildren(node ?: EmptyNode.INSTANCE)
                fromWrites = false
            }
            val index = viewParams.index
            val eventIndexed = IndexedNode(eventCache, index)
            val eventCacheNode = CacheNode(eventIndexed, fromWrites, false)
            // The event cache goes first and the server cache second, and viewCache.first is read
            // below as the event cache.
            val pair = TaggedPair(12, eventCacheNode, cacheNode)
            view = QueryView(query, pair)
        }
        // For a filtered query, the child names in the event cache become its tracked keys in
        // persistence.
        if (!viewParams.loadsAllData()) {
            val keys = HashSet<Any?>()
            val iterator = ((view.viewCache.first as CacheNode).indexedNode as IndexedNode).node.iterator()
            while (iterator.hasNext()) {
                keys.add((iterator.next() as NamedNode).name)
            }
            point.persistence.setTrackedKeys(query, keys)
        }
        if (!views.containsKey(viewParams)) {
            views.put(viewParams, view)
        }
        views.put(viewParams, view)
        // The new registration joins the view, and then the initial changes are built from its
        // event cache.
        view.registrations.add(registration)
        val eventCacheNode = view.viewCache.first as CacheNode
        val changes = ArrayList<Any?>()
        val indexed = eventCacheNode.indexedNode as IndexedNode
        // Each child yields one Change(2, ...) indexed by priority, and a fully initialized cache
        // adds one Change(5, ...) for the whole node. generateEvents turns these changes into
        // events for this registration only.
        for (child in indexed.node as Iterable<NamedNode>) {
            val key = child.name
            val node = child.node
            val childIndexed = IndexedNode(node, PriorityIndex.INSTANCE)
            changes.add(Change(2, childIndexed, key, null))
        }
        if (eventCacheNode.isFullyInitialized) {
            changes.add(Change(5, indexed, null, null))
        }
        val events = view.generateEvents(changes, indexed, registration)
        // A new view not covered by a complete ancestor starts listening.
        if (!hasView && !foundComplete) {
            // viewForQuery now finds the view stored above, and SyncHelper wraps it for the listen
            // callbacks.
            val newView = point.viewForQuery(query)
            val viewPath = query.path
            val tag = tree.tagForQuery(query)
            val helper = SyncHelper(tree, newView)
            (tree.listenProvider as ListenProvider).startListening(SyncTree.queryForListening(query), tag, helper, helper)
            val subtree = (tree.syncPoints as PathTree).subtree(viewPath)
            // A tagged listen asserts that the point at its path has no complete view, then
            // returns the events. An untagged listen instead folds the subtree below the path with
            // a NodeVisitor over the tree before returning.
            if (tag != null) {
                Assertions.hardAssert(
                    "If we're adding a query, it shouldn't be shadowed",
                    !(subtree.value as SyncPoint).hasCompleteView()
                )
                return events
            }
            val visitor = NodeVisitor(22, tree)
            subtree.fold(Path.EMPTY, visitor, null)
        }
        return events
    }
}

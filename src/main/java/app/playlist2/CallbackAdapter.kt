/*
 * Adapts one object to several Rx-style callback interfaces, with kind choosing the branch and
 * repository cast to whatever type that branch needs. The single-argument consumer and function
 * pass the value on to that object. The exception is the invite branch, which turns a throwable
 * into a RedeemInviteError. The seven-argument function always combines through an InviteComposer,
 * and the guarded section either runs database work against an EventStore inside a transaction or
 * schedules uploads. Each method has its own set of kinds, so a kind meant for one method falls
 * into another method's else branch if called there.
 */
package app.playlist2

import app.cache.trace.SwitchLambda
import app.content4.ActionAdapter
import app.continuations.Callback
import app.cursor.CursorCallback
import app.mapper.Mapper
import app.screens.LambdaDispatcher
import app.dispatch3.CaseLambda
import app.event.EventStore
import app.event.context.EventContext
import app.event.metrics.DropReason
import app.event.metrics.HealthMetrics
import app.event.sync.GuardedSection
import app.event.upload.UploadScheduler
import app.fitness.ActionDispatcher
import invite.InviteComposer
import invite.InviteRedeemHandler
import invite.InviteViewModel
import invite.RedeemInviteError
import app.log.Logger2
import apollo.CustomApolloException
import app.queries.QueryFunction
import app.rx.functions.RxConsumer
import app.rx.functions.RxFunction
import app.rx.functions.RxFunction7
import app.storage.StoreHolder
import app.widget2.WidgetListMapper
import com.google.firebase.messaging.ValueHolder
import widget.WidgetHandler

class CallbackAdapter(val kind: Int, val repository: Any) :
    RxFunction<Any, Any?>,
    RxConsumer<Any>,
    RxFunction7<Any, Any, Any, Any, Any, Any, Any, Any?>,
    GuardedSection<Any?> {

    /**
     * Consumer side: the value goes to the cast repository and any result is dropped. Kinds 27, 28
     * and every unlisted kind all cast to Callback, so a repository of another type fails there
     * with ClassCastException.
     */
    override fun accept(value: Any) {
        when (kind) {
            9 -> (repository as WidgetHandler).invoke(value)
            10, 11, 25 -> (repository as ActionAdapter).invoke(value)
            12 -> (repository as InviteRedeemHandler).invoke(value)
            26 -> (repository as CaseLambda).invoke(value)
            27, 28 -> (repository as Callback).invoke(value)
            else -> (repository as Callback).invoke(value)
        }
    }

    /**
     * Function side: most kinds return whatever the cast repository yields. Kinds 1 and 2 share
     * ActionAdapter, 4 and 7 share Mapper, and 14 and 15 share InviteRedeemHandler. Kinds 21, 22,
     * 23 and any unlisted kind share WidgetListMapper.
     */
    override fun apply(value: Any): Any? {
        when (kind) {
            0 -> {
                return (repository as PlaylistOpHandler).invoke(value)
            }
            1 -> {
                return (repository as ActionAdapter).invoke(value)
            }
            2 -> {
                return (repository as ActionAdapter).invoke(value)
            }
            3 -> {
                return (repository as ActionDispatcher).invoke(value)
            }
            4 -> {
                return (repository as Mapper<Any, Any>).invoke(value)
            }
            5 -> {
                return (repository as LambdaDispatcher).invoke(value)
            }
            6 -> {
                return (repository as SwitchLambda).invoke(value)
            }
            7 -> {
                return (repository as Mapper<Any, Any>).invoke(value)
            }
            8 -> {
                return (repository as WidgetHandler).invoke(value)
            }
            14 -> {
                return (repository as InviteRedeemHandler).invoke(value)
            }
            15 -> {
                return (repository as InviteRedeemHandler).invoke(value)
            }
            16 -> {
                // Error mapper for redeeming an invite: the throwable is logged and isRedeeming is
                // cleared before the error value is built. A CustomApolloException keeps its code,
                // and a null errorMessage becomes an empty string. Any other throwable gets a null
                // code, so one with no message yields RedeemInviteError(null, "").
                val viewModel = repository as InviteViewModel
                val error = value as Throwable
                Logger2.error(error)
                viewModel.isRedeeming = false
                return if (error is CustomApolloException) {
                    RedeemInviteError(error.code, error.errorMessage ?: "")
                } else {
                    RedeemInviteError(null, error.message ?: "")
                }
            }
            21 -> {
                return (repository as WidgetListMapper).invoke(value)
            }
            22 -> {
                return (repository as WidgetListMapper).invoke(value)
            }
            23 -> {
                return (repository as WidgetListMapper).invoke(value)
            }
            else -> {
                return (repository as WidgetListMapper).invoke(value)
            }
        }
    }

    /**
     * Ignores kind: the seven inputs go in order to InviteComposer.combine, and its result is
     * returned unchanged.
     */
    override fun apply(
        t1: Any,
        t2: Any,
        t3: Any,
        t4: Any,
        t5: Any,
        t6: Any,
        t7: Any
    ): Any? {
        return (repository as InviteComposer).combine(t1, t2, t3, t4, t5, t6, t7)
    }

    /**
     * Kinds 17 to 19 each wrap their work in beginTransaction, setTransactionSuccessful and
     * endTransaction. An exception skips the success mark, so endTransaction ends the transaction
     * without committing it.
     */
    override fun execute(): Any? {
        when (kind) {
            17 -> {
                val store = repository as EventStore
                // Scratch state passed, along with counts, to the cursor callback that reads every
                // row of log_event_dropped. The result is cast to HealthMetrics, so the callback
                // must produce one.
                val builder = ValueHolder(26, false)
                builder.first = null
                builder.second = ArrayList<Any?>()
                builder.third = null
                builder.text = ""
                val counts = HashMap<Any?, Any?>()
                val database = store.database()
                database.beginTransaction()
                val metrics = try {
                    val result = EventStore.useCursor(
                        database.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>()
                        ),
                        CursorCallback(store, counts, builder, 11)
                    ) as HealthMetrics
                    database.setTransactionSuccessful()
                    result
                } finally {
                    database.endTransaction()
                }
                return metrics
            }
            18 -> {
                val store = repository as EventStore
                // Purges events older than maxEventAgeMs. For example, with now at 100000 and
                // maxEventAgeMs at 60000 the cutoff is 40000, and rows with timestamp_ms below
                // 40000 are removed.
                val cutoff = store.clock.now() - store.config.maxEventAgeMs
                val database = store.database()
                database.beginTransaction()
                val deleted = try {
                    // The count query and the delete use the same argument array, so the rows
                    // reported as dropped per transport are exactly the rows deleted.
                    val args = arrayOf(cutoff.toString())
                    val cursor = database.rawQuery(
                        "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                        args
                    )
                    try {
                        while (cursor.moveToNext()) {
                            val count = cursor.getInt(0)
                            val transportName = cursor.getString(1)
                            // Each transport's count is recorded as dropped for age before its
                            // rows are deleted. The cursor is closed in finally even if recording
                            // throws.
                            store.recordDropped(count, DropReason.MESSAGE_TOO_OLD, transportName)
                        }
                    } finally {
                        cursor.close()
                    }
                    val result = database.delete("events", "timestamp_ms < ?", args)
                    database.setTransactionSuccessful()
                    result
                } finally {
                    database.endTransaction()
                }
                return deleted
            }
            19 -> {
                val store = (repository as StoreHolder).store as EventStore
                val database = store.database()
                database.beginTransaction()
                try {
                    // Clears the per-source drop counters and stamps last_metrics_upload_ms with
                    // the current time in one transaction, so both happen or neither does.
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.now())
                        .execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return null
            }
            else -> {
                // Fallback kind: repository is a holder whose first slot is an EventStore and
                // whose second is an UploadScheduler. Every context loaded from the store is
                // scheduled with the same arguments.
                val holder = repository as ValueHolder
                for (context in (holder.first as EventStore).loadContexts(QueryFunction(20)) as Iterable<EventContext>) {
                    (holder.second as UploadScheduler).schedule(context, 1, false)
                }
                return null
            }
        }
    }
}

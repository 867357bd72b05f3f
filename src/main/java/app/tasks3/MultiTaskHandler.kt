/*
 * A single class serves several unrelated callback interfaces. Each callback casts payload to the
 * type it expects and uses duration as its numeric argument. apiVersion only matters in apply. The
 * other callbacks assume the caller built the instance with a matching payload, and any other
 * payload fails the cast.
 */
package app.tasks3

import android.content.ContentValues
import android.content.SharedPreferences
import android.database.sqlite.SQLiteDatabase
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import reactive.Results
import transport.EventSource
import callbacks.FailureHandler
import functions.Consumer3
import media.EventDescriptor
import persistence.Loadable
import org.json.JSONException
import org.json.JSONObject
import app.util4.Connectable
import app.util4.CommandEvent
import app.util4.ControllerCallback
import app.util4.FutureCommand
import session.SessionControllerImpl
import app.util4.PlaybackController
import mapping.CompletionScreenEntityMapper
import app.database.migration.ConnectionLogger
import app.log.Logger2
import tasks.e_2
import tasks.g_2
import tasks.k_2
import encoding.PriorityCodec
import flow.FlowAssignment
import prefs.PrefKeys
import prefstore.MutablePrefsSnapshot
import prefstore.PrefKey
import prefstore.PrefsSnapshot

// apiVersion selects which of the implemented callbacks this instance serves.
class MultiTaskHandler(val payload: Any, val duration: Long, val apiVersion: Int) : FailureHandler, Consumer3, OnCompleteListener<Any>, Loadable, Connectable, FutureCommand {

    /**
     * This constructor fixes apiVersion at 3, so apply takes the database branch.
     */
    constructor(
        duration: Long,
        payload: EventSource,
    ): this(payload, duration, 3)

    /**
     * When apiVersion is 1, apply writes duration into a copied preferences snapshot under a long
     * key named by the payload string and returns the new snapshot. Any other value upserts
     * next_request_ms into transport_contexts and returns null.
     */
    override fun apply(p0: Any?): Any? {
        return when(apiVersion) {
            1 -> {
                val firebaseToken: String = payload as String
                val preferences: PrefsSnapshot = p0 as PrefsSnapshot
                val edit: MutablePrefsSnapshot = preferences.toMutable()
                val key: PrefKey = PrefKeys.longKey(firebaseToken)
                edit.put(duration, key)
                return Results.of(edit.toSnapshot())
            }
            else -> {
                val eventSource: EventSource = payload as EventSource
                val db: SQLiteDatabase = p0 as SQLiteDatabase
                val contentValues: ContentValues = ContentValues()
                contentValues.put(
                    "next_request_ms",
                    duration
                )
                // The row is matched by backend name and by priority encoded as an integer string,
                // the same encoding used for the insert below.
                val whereArgs: Array<String?> = arrayOfNulls(2)
                whereArgs[0] = eventSource.backendName
                whereArgs[1] = PriorityCodec.toInt(eventSource.priority).toString()
                val update: Int = db.update("transport_contexts", contentValues, "backend_name = ? and priority = ?", whereArgs)
                // When no row matched, the key columns are added to the same values, so the
                // inserted row carries next_request_ms, backend_name and priority together.
                if (update < 1) {

                    contentValues.put("backend_name", eventSource.backendName)
                    contentValues.put("priority", PriorityCodec.toInt(eventSource.priority))
                    db.insert("transport_contexts", null, contentValues)
                }
                null
            }
        }
    }

    override fun execute(p0: PlaybackController, p1: CommandEvent?, p2: Int): Any? {
        // The payload is wrapped in a one-item list, and 0 and duration are passed along with it.
        return p0.setItems(p1, CompletionScreenEntityMapper.listOf(payload as EventDescriptor), 0, duration)
    }

    /**
     * The payload's stub, p1 and duration are forwarded to seekTo on the callback.
     */
    override fun send(p0: ControllerCallback, p1: Int) {
        p0.seekTo(
            (payload as SessionControllerImpl).stub,
            p1,
            duration
        )
    }

    /**
     * The task result is ignored. The bucket value is looked up in the activated config first,
     * then in the defaults, and finally taken as 0 when neither holds it.
     */
    override fun onComplete(task: Task<Any>) {
        val assignment = payload as FlowAssignment
        val flag = assignment.remoteConfig
        val handler: k_2 = flag.h
        val activated: e_2 = handler.c
        val container: g_2? = activated.c()
        var longValue:Long? = null
        if (container != null) {
            try {
                val configs: JSONObject = container.b
                longValue = configs.getLong("android_flow_io_experiment_bucket")
            } catch (e: JSONException) {

            }
        }

        val longValue2: Long
        if (longValue != null) {
            // The value came from the activated config, so the handler is given the key together
            // with the activated container.
            handler.a("android_flow_io_experiment_bucket", activated.c())
            longValue2 = longValue
        } else {
            val defaults: g_2? = handler.d.c()

            longValue = null
            if (defaults != null) {
                try {
                    val defaultConfigs: JSONObject = defaults.b
                    longValue = defaultConfigs.getLong("android_flow_io_experiment_bucket")
                } catch (e2: JSONException) {
                }
            }
            longValue2 = longValue ?: run {
                // Neither container yields a long for the key, so k_2.c is called with the key and
                // "Long", and the bucket becomes 0.
                k_2.c("android_flow_io_experiment_bucket", "Long")
                0L
            }
        }
        // For example, an id of 1234 with a bucket of 40 gives 34 <= 40, which is assigned. With a
        // bucket of 0, only ids ending in 00 are assigned.
        val duration: Long = this.duration
        // Assigned when the id is positive and its last two digits fall within the bucket value.
        val bucketId: Boolean = duration > 0 && duration % 100 <= longValue2


        Logger2.instance.log("Is assigned to Flow: $bucketId")
        // The result is stored under the same key name used for the config lookup.
        val editor: SharedPreferences.Editor = assignment.store.edit()
        editor.putBoolean("android_flow_io_experiment_bucket", bucketId)
        editor.apply()
    }

    /**
     * Only the error from the latest token attempt counts, which is matched by comparing duration
     * with tokenAttempt. That error marks the connection disconnected and starts a reconnect,
     * while errors from older attempts are only logged.
     */
    override fun onError(p0: Exception) {
        val connection = payload as SyncConnection
        val logger: ConnectionLogger = connection.logger
        if (duration == connection.tokenAttempt) {
            connection.state = CacheOwner.Disconnected
            logger.debug("Error fetching token: $p0", null)
            connection.reconnect()
            return
        }
        logger.debug("Ignoring getToken error, because this was not the latest attempt.", null)
    }
}

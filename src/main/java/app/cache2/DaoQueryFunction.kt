/*
 * Implements one Function1 whose caseId selects among many lookups or statements, each run against
 * the object passed to invoke. The low cases search in-memory maps and lists or read preference
 * values, and wrap a hit in Success or return the shared Empty instance. Cases 5 and 6 tag a
 * semantics scope. Every case from 14 on runs parameterized SQL on an SqlConnection, with argument
 * bound as the only parameter, and prepares, binds, steps and closes its statement. The instance
 * keeps no state beyond its two constructor values, so it can be invoked any number of times.
 */
package app.cache2

import app.activity2.PurchaseStatus
import app.di9.FeedItem
import app.functions.CommonUtils
import app.functions.SemanticsHelper
import app.functions.SemanticsScope
import app.playlist2.PlaylistData
import app.playlist3.SessionRowViewItem
import app.storage3.WorkSpecHolder
import app.datastore2.Preferences
import app.ui.compose11.ComposeHelpers
import app.util.optional.Empty
import app.util.optional.Success
import app.work.Constraints
import app.work.WorkData
import com.bumptech.glide.g_2
import com.bumptech.glide.h_2
import db.SqlConnection
import serialization2.PrileRaModel

// One function class shared by many call sites: caseId picks the branch,
// argument is the key or id that branch looks up or binds into its query.
class DaoQueryFunction(
    val argument: String,
    val caseId: Int
) : Function1<Any, Any?> {

    /**
     * Each branch casts o to the type it expects, so passing the wrong kind of object for a caseId
     * throws ClassCastException instead of returning a value. The untyped result may be a Success
     * or Empty wrapper, a list, a Boolean, Unit, a nullable value, or whatever g_2.D returns.
     */
    override fun invoke(o: Any): Any? {
        // Read once at the top so every lookup branch that finds nothing returns this same Empty
        // instance rather than null.
        val empty = Empty.INSTANCE

        return when (caseId) {
            0 -> {
                val playlistMap = o as Map<*, *>
                // The direct key lookup comes first, and the values are scanned for a PlaylistData
                // whose clientId equals argument only when the map has no entry for that key.
                // Example: for a map {"a" to playlist with clientId "x"}, argument "a" hits the
                // key and argument "x" is found by the scan; both return Success(playlist).
                val matchingPlaylist = (playlistMap[argument]
                    ?: playlistMap.values.firstOrNull {
                        (it as PlaylistData).clientId == argument
                    }) as PlaylistData?
                if (matchingPlaylist != null) Success(matchingPlaylist) else empty
            }
            // A missing key gives an empty list rather than null, so the result can be iterated
            // without a null check.
            1 -> {
                val playlistUpdates = o as Map<*, *>
                (playlistUpdates[argument] as List<*>?) ?: emptyList<Any>()
            }
            2 -> {
                val widgets = o as List<*>
                // Returns the first FeedItem whose id() equals argument, or Empty when none
                // matches; every element is cast to FeedItem, so a list holding another type
                // throws.
                val matching = widgets.firstOrNull { (it as FeedItem).id() == argument } as? FeedItem
                if (matching != null) Success(matching) else empty
            }
            // Runs the same search as case 2, so both give the same result for the same list and
            // argument.
            3 -> {
                val widgets = o as List<*>
                val matching = widgets.firstOrNull { (it as FeedItem).id() == argument } as? FeedItem
                if (matching != null) Success(matching) else empty
            }
            // Returns a plain Boolean rather than a wrapper: true only when the row's id equals
            // argument.
            4 -> (o as SessionRowViewItem).id == argument
            5 -> {
                // Tags the scope with argument as a side effect and returns Unit, so callers get
                // nothing back to inspect.
                val scope = o as SemanticsScope
                val tag = argument
                SemanticsHelper.setTag(scope, tag)
                Unit
            }
            6 -> {
                // Performs the same tagging as case 5 and also returns Unit.
                val scope = o as SemanticsScope
                val tag = argument
                SemanticsHelper.setTag(scope, tag)
                Unit
            }
            7 -> {
                val preferences = o as Preferences
                // The key is derived from argument by ComposeHelpers.primaryKey; a missing or null
                // value becomes Empty.
                val key = ComposeHelpers.primaryKey(argument)
                val value = preferences.get(key)
                if (value != null) Success(value) else empty
            }
            8 -> {
                val preferences = o as Preferences
                // The derived keys are tried in order primary, secondary, tertiary, and checking
                // stops at the first one present, so a later key is built only when the earlier
                // ones are absent. The result is false only when none of the three exists.
                val keyA = ComposeHelpers.primaryKey(argument)
                if (preferences.contains(keyA)) {
                    true
                } else {
                    val keyB = ComposeHelpers.secondaryKey(argument)
                    if (preferences.contains(keyB)) {
                        true
                    } else {
                        val keyC = ComposeHelpers.tertiaryKey(argument)
                        preferences.contains(keyC)
                    }
                }
            }
            9 -> {
                val preferences = o as Preferences
                // Same read as case 7, but under the secondary key, so the two cases can return
                // different values for one argument.
                val key = ComposeHelpers.secondaryKey(argument)
                val value = preferences.get(key)
                if (value != null) Success(value) else empty
            }
            10 -> {
                val preferences = o as Preferences
                // Reads under the auxiliary key, which case 8's existence check never looks at.
                val key = ComposeHelpers.auxiliaryKey(argument)
                val value = preferences.get(key)
                if (value != null) Success(value) else empty
            }
            11 -> {
                val preferences = o as Preferences
                // Reads under the tertiary key, the last one case 8 falls back to.
                val key = ComposeHelpers.tertiaryKey(argument)
                val value = preferences.get(key)
                if (value != null) Success(value) else empty
            }
            12 -> {
                val userContentPointers = o as List<*>
                // Matches on parentId, not id, and the first match wins, so any later pointers
                // with the same parent are ignored.
                val matching = userContentPointers.firstOrNull {
                    (it as PrileRaModel).parentId == argument
                } as? PrileRaModel
                if (matching != null) Success(matching) else empty
            }
            13 -> {
                val pointers = o as List<*>
                val matches = CommonUtils.checkedArrayList("pointers", pointers)
                // Scans every pointer in list order and appends each one whose id equals argument,
                // so several pointers that share an id are all kept, unlike the single match of
                // case 12.
                for (pointer in pointers) {
                    val model = pointer as PrileRaModel
                    if (model.id == argument) {
                        matches.add(model)
                    }
                }
                matches
            }
            14 -> {
                val connection = o as SqlConnection
                val sql = "SELECT COUNT(*)>0 FROM dependency WHERE prerequisite_id=?"
                val statement = connection.prepare(sql)
                // The finally block closes the statement even when binding or stepping throws;
                // every SQL branch below follows the same shape.
                try {
                    // Bind parameters are 1-based, so index 1 fills the single placeholder, while
                    // column reads use 0-based indexes.
                    statement.bindString(1, argument)
                    // The query yields 1 or 0, and the Long is compared with zero to make a
                    // Boolean; getting no row at all also counts as false. Example: two dependency
                    // rows naming argument as prerequisite give 1, so the result is true.
                    if (statement.next()) statement.getLong(0).toInt() != 0 else false
                } finally {
                    statement.close()
                }
            }
            15 -> {
                val connection = o as SqlConnection
                val sql = "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?"
                val statement = connection.prepare(sql)
                try {
                    statement.bindString(1, argument)
                    val result = ArrayList<Any>()
                    // Each row contributes one work_spec_id string in the order the database
                    // returns them; when no row matches, the result is an empty list, not null.
                    while (statement.next()) {
                        result.add(statement.getString(0))
                    }
                    result
                } finally {
                    statement.close()
                }
            }
            16 -> {
                val connection = o as SqlConnection
                val sql =
                    "SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)"
                val statement = connection.prepare(sql)
                try {
                    statement.bindString(1, argument)
                    if (statement.next()) statement.getLong(0).toInt() != 0 else false
                } finally {
                    statement.close()
                }
            }
            17 -> {
                val connection = o as SqlConnection
                val sql = "SELECT long_value FROM Preference where `key`=?"
                val statement = connection.prepare(sql)
                try {
                    statement.bindString(1, argument)
                    // Returns null both when no row has the key and when its long_value is NULL,
                    // so the caller cannot tell these two cases apart.
                    if (statement.next()) {
                        if (!statement.isNull(0)) statement.getLong(0) else null
                    } else {
                        null
                    }
                } finally {
                    statement.close()
                }
            }
            18 -> {
                val connection = o as SqlConnection
                val sql = "DELETE FROM SystemIdInfo where work_spec_id=?"
                val statement = connection.prepare(sql)
                try {
                    statement.bindString(1, argument)
                    // A DELETE produces no rows, so next() only executes it; its return value is
                    // discarded and the branch returns Unit whether or not a row existed.
                    statement.next()
                } finally {
                    statement.close()
                }
                Unit
            }
            19 -> {
                val connection = o as SqlConnection
                val sql = "SELECT name FROM workname WHERE work_spec_id=?"
                val statement = connection.prepare(sql)
                try {
                    statement.bindString(1, argument)
                    val result = ArrayList<Any>()
                    // Collects every name recorded for the work spec id; the result is empty when
                    // there are none.
                    while (statement.next()) {
                        result.add(statement.getString(0))
                    }
                    result
                } finally {
                    statement.close()
                }
            }
            20 -> {
                val connection = o as SqlConnection
                val sql = "DELETE from WorkProgress where work_spec_id=?"
                val statement = connection.prepare(sql)
                try {
                    statement.bindString(1, argument)
                    // Executes the delete for argument's progress rows and returns Unit whether or
                    // not any row matched.
                    statement.next()
                } finally {
                    statement.close()
                }
                Unit
            }
            21 -> {
                val connection = o as SqlConnection
                val sql = "SELECT * FROM workspec WHERE id=?"
                val statement = connection.prepare(sql)
                try {
                    statement.bindString(1, argument)
                    // Column indexes come from h_2.v called with the column name, and those
                    // indexes, not fixed positions, feed every getter below, so the column order
                    // that SELECT * returns does not matter.
                    val idIndex = h_2.v(statement, "id")
                    val stateIndex = h_2.v(statement, "state")
                    val workerClassNameIndex =
                        h_2.v(statement, "worker_class_name")
                    val inputMergerClassNameIndex =
                        h_2.v(
                            statement,
                            "input_merger_class_name"
                        )
                    val inputIndex = h_2.v(statement, "input")
                    val outputIndex = h_2.v(statement, "output")
                    val initialDelayIndex =
                        h_2.v(statement, "initial_delay")
                    val intervalDurationIndex =
                        h_2.v(statement, "interval_duration")
                    val flexDurationIndex =
                        h_2.v(statement, "flex_duration")
                    val runAttemptCountIndex =
                        h_2.v(statement, "run_attempt_count")
                    val backoffPolicyIndex =
                        h_2.v(statement, "backoff_policy")
                    val backoffDelayDurationIndex =
                        h_2.v(statement, "backoff_delay_duration")
                    val lastEnqueueTimeIndex =
                        h_2.v(statement, "last_enqueue_time")
                    val minimumRetentionDurationIndex =
                        h_2.v(
                            statement,
                            "minimum_retention_duration"
                        )
                    val scheduleRequestedAtIndex = h_2.v(
                        statement,
                        "schedule_requested_at"
                    )
                    val runInForegroundIndex =
                        h_2.v(statement, "run_in_foreground")
                    val outOfQuotaPolicyIndex =
                        h_2.v(statement, "out_of_quota_policy")
                    val periodCountIndex =
                        h_2.v(statement, "period_count")
                    val generationIndex =
                        h_2.v(statement, "generation")
                    val nextScheduleTimeOverrideIndex = h_2.v(
                        statement,
                        "next_schedule_time_override"
                    )
                    val nextScheduleTimeOverrideGenerationIndex = h_2.v(
                        statement,
                        "next_schedule_time_override_generation"
                    )
                    val stopReasonIndex =
                        h_2.v(statement, "stop_reason")
                    val traceTagIndex =
                        h_2.v(statement, "trace_tag")
                    val backoffOnSystemInterruptionsIndex = h_2.v(
                        statement,
                        "backoff_on_system_interruptions"
                    )
                    val requiredNetworkTypeIndex =
                        h_2.v(statement, "required_network_type")
                    val requiredNetworkRequestIndex = h_2.v(
                        statement,
                        "required_network_request"
                    )
                    val requiresChargingIndex =
                        h_2.v(statement, "requires_charging")
                    val requiresDeviceIdleIndex =
                        h_2.v(statement, "requires_device_idle")
                    val requiresBatteryNotLowIndex = h_2.v(
                        statement,
                        "requires_battery_not_low"
                    )
                    val requiresStorageNotLowIndex = h_2.v(
                        statement,
                        "requires_storage_not_low"
                    )
                    val triggerContentUpdateDelayIndex = h_2.v(
                        statement,
                        "trigger_content_update_delay"
                    )
                    val triggerMaxContentDelayIndex = h_2.v(
                        statement,
                        "trigger_max_content_delay"
                    )
                    val contentUriTriggersIndex =
                        h_2.v(statement, "content_uri_triggers")

                    // Only the first row is read; when no workspec has this id the branch returns
                    // null instead of a holder.
                    if (statement.next()) {
                        val id = statement.getString(idIndex)
                        // state, backoff_policy, out_of_quota_policy and required_network_type are
                        // stored as integers and turned into their types through the
                        // PurchaseStatus helpers.
                        val stateValue = statement.getLong(stateIndex).toInt()
                        val state = PurchaseStatus.intToState(stateValue)
                        val workerClassName = statement.getString(workerClassNameIndex)
                        val inputMergerClassName = statement.getString(inputMergerClassNameIndex)
                        val inputBytes = statement.getBlob(inputIndex)
                        // The input and output blobs are decoded with WorkData.fromByteArray; the
                        // two results are passed separately to the holder.
                        val input = WorkData.fromByteArray(inputBytes)
                        val outputBytes = statement.getBlob(outputIndex)
                        val output = WorkData.fromByteArray(outputBytes)
                        val initialDelay = statement.getLong(initialDelayIndex)
                        val intervalDuration = statement.getLong(intervalDurationIndex)
                        val flexDuration = statement.getLong(flexDurationIndex)
                        val runAttemptCount = statement.getLong(runAttemptCountIndex).toInt()
                        val backoffPolicyValue = statement.getLong(backoffPolicyIndex).toInt()
                        val backoffPolicy = PurchaseStatus.intToBackoffPolicy(backoffPolicyValue)
                        val backoffDelayDuration = statement.getLong(backoffDelayDurationIndex)
                        val lastEnqueueTime = statement.getLong(lastEnqueueTimeIndex)
                        val minimumRetentionDuration =
                            statement.getLong(minimumRetentionDurationIndex)
                        val scheduleRequestedAt = statement.getLong(scheduleRequestedAtIndex)
                        // Flags are stored as integers, and any nonzero value reads as true: 1 or
                        // 2 give true, 0 gives false.
                        val runInForeground =
                            statement.getLong(runInForegroundIndex).toInt() != 0
                        val outOfQuotaPolicyValue =
                            statement.getLong(outOfQuotaPolicyIndex).toInt()
                        val outOfQuotaPolicy = PurchaseStatus.intToOutOfQuotaPolicy(outOfQuotaPolicyValue)
                        val periodCount = statement.getLong(periodCountIndex).toInt()
                        val generation = statement.getLong(generationIndex).toInt()
                        val nextScheduleTimeOverride =
                            statement.getLong(nextScheduleTimeOverrideIndex)
                        val nextScheduleTimeOverrideGeneration =
                            statement.getLong(nextScheduleTimeOverrideGenerationIndex).toInt()
                        val stopReason = statement.getLong(stopReasonIndex).toInt()
                        // trace_tag and backoff_on_system_interruptions are the only columns here
                        // checked with isNull; every other column is read directly.
                        val traceTag = if (statement.isNull(traceTagIndex)) {
                            null
                        } else {
                            statement.getString(traceTagIndex)
                        }
                        // The value stays three-valued: NULL becomes null, 0 becomes false, and
                        // any other number becomes true.
                        val backoffOnSystemInterruptionsValue =
                            if (statement.isNull(backoffOnSystemInterruptionsIndex)) {
                                null
                            } else {
                                statement.getLong(backoffOnSystemInterruptionsIndex).toInt()
                            }
                        val backoffOnSystemInterruptions =
                            backoffOnSystemInterruptionsValue?.let { it != 0 }
                        val requiredNetworkTypeValue =
                            statement.getLong(requiredNetworkTypeIndex).toInt()
                        val requiredNetworkType = PurchaseStatus.intToNetworkType(requiredNetworkTypeValue)
                        // required_network_request and content_uri_triggers are blobs decoded by
                        // PurchaseStatus helpers, not plain numbers.
                        val requiredNetworkRequest =
                            PurchaseStatus.toNetworkRequest(statement.getBlob(requiredNetworkRequestIndex))
                        val requiresCharging = statement.getLong(requiresChargingIndex).toInt() != 0
                        val requiresDeviceIdle =
                            statement.getLong(requiresDeviceIdleIndex).toInt() != 0
                        val requiresBatteryNotLow =
                            statement.getLong(requiresBatteryNotLowIndex).toInt() != 0
                        val requiresStorageNotLow =
                            statement.getLong(requiresStorageNotLowIndex).toInt() != 0
                        val triggerContentUpdateDelay =
                            statement.getLong(triggerContentUpdateDelayIndex)
                        val triggerMaxContentDelay =
                            statement.getLong(triggerMaxContentDelayIndex)
                        val contentUriTriggers =
                            PurchaseStatus.byteArrayToSetOfTriggers(statement.getBlob(contentUriTriggersIndex))

                        // The network, device and trigger requirements are grouped into one
                        // Constraints value, which WorkSpecHolder takes as a single argument after
                        // flexDuration.
                        val constraints = Constraints(
                            requiredNetworkRequest,
                            requiredNetworkType,
                            requiresCharging,
                            requiresDeviceIdle,
                            requiresBatteryNotLow,
                            requiresStorageNotLow,
                            triggerContentUpdateDelay,
                            triggerMaxContentDelay,
                            contentUriTriggers
                        )

                        // The arguments are positional, so their order must match WorkSpecHolder's
                        // constructor; swapping two values of the same Long or Int type would
                        // compile but fill the wrong fields.
                        WorkSpecHolder(
                            id,
                            state,
                            workerClassName,
                            inputMergerClassName,
                            input,
                            output,
                            initialDelay,
                            intervalDuration,
                            flexDuration,
                            constraints,
                            runAttemptCount,
                            backoffPolicy,
                            backoffDelayDuration,
                            lastEnqueueTime,
                            minimumRetentionDuration,
                            scheduleRequestedAt,
                            runInForeground,
                            outOfQuotaPolicy,
                            periodCount,
                            generation,
                            nextScheduleTimeOverride,
                            nextScheduleTimeOverrideGeneration,
                            stopReason,
                            traceTag,
                            backoffOnSystemInterruptions
                        )
                    } else {
                        null
                    }
                } finally {
                    statement.close()
                }
            }
            22 -> {
                val connection = o as SqlConnection
                val sql = "SELECT state FROM workspec WHERE id=?"
                val statement = connection.prepare(sql)
                try {
                    statement.bindString(1, argument)
                    if (statement.next()) {
                        // Returns null for both a missing row and a NULL state column; otherwise
                        // the integer is converted through PurchaseStatus.intToState.
                        val stateValue = if (statement.isNull(0)) {
                            null
                        } else {
                            statement.getLong(0).toInt()
                        }
                        if (stateValue != null) PurchaseStatus.intToState(stateValue) else null
                    } else {
                        null
                    }
                } finally {
                    statement.close()
                }
            }
            23 -> {
                val connection = o as SqlConnection
                val sql =
                    "SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM workname WHERE name=?)"
                val statement = connection.prepare(sql)
                try {
                    statement.bindString(1, argument)
                    val result = ArrayList<Any>()
                    while (statement.next()) {
                        result.add(statement.getString(0))
                    }
                    result
                } finally {
                    statement.close()
                }
            }
            24 -> {
                val connection = o as SqlConnection
                // The SET expressions see the row's values from before the update, so the CASE
                // tests the old state. Example: a row in state 1 gets stop_reason 1, a row in any
                // other state gets -256, and both end with state 5.
                val sql =
                    "UPDATE workspec SET stop_reason = CASE WHEN state=1 THEN 1 ELSE -256 END, state=5 WHERE id=?"
                val statement = connection.prepare(sql)
                try {
                    statement.bindString(1, argument)
                    statement.next()
                    // Once the update has run, connection is passed to g_2.D while the statement
                    // is still open, and that call's result becomes this branch's return value;
                    // cases 25 and 28 do the same.
                    g_2.D(connection)
                } finally {
                    statement.close()
                }
            }
            25 -> {
                val connection = o as SqlConnection
                // Resets the attempt counter to 0 only for the row whose id is argument; an
                // unknown id updates nothing.
                val sql = "UPDATE workspec SET run_attempt_count=0 WHERE id=?"
                val statement = connection.prepare(sql)
                try {
                    statement.bindString(1, argument)
                    statement.next()
                    g_2.D(connection)
                } finally {
                    statement.close()
                }
            }
            26 -> {
                val connection = o as SqlConnection
                // The increment happens inside SQL, so the new value comes from the stored one in
                // a single statement: a period_count of 3 becomes 4. Unlike cases 25 and 28, this
                // branch returns Unit without calling g_2.D.
                val sql = "UPDATE workspec SET period_count=period_count+1 WHERE id=?"
                val statement = connection.prepare(sql)
                try {
                    statement.bindString(1, argument)
                    statement.next()
                } finally {
                    statement.close()
                }
                Unit
            }
            27 -> {
                val connection = o as SqlConnection
                val sql =
                    "SELECT output FROM workspec WHERE id IN\n             (SELECT prerequisite_id FROM dependency WHERE work_spec_id=?)"
                // Decodes the output blob of every workspec that argument depends on as a
                // prerequisite; with no ORDER BY, the list follows whatever row order the database
                // returns.
                val statement = connection.prepare(sql)
                try {
                    statement.bindString(1, argument)
                    val outputs = ArrayList<Any>()
                    while (statement.next()) {
                        val outputBytes = statement.getBlob(0)
                        outputs.add(WorkData.fromByteArray(outputBytes))
                    }
                    outputs
                } finally {
                    statement.close()
                }
            }
            28 -> {
                val connection = o as SqlConnection
                // Adds one to the stored count, so 2 becomes 3, then returns g_2.D's result as
                // case 25 does.
                val sql = "UPDATE workspec SET run_attempt_count=run_attempt_count+1 WHERE id=?"
                val statement = connection.prepare(sql)
                try {
                    statement.bindString(1, argument)
                    statement.next()
                    g_2.D(connection)
                } finally {
                    statement.close()
                }
            }
            else -> {
                // Any caseId outside 0 to 28, including a negative one, lands here and deletes the
                // workspec row whose id is argument.
                val connection = o as SqlConnection
                val sql = "DELETE FROM workspec WHERE id=?"
                val statement = connection.prepare(sql)
                try {
                    statement.bindString(1, argument)
                    // The delete runs through next(), and the branch returns Unit even when no row
                    // had this id.
                    statement.next()
                } finally {
                    statement.close()
                }
                Unit
            }
        }
    }
}

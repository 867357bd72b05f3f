/*
 * Packs one Long and a mode number into a single one-argument function, so a single class can
 * serve as many different callbacks. invoke casts its argument to the type the mode expects and
 * throws ClassCastException for any other type. The Long has a different role in each mode. It is
 * a wall-clock start time in modes 2 and 8, a lower bound for a work-spec query in mode 3, a value
 * handed to a recorder or frame callback in modes 0 and 1, and a color or tint input in modes 4, 9
 * and 10. Any mode outside 0 to 10 falls to the last branch. That branch registers a mode 10
 * instance as the draw callback of a draw-cache scope, so the two branches work as a pair.
 */
package app.background

import android.os.Build
import androidx.glance.appwidget.protobuf.a1_2
import app.actions.HandleAnchor
import app.actions.HandleInfo
import app.actions.HandleSemantics
import app.auth.AuthState
import app.auth.DelayingAuthState
import app.canvas.ContentCanvas
import app.datastore2.TimestampTarget
import app.draw.DrawCommands
import app.drawcache.DrawCacheScope
import app.media.MediaUtils
import app.functions2.DispatchLambda
import app.graphics.PackedColor
import app.graphics.SolidFill
import app.graphics.TintFilter
import app.lambdas2.HandleKind
import app.log.Logger2
import app.reactive.AsyncResult
import app.semantics.SemanticsScope
import app.sql.SqlConnection
import app.store.FrameAwaiter
import app.work.WorkConstraints
import app.work.codec.WorkDataCodec
import app.work.converters.WorkConverters
import app.workspec.WorkSpecHolder
import app.core2.de_2
import app.core2.ee_2
import app.core2.r7_2
import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * mode picks the branch in invoke and stays fixed for the instance's life. startTime is the only
 * data each branch gets besides p1.
 */
class BackgroundTaskFunction(val startTime: Long, val mode: Int) : Function1<Any?, Any?> {

    /**
     * The return value depends on the mode. Mode 0 returns null, and modes 1, 5 and 10 return
     * Unit. Every other mode returns whatever its branch computes, so a caller that needs a value
     * must know which mode it built.
     */
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            // Mode 0 records startTime under the TIMESTAMP_KIND key and returns null rather than
            // Unit.
            0 -> {
                (p1 as TimestampTarget).record(startTime, BackgroundKeys.TIMESTAMP_KIND)
                return null
            }
            1 -> {
                val awaiter = p1 as FrameAwaiter
                val onFrame = awaiter.onFrame
                // Both the frame callback and the continuation must be set. If either is null, the
                // call does nothing and still returns Unit.
                if (onFrame != null) {
                    val continuation = awaiter.continuation
                    if (continuation != null) {
                        // runCatching turns an exception thrown by the callback into a failed
                        // Result. The waiting coroutine then resumes with that exception instead
                        // of it escaping from invoke.
                        continuation.resumeWith(runCatching { onFrame.invoke(startTime) })
                    }
                }
                return Unit
            }
            2 -> {
                val count = p1 as Long
                // startTime must come from System.currentTimeMillis, since elapsed is measured on
                // the wall clock. If the clock steps backwards, elapsed goes negative, and the
                // floor below turns that into 1 as well.
                val elapsed = System.currentTimeMillis() - startTime
                // Scaling happens before integer division: 500 items in 2000 ms gives
                // 500000/2000 = 250. elapsed is counted as at least 1 ms.
                return count * 1000 / elapsed.coerceAtLeast(1L)
            }
            3 -> {
                val connection = p1 as SqlConnection
                // Only rows enqueued at or after startTime are read, newest first. The state
                // filter limits them to three stored state codes.
                val statement = connection.prepare("SELECT * FROM workspec WHERE last_enqueue_time >= ? AND state IN (2, 3, 5) ORDER BY last_enqueue_time DESC")
                val workSpecs = ArrayList<WorkSpecHolder>()
                // The finally block closes the statement even when binding, an index step or a row
                // conversion throws. In that case the exception propagates and no list is
                // returned.
                try {
                    statement.bindLong(1, startTime)
                    // All 33 index values are taken once before the first step and are then reused
                    // for every row.
                    val columnIndex = com.bumptech.glide.h_2.v(statement, "id")
                    val columnIndex2 = com.bumptech.glide.h_2.v(statement, "state")
                    val columnIndex3 = com.bumptech.glide.h_2.v(statement, "worker_class_name")
                    val columnIndex4 = com.bumptech.glide.h_2.v(statement, "input_merger_class_name")
                    val columnIndex5 = com.bumptech.glide.h_2.v(statement, "input")
                    val columnIndex6 = com.bumptech.glide.h_2.v(statement, "output")
                    val columnIndex7 = com.bumptech.glide.h_2.v(statement, "initial_delay")
                    val columnIndex8 = com.bumptech.glide.h_2.v(statement, "interval_duration")
                    val columnIndex9 = com.bumptech.glide.h_2.v(statement, "flex_duration")
                    val columnIndex10 = com.bumptech.glide.h_2.v(statement, "run_attempt_count")
                    val columnIndex11 = com.bumptech.glide.h_2.v(statement, "backoff_policy")
                    val columnIndex12 = com.bumptech.glide.h_2.v(statement, "backoff_delay_duration")
                    val columnIndex13 = com.bumptech.glide.h_2.v(statement, "last_enqueue_time")
                    val columnIndex14 = com.bumptech.glide.h_2.v(statement, "minimum_retention_duration")
                    val columnIndex15 = com.bumptech.glide.h_2.v(statement, "schedule_requested_at")
                    val columnIndex16 = com.bumptech.glide.h_2.v(statement, "run_in_foreground")
                    val columnIndex17 = com.bumptech.glide.h_2.v(statement, "out_of_quota_policy")
                    val columnIndex18 = com.bumptech.glide.h_2.v(statement, "period_count")
                    val columnIndex19 = com.bumptech.glide.h_2.v(statement, "generation")
                    val columnIndex20 = com.bumptech.glide.h_2.v(statement, "next_schedule_time_override")
                    val columnIndex21 = com.bumptech.glide.h_2.v(statement, "next_schedule_time_override_generation")
                    val columnIndex22 = com.bumptech.glide.h_2.v(statement, "stop_reason")
                    val columnIndex23 = com.bumptech.glide.h_2.v(statement, "trace_tag")
                    val columnIndex24 = com.bumptech.glide.h_2.v(statement, "backoff_on_system_interruptions")
                    val columnIndex25 = com.bumptech.glide.h_2.v(statement, "required_network_type")
                    val columnIndex26 = com.bumptech.glide.h_2.v(statement, "required_network_request")
                    val columnIndex27 = com.bumptech.glide.h_2.v(statement, "requires_charging")
                    val columnIndex28 = com.bumptech.glide.h_2.v(statement, "requires_device_idle")
                    val columnIndex29 = com.bumptech.glide.h_2.v(statement, "requires_battery_not_low")
                    val columnIndex30 = com.bumptech.glide.h_2.v(statement, "requires_storage_not_low")
                    val columnIndex31 = com.bumptech.glide.h_2.v(statement, "trigger_content_update_delay")
                    val columnIndex32 = com.bumptech.glide.h_2.v(statement, "trigger_max_content_delay")
                    val columnIndex33 = com.bumptech.glide.h_2.v(statement, "content_uri_triggers")
                    // Each step yields one row and one WorkSpecHolder. A query with no matching
                    // rows returns an empty list.
                    while (statement.step()) {
                        val id = statement.getText(columnIndex)
                        val state = WorkConverters.toState(statement.getLong(columnIndex2).toInt())
                        val workerClassName = statement.getText(columnIndex3)
                        val inputMergerClassName = statement.getText(columnIndex4)
                        val inputBlob = statement.getBlob(columnIndex5)
                        val input = WorkDataCodec.fromBytes(inputBlob)
                        val output = WorkDataCodec.fromBytes(statement.getBlob(columnIndex6))
                        val initialDelay = statement.getLong(columnIndex7)
                        val intervalDuration = statement.getLong(columnIndex8)
                        val flexDuration = statement.getLong(columnIndex9)
                        val runAttemptCount = statement.getLong(columnIndex10).toInt()
                        val backoffPolicy = WorkConverters.toBackoffMode(statement.getLong(columnIndex11).toInt())
                        val backoffDelayDuration = statement.getLong(columnIndex12)
                        val lastEnqueueTime = statement.getLong(columnIndex13)
                        val minimumRetentionDuration = statement.getLong(columnIndex14)
                        val scheduleRequestedAt = statement.getLong(columnIndex15)
                        // Flags are stored as integers, and any non-zero value reads as true.
                        val runInForeground = statement.getLong(columnIndex16).toInt() != 0
                        val outOfQuotaPolicy = WorkConverters.toQuotaPolicy(statement.getLong(columnIndex17).toInt())
                        val periodCount = statement.getLong(columnIndex18).toInt()
                        val generation = statement.getLong(columnIndex19).toInt()
                        val nextScheduleTimeOverride = statement.getLong(columnIndex20)
                        val nextScheduleTimeOverrideGeneration = statement.getLong(columnIndex21).toInt()
                        val stopReason = statement.getLong(columnIndex22).toInt()
                        // trace_tag and backoff_on_system_interruptions are the only columns
                        // checked for NULL here, and a NULL becomes a Kotlin null. Every other
                        // column is read directly as a value.
                        val traceTag = if (statement.isNull(columnIndex23)) null else statement.getText(columnIndex23)
                        val backoffOnSystemInterruptions: Boolean? = if (statement.isNull(columnIndex24)) null else statement.getLong(columnIndex24).toInt() != 0
                        val requiredNetworkType = WorkConverters.toNetworkKind(statement.getLong(columnIndex25).toInt())
                        val requiredNetworkRequest = WorkConverters.toNetworkRequest(statement.getBlob(columnIndex26))
                        val requiresCharging = statement.getLong(columnIndex27).toInt() != 0
                        val requiresDeviceIdle = statement.getLong(columnIndex28).toInt() != 0
                        val requiresBatteryNotLow = statement.getLong(columnIndex29).toInt() != 0
                        val requiresStorageNotLow = statement.getLong(columnIndex30).toInt() != 0
                        val triggerContentUpdateDelay = statement.getLong(columnIndex31)
                        val triggerMaxContentDelay = statement.getLong(columnIndex32)
                        val contentUriTriggers = WorkConverters.toContentTriggers(statement.getBlob(columnIndex33))
                        // The network, device and content-trigger columns are grouped into one
                        // constraints object, which goes to the holder as a single argument.
                        val constraints = WorkConstraints(requiredNetworkRequest, requiredNetworkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow, triggerContentUpdateDelay, triggerMaxContentDelay, contentUriTriggers)
                        // The arguments are positional. Adding or reordering a column means
                        // matching the holder's constructor order exactly.
                        workSpecs.add(WorkSpecHolder(id, state, workerClassName, inputMergerClassName, input, output, initialDelay, intervalDuration, flexDuration, constraints, runAttemptCount, backoffPolicy, backoffDelayDuration, lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt, runInForeground, outOfQuotaPolicy, periodCount, generation, nextScheduleTimeOverride, nextScheduleTimeOverrideGeneration, stopReason, traceTag, backoffOnSystemInterruptions))
                    }
                } finally {
                    statement.close()
                }
                return workSpecs
            }
            4 -> {
                val scope = p1 as DrawCacheScope
                // half of the width packed into the upper 32 bits of the size
                val halfWidth = Float.fromBits((scope.params.packedSize() shr 32).toInt()) / 2.0f
                val outline = a1_2.N(scope, halfWidth)
                val filter = TintFilter(startTime, 5)
                // Whatever onDraw returns is what invoke returns. The half width, the outline and
                // a tint filter built from startTime all travel together in one DispatchLambda.
                return scope.onDraw(DispatchLambda(halfWidth, outline, filter, 7))
            }
            5 -> {
                val semanticsScope: SemanticsScope = p1 as SemanticsScope
                val key = HandleSemantics.HANDLE_INFO
                // startTime goes in as the second HandleInfo argument, and the entry is stored
                // under HANDLE_INFO in the semantics scope.
                semanticsScope.set(key, HandleInfo(HandleKind.Cursor, startTime, HandleAnchor.Middle, true))
                return Unit
            }
            // Modes 6 and 7 only cast p1 and pass startTime to another call, returning its result
            // unchanged.
            6 -> {
                return de_2.b(startTime, p1 as r7_2)
            }
            7 -> {
                return r7_2.b(startTime, p1 as ee_2)
            }
            8 -> {
                val authState = p1 as AuthState
                val log = Logger2.tree
                val isDelaying = authState is DelayingAuthState
                log.log("Auth state isDelaying app start $isDelaying")
                // remaining is what is left of a 1750 ms window counted from startTime. A start
                // 500 ms ago gives 1250, and a start 2000 ms ago gives -250.
                val remaining = 1750 - (System.currentTimeMillis() - startTime)
                // Above SDK 28 the result is always a fixed 2 s delay. At or below it, only a
                // delaying auth state with time left waits, and only for the remainder; every
                // other case resolves to true at once.
                return if (28 < Build.VERSION.SDK_INT) AsyncResult.delayed(2L, TimeUnit.SECONDS)
                else if (isDelaying && remaining > 0L) AsyncResult.delayed(remaining, TimeUnit.MILLISECONDS)
                else AsyncResult.of(true)
            }
            9 -> {
                // The cast only checks that p1 is a Float. The fill depends on startTime alone.
                p1 as Float
                return SolidFill(startTime)
            }
            10 -> {
                val canvas = p1 as ContentCanvas
                // The content is drawn first so that the gradient rect is painted over it.
                canvas.drawContent()
                // The stops run from transparent at 0, to startTime at 85% alpha at 0.5, to
                // startTime at full strength at 0.7, so startTime is used as a color here.
                val pairs = arrayOf(
                    Pair(0.0F, PackedColor(PackedColor.TRANSPARENT)),
                    Pair(0.5F, PackedColor(PackedColor.withAlpha(0.85F, startTime))),
                    Pair(0.7F, PackedColor(startTime))
                )
                DrawCommands.fillRect(canvas, MediaUtils.gradientOf(pairs), 0L, 0L, 0.0F, null, 3, 62)
                return Unit
            }
            else -> {
                // Every mode other than 0 to 10 lands here, including negative values.
                val scope = p1 as DrawCacheScope

                // The draw callback is a new mode 10 instance that shares startTime, so the
                // gradient over the content is drawn each time the cache draws.
                return scope.onDraw(BackgroundTaskFunction(startTime, 10))
            }
        }
    }

}

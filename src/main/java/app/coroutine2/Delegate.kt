/*
 * Wraps one `delegate` object and gives it a role chosen by the `kind` integer: a reactive stream
 * observer and zipper function, a path transform, a web view provider boundary, media period
 * callbacks, crash report continuations, protobuf-style integer and byte encoding, and Java class
 * lookup. Each method casts `delegate` to the type it needs, so a method called on an instance
 * built for another role fails with a ClassCastException. The secondary constructors fix `kind`
 * and build or accept the matching delegate. The encoding methods all funnel through `writeInt`,
 * either directly or through `writeDefaultInt` for length prefixes and field tags.
 */
package app.coroutine2

import android.app.Notification
import android.os.Handler
import android.util.Log
import android.util.SparseArray

import media.Loadable
import media.ReflectionEntity
import media.TrackGroupList

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

import agentformat.SegmentTransform
import agentsegments.ClientSegment
import audio.AudioRenderer
import audio.DispatchTask
import boundary.BoundaryProxies
import checks.ObjectChecks
import collection.GrowableLongList
import continuation.TaskContinuation
import crash.CrashController
import crash.CrashTask
import crash.TaskAwait
import descriptors.ClassDesc
import dispatch.EventDispatcher
import disposables.Disposable
import disposal.DisposableHelper
import encoding.ByteOutput
import encoding.WireType
import errors.UnexpectedBranchException
import exceptions.Failures
import factories.Holders
import formats.IntegerFormat
import fragments.PackageFragments
import functions.RxFunction
import graphics.PathBuilder
import holders.RecordHolder
import javafragments.JavaPackageFragment
import logging.Logging
import lookup.LookupLocation
import observers.Disposable2
import packing.Packing
import preconditions.Errors
import reactive.StreamObserver
import records.RecordKey
import records.RecordStore
import reflectjava.JavaClassRef
import resolvecache.ResolverCache
import settings.AppSettings
import settings.KeyValueJoiner
import settings.SettingsProvider
import shapes.InnerTransform
import shapes.NeighborPathTransform
import shapes.Neighbors
import shapes.OuterTransform
import shapes.PathTransform
import shapes.ScaledPathTransform
import source.LoadConfig
import source.MergedPeriod
import storage.StoreAccessor
import subscribers.Receiver
import tracking.AxisTracker
import tracks.TrackGroup
import units.VelocityValues
import velocity.AxisVelocityPair
import webprovider.ProviderFactory
import zip.ZipSource

import java.io.IOException
import java.util.Arrays
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface

/**
 * Among the methods, `kind` is read only by `apply`, `transform`, `then` and `toString`; every
 * other method depends solely on the runtime type of `delegate`.
 */
@Suppress("UNCHECKED_CAST")
class Delegate(
    val kind: Int,
    val delegate: Any,
) : PathTransform, ScaledPathTransform, NeighborPathTransform, StreamObserver, ProviderFactory,
    TaskContinuation, RxFunction, ReflectionEntity {

    /**
     * Stores the upstream disposable in the observer's `upstream` reference through `setOnce`, so
     * a second subscription does not replace the first.
     */
    override fun onSubscribe(disposable: Disposable) {
        DisposableHelper.setOnce((delegate as Disposable2).upstream as AtomicReference<Disposable>, disposable)
    }

    /**
     * Wraps the single incoming value in a one-element array for the zipper, and rejects a null
     * zipper result through `requireNonNull` with the message shown.
     */
    override fun apply(value: Any?): Any? {
        return when (kind) {
            20 -> {
                val result = ((delegate as ZipSource).zipper as RxFunction).apply(arrayOf(value))
                ObjectChecks.requireNonNull(result, "The zipper returned a null value")
                result
            }
            else -> {
                val result = ((delegate as ZipSource).zipper as RxFunction).apply(arrayOf(value))
                ObjectChecks.requireNonNull(result, "The zipper returned a null value")
                result
            }
        }
    }

    /**
     * Kind 3 routes to the inner transform and every other kind to the outer one; either way the
     * caller gets back the same `path` instance it passed in, not anything the transform returns.
     */
    override fun transform(path: PathBuilder, amount: Float, neighbors: Neighbors): PathBuilder {
        return when (kind) {
            3 -> {
                (delegate as InnerTransform).transform(path, amount, neighbors)
                path
            }
            else -> {
                (delegate as OuterTransform).transform(path, amount, neighbors)
                path
            }
        }
    }

    override fun getWebViewFeatures(): Array<String> {
        return (delegate as WebViewProviderFactoryBoundaryInterface).supportedFeatures
    }

    /**
     * The `source` argument is ignored; the merged period itself is what gets reported to its
     * callback.
     */
    override fun onContinueLoadingRequested(source: Loadable) {
        val period = delegate as MergedPeriod
        period.callback.onContinueLoadingRequested(period)
    }

    /**
     * Writes entries as key=value joined by the joiner's separator, with no separator before the
     * first or after the last entry; an empty iterator appends nothing. Two entries give
     * key1=value1, the separator, then key2=value2, each part rendered by `toText`. Entries that
     * are not `Map.Entry` fail the cast.
     */
    @Throws(IOException::class)
    fun appendEntries(builder: StringBuilder, iterator: Iterator<*>) {
        val joiner = delegate as KeyValueJoiner
        if (iterator.hasNext()) {
            val entry = iterator.next() as Map.Entry<*, *>
            builder.append(KeyValueJoiner.toText(entry.key))
            builder.append("=")
            builder.append(KeyValueJoiner.toText(entry.value))
            while (iterator.hasNext()) {
                builder.append(joiner.separator as CharSequence)
                val nextEntry = iterator.next() as Map.Entry<*, *>
                builder.append(KeyValueJoiner.toText(nextEntry.key))
                builder.append("=")
                builder.append(KeyValueJoiner.toText(nextEntry.value))
            }
        }
    }

    /**
     * `maximumVelocity` packs an x and a y float into one Long. Each must be strictly positive,
     * and the negated comparison also rejects NaN. The per-axis results are packed back with x
     * first and y second.
     */
    fun calculateVelocity(maximumVelocity: Long): Long {
        val trackers = delegate as AxisVelocityPair
        if (!(VelocityValues.x(maximumVelocity) > 0.0f) || !(VelocityValues.y(maximumVelocity) > 0.0f)) {
            Errors.illegalArgument(
                "maximumVelocity should be a positive value. You specified=" + VelocityValues.format(maximumVelocity)
            )
        }
        return Packing.packFloats(
            (trackers.xTracker as AxisTracker).calculateVelocity(VelocityValues.x(maximumVelocity)),
            (trackers.yTracker as AxisTracker).calculateVelocity(VelocityValues.y(maximumVelocity))
        )
    }

    /**
     * Returns the provider's statics wrapped in a proxy that implements the boundary interface,
     * rather than the raw object.
     */
    override fun getStatics(): StaticsBoundaryInterface {
        return BoundaryProxies.createProxy(
            StaticsBoundaryInterface::class.java,
            (delegate as WebViewProviderFactoryBoundaryInterface).statics
        ) as StaticsBoundaryInterface
    }

    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface {
        return BoundaryProxies.createProxy(
            WebkitToCompatConverterBoundaryInterface::class.java,
            (delegate as WebViewProviderFactoryBoundaryInterface).webkitToCompatConverter
        ) as WebkitToCompatConverterBoundaryInterface
    }

    /**
     * The loaded check and the lookup by the key's id run together under the store's lock, so the
     * store cannot change between them. A hit is wrapped in a new `RecordHolder`, and a miss
     * returns null.
     */
    fun findRecord(): RecordHolder? {
        val accessor = delegate as StoreAccessor
        val store = accessor.store as RecordStore
        val record = synchronized(store) {
            accessor.ensureLoaded(true)
            store.find((accessor.key as RecordKey).id)
        }
        if (record != null) {
            return RecordHolder(record)
        }
        return null
    }

    /**
     * The format's ordinal picks the encoding: 0 writes a plain varint, 1 writes a ZigZag varint,
     * 2 writes a fixed 32-bit value with its byte order reversed, and any other ordinal throws
     * `UnexpectedBranchException`.
     */
    fun writeInt(output: ByteOutput, value: Int, format: IntegerFormat) {
        val ordinal = format.ordinal
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw UnexpectedBranchException(0)
                }
                (delegate as ByteOutput).writeFixed32(Integer.reverseBytes(value))
                return
            }
            // ZigZag encoding
            val zigZag = (value shr 31) xor (value shl 1)
            output.ensureCapacity(5)
            // A value below 128 fits in one byte and is stored directly, inside the five bytes
            // reserved above. For example, 63 becomes 126 and takes this path, while 64 becomes
            // 128 and does not.
            if ((zigZag and 0x7f.inv()) == 0) {
                output.buffer[output.position++] = zigZag.toByte()
                return
            }
            // The mask keeps the encoded value unsigned, so a 32-bit ZigZag result with its top
            // bit set is not sign-extended into a 64-bit varint.
            val wide = zigZag.toLong() and 0xFFFFFFFFL
            output.writeVarint(ByteOutput.VARINT_SIZES[wide.countLeadingZeroBits()], wide)
            return
        }
        // The plain path sign-extends, so any negative Int has no leading zero bits and takes the
        // size for a full 64-bit value.
        val wide = value.toLong()
        val size = ByteOutput.VARINT_SIZES[wide.countLeadingZeroBits()]
        output.ensureCapacity(size + 1)
        output.writeVarint(size, wide)
    }

    /**
     * Same ordinal dispatch as `writeInt`, but with 64-bit ZigZag and fixed 64-bit writes.
     */
    fun writeLong(output: ByteOutput, value: Long, format: IntegerFormat) {
        val ordinal = format.ordinal
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw UnexpectedBranchException(0)
                }
                (delegate as ByteOutput).writeFixed64(java.lang.Long.reverseBytes(value))
                return
            }
            // ZigZag encoding
            val zigZag = (value shr 63) xor (value shl 1)
            val size = ByteOutput.VARINT_SIZES[zigZag.countLeadingZeroBits()]
            output.ensureCapacity(size + 1)
            output.writeVarint(size, zigZag)
            return
        }
        val size = ByteOutput.VARINT_SIZES[value.countLeadingZeroBits()]
        output.ensureCapacity(size + 1)
        output.writeVarint(size, value)
    }

    /**
     * The error is always logged. It is dispatched to listeners only when the event dispatcher has
     * a handler; with a null handler it is only logged.
     */
    fun onAudioSinkError(e: Exception) {
        Logging.error("MediaCodecAudioRenderer", "Audio sink error", e)
        val dispatcher = (delegate as AudioRenderer).eventDispatcher
        val handler = dispatcher.handler as Handler?
        if (handler != null) {
            handler.post(DispatchTask(dispatcher, e, 8))
        }
    }

    /**
     * Each child calls this once it is prepared. The merge runs only when the pending count falls
     * to zero or below, so earlier children return right away.
     */
    fun onChildPrepared() {
        val period = delegate as MergedPeriod
        if (--period.pendingPrepareCount > 0) {
            return
        }
        val periods = period.periods
        var total = 0
        for (child in periods) {
            child.assertPrepared()
            total += child.trackGroups.length
        }
        // The first pass only sizes the array, and the second pass fills it in child order.
        // Children with 2 and 3 groups fill slots 0–1 and 2–4 of a 5-slot array.
        val groups = arrayOfNulls<TrackGroup>(total)
        val allPeriods = period.periods
        var index = 0
        for (child in allPeriods) {
            child.assertPrepared()
            val length = child.trackGroups.length
            var groupIndex = 0
            while (groupIndex < length) {
                child.assertPrepared()
                groups[index] = child.trackGroups.get(groupIndex)
                groupIndex++
                index++
            }
        }
        // The merged groups are assigned before the callback runs, so `onPrepared` already sees
        // the full list.
        period.trackGroups = TrackGroupList(groups)
        period.callback.onPrepared(period)
    }

    /**
     * Both branches treat a null settings value as a reason to skip sending, log a warning and
     * return `Tasks.d(null)`.
     */
    override fun then(value: Any?): Task<*> {
        val kind = this.kind
        val target = delegate
        when (kind) {
            18 -> {
                val settings = value as AppSettings?
                val controller = (target as CrashTask).controller
                val task = if (settings == null) {
                    Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null)
                    Tasks.d(null)
                } else {
                    Tasks.e(
                        Arrays.asList(
                            CrashController.sendPendingEvents(controller),
                            controller.reportingCoordinator.sendReports(null, controller.tasks.executor)
                        )
                    )
                }
                return task
            }
            else -> {
                val settings = value as AppSettings?
                val dispatcher = target as EventDispatcher
                val task = if (settings == null) {
                    Log.w(
                        "FirebaseCrashlytics",
                        "Received null app settings at app startup. Cannot send cached reports",
                        null
                    )
                    Tasks.d(null)
                } else {
                    // At startup, the events and reports are started and then
                    // `unsentReportsHandled` is completed with null, whether or not those sends
                    // have finished.
                    val controller = dispatcher.payload as CrashController
                    CrashController.sendPendingEvents(controller)
                    controller.reportingCoordinator.sendReports(null, controller.tasks.executor)
                    controller.unsentReportsHandled.trySetResult(null)
                    Tasks.d(null)
                }
                return task
            }
        }
    }

    /**
     * Synchronizing on the controller makes overlapping crashes on different threads run one at a
     * time.
     */
    fun handleUncaughtException(settingsProvider: SettingsProvider, thread: Thread, e: Throwable) {
        val controller = delegate as CrashController
        synchronized(controller) {
            val message = "Handling uncaught exception \"" + e + "\" from thread " + thread.name
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null)
            }
            androidx.glance.appwidget.protobuf.a1_2.P0()
            val currentTimeMillis = System.currentTimeMillis()
            // The crash work runs on the controller's executor, and this thread blocks until it
            // finishes. Timeouts and other exceptions are logged and swallowed, so the handler
            // always returns normally.
            val task = controller.tasks.executor.submit(
                CrashTask(controller, currentTimeMillis, e, thread, settingsProvider)
            )
            try {
                TaskAwait.await(task)
            } catch (timeout: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (error: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", error)
            }
        }
    }

    override fun onComplete() {}

    /**
     * The inner reference is disposed before the error is passed downstream.
     */
    override fun onError(e: Throwable) {
        val observer = delegate as Disposable2
        DisposableHelper.dispose(observer.innerRef as AtomicReference<Disposable>)
        (observer.downstream as Receiver).onError(e)
    }

    /**
     * Only records the latest value with `lazySet`; nothing is forwarded downstream here.
     */
    override fun onNext(value: Any?) {
        (delegate as Disposable2).lazySet(value)
    }

    /**
     * For a nested class, the outer class is resolved first by recursion, and the short name is
     * then looked up in its inner-classes scope. For a top-level class, the first package fragment
     * of the parent package resolves it. The result is null when the outer class is missing, the
     * match is not a `ClassDesc`, or no fragment exists.
     */
    fun findClass(javaClass: JavaClassRef): ClassDesc? {
        val fqName = javaClass.fqName()
        val declaringClass = javaClass.klass.declaringClass
        val outer = if (declaringClass != null) {
            JavaClassRef(declaringClass)
        } else {
            null
        }
        if (outer != null) {
            val outerDescriptor = findClass(outer)
            val scope = outerDescriptor?.innerClassesScope()
            val classifier = scope?.findClassifier(javaClass.shortName(), LookupLocation.FROM_JAVA_LOADER)
            if (classifier is ClassDesc) {
                return classifier
            }
        } else {
            val provider = delegate as PackageFragments
            val parent = fqName.parent()
            val fragment = provider.fragmentsFor(parent).firstOrNull() as JavaPackageFragment?
            if (fragment != null) {
                return fragment.context.resolver.resolveClass(javaClass.shortName(), javaClass)
            }
        }
        return null
    }

    fun applyForceDark() {
        (delegate as WebSettingsBoundaryInterface).setForceDark(2)
    }

    fun applyForceDarkBehavior() {
        (delegate as WebSettingsBoundaryInterface).setForceDarkBehavior(1)
    }

    /**
     * Writes the array length as a default varint, then the raw bytes. An empty array writes only
     * the zero length.
     */
    fun writeBytes(bytes: ByteArray) {
        val output = delegate as ByteOutput
        writeDefaultInt(this, output, bytes.size)
        val length = bytes.size
        if (length == 0) {
            return
        }
        output.ensureCapacity(length)
        val buffer = output.buffer
        kotlin.collections.x_2.d(output.position, 0, length, bytes, buffer)
        output.position += length
    }

    /**
     * The tag is written before the value. The FIXED format uses the i32 wire type and every other
     * format uses VARINT.
     */
    fun writeIntField(value: Int, fieldNumber: Int, format: IntegerFormat) {
        val output = delegate as ByteOutput
        writeDefaultInt(
            this,
            output,
            (if (format == IntegerFormat.FIXED) WireType.i32 else WireType.VARINT).tagFor(fieldNumber)
        )
        writeInt(output, value, format)
    }

    /**
     * Kind 2 prints its set of segments joined with "; ".
     */
    override fun toString(): String {
        return when (kind) {
            2 -> {
                val set = delegate as Set<*>
                set.joinToString(separator = "; ", transform = SegmentTransform(this, 0))
            }
            else -> super.toString()
        }
    }

    /**
     * Length-prefixes the other output's contents, then copies its first `position` bytes and
     * advances this output's position by the same amount.
     */
    fun writeOutput(output: ByteOutput) {
        val target = delegate as ByteOutput
        writeDefaultInt(this, target, output.position)
        val size = output.position
        target.ensureCapacity(size)
        val source = output.buffer
        val buffer = target.buffer
        kotlin.collections.x_2.d(target.position, 0, size, source, buffer)
        target.position += size
    }

    constructor(out: ByteOutput) : this(22, out)

    constructor(packageFragmentProvider: PackageFragments) : this(6, packageFragmentProvider) {
        val javaResolverCache = ResolverCache.EMPTY
    }

    /**
     * The requested kind decides which fresh delegate is created, and any unlisted kind gets an
     * `AtomicInteger` starting at 0.
     */
    constructor(kind: Int) : this(
        kind,
        when (kind) {
            2 -> kotlin.collections.c1_2.c(arrayOf(ClientSegment("Algolia for Kotlin", "3.46.0")))
            3 -> InnerTransform()
            4 -> OuterTransform()
            7 -> AxisVelocityPair(2)
            23 -> Holders.create()
            26 -> LoadConfig(5, 1.0f, false, 0)
            28 -> SparseArray<Any>()
            else -> AtomicInteger(0)
        }
    )

    /**
     * Builds the delegate for kind 24: a null array gives an empty list, and otherwise a copy of
     * the values is appended to a new list.
     */
    constructor(values: LongArray?) : this(
        24,
        run {
            val list: GrowableLongList
            if (values != null) {
                val elements = values.copyOf()
                list = GrowableLongList(elements.size)
                val index = list.size
                if (index < 0) {
                    Failures.outOfBounds("")
                }
                val size = list.size
                if (index > size) {
                    Failures.outOfBounds("")
                }
                if (elements.size != 0) {
                    val required = size + elements.size
                    val content = list.content
                    // Growth takes the larger of the exact need and 1.5 times the current
                    // capacity; with capacity 4 and 5 slots needed, it grows to 6.
                    if (content.size < required) {
                        list.content = content.copyOf(Math.max(required, content.size * 3 / 2))
                    }
                    val grown = list.content
                    val currentSize = list.size
                    // The existing elements are shifted only when inserting before the end; here
                    // `index` equals the size, so the values are appended.
                    if (index != currentSize) {
                        kotlin.collections.x_2.h(grown, grown, elements.size + index, index, currentSize)
                    }
                    kotlin.collections.x_2.h(elements, grown, index, 0, elements.size)
                    list.size += elements.size
                }
            } else {
                list = GrowableLongList()
            }
            list
        }
    )

    constructor(notification: Notification) : this(11, notification)

    constructor(task: CrashTask, tag: String?) : this(18, task)

    /**
     * Shorthand for writing with the DEFAULT format, used for length prefixes and field tags.
     */
    companion object {
        @JvmStatic
        fun writeDefaultInt(delegate: Delegate, output: ByteOutput, value: Int) {
            delegate.writeInt(output, value, IntegerFormat.DEFAULT)
        }
    }
}

/*
 * Bundles unrelated small implementations behind one class whose integer `kind` picks the
 * behaviour at each call: flag values, theme colours and elevations for Compose, typeface lookup,
 * scheduler settings, GIF byte export, module version queries and database task execution. Each
 * interface method either ignores `kind` or switches on it, so one instance answers differently
 * per kind while sharing no mutable state. The Compose methods read `AppColors` from
 * `BackgroundColorMapper.localColors` through the composer and wrap the chosen colour or size in
 * remembered state. The database helpers run work inline when a transaction is already open and
 * otherwise move it onto a context derived from the database.
 */
package dispatch

import analytics.AnalyticsLogger
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.os.CancellationSignal
import android.util.Log
import androidx.glance.appwidget.protobuf.a1_2
import buttons.ElevationProvider
import app.ui.actions2.TintProvider
import buttons.hasFlag
import bytes.ByteBufferWriter
import com.google.android.gms.internal.measurement.e3_2
import com.google.android.gms.internal.measurement.g3_2
import app.flow3.Command
import commands.CommandHandler
import composition.ComposeContext
import app.store.ComposeHelpers
import composition.GroupComposer
import composition.LockHolder
import composition.UpdatedState
import concurrency.CancellableWaiter
import concurrency.CoroutineLauncher
import delivery.DeliveryPriority
import encoding.EncodeOptions
import app.imaging.SizedFileEncoder
import gif.AnimatedImage
import gif.FrameLoader
import graphics.ColorValue
import java.io.File
import java.io.IOException
import java.util.Arrays
import java.util.Collections
import java.util.HashSet
import java.util.concurrent.Callable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import app.renvato.CaldeLixLanderDetailsViewItem
import lifecycle.ListenerRegistry
import lifecycle.StateListener
import menu.MenuCallback
import menu.MenuModel
import metrics.FlagReader
import app.measurement.internal.FlagRegistry
import app.measurement.internal.ValueSupplier
import modules.ContentProgressDomainMapper
import modules.ModuleLoader
import app.module.ModuleVersionSource
import predicates.InstanceFilter
import predicates.Predicate2
import resources.DrawableResource
import scheduling.ScheduleConfig
import scheduling.ScheduleFlag
import scheduling.SchedulerSettings
import settings.SettingsReader
import storage.LocalDatabase
import app.task2.ApiTask
import text.ContentKindMapping
import text.ContentLists
import text.ItemType
import app.theme.AppColors
import theme.BackgroundColorMapper
import timekeeping.Timestamp
import timekeeping.TimestampProvider
import app.notification.internal.ByteStrings
import ui.ColorStates
import units.Dimension

/**
 * `kind` is fixed at construction and is the only per-instance data; every `when (kind)` below
 * compares against it, and any value not matched falls to that method's `else` branch.
 */
public class AuthorDomainMapper(
    @JvmField val kind: Int,
) :
    AnalyticsLogger,
    Predicate2,
    InstanceFilter,
    ContentLists,
    MenuCallback,
    TintProvider,
    SizedFileEncoder,
    ElevationProvider,
    TimestampProvider,
    ListenerRegistry,
    SettingsReader,
    CommandHandler,
    ModuleVersionSource,
    FlagReader,
    ValueSupplier {

    /**
     * Returns null for every key and default, so callers always take their own fallback path.
     */
    override fun lookup(key: String, defaultValue: String): String? = null

    /**
     * Paired with `addListener`, which keeps no reference, so there is nothing to remove.
     */
    override fun removeListener(listener: StateListener) {}

    /**
     * The result type depends on `kind`: 27 gives a Long, 28 gives an Int, and any other kind
     * gives a String, so a caller has to know which instance it holds before casting.
     */
    override fun readValue(): Any = when (kind) {
        27 -> {
            // The two expressions ahead of each lookup are evaluated before the flag is read;
            // their values are not used.
            FlagRegistry.flags
            e3_2.b.get()
            g3_2.a.f(3600000L, 1, "measurement.app_uninstalled_additional_ad_id_cache_time").get() as Long
        }
        // Same lookup shape as kind 27, but the Long is narrowed with `toInt()`, so a stored value
        // above Int range would wrap.
        28 -> {
            FlagRegistry.flags
            e3_2.b.get()
            (g3_2.a.f(1000L, 69, "measurement.upload.max_error_events_per_day").get() as Long).toInt()
        }
        else -> {
            FlagRegistry.flags
            e3_2.b.get()
            g3_2.a.h(16, "measurement.sgtm.google_signal.url", "https://app-measurement.com/s/d").get() as String
        }
    }

    /**
     * Closing a menu needs no work here; both arguments are ignored.
     */
    override fun onClose(primitiveTypeInstance: MenuModel, dataAccessor: Boolean) {}

    /**
     * Delegates straight to `ModuleLoader`, passing all three arguments unchanged.
     */
    override fun getRemoteVersion(
        context: Context,
        componentName: String,
        isBuildingProfile: Boolean
    ): Int {
        return ModuleLoader.queryRemoteVersion(context, componentName, isBuildingProfile)
    }

    override fun handle(dispatcher: Command?) {
        if (dispatcher != null) {
            throw ClassCastException()
        }
        throw NullPointerException("event")
    }

    /**
     * Picks a container colour from the kind, the bits of `screenWidth` and the two booleans, then
     * remembers it with `ColorStates.rememberColor`; `changed` is not read.
     */
    override fun containerColor(
        screenWidth: Int,
        isCollapsed: Boolean,
        isExpanded: Boolean,
        composer: ComposeContext,
        changed: Int,
    ): LockHolder {
        // The cast fails with ClassCastException for any `ComposeContext` that is not a
        // `GroupComposer`; the same holds in every composable method below.
        @Suppress("NAME_SHADOWING") val composer = composer as GroupComposer

        return when (kind) {

            KIND_10 -> {
                composer.startReplaceGroup(1177440384)
                // Each branch opens and closes its own replace group with a distinct key, so
                // switching branches between recompositions replaces that group's slots instead of
                // reusing another branch's.
                val aColorValue = if (!isCollapsed) {
                    composer.startReplaceGroup(1943816620)
                    val toEnd = (composer.consume(BackgroundColorMapper.localColors) as AppColors).background()
                    composer.endReplaceGroup()
                    toEnd
                } else if (screenWidth.hasFlag(4)) {
                    composer.startReplaceGroup(1943819787)
                    val toEnd = (composer.consume(BackgroundColorMapper.localColors) as AppColors).pressedSurface()
                    composer.endReplaceGroup()
                    toEnd
                } else {
                    composer.startReplaceGroup(1943821419)
                    val toEnd = (composer.consume(BackgroundColorMapper.localColors) as AppColors).surface()
                    composer.endReplaceGroup()
                    toEnd
                }
                // The same remembered-colour call ends all four kind branches, so only the colour
                // chosen above differs between kinds.
                ColorStates.rememberColor(aColorValue, composer, false)
            }

            KIND_11 -> {
                composer.startReplaceGroup(-966247362)
                // Kind 11 differs from kind 10 only in its last branch, which returns `background`
                // rather than `surface`.
                val aColorValue = if (!isCollapsed) {
                    composer.startReplaceGroup(-850772502)
                    val toEnd = (composer.consume(BackgroundColorMapper.localColors) as AppColors).background()
                    composer.endReplaceGroup()
                    toEnd
                } else if (screenWidth.hasFlag(4)) {
                    composer.startReplaceGroup(-850769335)
                    val toEnd = (composer.consume(BackgroundColorMapper.localColors) as AppColors).pressedSurface()
                    composer.endReplaceGroup()
                    toEnd
                } else {
                    composer.startReplaceGroup(-850767702)
                    val toEnd = (composer.consume(BackgroundColorMapper.localColors) as AppColors).background()
                    composer.endReplaceGroup()
                    toEnd
                }
                ColorStates.rememberColor(aColorValue, composer, false)
            }

            KIND_12 -> {
                composer.startReplaceGroup(154096002)
                val aColorValue = if (!isCollapsed) {
                    composer.startReplaceGroup(2057376312)
                    val toEnd = (composer.consume(BackgroundColorMapper.localColors) as AppColors).disabledSurface()
                    composer.endReplaceGroup()
                    toEnd
                } else if (isExpanded) {
                    composer.startReplaceGroup(2057378390)
                    val toEnd = (composer.consume(BackgroundColorMapper.localColors) as AppColors).primarySurface()
                    composer.endReplaceGroup()
                    toEnd
                } else if (screenWidth.hasFlag(4)) {
                    composer.startReplaceGroup(2057381805)
                    val toEnd = (composer.consume(BackgroundColorMapper.localColors) as AppColors).pressedSurface()
                    composer.endReplaceGroup()
                    toEnd
                } else if (screenWidth.hasFlag(1)) {
                    composer.startReplaceGroup(2057384884)
                    val toEnd = (composer.consume(BackgroundColorMapper.localColors) as AppColors).hoveredSurface()
                    composer.endReplaceGroup()
                    toEnd
                } else {
                    composer.startReplaceGroup(2057386742)
                    val toEnd = (composer.consume(BackgroundColorMapper.localColors) as AppColors).primarySurface()
                    composer.endReplaceGroup()
                    toEnd
                }
                ColorStates.rememberColor(aColorValue, composer, false)
            }

            else -> {
                // Kinds other than 10, 11 and 12, including the shared instances 26 to 29, land
                // here and ignore both booleans.
                composer.startReplaceGroup(906822292)
                val aColorValue = if (screenWidth.hasFlag(4)) {
                    composer.startReplaceGroup(-422130657)
                    val toEnd = (composer.consume(BackgroundColorMapper.localColors) as AppColors).pressedSurface()
                    composer.endReplaceGroup()
                    toEnd
                } else {
                    // An empty group is still opened and closed so this branch keeps its own group
                    // key, and `ColorValue.UNSPECIFIED` is returned when bit 4 is clear.
                    composer.startReplaceGroup(-422129441)
                    composer.endReplaceGroup()
                    ColorValue.UNSPECIFIED
                }
                ColorStates.rememberColor(aColorValue, composer, false)
            }
        }
    }

    /**
     * Delegates to `ModuleLoader` with the context and module name unchanged.
     */
    override fun getLocalVersion(
        context: Context,
        moduleName: String,
    ): Int {
        return ModuleLoader.queryLocalVersion(context, moduleName)
    }

    /**
     * Builds a fresh `SchedulerSettings` on every call; nothing is cached between calls.
     */
    override fun get(): Any {
        val clock = ByteStrings(8)
        // Only three priorities get a config, and the `DEVICE_IDLE` flag set for `VERY_LOW` is
        // wrapped unmodifiable so holders of the settings cannot change it.
        val configs = hashMapOf(
            DeliveryPriority.DEFAULT to
                    ScheduleConfig(30000L, 86400000L, Collections.emptySet()),
            DeliveryPriority.HIGHEST to
                    ScheduleConfig(1000L, 86400000L, Collections.emptySet()),
            DeliveryPriority.VERY_LOW to
                    ScheduleConfig(86400000L, 86400000L, Collections.unmodifiableSet(HashSet(Arrays.asList(*arrayOf(ScheduleFlag.DEVICE_IDLE))))),
        )
        // Guards completeness by count: if `DeliveryPriority` has more values than the map has
        // keys, construction fails with IllegalStateException before any settings are returned.
        if (configs.keys.size < DeliveryPriority.values().size) {
            throw IllegalStateException("Not all priorities have been configured")
        }
        return SchedulerSettings(clock, configs)
    }

    /**
     * Writes the GIF's raw decoder bytes to `file` and reports success as a Boolean; `options` is
     * not read.
     */
    override fun encode(
        data: Any,
        file: File,
        options: EncodeOptions
    ): Boolean {
        // Both casts throw ClassCastException for other resource or drawable types, and that
        // exception is not caught by the `IOException` handler below.
        val image = (data as DrawableResource).get() as AnimatedImage
        return try {
            // `asReadOnlyBuffer` gives an independent position and limit over the same bytes, so
            // writing the file does not move the decoder's own buffer position.
            val buffer = (image.state.frameLoader as FrameLoader).decoder.data.asReadOnlyBuffer()
            ByteBufferWriter.toFile(buffer, file)
            true
        } catch (exception: IOException) {
            // Level 5 is the warn level of `android.util.Log`; the failure is logged only when
            // that tag is loggable, and `false` is returned either way.
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", exception)
            }
            false
        }
    }

    /**
     * Builds a typeface for a family name plus a weight suffix, falling back to the plain family
     * when the suffixed one resolves to a default typeface.
     */
    override fun createNamed(
        cr: ContentKindMapping,
        ct: ItemType,
        isItalic: Int
    ): Typeface {
        var effectiveFamily = cr.name
        // Integer division buckets the weight by hundreds, e.g. 550 gives 5 and the family becomes
        // `name-medium`, while 250 gives 2 and `name-light`; weights of 1100 and above, or -100
        // and below, match no range and get no suffix.
        val targetWeight = ct.weight / 100

        // Weights 400 and 600-700 keep the plain family name
        if (targetWeight in 0..1) {
            effectiveFamily += "-thin"
        } else if (targetWeight in 2..3) {
            effectiveFamily += "-light"
        } else if (targetWeight == 4) {
        } else if (targetWeight == 5) {
            effectiveFamily += "-medium"
        } else if (targetWeight in 6..7) {
        } else if (targetWeight in 8..10) {
            effectiveFamily += "-black"
        }

        // `effectiveFamily` is empty only when `cr.name` is empty and no suffix was added; that
        // case skips straight to the fallback.
        if (effectiveFamily.isNotEmpty()) {
            val specificTypeface = createTypeface(effectiveFamily, ct, isItalic)
            // If the tf is not the base font, use it
            if (specificTypeface != Typeface.create(Typeface.DEFAULT, ContentProgressDomainMapper.styleFor(ct, isItalic)) &&
                specificTypeface != createTypeface(null, ct, isItalic)
            ) {
                return specificTypeface
            }
        }

        // Fallback: the unsuffixed family with the same weight and italic value, which
        // `createTypeface` turns into `Typeface.DEFAULT` or a default style when the name is
        // empty.
        return createTypeface(cr.name, ct, isItalic)
    }

    /**
     * Always asks `createTypeface` for no family, so the result is a default typeface for the
     * given weight and style.
     */
    override fun createDefault(weight: ItemType, style: Int): Typeface {
        val typeface = createTypeface(null, weight, style)
        return typeface
    }

    /**
     * Returns a remembered elevation `Dimension` per kind; unlike the colour methods, each branch
     * here closes its own outer group before returning.
     */
    override fun elevation(
        flags: Int,
        composer: ComposeContext,
        enabled: Boolean
    ): UpdatedState<Dimension> {
        @Suppress("NAME_SHADOWING") val composer = composer as GroupComposer

        return when (kind) {

            // For kind 6, a disabled control gets 0, and an enabled one gets 3 when bit 4 of
            // `flags` is set, otherwise 1, e.g. `flags = 5` with `enabled = true` gives 3.
            KIND_6 -> {
                composer.startReplaceGroup(-749203299)
                val elevation = Dimension(if (enabled) {
                    if (flags.hasFlag(4)) 3.0F else 1.0F
                } else {
                    0.0F
                })
                val state = ComposeHelpers.rememberUpdated(elevation, composer)
                composer.endReplaceGroup()
                state
            }

            // Kind 8 computes exactly the same values as kind 6 under a different group key.
            KIND_8 -> {
                composer.startReplaceGroup(-1872543054)
                val elevation = Dimension(if (enabled) {
                    if (flags.hasFlag(4)) 3.0F else 1.0F
                } else {
                    0.0F
                })
                val state = ComposeHelpers.rememberUpdated(elevation, composer)
                composer.endReplaceGroup()
                state
            }

            else -> {
                // All other kinds ignore `enabled`, so a disabled control still gets 1 or 3, never
                // 0.
                composer.startReplaceGroup(2000458550)
                val elevation = Dimension(if (flags.hasFlag(4)) 3.0F else 1.0F)
                val state = ComposeHelpers.rememberUpdated(elevation, composer)
                composer.endReplaceGroup()
                state
            }
        }
    }

    /**
     * Chooses the content colour the same way `containerColor` does, by kind first and then by the
     * booleans and the bits of `screenWidth`; `changed` is not read.
     */
    override fun contentColor(
        screenWidth: Int,
        isCollapsed: Boolean,
        isExpanded: Boolean,
        composer: ComposeContext,
        changed: Int,
    ): LockHolder {
        @Suppress("NAME_SHADOWING") val composer = composer as GroupComposer

        return when (kind) {

            KIND_10 -> {
                composer.startReplaceGroup(931645698)
                val aColorValue = if (!isCollapsed) {
                    composer.startReplaceGroup(1958324791)
                    // Reads the outline state's current value and unwraps its `ColorValue` to the
                    // raw colour, unlike the other branches, which call an accessor.
                    val toEnd = ((composer.consume(BackgroundColorMapper.localColors) as AppColors).outline.value as ColorValue).value
                    composer.endReplaceGroup()
                    toEnd
                } else if (screenWidth.hasFlag(2)) {
                    composer.startReplaceGroup(1958328245)
                    val toEnd = (composer.consume(BackgroundColorMapper.localColors) as AppColors).focusedBorder()
                    composer.endReplaceGroup()
                    toEnd
                } else if (screenWidth.hasFlag(1)) {
                    composer.startReplaceGroup(1958331572)
                    val toEnd = (composer.consume(BackgroundColorMapper.localColors) as AppColors).hoveredSurface()
                    composer.endReplaceGroup()
                    toEnd
                } else {
                    composer.startReplaceGroup(1958333430)
                    val toEnd = (composer.consume(BackgroundColorMapper.localColors) as AppColors).primarySurface()
                    composer.endReplaceGroup()
                    toEnd
                }
                ColorStates.rememberColor(aColorValue, composer, false)
            }

            KIND_11 -> {
                composer.startReplaceGroup(919742204)
                val aColorValue = if (!isCollapsed) {
                    composer.startReplaceGroup(-890998348)
                    val toEnd = (composer.consume(BackgroundColorMapper.localColors) as AppColors).disabledContent()
                    composer.endReplaceGroup()
                    toEnd
                } else if (screenWidth.hasFlag(4)) {
                    composer.startReplaceGroup(-890994798)
                    val toEnd = (composer.consume(BackgroundColorMapper.localColors) as AppColors).activeContent()
                    composer.endReplaceGroup()
                    toEnd
                } else if (screenWidth.hasFlag(2)) {
                    composer.startReplaceGroup(-890991310)
                    val toEnd = (composer.consume(BackgroundColorMapper.localColors) as AppColors).activeContent()
                    composer.endReplaceGroup()
                    toEnd
                } else if (screenWidth.hasFlag(1)) {
                    composer.startReplaceGroup(-890987887)
                    val toEnd = (composer.consume(BackgroundColorMapper.localColors) as AppColors).hoveredContent()
                    composer.endReplaceGroup()
                    toEnd
                } else {
                    composer.startReplaceGroup(-890985933)
                    val toEnd = (composer.consume(BackgroundColorMapper.localColors) as AppColors).content()
                    composer.endReplaceGroup()
                    toEnd
                }
                ColorStates.rememberColor(aColorValue, composer, false)
            }

            // Here `isExpanded` outranks every bit, and with no bit set the colour falls back to
            // `disabledSurface`, the same as the not-collapsed case.
            KIND_12 -> {
                composer.startReplaceGroup(602985408)
                val aColorValue = if (!isCollapsed) {
                    composer.startReplaceGroup(-351601290)
                    val toEnd = (composer.consume(BackgroundColorMapper.localColors) as AppColors).disabledSurface()
                    composer.endReplaceGroup()
                    toEnd
                } else if (isExpanded) {
                    composer.startReplaceGroup(-351599212)
                    val toEnd = (composer.consume(BackgroundColorMapper.localColors) as AppColors).accent()
                    composer.endReplaceGroup()
                    toEnd
                } else if (screenWidth.hasFlag(2)) {
                    composer.startReplaceGroup(-351595787)
                    val toEnd = (composer.consume(BackgroundColorMapper.localColors) as AppColors).focusedAccent()
                    composer.endReplaceGroup()
                    toEnd
                } else if (screenWidth.hasFlag(1)) {
                    composer.startReplaceGroup(-351592396)
                    val toEnd = (composer.consume(BackgroundColorMapper.localColors) as AppColors).accent()
                    composer.endReplaceGroup()
                    toEnd
                } else {
                    composer.startReplaceGroup(-351590474)
                    val toEnd = (composer.consume(BackgroundColorMapper.localColors) as AppColors).disabledSurface()
                    composer.endReplaceGroup()
                    toEnd
                }
                ColorStates.rememberColor(aColorValue, composer, false)
            }

            else -> {
                composer.startReplaceGroup(661027606)
                // For the remaining kinds the bits are tested in the order 2, 1, 4, so
                // `screenWidth = 6` picks `focusedAccent`; with none of them set the colour is
                // `ColorValue.UNSPECIFIED`.
                val aColorValue = if (screenWidth.hasFlag(2)) {
                    composer.startReplaceGroup(-407622485)
                    val toEnd = (composer.consume(BackgroundColorMapper.localColors) as AppColors).focusedAccent()
                    composer.endReplaceGroup()
                    toEnd
                } else if (screenWidth.hasFlag(1)) {
                    composer.startReplaceGroup(-407619094)
                    val toEnd = (composer.consume(BackgroundColorMapper.localColors) as AppColors).accent()
                    composer.endReplaceGroup()
                    toEnd
                } else if (screenWidth.hasFlag(4)) {
                    composer.startReplaceGroup(-407615670)
                    val toEnd = (composer.consume(BackgroundColorMapper.localColors) as AppColors).accent()
                    composer.endReplaceGroup()
                    toEnd
                } else {
                    composer.startReplaceGroup(-407614175)
                    composer.endReplaceGroup()
                    ColorValue.UNSPECIFIED
                }
                ColorStates.rememberColor(aColorValue, composer, false)
            }
        }
    }

    /**
     * Wall-clock time in epoch milliseconds, so the value can jump if the device clock is changed.
     */
    override fun now(): Timestamp =
        Timestamp.fromEpochMillis(System.currentTimeMillis())

    /**
     * Calls `onStart` at once on the caller's thread and stores nothing, so the listener never
     * hears of later changes.
     */
    override fun addListener(listener: StateListener) {
        listener.onStart()
    }

    /**
     * Always declines to open the submenu.
     */
    override fun onOpenSubMenu(l: MenuModel?): Boolean = false

    /**
     * The bundle is ignored; level 3 is the debug level of `android.util.Log`, so the note is
     * written only when debug logging is enabled for that tag.
     */
    override fun logEvent(bundle: Bundle?) {
        val message = "Skipping logging Crashlytics event to Firebase, no Firebase Analytics"
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", message, null)
        }
    }

    /**
     * Returns the same strategy code for every options value.
     */
    override fun encodeStrategy(options: EncodeOptions): Int {
        return 1
    }

    /**
     * Runs `apiTask` against the database as a cancellable suspend call, returning the task's
     * result or rethrowing its exception in the caller.
     */
    suspend fun executeCancellable(
        database: LocalDatabase,
        cancellationSignal: CancellationSignal?,
        apiTask: ApiTask,
    ): Any? {
        // When the database is open and already inside a transaction, the task runs inline on the
        // caller's thread and no coroutine is launched.
        if (database.isOpen() && database.inTransaction()) {
            return apiTask.call()
        }
        // The context is obtained for this database with `false` as the second argument, whereas
        // `execute` passes its own `inTransaction` flag.
        val context: CoroutineContext = a1_2.Y(database, false)
        return suspendCoroutineUninterceptedOrReturn { frame ->
            val continuation = CancellableWaiter<Any?>(1, frame.intercepted())
            // Cancellability is set up before the launch so that a cancellation arriving while the
            // task runs can reach the handler registered below.
            continuation.initCancellability()
            // Runs the task on the database scope and hands its result to the waiting caller
            val job = CoroutineLauncher.launch(database.scope(), context) {
                try {
                    continuation.resumeWith(Result.success(apiTask.call()))
                } catch (exception: Throwable) {
                    continuation.resumeWith(Result.failure(exception))
                }
            }
            // Registered after the launch because it needs `job`; on cancellation it cancels the
            // platform signal, when one was given, and the launched job.
            continuation.invokeOnCancellation {
                cancellationSignal?.cancel()
                job.cancel(null)
            }
            // Whatever this returns is handed to `suspendCoroutineUninterceptedOrReturn`: the
            // suspension marker suspends the caller, and any other value is returned at once.
            continuation.getResult()
        }
    }

    /**
     * Non-cancellable counterpart of `executeCancellable` that forwards `inTransaction` when
     * picking the context.
     */
    suspend fun execute(database: LocalDatabase, inTransaction: Boolean, callable: Callable<*>): Any? {
        if (database.isOpen() && database.inTransaction()) {
            return callable.call()
        }
        val context: CoroutineContext = a1_2.Y(database, inTransaction)
        // The caller suspends until `callable` finishes under that context; its result or
        // exception passes straight through.
        return CoroutineLauncher.withContext(context) { callable.call() }
    }

    /**
     * True only for `CaldeLixLanderDetailsViewItem` instances, so null gives false.
     */
    override fun test(p0: Any?): Boolean {
        return p0 is CaldeLixLanderDetailsViewItem
    }

    /**
     * Null-safe equality: two nulls match through the identity check, and one null against a
     * non-null never reaches `equals`.
     */
    override fun test(o1: Any?, o2: Any?): Boolean {
        return o1 === o2 || (o1 != null && o1 == o2)
    }

    /**
     * Chooses a text colour by kind and `isComposingOrPlaying`; `composerBackgroundColorKey`,
     * `isMaxInJoke` and `changed` are not read.
     */
    override fun textColor(
        composerBackgroundColorKey: Int,
        isComposingOrPlaying: Boolean,
        isMaxInJoke: Boolean,
        composer: ComposeContext,
        changed: Int,
    ): LockHolder {
        @Suppress("NAME_SHADOWING") val composer = composer as GroupComposer

        return when (kind) {

            // Kind 10 always yields `secondaryText` whatever the flags, and so it opens no inner
            // group.
            KIND_10 -> {
                composer.startReplaceGroup(-1237133993)
                val aColorValue = (composer.consume(BackgroundColorMapper.localColors) as AppColors).secondaryText()
                ColorStates.rememberColor(aColorValue, composer, false)
            }

            KIND_11 -> {
                composer.startReplaceGroup(604933319)
                // Kinds 11 and 12 share this logic: `disabledText` when the flag is false,
                // otherwise `text`, each under its own group key.
                val aColorValue = if (!isComposingOrPlaying) {
                    composer.startReplaceGroup(-114098115)
                    val toEnd = (composer.consume(BackgroundColorMapper.localColors) as AppColors).disabledText()
                    composer.endReplaceGroup()
                    toEnd
                } else {
                    composer.startReplaceGroup(-114030690)
                    val toEnd = (composer.consume(BackgroundColorMapper.localColors) as AppColors).text()
                    composer.endReplaceGroup()
                    toEnd
                }
                ColorStates.rememberColor(aColorValue, composer, false)
            }

            KIND_12 -> {
                composer.startReplaceGroup(-1810747317)
                val aColorValue = if (!isComposingOrPlaying) {
                    composer.startReplaceGroup(816086585)
                    val toEnd = (composer.consume(BackgroundColorMapper.localColors) as AppColors).disabledText()
                    composer.endReplaceGroup()
                    toEnd
                } else {
                    composer.startReplaceGroup(816154010)
                    val toEnd = (composer.consume(BackgroundColorMapper.localColors) as AppColors).text()
                    composer.endReplaceGroup()
                    toEnd
                }
                ColorStates.rememberColor(aColorValue, composer, false)
            }

            else -> {
                // Other kinds, including the shared instances 26 to 29, always get `text`.
                composer.startReplaceGroup(-1507752085)
                val aColorValue = (composer.consume(BackgroundColorMapper.localColors) as AppColors).text()
                ColorStates.rememberColor(aColorValue, composer, false)
            }
        }
    }

    /**
     * Holds the shared instances and the kind numbers that the `when` branches compare against.
     */
    companion object {

        /**
         * These four instances carry kinds that none of the composable branches match, so they
         * always take the `else` branch there; only 27 and 28 have their own branches, in
         * `readValue`.
         */
        @JvmField val KIND_26 = AuthorDomainMapper(26)
        @JvmField val KIND_27 = AuthorDomainMapper(27)
        @JvmField val KIND_28 = AuthorDomainMapper(28)
        @JvmField val KIND_29 = AuthorDomainMapper(29)

        /**
         * Private kind numbers matched by the colour methods; 6 and 8 below are matched only by
         * `elevation`.
         */
        private val KIND_10: Int = 10
        private val KIND_11: Int = 11
        private val KIND_12: Int = 12

        private val KIND_6: Int = 6
        private val KIND_8: Int = 8

		/**
		 * Shared by `createNamed` and `createDefault`: an empty family is treated like a null one,
		 * so it never reaches `Typeface.create` with a name.
		 */
		@JvmStatic
		fun createTypeface(
			family: String?,
			weight: ItemType,
			italic: Int,
		): Typeface =
			when {
				// Only the fully default request, with italic 0, normal weight and no family,
				// returns the `Typeface.DEFAULT` constant itself; every other request builds a
				// style first.
				italic == 0 && weight == ItemType.NORMAL && (family == null || family.isEmpty()) ->
					Typeface.DEFAULT
				else -> {
					// The style comes from weight and italic together, and with no usable family
					// it is applied to the platform default through `defaultFromStyle`.
					val style = ContentProgressDomainMapper.styleFor(weight, italic)
					if (family != null && family.isNotEmpty())
						Typeface.create(family, style)
					else
						Typeface.defaultFromStyle(style)
				}
			}
    }
}

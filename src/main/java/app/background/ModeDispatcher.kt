/*
 * Implements nine callback interfaces in one class, where mode matters only to the three
 * Composable tint lookups. Several other methods return a fixed value or do nothing. Each tint
 * method reads a color from the palette in Palettes.paletteCache and wraps it with
 * CommonUtils.createNodeWithFlag. Mode 5 gets state-aware colors, while every other mode gets a
 * simpler flag-only choice; this includes DEFAULT (23) and instances from the BuildBlock
 * constructor (24). The companion holds separate helpers: a parcel serializer for captions, an
 * alignment lookup by key, a credential request bridged into a coroutine, and two retry rules for
 * failed loads.
 */
package app.background

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Parcel
import androidx.compose.runtime.Composable
import httpclient.TrackFilter
import app.box.BoxAlignment
import app.builder.BuildBlock
import app.callback.ResultForwarder
import app.captions.Caption
import app.checks.Checks
import app.collect.FrozenList
import app.credentials.CallbackExecutor
import app.credentials.CredentialRequest
import app.credentials.CredentialSource
import app.credentials.FrameworkCredentialSource
import app.credentials.errors.CredentialError
import app.credentials.lookup.ProviderLocator
import app.errorhandling.EntryPredicate
import app.events.ValueSink
import app.executors.ExecutorSupplier
import app.executors.ExecutorWrapper
import app.extract.FixedSeekTable
import app.extract.MediaInput
import app.extract.SeekTable
import app.flags.keys.FlagKeys
import app.flags.state.FlagEntry
import app.functions.CommonUtils
import app.glide.ManagerHierarchy
import app.glide.ManagerLifecycle
import app.glide.RequestManagerCreator
import app.graphics.PackedColor
import app.imaging.KeyUpdater
import app.jobs.JobComponent
import app.loading.LoaderFailure
import app.loading.RetryCandidates
import app.media.SeekSource
import app.navigation.actions.AppRequestManager
import app.net.HttpStatusException
import app.net.RejectedRequestException
import app.net.SourceException
import app.parsing.ParseFailure
import app.placement.ContentAlignment
import app.push.PushNotification
import androidx.compose.runtime.State
import app.task2.ImagePosition
import app.tasks.TaskResultMapper
import app.theme.Palettes
import app.ui.actions2.TintProvider
import app.ui.actions2.hasFlag
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.ByteArrayOutputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.security.MessageDigest
import java.util.ArrayList
import java.util.concurrent.Executors

class ModeDispatcher(val mode: Int) : SeekSource, ValueSink, TintProvider, RequestManagerCreator, KeyUpdater, TaskResultMapper, JobComponent, ExecutorSupplier, EntryPredicate {

    /**
     * Builds an instance with mode 24 whatever block is given, so the tint methods take their
     * non-5 branches.
     */
    constructor(block: BuildBlock) : this(24)

    override fun update(bytes: ByteArray, value: Any?, digest: MessageDigest) {
    }

    /**
     * Returns -1 for any input without reading from it.
     */
    override fun readPosition(input: MediaInput): Long {
        return -1
    }

    /**
     * Each call creates a new FixedSeekTable that holds the same constant.
     */
    override fun createSeekTable(): SeekTable {
        return FixedSeekTable(-9223372036854775807L)
    }

    override fun startSeek(position: Long) {
    }

    /**
     * In mode 5, a disabled state overrides the flags and gives slot 37. When enabled, flag 4
     * gives slot 41 and anything else gives slot 34. Other modes ignore enabled, giving slot 41
     * for flag 4 and transparent otherwise.
     */
    @Composable
    override fun surfaceTint(flags: Int, enabled: Boolean, emphasized: Boolean): State {
        when (mode) {
            5 -> {
                val color = if (!enabled) {
                    Palettes.paletteCache.current.getColorSlot37()
                } else {
                    if (hasFlag(flags, 4)) {
                        Palettes.paletteCache.current.getColorSlot41()
                    } else {
                        Palettes.paletteCache.current.getColorSlot34()
                    }
                }
                return CommonUtils.createNodeWithFlag(color, false)
            }
            else -> {
                val color = if (hasFlag(flags, 4)) Palettes.paletteCache.current.getColorSlot41() else PackedColor.TRANSPARENT
                return CommonUtils.createNodeWithFlag(color, false)
            }
        }
    }

    override fun accept(value: Any?) {
    }

    /**
     * Every call builds a new single-thread executor, so repeated calls produce separate threads.
     * Shutting each executor down is left to whoever receives it.
     */
    override fun get(): Any {
        return ExecutorWrapper(1, Executors.newSingleThreadExecutor())
    }

    override fun create(glide: com.bumptech.glide.d_2, lifecycle: ManagerLifecycle, hierarchy: ManagerHierarchy, context: Context): com.bumptech.glide.s_2 {
        // All four arguments pass straight into the AppRequestManager constructor.
        return AppRequestManager(glide, lifecycle, hierarchy, context)
    }

    override fun map(task: Task<*>): Any? {
        // Reading task.result throws if the Play services task has not completed successfully, and
        // the cast requires a Bundle result. A missing notification_data entry yields null rather
        // than a notification.
        val intent = (task.result as Bundle).getParcelable<Intent>("notification_data")
        return intent?.let { PushNotification(it) }
    }

    /**
     * In mode 5 a disabled state overrides all flags. Otherwise the flags are checked in the order
     * 4, 2, 1: flags 4 and 2 both give slot 71, flag 1 gives slot 73, and no flag gives slot 72.
     * Other modes ignore enabled and check 2 before 1 and 4. So when 2 is reported together with
     * either of the others, the result is slot 84, not 87.
     */
    @Composable
    override fun tint(flags: Int, enabled: Boolean, emphasized: Boolean): State {
        when (mode) {
            5 -> {
                val color = if (!enabled) {
                    Palettes.paletteCache.current.colorSlot86.value.packed
                } else if (hasFlag(flags, 4)) {
                    Palettes.paletteCache.current.getColorSlot71()
                } else if (hasFlag(flags, 2)) {
                    Palettes.paletteCache.current.getColorSlot71()
                } else if (hasFlag(flags, 1)) {
                    Palettes.paletteCache.current.getColorSlot73()
                } else {
                    Palettes.paletteCache.current.getColorSlot72()
                }
                return CommonUtils.createNodeWithFlag(color, false)
            }
            else -> {
                val color = if (hasFlag(flags, 2)) {
                    Palettes.paletteCache.current.getColorSlot84()
                } else if (hasFlag(flags, 1)) {
                    Palettes.paletteCache.current.getColorSlot87()
                } else {
                    if (hasFlag(flags, 4)) {
                        Palettes.paletteCache.current.getColorSlot87()
                    } else {
                        PackedColor.TRANSPARENT
                    }
                }
                return CommonUtils.createNodeWithFlag(color, false)
            }
        }
    }

    /**
     * Returns 6 only for 7. Every other input, including negatives, gives 3.
     */
    fun resolveSpan(i: Int): Int {
        return if (i == 7) 6 else 3
    }

    override fun matches(value: Any?): Boolean {
        // value must be a Map, or the cast throws. A missing key, a null entry and a disabled
        // entry all give false.
        val entry = (value as Map<*, *>)[FlagKeys.TARGET_FLAG] as FlagEntry?
        return entry != null && entry.isEnabled
    }

    /**
     * Mode 5 picks slot 57 when disabled and slot 60 otherwise. Other modes always give slot 131,
     * whatever the flags and enabled state.
     */
    @Composable
    override fun contentTint(flags: Int, enabled: Boolean, emphasized: Boolean): State {
        when (mode) {
            5 -> {
                val color = if (!enabled) {
                    Palettes.paletteCache.current.getColorSlot57()
                } else {
                    Palettes.paletteCache.current.colorSlot60.value.packed
                }
                return CommonUtils.createNodeWithFlag(color, false)
            }
            else -> {
                return CommonUtils.createNodeWithFlag(Palettes.paletteCache.current.getColorSlot131(), false)
            }
        }
    }

    companion object {
        /**
         * Shared instance with mode 23, so its tint methods use the non-5 branches.
         */
        @JvmField
        val DEFAULT = ModeDispatcher(23)

        /**
         * Each caption becomes a Bundle, plus its PNG bytes under Caption.BITMAP_KEY when it has a
         * bitmap. The list goes under key c and timeValue under key d in one container bundle. An
         * empty list still yields a container holding an empty list and the time.
         */
        fun serializeBundles(items: FrozenList<Caption>, timeValue: Long): ByteArray {
            val arrayList = ArrayList<Bundle>(items.size)
            for (next in items) {
                val bundle = next.toBundle()
                val bitmap: Bitmap? = next.bitmap
                if (bitmap != null) {
                    val byteArrayOutputStream = ByteArrayOutputStream()
                    // PNG is lossless, so the quality argument 0 does not lower the image quality.
                    // compress reports success as a boolean, which goes to Checks.verify before
                    // the bytes are stored.
                    Checks.verify(bitmap.compress(Bitmap.CompressFormat.PNG, 0, byteArrayOutputStream))
                    bundle.putByteArray(Caption.BITMAP_KEY, byteArrayOutputStream.toByteArray())
                }
                arrayList.add(bundle)
            }
            val container = Bundle()
            container.putParcelableArrayList("c", arrayList)
            container.putLong("d", timeValue)
            // The bytes are taken with marshall before recycle returns the parcel to the pool. The
            // parcel must not be used after recycle.
            val parcel = Parcel.obtain()
            parcel.writeBundle(container)
            val marshalled = parcel.marshall()
            parcel.recycle()
            return marshalled
        }

        fun findByKey(key: String): ContentAlignment {
            // Entries are scanned in declaration order, so with duplicate keys the first one wins.
            // An unknown key gives CENTER.
            val match = ContentAlignment.entries.firstOrNull { it.key == key }
            return match ?: ContentAlignment.CENTER
        }

        /**
         * Suspends until the callback built around the continuation resumes it. Cancelling the
         * coroutine runs the handler registered with the cancellation signal, and the same signal
         * is handed to the provider.
         */
        suspend fun getCredential(context: Context, request: CredentialRequest): Any? =
            suspendCancellableCoroutine<Any?> { continuation ->
                val cancellationSignal = CancellationSignal()
                continuation.invokeOnCancellation(TrackFilter(2, cancellationSignal))
                val callback = ResultForwarder(continuation, 3)
                val executor = CallbackExecutor(0)
                val locator = ProviderLocator(context, 3)
                val provider: CredentialSource?
                if (request.equals("androidx.credentials.TYPE_CLEAR_RESTORE_CREDENTIAL")) {
                    provider = locator.legacyProvider()
                } else {
                    for (option in request.options) {
                    }
                    val ctx = locator.context
                    // TV and automotive devices always use the legacy provider
                    if (!ctx.packageManager.hasSystemFeature("android.software.leanback")) {
                        if (!ctx.packageManager.hasSystemFeature("android.hardware.type.automotive")) {
                            val sdk = Build.VERSION.SDK_INT
                            // On SDK 34 and up, the framework source is preferred when the device
                            // reports it available, with the legacy lookup as the fallback. SDK 33
                            // and below always use the legacy lookup.
                            if (sdk >= 34) {
                                val framework = FrameworkCredentialSource(ctx)
                                val available: CredentialSource? = if (framework.isAvailableOnDevice()) framework else null
                                provider = available ?: locator.legacyProvider()
                            } else if (sdk <= 33) {
                                provider = locator.legacyProvider()
                            } else {
                                provider = null
                            }
                        } else {
                            provider = locator.legacyProvider()
                        }
                    } else {
                        provider = locator.legacyProvider()
                    }
                }
                // A null provider is reported to the callback as a CredentialError, so the request
                // ends without calling any provider.
                if (provider == null) {
                    callback.onError(CredentialError(2, "getCredentialAsync no provider dependencies found - please ensure the desired provider dependencies are added"))
                } else {
                    provider.onGetCredential(context, request, cancellationSignal, executor, callback)
                }
            }

        /**
         * Only an HttpStatusException with one of six status codes can produce a result; anything
         * else, including other IO errors, gives null. The primary pool is tried first. For
         * example, 3 total with 1 excluded leaves 2, which is more than 1, so the result is (1,
         * 300000). With only 1 left, the secondary pool is checked the same way and can give (2,
         * 60000).
         */
        fun resolveRetry(candidates: RetryCandidates, position: ImagePosition): BoxAlignment? {
            // The cast throws ClassCastException if an error is set but is not an IOException. A
            // null error fails the type check below and gives null.
            val error: IOException? = position.error as IOException?
            if (error is HttpStatusException) {
                val statusCode = error.statusCode
                if (statusCode == 403 || statusCode == 404 || statusCode == 410 || statusCode == 416 || statusCode == 500 || statusCode == 503) {
                    if (candidates.primaryTotal - candidates.primaryExcluded > 1) {
                        return BoxAlignment(1, 300000L)
                    }
                    if (candidates.secondaryTotal - candidates.secondaryExcluded > 1) {
                        return BoxAlignment(2, 60000L)
                    }
                    return null
                }
                return null
            }
            return null
        }

        fun computeRetryDelay(position: ImagePosition): Long {
            var cause: Throwable? = position.error as IOException?
            while (cause != null) {
                // errors in the cause chain that are never retried
                if (cause is ParseFailure || cause is FileNotFoundException || cause is RejectedRequestException || cause is LoaderFailure || cause is SourceException && cause.reason == 2008) {
                    // A non-retryable cause anywhere in the chain returns this constant instead of
                    // a delay. The chain is walked from the outermost error inward. A
                    // SourceException counts only when its reason is 2008.
                    return -9223372036854775807L
                }
                cause = cause.cause
            }
            // The delay grows by 1000 ms per attempt after the first and is capped at 5000.
            // Attempt 1 gives 0, attempt 3 gives 2000, and attempt 8 gives 5000. A null error
            // skips the loop and comes straight here.
            return minOf((position.attempt - 1) * 1000, 5000).toLong()
        }

    }
}

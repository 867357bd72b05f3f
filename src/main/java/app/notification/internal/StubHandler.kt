/*
 * Gathers many small interface implementations into one class whose integer kind picks the
 * behaviour of the few methods that branch on it: supply, the three Compose button color methods
 * and toString. Each color method reads a ColorScheme from the composer's palette, picks a slot
 * from enabled and the pressedStateFlags checks, and wraps the color with
 * CommonUtils.createNodeWithFlag. The media methods create, configure and start a MediaCodec, or
 * hand a ByteBuffer to an extractor or retriever. The DRM session methods either throw or do
 * nothing. The remaining members log profile-install results, build preference summaries, compare
 * module versions and turn strings into file-system paths.
 */
package app.notification.internal

import android.content.Context
import android.media.MediaCodec
import android.media.MediaCrypto
import android.media.MediaDrmException
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.os.Build
import android.os.Trace
import android.text.TextUtils
import android.util.Log
import android.view.Surface
import androidx.preference.ListPreference
import androidx.preference.Preference
import app.content.model.InstructorRole as AuthorType
import app.codec.CodecAdapter
import app.codec.CodecCallback
import app.codec.CodecHandle
import app.codec.ScopedValidator
import app.codec.StateValidator
import app.compat3.EventSource
import app.compat3.StateHolder
import app.ui.compose9.ComposeUtils
import app.crypto.CryptoConfig
import app.dispatch8.DispatchHolder
import app.drm.DrmEventListener
import app.drm.DrmHandler
import app.drm.KeyRequest
import app.drm.ProvisionRequest
import app.errorhandling.ErrorHandler
import app.flow.MediaSource
import app.functions.CommonUtils
import app.functions.Consumer3
import app.io.ByteSequence
import app.io.FsPath
import app.io.WriteBuffer
import app.io.internal.PathParser
import app.measurement.internal.FlagRegistry
import app.measurement.internal.ValueSupplier
import app.media.PackImage
import app.module.ModuleLoader
import app.module.ModuleVersionSource
import app.profile.Profile
import app.screens.LambdaDispatcher
import app.settings5.EventSink
import app.store.ComposeHelpers
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.store.State
import app.theme.ColorScheme
import app.theme.Palettes
import app.ui.actions2.ComposeButtonsKt
import app.ui.actions2.TintProvider
import app.ui.actions2.TintSource
import app.values.ColorValue
import app.values.Formatter2
import app.values.ValueProvider
import com.google.android.gms.internal.measurement.e3_2
import com.google.android.gms.internal.measurement.g3_2
import com.google.android.gms.internal.measurement.o3_2
import com.google.android.gms.internal.measurement.p3_2
import com.google.android.gms.internal.measurement.q3_2
import com.google.android.gms.internal.measurement.r3_2
import com.google.android.gms.internal.measurement.s3_2
import com.google.android.gms.internal.measurement.sg_2
import com.google.android.gms.internal.measurement.t3
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.util.HashMap
import org.quasania.android.R

/**
 * Methods that do not read kind behave the same on every instance. The three color methods send
 * any kind other than 9, 10 and 12 to their else branch, and supply treats any kind other than 27
 * and 28 as the integer case.
 */
class StubHandler : AnchorSelector, ErrorHandler, Consumer3, EventSink, ValueProvider, TintProvider, TintSource, StateHolder, MediaSource, EventSource, DrmHandler, ModuleLoader, StateValidator, ValueSupplier {

    /**
     * Read by supply, the three color methods and toString; fixed once the constructor has run.
     */
    @JvmField
    val kind: Int

    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * The holder argument is not stored; the instance only gets kind 5.
     */
    constructor(holder: DispatchHolder) {
        kind = 5
    }

    /**
     * As with the DispatchHolder constructor, the argument is not stored; the instance gets kind
     * 19.
     */
    constructor(config: LambdaDispatcher) {
        kind = 19
    }

    /**
     * Throws IllegalStateException on every call, as do the key, provisioning, key-restore and
     * crypto-config methods below.
     */
    override fun requiresSecureDecoder(mimeType: String?, scope: ByteArray?): Boolean {
        throw IllegalStateException()
    }

    /**
     * Empty, like closeSession and setOnEventListener; the only state this object holds is kind.
     */
    override fun release() {
    }

    /**
     * Identity: returns the input unchanged, null included. toString names kind 2 instances
     * IdentityFunction.
     */
    override fun apply(input: Any?): Any? {
        return input
    }

    /**
     * Kind 27 yields a Boolean and 28 a String. Every other kind, including 29 from intSupplier,
     * yields the upload limit read as a Long and narrowed with toInt.
     */
    override fun supply(): Any? {
        when (kind) {
            27 -> {
                // The result of this cast is discarded; it is evaluated only for its effect before
                // the flag read below.
                o3_2.b.a.a as p3_2
                val booleanValue = q3_2.a.get() as Boolean
                return booleanValue
            }
            28 -> {
                // Accessed and discarded before the read, as in the integer branch.
                FlagRegistry.all
                r3_2.b.a.a as s3_2
                return t3.a.get() as String
            }
            else -> {
                FlagRegistry.all
                e3_2.b.get()
                // toInt keeps only the low 32 bits. Example: a stored 100L returns 100, while
                // 4294967297L would return 1.
                return (g3_2.a.f(10L, 74, "measurement.upload.max_realtime_events_per_day").get() as Long).toInt()
            }
        }
    }

    override fun queryKeyStatus(scope: ByteArray?): Map<Any?, Any?> {
        throw IllegalStateException()
    }

    override fun getProvisionRequest(): ProvisionRequest {
        throw IllegalStateException()
    }

    /**
     * highlighted and changed are not read; only kind, enabled and pressedStateFlags steer the
     * choice.
     */
    override fun backgroundColor(pressedStateFlags: Int, enabled: Boolean, highlighted: Boolean, n: Composer, changed: Int): State {
        val composer = n as Composer
        when (kind) {
            9 -> {
                composer.startReplaceGroup(633645924)
                val colorSlot41: Long
                // Kind 9 ignores enabled: when the check for 4 passes it uses slot 41, otherwise
                // the default color.
                if (ComposeButtonsKt.hasFlag(pressedStateFlags, 4)) {
                    // Every inner branch opens and closes its own replace group, so group starts
                    // and ends stay balanced whichever branch runs.
                    composer.startReplaceGroup(-951615249)
                    colorSlot41 = (composer.consume(Palettes.paletteCache) as ColorScheme).getColorSlot41()
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-951614033)
                    composer.endReplaceGroup()
                    colorSlot41 = ColorValue.DEFAULT
                }
                return CommonUtils.createNodeWithFlag(colorSlot41, composer, false)
            }
            10 -> {
                composer.startReplaceGroup(1489390578)
                val colorSlot: Long
                // Order matters. Disabled wins first, then the checks for 2, 1 and 4 run in turn,
                // so when the checks for 2 and 4 both pass, 2 wins and the result is the default
                // color, not slot 41.
                if (!enabled) {
                    composer.startReplaceGroup(1080241917)
                    composer.endReplaceGroup()
                    colorSlot = ColorValue.DEFAULT
                } else if (ComposeButtonsKt.hasFlag(pressedStateFlags, 2)) {
                    composer.startReplaceGroup(1080244637)
                    composer.endReplaceGroup()
                    colorSlot = ColorValue.DEFAULT
                } else if (ComposeButtonsKt.hasFlag(pressedStateFlags, 1)) {
                    composer.startReplaceGroup(1080247293)
                    composer.endReplaceGroup()
                    colorSlot = ColorValue.DEFAULT
                } else if (ComposeButtonsKt.hasFlag(pressedStateFlags, 4)) {
                    composer.startReplaceGroup(1080250429)
                    colorSlot = (composer.consume(Palettes.paletteCache) as ColorScheme).getColorSlot41()
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1080252061)
                    // With none of the tested flags, the color is read from the state held in
                    // colorSlot40 instead of through a getter.
                    colorSlot = ((composer.consume(Palettes.paletteCache) as ColorScheme).colorSlot40.value as ColorValue).value
                    composer.endReplaceGroup()
                }
                return CommonUtils.createNodeWithFlag(colorSlot, composer, false)
            }
            12 -> {
                composer.startReplaceGroup(417246090)
                val colorSlot2: Long
                // Kind 12 ignores the flags: disabled gives the default color, enabled gives slot
                // 37.
                if (!enabled) {
                    composer.startReplaceGroup(1541539989)
                    composer.endReplaceGroup()
                    colorSlot2 = ColorValue.DEFAULT
                } else {
                    composer.startReplaceGroup(1541541620)
                    colorSlot2 = (composer.consume(Palettes.paletteCache) as ColorScheme).getColorSlot37()
                    composer.endReplaceGroup()
                }
                return CommonUtils.createNodeWithFlag(colorSlot2, composer, false)
            }
            else -> {
                composer.startReplaceGroup(1546755528)
                val colorSlot3: Long
                // Other kinds ignore enabled. The check for 4 runs before the check for 1, so when
                // both pass, slot 41 wins over slot 39; otherwise the result is slot 37.
                if (ComposeButtonsKt.hasFlag(pressedStateFlags, 4)) {
                    composer.startReplaceGroup(373385811)
                    colorSlot3 = (composer.consume(Palettes.paletteCache) as ColorScheme).getColorSlot41()
                    composer.endReplaceGroup()
                } else if (ComposeButtonsKt.hasFlag(pressedStateFlags, 1)) {
                    composer.startReplaceGroup(373388885)
                    colorSlot3 = (composer.consume(Palettes.paletteCache) as ColorScheme).getColorSlot39()
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(373390578)
                    colorSlot3 = (composer.consume(Palettes.paletteCache) as ColorScheme).getColorSlot37()
                    composer.endReplaceGroup()
                }
                return CommonUtils.createNodeWithFlag(colorSlot3, composer, false)
            }
        }
    }

    @Throws(IOException::class)
    override fun createAdapter(p1: PackImage): CodecAdapter {
        // Declared outside try so the catch blocks can release a codec that was created but then
        // failed to configure or start.
        var codec: MediaCodec? = null
        try {
            codec = createCodec(p1)
            Trace.beginSection("configureCodec")
            val surface = p1.surface as Surface?
            // Flag 8 configures the codec without an output surface (API 35+)
            val flags = if (surface == null && (p1.codecInfo as ScopedValidator).detachedSurfaceSupported && Build.VERSION.SDK_INT >= 35)
                8
            else
                0
            codec.configure(p1.format as MediaFormat?, surface, p1.crypto as MediaCrypto?, flags)
            Trace.endSection()
            Trace.beginSection("startCodec")
            codec.start()
            Trace.endSection()
            // The started codec and the caller's callback pass to the returned CodecHandle.
            return CodecHandle(codec, p1.callback as CodecCallback?)
        } catch (e: IOException) {
            // Releasing before the rethrow keeps a failed setup from leaving a live codec. If
            // createCodec itself threw, codec is still null and nothing is released.
            codec?.release()
            throw e
        } catch (e: RuntimeException) {
            codec?.release()
            throw e
        }
    }

    override fun get(): Any {
        // A new Profile is created on each call and passed through
        // ComposeUtils.checkProvidedNotNull before it is returned.
        val profile = Profile.create()
        ComposeUtils.checkProvidedNotNull(profile)
        return profile
    }

    override fun onDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Returns the display entry for the current value. It falls back to the not_set string when
     * the value has no entry or its entry is empty. Example: a value missing from the entry values
     * gives index -1, so the summary is not_set.
     */
    override fun provideSummary(preference: Preference): CharSequence? {
        val listPreference = preference as ListPreference
        val entries = listPreference.getEntries()
        val selectedIndex = listPreference.findIndexOfValue(listPreference.getValue())
        if (TextUtils.isEmpty(if (selectedIndex >= 0 && entries != null) entries[selectedIndex] else null)) {
            return listPreference.getContext().getString(R.string.not_set)
        }
        // The index is looked up again rather than reused; while the value is unchanged it matches
        // the first lookup.
        val selectedIndexAfter = listPreference.findIndexOfValue(listPreference.getValue())
        return if (selectedIndexAfter >= 0 && entries != null) entries[selectedIndexAfter] else null
    }

    /**
     * Maps the result code to its name and logs it under the ProfileInstaller tag. Codes with no
     * name, such as 9, log an empty message at debug level.
     */
    override fun onResult(code: Int, data: Any?) {
        var msg = ""
        when (code) {
            1 -> msg = "RESULT_INSTALL_SUCCESS"
            2 -> msg = "RESULT_ALREADY_INSTALLED"
            3 -> msg = "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> msg = "RESULT_NOT_WRITABLE"
            5 -> msg = "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> msg = "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> msg = "RESULT_IO_EXCEPTION"
            8 -> msg = "RESULT_PARSE_EXCEPTION"
            10 -> msg = "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> msg = "RESULT_DELETE_SKIP_FILE_SUCCESS"
        }
        // Codes 6, 7 and 8 go to the error log with data as the throwable. For those codes data
        // must be a Throwable or null, or the cast throws ClassCastException.
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", msg)
        } else {
            Log.e("ProfileInstaller", msg, data as Throwable?)
        }
    }

    override fun elevation(pressedStateFlags: Int, n: Composer, enabled: Boolean): MutableState {
        val composer = n as Composer
        composer.startReplaceGroup(2146238290)
        // Gives 0 when disabled, 3 when the check for 4 passes, and 0.5 otherwise. The value is
        // wrapped in Formatter2 and remembered inside its own replace group.
        val alpha = if (!enabled) 0.0f else if (ComposeButtonsKt.hasFlag(pressedStateFlags, 4)) 3.0f else 0.5f
        val state = ComposeHelpers.rememberState(Formatter2(alpha), composer)
        composer.endReplaceGroup()
        return state
    }

    /**
     * Picks the content color per kind, in the same way as backgroundColor; highlighted and
     * changed are not read.
     */
    override fun contentColor(pressedStateFlags: Int, enabled: Boolean, highlighted: Boolean, n: Composer, changed: Int): State {
        val composer = n as Composer
        when (kind) {
            9 -> {
                composer.startReplaceGroup(-1816449690)
                val colorSlot89: Long
                // Kind 9 runs its checks in this order: disabled gives slot 89, 2 gives slot 88, 1
                // or 4 gives slot 90, and no flag falls back to slot 89.
                if (!enabled) {
                    composer.startReplaceGroup(-1851423330)
                    colorSlot89 = (composer.consume(Palettes.paletteCache) as ColorScheme).getColorSlot89()
                    composer.endReplaceGroup()
                } else if (ComposeButtonsKt.hasFlag(pressedStateFlags, 2)) {
                    composer.startReplaceGroup(-1851419779)
                    colorSlot89 = ((composer.consume(Palettes.paletteCache) as ColorScheme).colorSlot88.value as ColorValue).value
                    composer.endReplaceGroup()
                } else if (ComposeButtonsKt.hasFlag(pressedStateFlags, 1)) {
                    composer.startReplaceGroup(-1851416324)
                    colorSlot89 = ((composer.consume(Palettes.paletteCache) as ColorScheme).colorSlot90.value as ColorValue).value
                    composer.endReplaceGroup()
                } else if (ComposeButtonsKt.hasFlag(pressedStateFlags, 4)) {
                    composer.startReplaceGroup(-1851412836)
                    colorSlot89 = ((composer.consume(Palettes.paletteCache) as ColorScheme).colorSlot90.value as ColorValue).value
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1851410850)
                    colorSlot89 = (composer.consume(Palettes.paletteCache) as ColorScheme).getColorSlot89()
                    composer.endReplaceGroup()
                }
                return CommonUtils.createNodeWithFlag(colorSlot89, composer, false)
            }
            10 -> {
                composer.startReplaceGroup(783195440)
                val colorSlot85: Long
                // Kind 10 checks 4 before 2 and 1. Disabled gives slot 85, 4 and the no-flag case
                // give slot 76, 2 gives slot 75 and 1 gives slot 77.
                if (!enabled) {
                    composer.startReplaceGroup(1031547622)
                    colorSlot85 = (composer.consume(Palettes.paletteCache) as ColorScheme).getColorSlot85()
                    composer.endReplaceGroup()
                } else if (ComposeButtonsKt.hasFlag(pressedStateFlags, 4)) {
                    composer.startReplaceGroup(1031551108)
                    colorSlot85 = (composer.consume(Palettes.paletteCache) as ColorScheme).getColorSlot76()
                    composer.endReplaceGroup()
                } else if (ComposeButtonsKt.hasFlag(pressedStateFlags, 2)) {
                    composer.startReplaceGroup(1031554531)
                    colorSlot85 = ((composer.consume(Palettes.paletteCache) as ColorScheme).colorSlot75.value as ColorValue).value
                    composer.endReplaceGroup()
                } else if (ComposeButtonsKt.hasFlag(pressedStateFlags, 1)) {
                    composer.startReplaceGroup(1031557858)
                    colorSlot85 = ((composer.consume(Palettes.paletteCache) as ColorScheme).colorSlot77.value as ColorValue).value
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1031559716)
                    colorSlot85 = (composer.consume(Palettes.paletteCache) as ColorScheme).getColorSlot76()
                    composer.endReplaceGroup()
                }
                return CommonUtils.createNodeWithFlag(colorSlot85, composer, false)
            }
            12 -> {
                // Kind 12 always returns slot 85, whatever enabled or the flags are, and opens no
                // inner group.
                composer.startReplaceGroup(431754124)
                val colorSlot862 = (composer.consume(Palettes.paletteCache) as ColorScheme).getColorSlot85()
                return CommonUtils.createNodeWithFlag(colorSlot862, composer, false)
            }
            else -> {
                composer.startReplaceGroup(1544288646)
                val colorSlot87: Long
                // Other kinds ignore enabled: 2 gives slot 84, then 1 gives slot 87, otherwise
                // slot 85.
                if (ComposeButtonsKt.hasFlag(pressedStateFlags, 2)) {
                    composer.startReplaceGroup(-1997287653)
                    colorSlot87 = (composer.consume(Palettes.paletteCache) as ColorScheme).getColorSlot84()
                    composer.endReplaceGroup()
                } else if (ComposeButtonsKt.hasFlag(pressedStateFlags, 1)) {
                    composer.startReplaceGroup(-1997284262)
                    colorSlot87 = (composer.consume(Palettes.paletteCache) as ColorScheme).getColorSlot87()
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1997282340)
                    colorSlot87 = (composer.consume(Palettes.paletteCache) as ColorScheme).getColorSlot85()
                    composer.endReplaceGroup()
                }
                return CommonUtils.createNodeWithFlag(colorSlot87, composer, false)
            }
        }
    }

    override fun createCryptoConfig(scope: ByteArray?): CryptoConfig {
        throw IllegalStateException()
    }

    override fun millis(): Long {
        // Wall-clock time in milliseconds, so it can jump if the device clock is changed.
        return System.currentTimeMillis()
    }

    override fun then(input: Any?): Task<Boolean> {
        // The input must be null or a Void to pass the cast and is otherwise ignored; the returned
        // task is already complete with TRUE.
        input as Void?
        return Tasks.forResult(java.lang.Boolean.TRUE)
    }

    @Throws(MediaDrmException::class)
    override fun openSession(): ByteArray {
        // No session can ever be opened, so any DRM session started through this object fails at
        // once with MediaDrmException.
        throw MediaDrmException("Attempting to open a session using a dummy ExoMediaDrm.")
    }

    @Throws(IOException::class)
    override fun setExtractorDataSource(extractor: MediaExtractor, source: Any?) {
        // The source must be a ByteBuffer; anything else fails the cast with ClassCastException
        // before the extractor is touched.
        extractor.setDataSource(ContentSource(source as ByteBuffer))
    }

    override fun setOnEventListener(listener: DrmEventListener?) {
    }

    override fun restoreKeys(scope: ByteArray?, keySetId: ByteArray?) {
        throw IllegalStateException()
    }

    /**
     * Fills the result's fields: a with the remote version, b with what selectVersion returns for
     * true, and c with the choice. Example: remote 3 and selected 2 give -1, remote 4 and selected
     * 4 give -1, remote 0 and selected 5 give 1.
     */
    override fun selectModule(context: Context, modulePackageName: String, provider: ModuleVersionSource): sg_2 {
        val result = sg_2()
        result.a = provider.getRemoteVersion(context, modulePackageName)
        var selection = 1
        val selectedVersion = provider.selectVersion(context, modulePackageName, true)
        result.b = selectedVersion
        val remoteVersion = result.a
        // Both versions being zero is tested first, so that case yields 0 instead of falling into
        // the -1 comparison.
        if (remoteVersion == 0 && selectedVersion == 0) {
            result.c = 0
            return result
        }
        if (remoteVersion >= selectedVersion) {
            selection = -1
        }
        result.c = selection
        return result
    }

    override fun closeSession(scope: ByteArray?) {
    }

    override fun toString(): String {
        if (kind == 2) {
            return "IdentityFunction"
        }
        return super.toString()
    }

    override fun provideKeyResponse(scope: ByteArray?, response: ByteArray?): ByteArray {
        throw IllegalStateException()
    }

    override fun borderColor(pressedStateFlags: Int, enabled: Boolean, highlighted: Boolean, n: Composer, changed: Int): State {
        // Kinds 9, 10 and 12 share one rule, disabled giving slot 134 and enabled giving slot 131,
        // and differ only in group keys. Other kinds always use slot 131. The flags are never
        // read.
        val composer = n as Composer
        when (kind) {
            9 -> {
                composer.startReplaceGroup(-847815301)
                val colorSlot134: Long
                if (!enabled) {
                    composer.startReplaceGroup(1437205257)
                    colorSlot134 = (composer.consume(Palettes.paletteCache) as ColorScheme).getColorSlot134()
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1437272682)
                    colorSlot134 = (composer.consume(Palettes.paletteCache) as ColorScheme).getColorSlot131()
                    composer.endReplaceGroup()
                }
                return CommonUtils.createNodeWithFlag(colorSlot134, composer, false)
            }
            10 -> {
                composer.startReplaceGroup(-1015941317)
                val colorSlot134: Long
                if (!enabled) {
                    composer.startReplaceGroup(726929737)
                    colorSlot134 = (composer.consume(Palettes.paletteCache) as ColorScheme).getColorSlot134()
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(726997162)
                    colorSlot134 = (composer.consume(Palettes.paletteCache) as ColorScheme).getColorSlot131()
                    composer.endReplaceGroup()
                }
                return CommonUtils.createNodeWithFlag(colorSlot134, composer, false)
            }
            12 -> {
                composer.startReplaceGroup(-706390367)
                val colorSlot134: Long
                if (!enabled) {
                    composer.startReplaceGroup(1264496675)
                    colorSlot134 = (composer.consume(Palettes.paletteCache) as ColorScheme).getColorSlot134()
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1264564100)
                    colorSlot134 = (composer.consume(Palettes.paletteCache) as ColorScheme).getColorSlot131()
                    composer.endReplaceGroup()
                }
                return CommonUtils.createNodeWithFlag(colorSlot134, composer, false)
            }
            else -> {
                composer.startReplaceGroup(-440761903)
                val colorSlot131 = (composer.consume(Palettes.paletteCache) as ColorScheme).getColorSlot131()
                return CommonUtils.createNodeWithFlag(colorSlot131, composer, false)
            }
        }
    }

    override fun provideProvisionResponse(response: ByteArray?) {
        throw IllegalStateException()
    }

    override fun getKeyRequest(scope: ByteArray?, entries: List<*>?, type: Int, params: HashMap<*, *>?): KeyRequest {
        throw IllegalStateException()
    }

    override fun getCryptoType(): Int {
        return 1
    }

    override fun setRetrieverDataSource(retriever: MediaMetadataRetriever, source: Any?) {
        // The source must be a ByteBuffer, just as in setExtractorDataSource.
        retriever.setDataSource(ContentSource(source as ByteBuffer))
    }

    companion object {
        @JvmField
        var INSTANCE: StubHandler? = null

        /**
         * The kinds 27, 28 and 29 of these shared suppliers select the Boolean, String and integer
         * branches of supply.
         */
        @JvmField
        val booleanSupplier = StubHandler(27)

        @JvmField
        val stringSupplier = StubHandler(28)

        @JvmField
        val intSupplier = StubHandler(29)

        @JvmStatic
        fun hashCaseInsensitive(key: String): Int {
            // Same 31-multiplier recurrence as String.hashCode but over lowercased characters, so
            // keys that differ only in case hash alike. Example: "Ab" gives 97 * 31 + 98 = 3105,
            // and an empty key gives 0. Long keys wrap around on Int overflow.
            var hash = 0
            for (i in key.indices) {
                hash = hash * 31 + Character.toLowerCase(key[i]).code
            }
            return hash
        }

        @JvmStatic
        @Throws(IOException::class)
        fun createCodec(p1: PackImage): MediaCodec {
            // The codec is created from the exact name in codecInfo, and the trace section name
            // includes that name.
            val name = (p1.codecInfo as ScopedValidator).name
            Trace.beginSection("createCodec:$name")
            val codec = MediaCodec.createByCodecName(name)
            Trace.endSection()
            return codec
        }

        @JvmStatic
        fun findById(id: String): AuthorType? {
            // Scans all AuthorType values in order and returns the first whose id equals the
            // argument, or null.
            return AuthorType.values().find { it.id == id }
        }

        @JvmStatic
        fun parseUri(uriString: String): FsPath {
            val separatorBytes: ByteSequence = PathParser.SEPARATOR_BYTES
            // Copies the string into a WriteBuffer and lets PathParser build the path from it,
            // with false as the second argument.
            val buffer = WriteBuffer()
            buffer.writeString(uriString)
            return PathParser.toPath(buffer, false)
        }

        @JvmStatic
        fun fromFile(file: File): FsPath {
            val separator = FsPath.SEPARATOR
            // Goes through the File's string form, so the result is whatever parseUri gives for
            // that path text.
            val path = file.toString()
            return parseUri(path)
        }
    }
}

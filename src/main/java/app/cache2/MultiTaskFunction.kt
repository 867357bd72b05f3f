/*
 * Builds one of many unrelated results chosen by an integer, so a single Function0 type can stand
 * in for many lambdas, each of which casts the captured value to the type its branch needs. Most
 * branches are one-step delegations: building paging sources or data stores, sending a fixed event
 * to a handler, dismissing a fragment or returning an iterator. Kind 7 is a full image decode: a
 * bounds-only pass, EXIF orientation, bitmap configuration, sample size, density scaling, then a
 * final decode, an optional mirror or rotate step and wrapping in a drawable.
 */
package app.cache2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorSpace
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Vibrator
import app.actions.ParamKey
import app.billing.DelegatingCallback
import app.cache.koin.LoadType
import app.cache.koin.PipelineStage
import app.cache.koin.RefreshParams
import app.cache.koin.SequenceSource
import app.cache.sqlite.FrameworkSqliteOpenHelper
import app.cache.prilera.RecommendationPresenter
import app.codec.CountdownEvent
import app.codec.CountdownViewModel
import app.course.details.PlayerModeManager2
import app.home.agenda.AgendaEvent
import app.home.agenda.AgendaViewModel
import app.home.widget.WidgetEvent
import app.home.widget.WidgetEventProcessor
import app.image2.DecodeDefaults
import app.image2.DecodeOptions
import app.intro4.IntroEvent
import app.library2.MultiFeatureEffectHandler
import app.lambdas.ViewHolderCallback
import app.media3.DecodeFlags
import app.media3.DecodedResult
import app.media3.ExceptionCapturingSource
import app.media3.Media3Defaults
import app.media3.MultiModeStream
import app.media3.StreamImageDecoder
import app.playback.history.HistoryPagingSource
import app.size.Pixels
import app.util3.dismissIfAdded
import app.cache3.DataStoreCache
import com.braze.configuration.BrazeConfig
import com.braze.configuration.RuntimeAppConfigurationProvider
import com.google.android.gms.internal.measurement.gc_2
import content.OptionResolver
import descriptorbuilders.DescriptorBuilders
import descriptors.ContextualDescriptor
import descriptors.Descriptor
import descriptors.OpenKind
import executors.FlowableConverter
import exif.ExifReader
import kotlin.NoWhenBranchMatchedException as ExhaustiveError
import haptics.HapticFeedback
import intro.IntroViewModel
import java.io.File
import kotlinx.datetime.internal.format.parser.NumberSpanParserOperation
import kotlinx.datetime.internal.format.parser.PlainStringParserOperation
import org.quasania.presentation.features.bottomsheet.endingbellsettings.EldaViaSettingsFragment
import org.quasania.presentation.features.bottomsheet.sleeptimersettings.SleepTimerSettingsFragment
import org.quasania.presentation.features.bottomsheet.startingbellsettings.StartingBellSettingsFragment
import org.quasania.presentation.features.introcoursepartcomplete.CaldeLixPartCompleteFragment
import util.SwitchContent
import reminders.ReminderEvent
import reminders.ReminderEventProvider
import ui.layout.AndroidViewHolder
import mathutil.DensityUtils
import cache.CacheHolder
import serializers.ClassHolder
import updatecore.UpdateClient
import updatecore.UpdateComponent
import updatecore.UpdateComponentHolder
import updatemodule.UpdateModule
import writer.UtilityWriter

// One Function0 shared by several call sites; [kind] selects the work done on [captured].
class MultiTaskFunction(val kind: Int, val captured: Any?) : Function0<Any?> {
    /**
     * Dispatches on kind with no stored state of its own, so each call repeats its branch's work.
     * Every branch casts captured with a plain `as`, so a value of the wrong type fails with a
     * cast error rather than returning null. Any kind outside 0 to 28, negatives included, falls
     * into the else branch and needs a ClassHolder.
     */
    override operator fun invoke(): Any? {
        when (kind) {
            // A new paging source is built on every call from the repository's DAO, mapper and two
            // data stores, so each invocation yields a fresh instance.
            0 -> {
                val repository = captured as PlaybackHistoryRepository
                val dao = repository.playbackHistoryDao.historyDao()
                return HistoryPagingSource(
                    dao,
                    repository.playbackHistoryMapper,
                    repository.courseDataStore,
                    repository.userDataStore
                )
            }

            1 -> {
                val repository = captured as PlaybackHistoryRepository
                val dao = repository.playbackHistoryDao.historyDao()
                return HistoryPagingSource(
                    dao,
                    repository.playbackHistoryMapper,
                    repository.courseDataStore,
                    repository.userDataStore
                )
            }

            // Looks only at the first item of the sequence. It returns null when the sequence is
            // empty, when that item is not RefreshParams, or when its load type is anything other
            // than REFRESH.
            2 -> {
                val stage = captured as PipelineStage
                val block = (stage.holder.key as ParamKey).data
                val params = (block as SequenceSource).items().firstOrNull() as? RefreshParams
                return params?.takeIf { it.kind == LoadType.REFRESH }
            }

            3 -> {
                val holder = captured as app.paging.PagingFlowHolder
                // Non-suspending emit, so it can be called from this plain function; its Boolean
                // result is ignored and Unit is returned.
                holder.flow.tryEmit(Unit)
                return Unit
            }

            // The database name decides the file location. When a name is set and
            // foreignKeysEnabled is true, the name is resolved to an absolute path under the
            // no-backup files directory. Otherwise the bare name, possibly null, is passed through
            // unchanged.
            4 -> {
                val config = captured as FrameworkSqliteOpenHelper
                val nuName = config.databaseName
                val helper = if (nuName != null && config.foreignKeysEnabled) {
                    val path = File(config.context.noBackupFilesDir, nuName).absolutePath
                    app.cache.sqlite.OpenHelper(
                        config.context,
                        path,
                        DelegatingCallback(8),
                        config.callback,
                        config.openReadOnly
                    )
                } else {
                    app.cache.sqlite.OpenHelper(
                        config.context,
                        nuName,
                        DelegatingCallback(8),
                        config.callback,
                        config.openReadOnly
                    )
                }.apply {
                    // Write-ahead logging is applied to whichever helper was built, so both paths
                    // honour the same setting.
                    setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled)
                }

                return helper
            }

            5 -> return (captured as RecommendationPresenter).observeUserContentPointers()
            6 -> {
                val manager = captured as app.update.UpdateManager
                val context = manager.context
                // The shared component is created once, from the application context when there is one.
                val component = synchronized(UpdateComponentHolder::class.java) {
                    if (UpdateComponentHolder.component == null) {
                        // The application context is preferred when present, with the given
                        // context as a fallback, so the shared component built here does not hold
                        // on to a shorter-lived context.
                        val applicationContext = context.applicationContext
                        val module = UpdateModule(applicationContext ?: context, false, '\u0000')
                        UpdateComponentHolder.component = UpdateComponent(module)
                    }
                    UpdateComponentHolder.component
                }
                // A new client is asked from the component's provider on each call, while the
                // component itself stays shared.
                val instance = component.provider.get() as UpdateClient
                return instance
            }

            7 -> {
                val decoder = captured as StreamImageDecoder
                // The same Options object is used twice. First it serves a bounds-only pass that
                // fills outWidth, outHeight, outMimeType and outConfig, and then it is
                // reconfigured for the real decode.
                val inJustDecodeBounds = BitmapFactory.Options()
                val request = decoder.request
                val exceptionSource = ExceptionCapturingSource(decoder.source.openSource(), 0)
                val peekableSource = SwitchContent.buffer(exceptionSource)
                inJustDecodeBounds.inJustDecodeBounds = true
                // Decodes from a peek of the buffered source, so the header bytes read here are
                // still available for the EXIF read and the final decode.
                BitmapFactory.decodeStream(gc_2(5, peekableSource.peek()), null, inJustDecodeBounds)
                // The source records read errors instead of throwing them, so the recorded error
                // is rethrown after each read before any result is trusted.
                exceptionSource.error?.let { throw it }
                inJustDecodeBounds.inJustDecodeBounds = false
                val paint = Media3Defaults.paint
                val outMimeType = inJustDecodeBounds.outMimeType
                val decodeFlags = if (outMimeType == null) {
                    DecodeFlags.DEFAULT
                } else if (
                    outMimeType.equals("image/jpeg") ||
                    outMimeType.equals("image/webp") ||
                    outMimeType.equals("image/heic") ||
                    outMimeType.equals("image/heif")
                ) {
                    val reader = ExifReader(
                        MultiModeStream(
                            gc_2(5, peekableSource.peek()),
                            0
                        )
                    )
                    // EXIF orientations 2, 4, 5 and 7 are the ones that include a mirror, so they
                    // set the flip flag, while the rotation comes from the reader.
                    val flipped = when (reader.exifOrientation()) {
                        2, 7, 4, 5 -> true
                        else -> false
                    }
                    DecodeFlags(reader.rotationDegrees(), flipped)
                } else {
                    DecodeFlags.DEFAULT
                }
                // maxSize is used below as a rotation in degrees (90 and 270 swap width and
                // height, and it feeds postRotate), and flagEnabled triggers a horizontal mirror.
                val maxSize = decodeFlags.maxSize
                val flagEnabled = decodeFlags.flagEnabled
                exceptionSource.error?.let { throw it }
                inJustDecodeBounds.inMutable = false
                val colorSpace = DecodeOptions.getColorSpace(request)
                val context = request.context
                // The preferred colour space is set only when the request carries one.
                if (colorSpace != null) {
                    val resolved = OptionResolver.resolve(
                        request,
                        DecodeOptions.colorSpaceOption
                    ) as ColorSpace
                    val nuColorSpace = resolved
                    inJustDecodeBounds.inPreferredColorSpace = nuColorSpace
                }
                inJustDecodeBounds.inPremultiplied =
                    OptionResolver.resolve(request, DecodeOptions.trueOption) as Boolean
                var resolvedConfig = OptionResolver.resolve(
                    request,
                    DecodeOptions.bitmapConfigOption
                ) as android.graphics.Bitmap.Config?
                if ((flagEnabled || maxSize > 0) && (resolvedConfig == null || FlowableConverter.isHardwareConfig(
                        resolvedConfig
                    ))
                ) {
                    resolvedConfig = android.graphics.Bitmap.Config.ARGB_8888
                }
                // JPEG data has no alpha, so when the resolved falseOption is true an ARGB_8888
                // decode of a JPEG is narrowed to RGB_565.
                if (
                    OptionResolver.resolve(request, DecodeOptions.falseOption) as Boolean &&
                    resolvedConfig == android.graphics.Bitmap.Config.ARGB_8888 &&
                    inJustDecodeBounds.outMimeType == "image/jpeg"
                ) {
                    resolvedConfig = android.graphics.Bitmap.Config.RGB_565
                }
                val outConfig = inJustDecodeBounds.outConfig
                val rgbaF16 = android.graphics.Bitmap.Config.RGBA_F16
                // A source that reports RGBA_F16 keeps that config unless HARDWARE was asked for;
                // any other source uses the resolved config, which may be null.
                inJustDecodeBounds.inPreferredConfig = if (
                    outConfig != rgbaF16 || resolvedConfig == android.graphics.Bitmap.Config.HARDWARE
                ) {
                    resolvedConfig
                } else {
                    rgbaF16
                }
                val outWidth = inJustDecodeBounds.outWidth
                val outHeight = inJustDecodeBounds.outHeight
                if (outWidth > 0 && outHeight > 0) {
                    // For 90 and 270 degrees the source width and height are swapped, so the size
                    // math works in the orientation of the final image.
                    val doubleValue = if (maxSize == 90 || maxSize == 270) {
                        outHeight
                    } else {
                        outWidth
                    }
                    val doubleValue2 = if (maxSize == 90 || maxSize == 270) {
                        outWidth
                    } else {
                        outHeight
                    }
                    val scaleMode = request.scale
                    // Width in the upper 32 bits, height in the lower 32 bits.
                    val coercedDoubleArray = com.bumptech.glide.e_2.v(
                        doubleValue,
                        doubleValue2,
                        request.size,
                        scaleMode,
                        OptionResolver.resolve(request, DecodeDefaults.sizeOption) as app.size.Size
                    )
                    val dstWidth = (coercedDoubleArray shr 32).toInt()
                    val dstHeight = (coercedDoubleArray and 0xffffffffL).toInt()
                    val sampleSize = run {
                        // Each ratio is an integer division rounded down to a power of two. For a
                        // 4000x3000 source and a 1000x1000 target, 4 stays 4 and 3 becomes 2;
                        // ordinal 0 picks 2, ordinal 1 picks 4, and the result is never below 1.
                        val doubleValue3 = Integer.highestOneBit(doubleValue / dstWidth)
                        val doubleValue32 = Integer.highestOneBit(doubleValue2 / dstHeight)
                        val chosen = when (scaleMode.ordinal) {
                            0 -> Math.min(doubleValue3, doubleValue32)
                            1 -> Math.max(doubleValue3, doubleValue32)
                            else -> throw ExhaustiveError()
                        }
                        if (chosen >= 1) chosen else 1
                    }
                    inJustDecodeBounds.inSampleSize = sampleSize
                    // Integer dimensions are divided by a double here, so size2 and size3 are
                    // fractional. With sample size 2, a 4000x3000 source gives 2000.0 by 1500.0.
                    val doubleValue4 = sampleSize.toDouble()
                    val size2 = doubleValue / doubleValue4
                    val size3 = doubleValue2 / doubleValue4
                    val sizeResolved =
                        OptionResolver.resolve(
                            request,
                            DecodeDefaults.sizeOption
                        ) as app.size.Size
                    val widthRatio = dstWidth / size2
                    val heightRatio = dstHeight / size3
                    // Continuing the example with a 1000x1000 target, the ratios are 0.5 and about
                    // 0.667. Ordinal 0 takes the larger (0.667) and ordinal 1 takes the smaller
                    // (0.5), matching the min or max used for the sample size.
                    val multiplier = when (scaleMode.ordinal) {
                        0 -> Math.max(widthRatio, heightRatio)
                        1 -> Math.min(widthRatio, heightRatio)
                        else -> throw ExhaustiveError()
                    }
                    val widthDimension = sizeResolved.width
                    // A width given in Pixels caps the scale so the sampled width never grows past
                    // that pixel value; any other dimension leaves the scale alone. The height is
                    // capped the same way next.
                    val scale = if (widthDimension is Pixels) {
                        val doubleValue5 = widthDimension.value / size2
                        if (multiplier > doubleValue5) {
                            doubleValue5
                        } else {
                            multiplier
                        }
                    } else {
                        multiplier
                    }
                    val heightDimension = sizeResolved.height
                    val scale2 = if (heightDimension is Pixels) {
                        val doubleValue5 = heightDimension.value / size3
                        if (scale > doubleValue5) {
                            doubleValue5
                        } else {
                            scale
                        }
                    } else {
                        scale
                    }
                    // INEXACT precision never upscales: any scale above 1.0 is cut to exactly 1.0,
                    // which then turns density scaling off.
                    val scale3 = if (request.precision == app.size.Precision.INEXACT && scale2 > 1.0) {
                        1.0
                    } else {
                        scale2
                    }
                    val isExactlyOne = scale3 == 1.0
                    inJustDecodeBounds.inScaled = !isExactlyOne
                    // BitmapFactory scales by inTargetDensity divided by inDensity. Int.MAX_VALUE
                    // is the fixed side, so the other side carries the scale and the ratio keeps
                    // as much precision as an Int allows. Upscaling shrinks inDensity, and
                    // downscaling shrinks inTargetDensity.
                    if (!isExactlyOne) {
                        if (scale3 > 1.0) {
                            inJustDecodeBounds.inDensity = DensityUtils.toDensity(Int.MAX_VALUE / scale3)
                            inJustDecodeBounds.inTargetDensity = Int.MAX_VALUE
                        } else {
                            inJustDecodeBounds.inDensity = Int.MAX_VALUE
                            inJustDecodeBounds.inTargetDensity = DensityUtils.toDensity(Int.MAX_VALUE * scale3)
                        }
                    }
                } else {
                    // An unknown or non-positive source size turns off both sampling and density
                    // scaling, so the image decodes at its stored size.
                    inJustDecodeBounds.inSampleSize = 1
                    inJustDecodeBounds.inScaled = false
                }
                // The final decode reads the buffered source through its start, and `use` closes
                // it afterwards.
                val bitmap = peekableSource.use {
                    BitmapFactory.decodeStream(gc_2(5, it), null, inJustDecodeBounds)
                }
                run {
                    exceptionSource.error?.let { throw it }
                    checkNotNull(bitmap) {
                        "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format."
                    }
                    // The bitmap is tagged with the screen density, so the drawable built from it
                    // is not rescaled again for display.
                    bitmap.setDensity(context.resources.displayMetrics.densityDpi)
                    // Apply a matrix if necessary.
                    val bitmap2 = if (!flagEnabled && maxSize <= 0) {
                        bitmap
                    } else {
                        Matrix()
                            .apply {
                                // Mirroring and rotation both pivot on the bitmap's centre, which
                                // can push the image off the origin. Mapping the full rect and
                                // translating by its left and top moves it back. A 400x300 bitmap
                                // rotated 90 degrees maps to left 50 and top -50, so it is shifted
                                // by (-50, 50) into a 300x400 target.
                                val px = bitmap.width / 2f
                                val py = bitmap.height / 2f
                                if (flagEnabled) {
                                    postScale(-1f, 1f, px, py)
                                }
                                if (maxSize > 0) {
                                    postRotate(maxSize.toFloat(), px, py)
                                }
                                val mappedRect = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                                mapRect(mappedRect)
                                if (mappedRect.left != 0f || mappedRect.top != 0f) {
                                    postTranslate(-mappedRect.left, -mappedRect.top)
                                }
                            }
                            .let { m ->
                                val x = if (maxSize != 90) {
                                    if (maxSize == 270) {
                                        bitmap.height
                                    } else {
                                        bitmap.width
                                    }
                                } else {
                                    bitmap.height
                                }
                                val y = if (maxSize != 90) {
                                    if (maxSize == 270) {
                                        bitmap.width
                                    } else {
                                        bitmap.height
                                    }
                                } else {
                                    bitmap.width
                                }
                                // The target is sized in rotated orientation and keeps the decoded
                                // config, defaulting to ARGB_8888 when the config is null. The
                                // source bitmap is recycled once it has been drawn.
                                Bitmap.createBitmap(
                                    x,
                                    y,
                                    bitmap.config ?: Bitmap.Config.ARGB_8888
                                )
                                    .apply {
                                        Canvas(this).drawBitmap(bitmap, m, paint)
                                    }
                                    .also { bitmap.recycle() }
                            }
                    }

                    // Create the drawable.
                    val bitmapDrawable = OptionResolver.asImage(BitmapDrawable(context.resources, bitmap2))
                    // The flag is true whenever the result differs in size from the encoded image,
                    // through either sampling above 1 or density scaling.
                    return DecodedResult(bitmapDrawable, inJustDecodeBounds.inSampleSize > 1 || inJustDecodeBounds.inScaled)
                }
            }

            // Delegates straight to the provider's static builder with the Braze configuration.
            8 -> return RuntimeAppConfigurationProvider.a(captured as BrazeConfig)
            9 -> {
                (captured as ReminderEventProvider).also { it.handleEvent(ReminderEvent) }; return Unit
            }

            // Dismissal goes through dismissIfAdded, so each fragment is dismissed only when it is
            // added.
            10 -> {
                (captured as SleepTimerSettingsFragment).dismissIfAdded(); return Unit
            }

            11 -> {
                (captured as IntroViewModel).also { it.handleEvent(IntroEvent) }; return Unit
            }

            12 -> {
                (captured as CaldeLixPartCompleteFragment).dismissIfAdded(); return Unit
            }

            13 -> {
                ((captured as ViewHolderCallback).handle?.let { AndroidViewHolder.detach(it) }); return Unit
            }

            14 -> {
                ((captured as MultiFeatureEffectHandler).playerModeManager as PlayerModeManager2).release(); return Unit
            }

            15 -> {
                (captured as AgendaViewModel).also { it.handleEvent(AgendaEvent) }; return Unit
            }

            // Looks up the vibrator service by its string name; the safe cast returns null when
            // the service is missing or of another type.
            16 -> return (captured as HapticFeedback).context.getSystemService("vibrator") as? Vibrator
            17 -> {
                (captured as WidgetEventProcessor).also {
                    it.handleEvent(WidgetEvent)
                }; return Unit
            }

            // Kinds 18 and 19 return a fresh iterator over the captured array or iterable, so
            // every call starts from the first element.
            18 -> return (captured as Array<Any?>).iterator()
            19 -> return (captured as Iterable<*>).iterator()
            20 -> return ((captured as kotlin.jvm.internal.s_2).a as? kotlin.jvm.internal.t_2)?.findJavaDeclaration()
            21 -> return NumberSpanParserOperation.c(captured as NumberSpanParserOperation)
            22 -> return PlainStringParserOperation.a(captured as PlainStringParserOperation)
            23 -> {
                (captured as EldaViaSettingsFragment).dismissIfAdded(); return Unit
            }

            24 -> {
                (captured as CountdownViewModel).also {
                    it.handleEvent(
                        CountdownEvent
                    )
                }; return Unit
            }

            25 -> {
                val wrapper = captured as CacheHolder
                val store = wrapper.cache
                // The cache is cleared only when it holds entries, so calls on an empty cache
                // change nothing.
                if (!store.isEmpty()) {
                    store.clear()
                }
                return Unit
            }

            // A new data store is created on each call; nothing here caches it.
            26 -> return (captured as DataStoreCache).createDataStore()
            27 -> {
                (captured as StartingBellSettingsFragment).dismissIfAdded(); return Unit
            }

            // Returns the captured writer itself, checked only by the cast.
            28 -> return captured as UtilityWriter
            else -> {
                val holder = captured as ClassHolder
                // Builds a descriptor with the fixed serial name
                // "kotlinx.serialization.Polymorphic", an open kind and no type parameters. It is
                // then wrapped together with the holder's base class, so each call yields a new
                // descriptor for that base class.
                val descriptor = DescriptorBuilders.buildDescriptor(
                    "kotlinx.serialization.Polymorphic",
                    OpenKind,
                    emptyArray<Descriptor>(),
                    kotlin.jvm.internal.u0_2(20, holder)
                )
                return ContextualDescriptor(descriptor, holder.baseClass)
            }
        }
    }
}

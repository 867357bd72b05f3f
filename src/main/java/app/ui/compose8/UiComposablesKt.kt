/*
 * Collects top-level Compose functions and small helpers: image composables that build image
 * requests (blurred, backdrop, animated, network and aspect-ratio variants), a few screen pieces,
 * and utilities for channels, thread policy, pointer velocity, polynomial fitting, time,
 * rectangles and window insets. Every composable here follows one pattern: it opens a restart
 * group, builds a dirty bitmask from the caller's changed bits and its own comparisons, runs its
 * body only when shouldExecute accepts that mask, and hands the runtime a restart object holding
 * its resolved arguments so the function can be re-entered alone. Several image composables build
 * on each other: AspectRatioImage and ToggleAspectRatioImage wrap NetworkImage, which passes its
 * request to AsyncImages.asyncImage. The non-UI helpers mostly stand alone. readFully closes its
 * source through closeFinally, and polyFitLeastSquares relies on dot.
 */
@file:JvmName("UiComposablesKt")

package app.ui.compose8

import app.functions.CarouselCardLambda
import adapters.ProgramAdapter
import alignment.ContentScales
import android.content.Context
import android.os.Build
import android.os.StrictMode
import android.view.Window
import animation.AnimationSpecs
import animation.Animations
import asyncimage.AsyncImages
import app.ui.compose7.BellSoundResolver
import bottomsheet.BottomSheetHeader
import bottomsheetparams.BottomSheetParams
import buffers.DataBuffer
import channelcopy.CopyToBothBlock
import channellambdas.CancelChannels
import clicklambdas.ImageStateCallback
import clip.ClipModifiers
import clock.Instants
import clocksource.SystemClock
import common.ClosableSource
import common.EmptyStates
import app.actions.ComposeLambda
import composelambdas.GoogleFitContent
import concurrency.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import concurrency.Dispatchers
import concurrency.GlobalScope
import contentcards.ContentCardRefreshRequestSource
import contentcards.LocalProviders
import decoders.AnimatedImageDecoderFactory
import decoders.GifDecoderFactory
import dimensions.DpDimension
import dimensions.FillDimension
import dispatchers.IoDispatcher
import dividers.Dividers
import formatting.DurationFormatter
import geometry.Offsets
import geometry.Rect
import androidx.compose.ui.graphics.Shape
import imageextras.ExtrasKey
import imagelambdas.GifImageRestart
import imageplaceholders.ResourceImage
import imagerequest.CachePolicy
import imagerequest.ImageRequestBuilder
import imagerequest.ImageRequestKeys
import imagerequest.ImageRequests
import images.BackdropImageRestart
import images.BlurredImageRestart
import images.CollageHeaderImage
import images.HeaderImage
import images.ImageAlphaModifier
import images.ResourceHeaderImage
import images.UrlHeaderImage
import images.ZoomableImageRestart
import imagetransformations.BlurTransformation
import imagetransformations.OverlayTransformation
import imagetransformations.ScaleTransformation
import player.interlude.PlayerInterludeViewItem
import interludelambdas.InterludePlayerRestart
import intgeometry.IntRect
import io.ktor.utils.io.f0_2
import io.ktor.utils.io.k_2
import io.ktor.utils.io.s_2
import java.time.Instant
import java.util.ArrayList
import java.util.concurrent.Callable
import lambdaholders.ComposableLambdas
import layout.AnchorSuspendState
import androidx.compose.foundation.layout.Arrangement
import layout.BoxMeasurePolicyFactory
import layout.LayoutModifiers
import listcards.ItemCarousel
import listitems.ListItem
import listlambdas.ItemListRestart
import app.meditation.settings.TalvoVioViewItem
import meditationsettingsdomain.TalvoVio
import modifierext.ListFactory
import modifiers.WidgetModifier
import androidx.compose.ui.node.ComposeUiNode
import org.quasania.android.R
import org.quasania.android.main.player.options.dialog.view.bottomsheetdialog.BottomSheetNavigationSource
import playerlandscape.LandscapeInterludePlayer
import playerportrait.PortraitInterludePlayer
import app.input.pointer.HistoricalChange
import pointer.PointerChanges
import pointer.PointerInputChange
import preconditions.Preconditions
import restartlambdas.NetworkImageRestart
import app.store.AnimatedFloat
import runtime.Composables
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.store.MutableStateHolder
import searchbar.SearchBar
import searchlambdas.OfflineContentRestart
import settingslambdas.GoogleFitRestart
import shape.PaddingOps
import sizing.HeightModifier
import sizing.WidthModifier
import app.sleep.model.SleepTimer
import sleeptimeroptions.SleepTimerOptionDomainMapper
import statelambdas.FloatStateSetter
import stringprovider.StringProvider
import strings.StringFormatter
import theme.Spacing
import theme.ThemeLocals
import togglelambdas.ConditionalFloatSetter
import toolbar.Toolbars
import androidx.compose.ui.Alignment

import androidx.compose.ui.Modifier

import ui.ModifierMaterializer
import velocity.VelocityTracker2D
import velocitybuffers.AxisVelocityTracker
import velocitysamples.VelocitySample
import velocitytracking.PointerTracker
import windowinsets.WindowApiHelper

/**
 * Creates two k_2 objects, both constructed with true, and launches a coroutine in coroutineScope
 * whose block is built from the receiver and both objects. A CancelChannels handler that holds
 * both objects is registered through invokeOnCompletion on the launched job. The pair is returned
 * to the caller without waiting for that job.
 */
fun s_2.split(coroutineScope: CoroutineScope): Pair<k_2, k_2> {
    val first = k_2(true)
    val second = k_2(true)
    CoroutineLauncher.launch(coroutineScope, null, null, DurationFormatter(this, first, second, null, 19), 3)
        .invokeOnCompletion(CancelChannels(25, first, second))
    return Pair(first, second)
}

/**
 * Maps the settings view item to the TalvoVio domain value field by field. Both bell fields pass
 * through BellSoundResolver.resolve, and the countdown fields are taken out of the nested
 * countdown object. TalvoVio is built from positional arguments, so the order of the locals passed
 * below must match its constructor. Swapping two values of the same type, such as keepScreenOn and
 * vibrate, would still compile.
 */
fun TalvoVioViewItem.toDomain(sleepTimerOptionDomainMapper: SleepTimerOptionDomainMapper): TalvoVio {
    val duration = this.duration
    val enabled = this.enabled
    val startBell = BellSoundResolver.resolve(this.startBell)
    val countdown = this.countdown
    val countdownEnabled = countdown.enabled
    val countdownSeconds = countdown.seconds
    val countdownBell = BellSoundResolver.resolve(countdown.bell)
    val showElapsedTime = this.showElapsedTime
    val keepScreenOn = this.keepScreenOn
    val vibrate = this.vibrate
    val playAmbient = this.playAmbient
    val backgroundSound = this.backgroundSound
    // The mapper's result is cast to a nullable SleepTimer. A non-null result of another type
    // throws ClassCastException here. A null result falls back to SleepTimer.Off on the next line.
    val sleepTimer = sleepTimerOptionDomainMapper.map(this.sleepTimerOption) as SleepTimer?
    val resolvedSleepTimer = sleepTimer ?: SleepTimer.Off
    return TalvoVio(
        duration,
        enabled,
        startBell,
        countdownEnabled,
        countdownSeconds,
        countdownBell,
        showElapsedTime,
        keepScreenOn,
        vibrate,
        playAmbient,
        backgroundSound,
        resolvedSleepTimer,
    )
}

/**
 * Wraps the value in a DpDimension inside a WidthModifier. squareSize combines this with height.
 */
fun width(width: Float): WidgetModifier {
    return WidthModifier(DpDimension(width))
}

/**
 * Runs callable with the current thread's StrictMode policy relaxed to LAX and returns what it
 * returns. The previous policy is read first and restored in finally, so it comes back even when
 * call throws, and that exception propagates unchanged. StrictMode thread policies apply per
 * thread, so only work done on the calling thread during call is relaxed.
 */
@Throws(Exception::class)
fun runWithLaxThreadPolicy(callable: Callable<*>): Any? {
    val threadPolicy = StrictMode.getThreadPolicy()
    try {
        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.LAX)
        return callable.call()
    } finally {
        StrictMode.setThreadPolicy(threadPolicy)
    }
}

/**
 * Loads data as an image with a blur and an optional overlay, clipped to a shape. changed and
 * changed1 carry the caller's per-parameter change information in three-bit slots, and bit i of
 * defaults marks parameter i as omitted. For an omitted parameter, the value passed is replaced on
 * the defaults path: radius 25, sampling 100, overlayAlpha null, overlayStrength 1, blurAlpha 1,
 * contentScale ContentScales.crop and alignment Alignment.Center.
 */
fun BlurredNetworkImage(
    modifier: Modifier,
    data: Any?,
    placeholderRes: Int?,
    errorRes: Int?,
    radius: Int,
    sampling: Int,
    overlayAlpha: Float?,
    overlayStrength: Float,
    blurAlpha: Float,
    shape: Shape,
    contentScale: Alignment,
    alignment: Modifier.Companion,
    filterQuality: Int,
    composer: Composer,
    changed: Int,
    changed1: Int,
    defaults: Int,
) {
    var currentRadius = radius
    var currentSampling = sampling
    var currentOverlayStrength = overlayStrength
    var currentFilterQuality = filterQuality
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-2077040213)
    // If the caller already filled modifier's slot (bits 1-2), it is kept. Otherwise the composer
    // compares modifier and stores 4 for changed or 2 for unchanged. The same scheme repeats for
    // each later parameter, shifted three bits per index: data gets 32 or 16, and placeholderRes
    // gets 256 or 128.
    var dirty = if ((changed and 6) == 0) (if (composerImpl.changed(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(data)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.changed(placeholderRes)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.changed(errorRes)) 2048 else 1024)
    }
    // An omitted parameter is not compared. Its slot is forced to 0x6000, which sets the slot's
    // unchanged bit, so it reads as unchanged in the skip check while its real value comes from
    // the defaults block.
    val radiusDefault = defaults and 0x10
    if (radiusDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.changed(currentRadius)) 16384 else 8192)
    }
    val samplingDefault = defaults and 0x20
    if (samplingDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.changed(currentSampling)) 131072 else 65536)
    }
    val overlayAlphaDefault = defaults and 0x40
    var currentOverlayAlpha = overlayAlpha
    if (overlayAlphaDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composerImpl.changed(overlayAlpha)) 1048576 else 524288)
    }
    val overlayStrengthDefault = defaults and 0x80
    if (overlayStrengthDefault != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composerImpl.changed(currentOverlayStrength)) 8388608 else 4194304)
    }
    val blurAlphaDefault = defaults and 0x100
    if (blurAlphaDefault != 0) {
        dirty = dirty or 0x6000000
    } else if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composerImpl.changed(blurAlpha)) 67108864 else 33554432)
    }
    // The shape is never compared; the defaults block always replaces it.
    if ((changed and 0x30000000) == 0) {
        dirty = dirty or 0x10000000
    }
    val contentScaleDefault = defaults and 0x400
    // contentScale and alignment are parameters 10 and 11. They do not fit in the first mask, so
    // they take slots 0 and 1 of dirty1, filled from changed1 by the same rules.
    var dirty1 = if (contentScaleDefault != 0) {
        changed1 or 6
    } else if ((changed1 and 6) == 0) {
        changed1 or (if (composerImpl.changed(contentScale)) 4 else 2)
    } else {
        changed1
    }
    val alignmentDefault = defaults and 0x800
    if (alignmentDefault != 0) {
        dirty1 = dirty1 or 0x30
    } else if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or (if (composerImpl.changed(alignment)) 32 else 16)
    }
    val fullDirty1 = dirty1 or 0x580
    val resultBlurAlpha: Float
    val resultAlignment: Modifier.Companion
    val resultShape: Shape
    val resultContentScale: Alignment
    // The body runs unless every slot in both masks carries the unchanged bit and bit 0 is clear.
    // 0x12492493 keeps bit 0 plus the unchanged bit of slots 0-9, and 306783378 is 0x12492492, the
    // value those bits take when all ten read unchanged. For example, data stored as 32 instead of
    // 16 clears bit 4, so the masked value differs and the body runs.
    if (composerImpl.shouldExecute((dirty and 0x12492493) != 306783378 || (fullDirty1 and 0x493) != 1170, dirty and 1)) {
        composerImpl.startDefaults()
        val maskedDirty1: Int
        // When bit 0 of changed is set and the composer reports its defaults as still valid, the
        // defaults group is skipped and the incoming values are used as passed, with no fallbacks
        // applied.
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
            composerImpl.skipToGroupEnd()
            maskedDirty1 = fullDirty1 and 0x1c00.inv()
            resultBlurAlpha = blurAlpha
            resultShape = shape
            resultContentScale = contentScale
            resultAlignment = alignment
        } else {
            // Each omitted parameter is replaced here by its fallback. filterQuality is set to 3
            // on this path whatever the caller passed.
            if (radiusDefault != 0) {
                currentRadius = 25
            }
            if (samplingDefault != 0) {
                currentSampling = 100
            }
            if (overlayAlphaDefault != 0) {
                currentOverlayAlpha = null
            }
            var defaultBlurAlpha = 1.0f
            if (overlayStrengthDefault != 0) {
                currentOverlayStrength = 1.0f
            }
            if (blurAlphaDefault == 0) {
                defaultBlurAlpha = blurAlpha
            }
            resultBlurAlpha = defaultBlurAlpha
            resultShape = PaddingOps.roundedCorner(0)
            resultContentScale = if (contentScaleDefault != 0) ContentScales.crop else contentScale
            resultAlignment = if (alignmentDefault != 0) Alignment.Center else alignment
            maskedDirty1 = fullDirty1 and 0x1c00.inv()
            currentFilterQuality = 3
        }
        composerImpl.endDefaults()
        // The request builder reads the Context from the LocalProviders.context composition local.
        // It keeps the memory cache enabled, stores false under the allowHardware extra key and
        // stores a CrossfadeFactory built with 200 under the transition key.
        val builder = ImageRequestBuilder(composerImpl.consume(LocalProviders.context) as Context)
        builder.data = data
        builder.memoryCachePolicy = CachePolicy.ENABLED
        builder.extras().map.put(ImageRequestKeys.allowHardware, false)
        val crossfade = CrossfadeFactory(200)
        builder.extras().map.put(ImageRequestKeys.transitionFactory, crossfade)
        // The list holds the blur first and the overlay second, and the overlay is added only when
        // overlayAlpha is non-null. The radius is clamped to 1..100 before use, so 0 becomes 1 and
        // 150 becomes 100.
        val transformations = buildList {
            add(BlurTransformation(resultBlurAlpha, currentRadius.coerceIn(1, 100), currentSampling))
            if (currentOverlayAlpha != null) {
                add(OverlayTransformation(currentOverlayAlpha, currentOverlayStrength))
            }
        }
        ImageRequests.transformations(builder, transformations)
        if (placeholderRes != null) {
            builder.placeholder = ResourceImage(placeholderRes, 5)
        }
        if (errorRes != null) {
            builder.error = ResourceImage(errorRes, 4)
        }
        // A String data value becomes the memory-cache key, so two requests for the same string
        // use one memory-cache entry. For other data types the key is left to the builder.
        if (data is String) {
            builder.memoryCacheKey = data
        }
        // The caller's modifier is clipped to the resolved shape before it reaches asyncImage.
        // Parts of maskedDirty1 are shifted into the callee's slots and passed along with its own
        // defaults mask.
        AsyncImages.asyncImage(
            builder.build(), null, ClipModifiers.clip(modifier, resultShape), null, resultAlignment,
            resultContentScale, currentFilterQuality, composerImpl,
            ((maskedDirty1 shl 12) and 0x70000) or 0x30 or ((maskedDirty1 shl 18) and 0x380000), 1432,
        )
    } else {
        composerImpl.skipToGroupEnd()
        resultBlurAlpha = blurAlpha
        resultShape = shape
        resultContentScale = contentScale
        resultAlignment = alignment
    }
    // When the runtime returns a scope, it receives a BlurredImageRestart. That object re-enters
    // this function with the resolved values and the original changed, changed1 and defaults, so a
    // later restart skips the comparisons the caller already reported.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(BlurredImageRestart(
            modifier, data, placeholderRes, errorRes, currentRadius, currentSampling, currentOverlayAlpha,
            currentOverlayStrength, resultBlurAlpha, resultShape, resultContentScale, resultAlignment,
            currentFilterQuality, changed, changed1, defaults,
        ))
    }
}

/**
 * Shows data as a cropped backdrop that fills its parent through
 * AnchorSuspendState.fillMaxSizeModifier, with a CrossfadeFactory built with 500. The
 * transformations use the fixed values written in the body: a 0.35 scale, a blur built from 15
 * (clamped to 1..100) and 4, and an overlay only when overlayAlpha is non-null.
 */
fun BackdropImage(
    modifier: Modifier,
    data: Any?,
    scale: Float,
    overlayAlpha: Float?,
    radius: Int,
    sampling: Int,
    composer: Composer,
    changed: Int,
) {
    var resultScale = scale
    var resultRadius = radius
    var resultSampling = sampling
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(215189200)
    // Only data and overlayAlpha are compared. The slots of modifier (6), scale (0x180), radius
    // (0x6000) and sampling (0x30000) are forced instead of compared.
    val withModifier = changed or 6
    val withData = (if ((changed and 0x30) == 0) withModifier or (if (composerImpl.changedInstance(data)) 32 else 16) else withModifier) or 0x180
    val dirty = (if ((changed and 0xc00) == 0) withData or (if (composerImpl.changed(overlayAlpha)) 2048 else 1024) else withData) or 0x36000
    val noChange = 0
    val resultModifier: Modifier
    // This skip check covers six slots. 0x12493 keeps bit 0 and the unchanged bits of slots 0-5,
    // and 74898 is 0x12492, their all-unchanged value.
    if (composerImpl.shouldExecute((0x12493 and dirty) != 74898, dirty and 1)) {
        val context = composerImpl.consume(LocalProviders.context) as Context
        val invalid = (if ((dirty and 0x1c00) == 2048) 1 else 0) or (if ((dirty and 0x380) == 256) 1 else 0) or
            (if ((0xe000 and dirty) == 16384) 1 else 0) or (if ((dirty and 0x70000) == 131072) 1 else noChange)
        // The transformation list is remembered across recompositions. It is rebuilt only when
        // nothing is stored yet or one of the checked slots reads changed, for example
        // overlayAlpha's slot holding 2048.
        var transformations = composerImpl.rememberedValue()
        if (invalid != 0 || transformations === Composer.Empty) {
            transformations = buildList {
                add(ScaleTransformation(0.35f))
                add(BlurTransformation(15.coerceIn(1, 100), 4))
                if (overlayAlpha != null) {
                    add(OverlayTransformation(overlayAlpha, 1.0f))
                }
            }
            composerImpl.updateRememberedValue(transformations)
        }
        val transformationList = transformations as List<*>
        val builder = ImageRequestBuilder(context)
        builder.data = data
        val crossfade = CrossfadeFactory(500)
        builder.extras().map.put(ImageRequestKeys.transitionFactory, crossfade)
        ImageRequests.transformations(builder, transformationList)
        AsyncImages.asyncImage(
            builder.build(), null, AnchorSuspendState.fillMaxSizeModifier, null, null, ContentScales.crop, 0,
            composerImpl, 1572912, 1976,
        )
        // After the body has run, the restart object receives these fixed values instead of the
        // incoming ones.
        resultModifier = Modifier
        resultScale = 0.35f
        resultSampling = 100
        resultRadius = 15
    } else {
        composerImpl.skipToGroupEnd()
        resultModifier = modifier
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(BackdropImageRestart(resultModifier, data, resultScale, overlayAlpha, resultRadius, resultSampling, changed))
    }
}

/**
 * Lays out a column padded for the system bars that holds a search bar wired to onSearchClick, a
 * divider and an empty-state block. The column node is emitted directly: a new node is created
 * while the composer is inserting and the existing one is reused otherwise. Measure policy,
 * composition locals, key hash and modifier are then written to the node before its children are
 * composed.
 */
fun OfflineExploreContent(onSearchClick: Function0<*>, composer: Composer, changed: Int) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(2075200392)
    // onSearchClick is compared on every call, even when changed already holds its slot. The body
    // runs unless that slot reads unchanged (2) and bit 0 is clear.
    val dirty = (if (composerImpl.changedInstance(onSearchClick)) 4 else 2) or changed
    if (composerImpl.shouldExecute((dirty and 3) != 2, dirty and 1)) {
        val emptyModifier = Modifier
        val modifier = ListFactory.systemBarsPadding(emptyModifier)
        val measurePolicy = BoxMeasurePolicyFactory.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composerImpl, 0)
        val keyHash = composerImpl.compoundKeyHash.hashCode()
        val localMap = composerImpl.currentCompositionLocalMap
        val materializedModifier = ModifierMaterializer.materialize(composerImpl, modifier)
        val factory = ComposeUiNode.nodeFactory
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        Composables.set(composerImpl, measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Composables.set(composerImpl, localMap, ComposeUiNode.SetResolvedCompositionLocals)
        Composables.set(composerImpl, keyHash, ComposeUiNode.SetCompositeKeyHash)
        Composables.applyKeyHash(composerImpl, ComposeUiNode.applyKeyHash)
        Composables.set(composerImpl, materializedModifier, ComposeUiNode.SetModifier)
        val spacingLocal = ThemeLocals.spacing
        // The search bar and the empty state both read horizontal from the theme's Spacing
        // composition local, so they share one inset. The search bar receives onSearchClick's slot
        // as dirty and 0xe.
        SearchBar.searchBar(
            onSearchClick,
            LayoutModifiers.paddingValues((composerImpl.consume(spacingLocal) as Spacing).horizontal, 0.0f, 2),
            composerImpl, dirty and 0xe, 0,
        )
        Dividers.divider(null, 0L, 0.0f, null, composerImpl, 0, 15)
        EmptyStates.emptyState(
            LayoutModifiers.paddingAll(emptyModifier, (composerImpl.consume(spacingLocal) as Spacing).horizontal),
            com.bumptech.glide.f_2.a0(composerImpl, R.string.explore_currently_offline_title), null, null, 0L,
            com.bumptech.glide.f_2.a0(composerImpl, R.string.explore_currently_offline_description), null, null, null,
            null, null, composerImpl, 0, 0, 2012,
        )
        // endNode closes the node opened by startReusableNode, so the children composed above
        // become its content.
        composerImpl.endNode()
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(OfflineContentRestart(changed, onSearchClick))
    }
}

/**
 * Loads data with an animated-image decoder and clips it to the shape. AnimatedImageDecoderFactory
 * is used on API 28 and above, and GifDecoderFactory below that.
 */
fun AnimatedImage(
    data: Int?,
    modifier: Modifier,
    shape: Shape,
    contentScale: Alignment,
    contentDescription: String?,
    composer: Composer,
    changed: Int,
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(267181940)
    // data and modifier are compared on every call. The slots for shape and contentScale are
    // forced through 0xc80. contentDescription is compared only when changed leaves its slot
    // empty.
    var dirty = (if (composerImpl.changedInstance(data)) 4 else 2) or changed or (if (composerImpl.changed(modifier)) 32 else 16) or 0xc80
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.changed(contentDescription)) 16384 else 8192)
    }
    val resultShape: Shape
    val resultContentScale: Alignment
    if (composerImpl.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
        composerImpl.startDefaults()
        val maskedDirty: Int
        // Outside the skip-with-valid-defaults case, shape becomes a zero-radius rounded corner
        // and contentScale becomes ContentScales.crop, whatever was passed.
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
            composerImpl.skipToGroupEnd()
            maskedDirty = dirty and 0x380.inv()
            resultShape = shape
            resultContentScale = contentScale
        } else {
            resultShape = PaddingOps.roundedCorner(0)
            maskedDirty = dirty and 0x380.inv()
            resultContentScale = ContentScales.crop
        }
        composerImpl.endDefaults()
        val builder = ImageRequestBuilder(composerImpl.consume(LocalProviders.context) as Context)
        builder.data = data
        builder.decoderFactory = if (Build.VERSION.SDK_INT >= 28) AnimatedImageDecoderFactory() else GifDecoderFactory()
        AsyncImages.asyncImage(
            builder.build(), contentDescription, ClipModifiers.clip(modifier, resultShape), null, null,
            resultContentScale, 0, composerImpl, ((maskedDirty shr 9) and 0x70) or 0x180000, 1976,
        )
    } else {
        composerImpl.skipToGroupEnd()
        resultShape = shape
        resultContentScale = contentScale
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(GifImageRestart(changed, 4, data, modifier, resultShape, resultContentScale, contentDescription))
    }
}

/**
 * Shows a toolbar screen whose back action is onBackClick and whose content is a GoogleFitContent
 * lambda holding onConnectClick and isConnected. All three parameters are compared on every call.
 * The body is skipped only when (dirty and 0x93) equals 146 (0x92), meaning all three read
 * unchanged and bit 0 is clear.
 */
fun GoogleFitScreen(
    changed: Int,
    composer: Composer,
    onConnectClick: Function0<*>,
    onBackClick: Function0<*>,
    isConnected: Boolean,
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(1915960694)
    val dirty = (if (composerImpl.changedInstance(onConnectClick)) 4 else 2) or changed or
        (if (composerImpl.changedInstance(onBackClick)) 32 else 16) or (if (composerImpl.changed(isConnected)) 256 else 128)
    if (composerImpl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        // (dirty shl 9) and 0xe000 moves onBackClick's slot from bits 4-6 (0x70) to bits 13-15
        // (0xe000). That is the slot of toolbarScreen's fifth argument, where onBackClick is
        // passed.
        Toolbars.toolbarScreen(
            null, com.bumptech.glide.f_2.a0(composerImpl, R.string.google_fit_title), 0L, null, onBackClick, null,
            ComposableLambdas.composableLambda(-1376825299, GoogleFitContent(4, onConnectClick, isConnected), composerImpl),
            composerImpl, ((dirty shl 9) and 0xe000) or 0x180000, 45,
        )
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(GoogleFitRestart(onConnectClick, onBackClick, isConnected, changed, 1))
    }
}

/**
 * Loads data into a clipped image, can fade it in, and gives load-state changes to an
 * ImageStateCallback. Bit i of defaults marks parameter i as omitted. Then placeholderRes (4) and
 * errorRes (8) fall back to gradient_slate_rectangle, shape (0x10) to a zero-radius corner,
 * contentScale (0x20) to crop, fadeIn (0x40) to false, and contentDescription (0x80) and
 * onStateChange (0x100) to null. For example, defaults 0x30 keeps the caller's placeholder and
 * error but uses a zero-radius corner and crop.
 */
fun NetworkImage(
    modifier: Modifier,
    data: Any?,
    placeholderRes: Int?,
    errorRes: Int?,
    shape: Shape,
    contentScale: Alignment,
    fadeIn: Boolean,
    contentDescription: String?,
    onStateChange: Function1<*, *>?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val fallbackRes: Int? = R.drawable.gradient_slate_rectangle
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-743675148)
    var dirty = if ((changed and 6) == 0) (if (composerImpl.changed(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(data)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        // An omitted parameter is marked unchanged (128) without comparing, because the value
        // passed in is not the one that will be used.
        dirty = dirty or (if ((defaults and 4) == 0 && composerImpl.changed(placeholderRes)) 256 else 128)
    }
    var currentError = errorRes
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if ((defaults and 8) == 0 && composerImpl.changed(errorRes)) 2048 else 1024)
    }
    var currentShape = shape
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if ((defaults and 0x10) == 0 && composerImpl.changed(shape)) 16384 else 8192)
    }
    val contentScaleDefault = defaults and 0x20
    var currentContentScale = contentScale
    if (contentScaleDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.changed(contentScale)) 131072 else 65536)
    }
    val fadeInDefault = defaults and 0x40
    var currentFadeIn = fadeIn
    if (fadeInDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.changed(fadeIn)) 1048576 else 524288)
    }
    val descriptionDefault = defaults and 0x80
    if (descriptionDefault != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composerImpl.changed(contentDescription)) 8388608 else 4194304)
    }
    val callbackDefault = defaults and 0x100
    if (callbackDefault != 0) {
        dirty = dirty or 0x6000000
    } else if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onStateChange)) 67108864 else 33554432)
    }
    val changedMarker = 1
    val resultOnStateChange: Function1<*, *>?
    val resultPlaceholder: Int?
    val resultDescription: String?
    if (composerImpl.shouldExecute((dirty and 0x2492493) != 38347922, dirty and 1)) {
        composerImpl.startDefaults()
        // For each omitted placeholder, error or shape, the marks written above are cleared from
        // its slot (0x380, 0x1c00, 0xe000), so no change information for it is passed on in dirty.
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
            composerImpl.skipToGroupEnd()
            if ((defaults and 4) != 0) {
                dirty = dirty and 0x380.inv()
            }
            if ((defaults and 8) != 0) {
                dirty = dirty and 0x1c00.inv()
            }
            if ((defaults and 0x10) != 0) {
                dirty = dirty and 0xe000.inv()
            }
            resultPlaceholder = placeholderRes
            resultDescription = contentDescription
            resultOnStateChange = onStateChange
        } else {
            if ((defaults and 4) != 0) {
                dirty = dirty and 0x380.inv()
                resultPlaceholder = fallbackRes
            } else {
                resultPlaceholder = placeholderRes
            }
            if ((defaults and 8) != 0) {
                dirty = dirty and 0x1c00.inv()
                currentError = fallbackRes
            }
            if ((defaults and 0x10) != 0) {
                currentShape = PaddingOps.roundedCorner(0)
                dirty = dirty and 0xe000.inv()
            }
            if (contentScaleDefault != 0) {
                currentContentScale = ContentScales.crop
            }
            if (fadeInDefault != 0) {
                currentFadeIn = false
            }
            resultDescription = if (descriptionDefault != 0) null else contentDescription
            resultOnStateChange = if (callbackDefault != 0) null else onStateChange
        }
        composerImpl.endDefaults()
        composerImpl.consume(ContentCardRefreshRequestSource.local) as Boolean
        composerImpl.startReplaceGroup(-1387201714)
        composerImpl.endReplaceGroup()
        // A Boolean state remembered without keys starts as false and is not reset when data
        // changes. It sets the alpha target, 1 when true and 0 otherwise, reached through a 300 ms
        // tween. The ImageStateCallback below is built over this same state.
        var loadedValue = composerImpl.rememberedValue()
        val empty = Composer.Empty
        if (loadedValue === empty) {
            loadedValue = Composables.mutableStateOf(false)
            composerImpl.updateRememberedValue(loadedValue)
        }
        val loadedState = loadedValue as MutableState
        val alpha = Animations.animateFloatAsState(
            if (loadedState.value as Boolean) 1.0f else 0.0f, AnimationSpecs.tween(300, 0, null, 6), null,
            composerImpl, 48, 28,
        )
        val builder = ImageRequestBuilder(composerImpl.consume(LocalProviders.context) as Context)
        builder.data = data
        builder.memoryCachePolicy = CachePolicy.ENABLED
        builder.extras().map.put(ImageRequestKeys.allowHardware, false)
        val crossfade = CrossfadeFactory(200)
        builder.extras().map.put(ImageRequestKeys.transitionFactory, crossfade)
        if (resultPlaceholder != null) {
            builder.placeholder = ResourceImage(resultPlaceholder, 5)
        }
        if (currentError != null) {
            builder.error = ResourceImage(currentError, 4)
        }
        if (data is String) {
            builder.memoryCacheKey = data
        }
        val request = builder.build()
        // The clipped modifier is passed to thenIf together with currentFadeIn and an
        // ImageAlphaModifier over the animated alpha.
        val imageModifier = ListFactory.thenIf(
            ClipModifiers.clip(modifier, currentShape), currentFadeIn, ImageAlphaModifier(alpha, 0), composerImpl,
            (dirty shr 15) and 0x70,
        )
        // The callback is remembered. It is rebuilt when nothing is stored yet or when
        // onStateChange's slot (bits 25-27) holds 67108864, which is 4 shifted into that slot,
        // meaning changed. Otherwise the earlier callback is kept together with the state and
        // function it was built with.
        val invalid = if ((0xe000000 and dirty) != 67108864) 0 else changedMarker
        var callback = composerImpl.rememberedValue()
        if (invalid != 0 || callback === empty) {
            callback = ImageStateCallback(8, loadedState, resultOnStateChange)
            composerImpl.updateRememberedValue(callback)
        }
        AsyncImages.asyncImage(
            request, resultDescription, imageModifier, callback as Function1<*, *>, null, currentContentScale, 0,
            composerImpl, ((dirty shr 18) and 0x70) or ((dirty shl 3) and 0x380000), 1960,
        )
    } else {
        composerImpl.skipToGroupEnd()
        resultPlaceholder = placeholderRes
        resultOnStateChange = onStateChange
        resultDescription = contentDescription
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(NetworkImageRestart(
            modifier, data, resultPlaceholder, currentError, currentShape, currentContentScale, currentFadeIn,
            resultDescription, resultOnStateChange, changed, defaults, 2,
        ))
    }
}

/**
 * Shows a NetworkImage whose layout follows an aspect ratio held in a remembered AnimatedFloat.
 * The holder is remembered without keys, so it is seeded from aspectRatio on first composition
 * only, and later aspectRatio arguments do not replace it. A FloatStateSetter over the same holder
 * becomes NetworkImage's onStateChange, and the aspect-ratio modifier reads the holder's value
 * when composed. On the defaults path contentScale becomes ContentScales.fit, and an omitted
 * placeholder (0x10), error (0x20) or shape (0x40) falls back to the gradient drawable or a
 * zero-radius corner.
 */
fun AspectRatioImage(
    modifier: Modifier,
    contentScale: Alignment,
    aspectRatio: Float,
    data: Any?,
    placeholderRes: Int?,
    errorRes: Int?,
    shape: Shape,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val fallbackRes: Int? = R.drawable.gradient_slate_rectangle
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-1564202320)
    var dirty = (if ((changed and 6) == 0) (if (composerImpl.changed(modifier)) 4 else 2) or changed else changed) or 0x30
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.changed(aspectRatio)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(data)) 2048 else 1024)
    }
    var currentPlaceholder = placeholderRes
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if ((defaults and 0x10) == 0 && composerImpl.changed(placeholderRes)) 16384 else 8192)
    }
    var currentError = errorRes
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if ((defaults and 0x20) == 0 && composerImpl.changed(errorRes)) 131072 else 65536)
    }
    var currentShape = shape
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if ((defaults and 0x40) == 0 && composerImpl.changed(shape)) 1048576 else 524288)
    }
    var fullDirty = dirty or 0xc00000
    val resultContentScale: Alignment
    if (composerImpl.shouldExecute((0x492493 and fullDirty) != 4793490, fullDirty and 1)) {
        composerImpl.startDefaults()
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
            composerImpl.skipToGroupEnd()
            if ((defaults and 0x10) != 0) {
                fullDirty = fullDirty and 0xe000.inv()
            }
            if ((defaults and 0x20) != 0) {
                fullDirty = fullDirty and 0x70000.inv()
            }
            if ((defaults and 0x40) != 0) {
                fullDirty = fullDirty and 0x380000.inv()
            }
            resultContentScale = contentScale
        } else {
            if ((defaults and 0x10) != 0) {
                fullDirty = fullDirty and 0xe000.inv()
                currentPlaceholder = fallbackRes
            }
            if ((defaults and 0x20) != 0) {
                fullDirty = fullDirty and 0x70000.inv()
                currentError = fallbackRes
            }
            if ((defaults and 0x40) != 0) {
                val roundedShape = PaddingOps.roundedCorner(0)
                fullDirty = fullDirty and 0x380000.inv()
                currentShape = roundedShape
            }
            resultContentScale = ContentScales.fit
        }
        composerImpl.endDefaults()
        var ratioValue = composerImpl.rememberedValue()
        val empty = Composer.Empty
        if (ratioValue === empty) {
            ratioValue = AnimatedFloat(aspectRatio)
            composerImpl.updateRememberedValue(ratioValue)
        }
        val ratioHolder = ratioValue as MutableStateHolder
        val ratioModifier = LayoutModifiers.aspectRatio(modifier, (ratioHolder as AnimatedFloat).floatValue(), false)
        var setter = composerImpl.rememberedValue()
        if (setter === empty) {
            setter = FloatStateSetter(8, ratioHolder)
            composerImpl.updateRememberedValue(setter)
        }
        val onStateChange = setter as Function1<*, *>
        // Shifting by 6 moves each slot down two parameters. This matches NetworkImage, where
        // data, placeholderRes, errorRes and shape sit two places earlier than they do here.
        // defaults 64 marks NetworkImage's parameter 6, fadeIn, as omitted, so it uses false.
        val shifted = fullDirty shr 6
        NetworkImage(
            ratioModifier, data, currentPlaceholder, currentError, currentShape, resultContentScale, false, null,
            onStateChange, composerImpl,
            (shifted and 0xe000) or ((shifted and 0x70) or 0x6000000 or (shifted and 0x380) or (shifted and 0x1c00)) or
                ((fullDirty shl 12) and 0x70000) or (fullDirty and 0x1c00000),
            64,
        )
    } else {
        composerImpl.skipToGroupEnd()
        resultContentScale = contentScale
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(CarouselCardLambda(
            modifier, resultContentScale, aspectRatio, data, currentPlaceholder, currentError, currentShape, changed, defaults,
        ))
    }
}

/**
 * Arranged like AspectRatioImage, but the callback given to NetworkImage is a
 * ConditionalFloatSetter built from useAspectRatio and the ratio holder, and contentScale is
 * passed through unchanged. On the defaults path the error image is gradient_slate_rectangle and
 * the shape is a zero-radius corner.
 */
fun ToggleAspectRatioImage(
    modifier: Modifier,
    contentScale: Alignment,
    aspectRatio: Float,
    data: Any?,
    placeholderRes: Int?,
    errorRes: Int?,
    shape: Shape,
    useAspectRatio: Boolean,
    composer: Composer,
    changed: Int,
) {
    var currentPlaceholder: Int? = R.drawable.gradient_slate_rectangle
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(1529245238)
    var dirty = if ((changed and 6) == 0) (if (composerImpl.changed(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changed(contentScale)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.changed(aspectRatio)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(data)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or 0x2000
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or 0x10000
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or 0x80000
    }
    if ((0xc00000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.changed(null)) 8388608 else 4194304)
    }
    if ((0x6000000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.changed(useAspectRatio)) 67108864 else 33554432)
    }
    val resultError: Int?
    val resultShape: Shape
    if (composerImpl.shouldExecute((0x2492493 and dirty) != 38347922, dirty and 1)) {
        composerImpl.startDefaults()
        val maskedDirty: Int
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
            composerImpl.skipToGroupEnd()
            resultError = errorRes
            resultShape = shape
            // 0x3fe000 clears slots 4-6 (placeholder, error and shape), whose values may have been
            // replaced above, before the mask is passed on.
            maskedDirty = dirty and 0x3fe000.inv()
            currentPlaceholder = placeholderRes
        } else {
            val roundedShape = PaddingOps.roundedCorner(0)
            maskedDirty = dirty and 0x3fe000.inv()
            resultError = currentPlaceholder
            resultShape = roundedShape
        }
        composerImpl.endDefaults()
        var ratioValue = composerImpl.rememberedValue()
        val empty = Composer.Empty
        if (ratioValue === empty) {
            ratioValue = AnimatedFloat(aspectRatio)
            composerImpl.updateRememberedValue(ratioValue)
        }
        val ratioHolder = ratioValue as MutableStateHolder
        val ratioModifier = LayoutModifiers.aspectRatio(modifier, (ratioHolder as AnimatedFloat).floatValue(), false)
        // The setter is rebuilt when useAspectRatio's slot (bits 25-27) reads changed, so a new
        // flag value reaches the callback. Without this rebuild, the remembered setter would keep
        // the flag it was first built with.
        val invalid = if ((maskedDirty and 0xe000000) == 67108864) 1 else 0
        var setter = composerImpl.rememberedValue()
        if (invalid != 0 || setter === empty) {
            setter = ConditionalFloatSetter(useAspectRatio, ratioHolder, 12)
            composerImpl.updateRememberedValue(setter)
        }
        NetworkImage(
            ratioModifier, data, currentPlaceholder, resultError, resultShape, contentScale, false, null,
            setter as Function1<*, *>, composerImpl,
            ((maskedDirty shr 6) and 0xfff0) or ((maskedDirty shl 12) and 0x70000) or (maskedDirty and 0x1c00000), 64,
        )
    } else {
        composerImpl.skipToGroupEnd()
        currentPlaceholder = placeholderRes
        resultError = errorRes
        resultShape = shape
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(ZoomableImageRestart(
            modifier, contentScale, aspectRatio, data, currentPlaceholder, resultError, resultShape, useAspectRatio, changed,
        ))
    }
}

/**
 * Centres one item in a full-width box, padded with the theme's medium and large spacing values,
 * with the content built by a ComposeLambda holding item and onItemClicked. When bit 8 of changed
 * is set, item is compared by instance. Otherwise it is compared with changed.
 */
fun SingleListItem(item: ListItem, onItemClicked: Function1<*, *>, composer: Composer, changed: Int) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(746456052)
    var dirty = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) composerImpl.changed(item) else composerImpl.changedInstance(item)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onItemClicked)) 32 else 16)
    }
    if (composerImpl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        val modifier = AnchorSuspendState.fillWidthFraction(Modifier, 1.0f)
        val spacingLocal = ThemeLocals.spacing
        LayoutModifiers.box(
            LayoutModifiers.paddingSides(
                modifier, 0.0f, (composerImpl.consume(spacingLocal) as Spacing).medium, 0.0f,
                (composerImpl.consume(spacingLocal) as Spacing).large, 5,
            ),
            Alignment.Center,
            ComposableLambdas.composableLambda(-1288157858, ComposeLambda(18, item, onItemClicked), composerImpl),
            composerImpl, 3120, 4,
        )
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(ProgramAdapter(item, onItemClicked, changed, 24))
    }
}

/**
 * Composes PortraitInterludePlayer when a1_2.B0 returns true and LandscapeInterludePlayer
 * otherwise, with the same five arguments in both cases. The branches use different replace-group
 * keys, so switching between them drops one subtree and builds the other. dirty and 0xfffe passes
 * all five slots on with bit 0 dropped.
 */
fun PlayerInterlude(
    viewItem: PlayerInterludeViewItem,
    onCloseClick: Function0<*>,
    onMinimizeClick: Function0<*>,
    onInterludeEnabledChange: Function1<*, *>,
    onSkipClick: Function0<*>,
    composer: Composer,
    changed: Int,
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(887108809)
    var dirty = if ((changed and 6) == 0) (if (composerImpl.changed(viewItem)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onCloseClick)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onMinimizeClick)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onInterludeEnabledChange)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onSkipClick)) 16384 else 8192)
    }
    if (composerImpl.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
        if (androidx.glance.appwidget.protobuf.a1_2.B0(composerImpl)) {
            composerImpl.startReplaceGroup(924994434)
            PortraitInterludePlayer.content(
                viewItem, onCloseClick, onMinimizeClick, onInterludeEnabledChange, onSkipClick, composerImpl, dirty and 0xfffe,
            )
            composerImpl.endReplaceGroup()
        } else {
            composerImpl.startReplaceGroup(925277123)
            LandscapeInterludePlayer.content(
                viewItem, onCloseClick, onMinimizeClick, onInterludeEnabledChange, onSkipClick, composerImpl, dirty and 0xfffe,
            )
            composerImpl.endReplaceGroup()
        }
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(InterludePlayerRestart(
            viewItem, onCloseClick, onMinimizeClick, onInterludeEnabledChange, onSkipClick, changed, 2,
        ))
    }
}

/**
 * Uses SingleListItem when items holds exactly one element and ItemCarousel otherwise, which
 * includes an empty list. (dirty shl 3) and 0x70 moves onItemClicked's slot from bits 1-3 to bits
 * 4-6, SingleListItem's second parameter. The item slot is left empty because the item is taken
 * out of the list here.
 */
fun ItemList(changed: Int, composer: Composer, items: ArrayList<*>, onItemClicked: Function1<*, *>) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-1641249137)
    val dirty = (if (composerImpl.changedInstance(onItemClicked)) 4 else 2) or changed or
        (if (composerImpl.changedInstance(items)) 32 else 16)
    if (composerImpl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        if (items.size == 1) {
            composerImpl.startReplaceGroup(-545178339)
            SingleListItem(items.first() as ListItem, onItemClicked, composerImpl, (dirty shl 3) and 0x70)
            composerImpl.endReplaceGroup()
        } else {
            composerImpl.startReplaceGroup(-545024734)
            ItemCarousel.carousel(dirty and 0x7e, composerImpl, items, onItemClicked)
            composerImpl.endReplaceGroup()
        }
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(ItemListRestart(changed, 2, items, onItemClicked))
    }
}

/**
 * Feeds one pointer change into the two-axis tracker held by pointerTracker, shifting each
 * position by offset. A press clears both axis sample arrays, their indexes and lastMoveTime, so a
 * new gesture starts with no samples. lastMoveTime is set to this change's uptime at the end, so
 * the release check compares against the previous change's time. For example, with a last move at
 * 1000 and a release at 1050, the gap is 50 and the samples are cleared; a release at 1030 keeps
 * them.
 */
fun addPointerInputChange(pointerTracker: PointerTracker, change: PointerInputChange, offset: Long) {
    val tracker = pointerTracker.tracker as VelocityTracker2D
    val yTracker = tracker.yTracker as AxisVelocityTracker
    val xTracker = tracker.xTracker as AxisVelocityTracker
    val isDown = PointerChanges.changedToDownIgnoreConsumed(change)
    val uptime = change.uptimeMillis
    if (isDown) {
        (xTracker.samples as Array<VelocitySample?>).fill(null)
        xTracker.index = 0
        (yTracker.samples as Array<VelocitySample?>).fill(null)
        yTracker.index = 0
        tracker.lastMoveTime = 0L
    }
    // A release adds no position, so the samples come only from earlier changes. Any other change
    // adds its historical positions in order and then the current one, each with its own uptime.
    if (!PointerChanges.changedToUpIgnoreConsumed(change)) {
        // A null historical list is treated as empty.
        val historical = change.historical ?: emptyList<Any?>()
        val size = historical.size
        for (index in 0 until size) {
            val historicalChange = historical[index] as HistoricalChange
            tracker.addPosition(historicalChange.uptimeMillis, Offsets.plus(historicalChange.position, offset))
        }
        tracker.addPosition(uptime, Offsets.plus(change.position, offset))
    }
    // A release arriving more than 40 ms after the last event discards the collected samples.
    if (PointerChanges.changedToUpIgnoreConsumed(change) && uptime - tracker.lastMoveTime > 40L) {
        (xTracker.samples as Array<VelocitySample?>).fill(null)
        xTracker.index = 0
        (yTracker.samples as Array<VelocitySample?>).fill(null)
        yTracker.index = 0
        tracker.lastMoveTime = 0L
    }
    tracker.lastMoveTime = uptime
}

/**
 * Builds a bottom sheet header from params, with a missing title turned into an empty string. The
 * image is chosen in order. The SavedSessions source gets ic_my_saved_sessions even with no URLs.
 * Otherwise no URLs means no image. Playlist and UpNextLanderPlaylist get a collage of all URLs
 * unless showAsSingleImage is set. Every other case shows the first URL only. For example, a
 * Playlist with three URLs gets a collage, or just the first URL when showAsSingleImage is true.
 */
fun toHeaderViewItem(params: BottomSheetParams, stringProvider: StringProvider): BottomSheetHeader {
    val id = params.id
    val source = params.source
    val imageUrls = params.imageUrls
    val title = params.title ?: ""
    val subtitle = params.subtitle
    val headerImage: HeaderImage? = if (source == BottomSheetNavigationSource.SavedSessions) {
        ResourceHeaderImage(R.drawable.ic_my_saved_sessions)
    } else if (imageUrls.isEmpty()) {
        null
    } else if (listOf(BottomSheetNavigationSource.Playlist, BottomSheetNavigationSource.UpNextLanderPlaylist)
            .contains(source) && !params.showAsSingleImage
    ) {
        CollageHeaderImage(imageUrls)
    } else {
        // imageUrls is non-empty in this branch. The cast throws ClassCastException if the first
        // element is not a String.
        val imageUrl = imageUrls.first() as String
        UrlHeaderImage(imageUrl)
    }
    return BottomSheetHeader(id, title, subtitle, headerImage, null, null, null, false, 1152)
}

// Closes the resource; a failure while closing is attached to the original error when there is one.
fun closeFinally(closeable: AutoCloseable?, cause: Throwable?) {
    // A null resource needs no closing, and cause is left untouched.
    if (closeable == null) {
        return
    }
    // With an earlier failure, closing goes through StringFormatter.close. Anything thrown there
    // is added to cause as suppressed, so the caller's original error is the one that propagates.
    if (cause != null) {
        try {
            StringFormatter.close(closeable)
        } catch (closeException: Throwable) {
            cause.addSuppressed(closeException)
        }
        return
    }
    // Without a cause, an exception from close reaches the caller directly.
    closeable.close()
}

/**
 * Launches a CopyToBothBlock over the receiver, first and second on Dispatchers.io in
 * GlobalScope.instance, not in a scope from the caller as split does. A CancelChannels handler
 * that holds both first and second is registered through invokeOnCompletion on the launched job.
 */
fun s_2.copyToBoth(first: f0_2, second: k_2) {
    val dispatcher: IoDispatcher = Dispatchers.io
    val block = CopyToBothBlock(this, first, second, null)
    CoroutineLauncher.launch(GlobalScope.instance, dispatcher, null, block, 2)
        .invokeOnCompletion(CancelChannels(24, first, second))
}

/**
 * Reads the system clock as a java.time Instant and converts it to epoch milliseconds.
 * toEpochMilli throws ArithmeticException when the value does not fit in a Long. In that case the
 * result is clamped to Long.MAX_VALUE for instants after the epoch and to Long.MIN_VALUE
 * otherwise.
 */
fun currentTimeMillis(): Long {
    val instant: Instant = Instants.fromClock(SystemClock.instance.now()).value
    return try {
        instant.toEpochMilli()
    } catch (e: ArithmeticException) {
        if (instant.isAfter(Instant.EPOCH)) Long.MAX_VALUE else Long.MIN_VALUE
    }
}

/**
 * Sums pairwise products over vectorA's length. vectorB must be at least that long or indexing
 * throws, and any extra entries in vectorB are ignored. For [1, 2, 3] and [4, 5, 6] the result is
 * 4 + 10 + 18 = 32, and two empty arrays give 0.
 */
fun dot(vectorA: FloatArray, vectorB: FloatArray): Float {
    val length = vectorA.size
    var result = 0.0f
    for (index in 0 until length) {
        result += vectorA[index] * vectorB[index]
    }
    return result
}

/**
 * Identity is checked first, so two nulls are equal. A null first argument against a non-null
 * second is unequal. In every other case the first argument's equals decides.
 */
fun objectsEqual(first: Any?, second: Any?): Boolean {
    return first === second || first != null && first.equals(second)
}

/**
 * Applies fill width first and then fill height, both using FillDimension.instance.
 */
fun WidgetModifier.fillMaxSize(): WidgetModifier {
    return fillMaxWidth().then(HeightModifier(FillDimension.instance))
}

fun WidgetModifier.fillMaxWidth(): WidgetModifier {
    return then(WidthModifier(FillDimension.instance))
}

/**
 * Appends a HeightModifier with a DpDimension after the modifiers already in the chain.
 */
fun WidgetModifier.height(height: Float): WidgetModifier {
    return then(HeightModifier(DpDimension(height)))
}

// Least-squares fit of a polynomial of degree at most 2 through (x, y), using QR decomposition.
fun polyFitLeastSquares(x: FloatArray, y: FloatArray, sampleCount: Int, coefficients: FloatArray) {
    // Zero samples are rejected through Preconditions.throwIllegalArgument before any arrays are
    // built.
    if (sampleCount == 0) {
        Preconditions.throwIllegalArgument("At least one point must be provided")
    }
    // The degree is capped at sampleCount - 1 so there are never more unknowns than samples. One
    // sample gives a constant, two give a line, and three or more give a quadratic.
    var degree = 2
    if (2 >= sampleCount) {
        degree = sampleCount - 1
    }
    val rows = degree + 1
    val vandermonde = arrayOfNulls<FloatArray>(rows)
    for (row in 0 until rows) {
        vandermonde[row] = FloatArray(sampleCount)
    }
    // Row r of vandermonde holds x to the power r for every sample, built by multiplying the row
    // above by x. For x = 2 the column is 1, 2, 4. x must hold at least sampleCount values.
    for (column in 0 until sampleCount) {
        vandermonde[0]!![column] = 1.0f
        for (row in 1 until rows) {
            val value = vandermonde[row - 1]!![column] * x[column]
            vandermonde[row]!![column] = value
        }
    }
    val orthonormal = arrayOfNulls<FloatArray>(rows)
    for (row in 0 until rows) {
        orthonormal[row] = FloatArray(sampleCount)
    }
    val upperTriangular = arrayOfNulls<FloatArray>(rows)
    for (row in 0 until rows) {
        upperTriangular[row] = FloatArray(rows)
    }
    // Gram-Schmidt step: each row starts as a copy of its Vandermonde row, has its projection onto
    // every earlier orthonormal row subtracted, and is then scaled to unit length.
    for (row in 0 until rows) {
        val orthonormalRow = orthonormal[row]!!
        val vandermondeRow = vandermonde[row]!!
        vandermondeRow.copyInto(orthonormalRow, 0, 0, sampleCount)
        for (previous in 0 until row) {
            val previousRow = orthonormal[previous]!!
            val projection = dot(orthonormalRow, previousRow)
            for (column in 0 until sampleCount) {
                orthonormalRow[column] -= previousRow[column] * projection
            }
        }
        var norm = Math.sqrt(dot(orthonormalRow, orthonormalRow).toDouble()).toFloat()
        // The norm is floored at 1e-06 so that dependent rows, such as all samples sharing one x,
        // do not cause a division by zero.
        if (norm < 1e-06f) {
            norm = 1e-06f
        }
        val inverseNorm = 1.0f / norm
        for (column in 0 until sampleCount) {
            orthonormalRow[column] *= inverseNorm
        }
        val triangularRow = upperTriangular[row]!!
        for (column in 0 until rows) {
            // The triangular entry at row and column is this orthonormal row dotted with
            // Vandermonde row column, for column >= row. Entries below the diagonal are zero.
            triangularRow[column] = if (column < row) 0.0f else dot(orthonormalRow, vandermonde[column]!!)
        }
    }
    // Back substitution from the highest power down. Each coefficient is y projected on its
    // orthonormal row, minus the higher coefficients already solved times their triangular
    // entries, divided by the diagonal entry. For x = [0, 1, 2] and y = [1, 3, 7] this gives [1,
    // 1, 1], that is 1 + x + x², lowest power first. coefficients needs degree + 1 entries, and y
    // needs at least sampleCount entries.
    var row = degree
    while (-1 < row) {
        var value = dot(orthonormal[row]!!, y)
        val triangularRow = upperTriangular[row]!!
        val next = row + 1
        if (next <= degree) {
            var column = degree
            while (true) {
                value -= triangularRow[column] * coefficients[column]
                if (column == next) {
                    break
                }
                column--
            }
        }
        coefficients[row] = value / triangularRow[row]
        row--
    }
}

/**
 * Reads the source's channel into a new DataBuffer and returns it. The source is closed in finally
 * through closeFinally. If reading throws, the exception is kept as cause, so a failure while
 * closing is attached to it instead of replacing it.
 */
suspend fun readFully(source: ClosableSource): DataBuffer {
    var cause: Throwable? = null
    try {
        val buffer = DataBuffer()
        source.channel.readInto(buffer)
        return buffer
    } catch (e: Throwable) {
        cause = e
        throw e
    } finally {
        closeFinally(source, cause)
    }
}

/**
 * Math.round rounds halves upward, so an edge at 2.5 becomes 3 and one at -2.5 becomes -2.
 */
fun toIntRect(rect: Rect): IntRect {
    return IntRect(Math.round(rect.left), Math.round(rect.top), Math.round(rect.right), Math.round(rect.bottom))
}

/**
 * Picks the inset setup by API level: 35 and above uses one WindowApiHelper entry point, 30 to 34
 * uses another, and older versions edit the decor view's systemUiVisibility. On the older path,
 * true clears the three flags and false adds them, and all other flag bits are left as they were.
 */
fun setDecorFitsSystemWindows(window: Window, decorFitsSystemWindows: Boolean) {
    val sdkInt = Build.VERSION.SDK_INT
    if (sdkInt >= 35) {
        WindowApiHelper.setDecorFitsSystemWindowsApi35(window, decorFitsSystemWindows)
        return
    }
    if (sdkInt >= 30) {
        WindowApiHelper.setDecorFitsSystemWindowsApi30(window, decorFitsSystemWindows)
        return
    }
    val decorView = window.decorView
    val systemUiVisibility = decorView.systemUiVisibility
    // 0x700: layout stable, hide-navigation layout and fullscreen layout flags
    decorView.systemUiVisibility = if (decorFitsSystemWindows) systemUiVisibility and 0x700.inv() else systemUiVisibility or 0x700
}

/**
 * Width and height get the same value, so squareSize(48f) yields 48 by 48.
 */
fun squareSize(size: Float): WidgetModifier {
    return width(size).height(size)
}

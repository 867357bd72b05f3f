/*
 * Gathers unrelated helpers: rectangle geometry for picking a focus target in one of four
 * directions, a three-call scheme that serializes onNext, onError and onComplete through one
 * AtomicInteger, conversions between Kotlin maps and lists and org.json values, deep copies, and
 * type checks and reflective getters for JSON elements and icon-like objects. Each composable
 * function takes a Composer plus one or two changed masks and builds a dirty mask from them. It
 * then either emits content or lets shouldExecute skip, and registers itself in updateScope with
 * bit 0 of changed set, so a restart reruns it with the same arguments. The screen functions read
 * a view model's observeState(navigator) through p4.o_2.B and choose content by the concrete state
 * type. The focus functions share one rule: direction must be FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT or
 * FOCUS_RIGHT, otherwise they throw IllegalArgumentException.
 */
package app.util7

import app.store.ComposeHelpers

import androidx.compose.ui.unit.Density
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.Alignment
import app.interop.t0_2
import app.interop.z1_2
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.View
import android.view.View.FOCUS_DOWN
import android.view.View.FOCUS_LEFT
import android.view.View.FOCUS_RIGHT
import android.view.View.FOCUS_UP
import androidx.fragment.app.c1_2
import app.content.ContentState
import app.content.ContentViewModel
import app.content.ContentViewModelCallback
import app.flow3.Navigator
import app.navigation.DefaultNavigator
import app.navigation.NavControllerAction
import app.navigation.RouteNavigator
import app.notifications.NotificationSettings
import app.notifications.RequestPermissionAction
import app.player.presentation.ControlsState
import app.player.PlayerButtons
import app.player.presentation.ProgressState
import app.prompt.PromptAction
import app.prompt.PromptNavigator
import app.prompt.PromptState
import app.prompt.PromptViewModel
import app.prompts.ContentPage
import app.prompts.NotificationsPrompt
import app.prompts.PromptContent
import app.quotes.PermissionResultCallback
import app.quotes.QuoteNotificationsAction
import app.quotes.QuoteNotificationsNavigator
import app.quotes.QuoteNotificationsPrompt
import app.quotes.QuoteNotificationsRationale
import app.quotes.QuoteNotificationsState
import app.quotes.QuoteNotificationsViewModel
import app.start.StartPrimaryState
import app.start.StartSecondaryState
import app.start.StartState
import app.start.StartViewModel
import app.stats.ProgressLine
import app.stats.StatSeparator
import app.stats.StatType
import app.theme.AppColors
import app.theme.AppTypography
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import app.theme.LocalIsDarkTheme
import app.theme.LocalSpacing
import app.theme.Spacing
import app.ui.AnimatedIcon
import app.ui.ConfirmationDialog
import app.ui.FallbackContent
import app.ui.PrimaryContentScreen
import app.ui.SecondaryContentScreen
import app.ui.rememberContextFlag
import app.favorites.a6_2
import app.favorites.e1_2
import g0.f2_2
import g0.w_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import org.json.JSONArray
import org.json.JSONObject
import org.quasania.android.R
import org.quasania.android.activity.AuthenticatedWebViewActivity
import app.ui.common.a2_2
import y1.o_2
import app.navigation9.r0_2
import java.lang.reflect.InvocationTargetException
import java.math.BigDecimal
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.max

/**
 * Returns the empty space between source and candidate along the search axis, clamped at 0 so
 * overlapping or trailing rectangles count as touching. Example: FOCUS_DOWN with source bottom 100
 * and candidate top 130 gives 30; a candidate top of 90 gives max(0, -10) = 0.
 */
fun getGapInDirection(direction: Int, source: Rect, candidate: Rect): Int =
    when (direction) {
        FOCUS_UP -> max(0, source.top - candidate.bottom)
        FOCUS_DOWN -> max(0, candidate.top - source.bottom)
        FOCUS_LEFT -> max(0, source.left - candidate.right)
        FOCUS_RIGHT -> max(0, candidate.left - source.right)
        else -> throw IllegalArgumentException(
            "direction must be one of " +
                "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."
        )
    }

/**
 * Measures how far the two centers sit apart across the search axis: vertical centers for
 * left/right, horizontal centers for up/down. Example: FOCUS_RIGHT with source top 0 and height 40
 * (center 20) and candidate top 30 and height 20 (center 40) gives abs(20 - 40) = 20. Integer
 * division rounds odd sizes down.
 */
fun getCenterDistanceInDirection(direction: Int, source: Rect, candidate: Rect): Int =
    when (direction) {
        FOCUS_LEFT, FOCUS_RIGHT -> kotlin.math.abs(
            (source.top + source.height() / 2) -
                (candidate.top + candidate.height() / 2)
        )

        FOCUS_UP, FOCUS_DOWN -> kotlin.math.abs(
            (source.left + source.width() / 2) -
                (candidate.left + candidate.width() / 2)
        )

        else -> throw IllegalArgumentException(
            "direction must be one of " +
                "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."
        )
    }

/**
 * Delivers the terminal signal unless drainNext is in the middle of an emission. A getAndIncrement
 * result of 0 means no onNext is running, so this call ends the stream. Otherwise the counter
 * rises to 2, drainNext's decrementAndGet then yields 1, and drainNext sends the terminal signal
 * instead. Terminal calls never decrement, so once one has run the counter stays above 0 and later
 * calls to any of the three functions do nothing. A non-null zw.d_2.b(errors) turns completion
 * into onError.
 */
fun drainComplete(
    downstream: b40.b_2<*>,
    wip: AtomicInteger,
    errors: zw.c_2
) {
    if (wip.getAndIncrement() == 0) {
        val e = zw.d_2.b(errors)
        if (e != null) {
            downstream.onError(e)
        } else {
            downstream.onComplete()
        }
    }
}

/**
 * The error goes through the same getAndIncrement gate as drainComplete only when zw.d_2.a(errors,
 * error) returns true, and the value sent is zw.d_2.b(errors), not error itself. When it returns
 * false, error is handed to l20.g_2.Y and the downstream receives nothing from this call.
 */
fun drainError(
    downstream: b40.b_2<*>,
    error: Throwable,
    wip: AtomicInteger,
    errors: zw.c_2
) {
    if (zw.d_2.a(errors, error)) {
        if (wip.getAndIncrement() == 0) {
            downstream.onError(zw.d_2.b(errors))
        }
    } else {
        l20.g_2.Y(error)
    }
}

/**
 * Emits item only if the counter is 0; the get() check avoids a compareAndSet when it is already
 * non-zero, and a failed check or compareAndSet means the item is not delivered. After onNext,
 * decrementAndGet normally returns 0. A non-zero result means drainComplete or drainError
 * incremented the counter during onNext and left delivery to this call, which then sends onError
 * or onComplete based on zw.d_2.b(errors).
 */
fun <T : Any> drainNext(
    downstream: b40.b_2<T>,
    item: T,
    wip: AtomicInteger,
    errors: zw.c_2
) {
    if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
        downstream.onNext(item)
        val i = wip.decrementAndGet()
        if (i != 0) {
            val e = zw.d_2.b(errors)
            if (e != null) {
                downstream.onError(e)
            } else {
                downstream.onComplete()
            }
        }
    }
}

/**
 * Converts a value tree to org.json form: maps go through mapToJsonObject, collections and object
 * arrays become JSONArray with each element converted recursively, and anything else, null
 * included, is returned unchanged. Example: listOf(mapOf("a" to 1), arrayOf(2)) becomes
 * [{"a":1},[2]]. Primitive arrays such as IntArray are not Array<*> and pass through as they are.
 */
fun Any?.toJsonValue(): Any? =
    when (this) {
        is Map<*, *> -> mapToJsonObject()
        is Collection<*> -> {
            val arr = JSONArray()
            for (item in this) {
                arr.put(item.toJsonValue())
            }
            arr
        }
        is Array<*> -> {
            val arr = JSONArray()
            for (item in this) {
                arr.put(item.toJsonValue())
            }
            arr
        }
        else -> this
    }

fun Map<*, *>?.mapToJsonObject(): JSONObject? {
    // A null receiver gives null rather than an empty JSONObject.
    if (this == null) return null
    val obj = JSONObject()
    forEach { (key, value) ->
        val k = (key as? String) ?: return@forEach
        // With org.json, putting a null value removes the key instead of storing it, so mapOf("x"
        // to null) gives an empty object. A NaN or infinite Double value makes put throw
        // JSONException.
        obj.put(k, value.toJsonValue())
    }
    return obj
}

/**
 * Copies a JSONObject into a LinkedHashMap in the order keys() returns them, converting each value
 * through jsonToValue so nested objects and arrays become maps and lists.
 */
fun JSONObject.jsonObjectToMap(): LinkedHashMap<String, Any?> {
    val result = LinkedHashMap<String, Any?>()
    val keys = keys()
    while (keys.hasNext()) {
        val key = keys.next()
        // The key comes from keys(), so get finds it. A JSONObject.NULL value becomes null through
        // jsonToValue, which leaves the key present with a null value.
        result[key] = jsonToValue(get(key))
    }
    return result
}

/**
 * Inverse direction of toJsonValue: JSONObject becomes a LinkedHashMap, JSONArray an ArrayList
 * filled in index order, BigDecimal a Double, and JSONObject.NULL null. Strings, numbers and
 * Booleans stay as they are. Example: an array holding 1, JSONObject.NULL and {"b":true} turns
 * into [1, null, {b=true}].
 */
fun jsonToValue(value: Any?): Any? =
    when (value) {
        is JSONObject -> value.jsonObjectToMap()
        is JSONArray -> ArrayList<Any?>().apply {
            for (i in 0 until value.length()) {
                add(jsonToValue(value.get(i)))
            }
        }
        is BigDecimal -> value.toDouble()
        JSONObject.NULL -> null
        else -> value
    }

/**
 * Shows the animated bars while playing and a static bars icon while paused.
 */
fun PlayingIcon(changed: Int, composer: Composer, isPlaying: Boolean) {
    val comp = composer as Composer
    comp.startRestartGroup(-1887239059)
    // Each parameter has a 3-bit slot in the changed mask. A slot left at 0 by the caller is
    // filled here with 4 or 2 from comp.changed(isPlaying).
    val dirty = if ((changed and 6) == 0) (if (comp.changed(isPlaying)) 4 else 2) or changed else changed
    // Trace: with changed = 0 and isPlaying reported unchanged, dirty = 2, so (dirty and 3) is 2
    // and shouldExecute receives false, which allows the body to be skipped. A changed value gives
    // dirty = 4, and the body runs.
    if (comp.shouldExecute((dirty and 3) != 2, dirty and 1)) {
        // iconSize is one Density conversion of pp0.d_2.O(14). Both branches pass it twice in
        // their modifier chains, so the paused and playing icons share a size.
        val iconSize = (comp.consume(z1_2.h) as Density).C(pp0.d_2.O(14))
        val modifier = o_2.b
        // Each branch opens its own replace group with a distinct key and closes it before
        // leaving, so flipping isPlaying swaps groups instead of reusing the other branch's slots.
        if (!isPlaying) {
            comp.startReplaceGroup(-1616679044)
            val painter = com.bumptech.glide.g_2.P(R.drawable.ic_vertical_bars, comp, 6)
            val tint = (comp.consume(LocalAppColors) as AppColors).pausedIconTint()
            e1_2.b(
                painter, com.bumptech.glide.f_2.a0(comp, R.string.content_description_is_paused),
                f2_2.d(f2_2.q(a2_2.V(modifier, "playingIcon"), iconSize), iconSize), tint, comp, 0, 0
            )
            comp.endReplaceGroup()
        } else {
            comp.startReplaceGroup(-1616284228)
            val iconModifier = f2_2.d(f2_2.q(a2_2.V(modifier, "playingIcon"), iconSize), iconSize)
            // The raw resource follows LocalIsDarkTheme, so a theme change alone selects the other
            // track_bars resource.
            val animationRes = if (comp.consume(LocalIsDarkTheme) as Boolean) R.raw.track_bars_dark else R.raw.track_bars
            val description = com.bumptech.glide.f_2.a0(comp, R.string.content_description_is_playing)
            AnimatedIcon(animationRes, iconModifier, null, null, description, comp, 0)
            comp.endReplaceGroup()
        }
    } else {
        org.quasania.android.R()
    }
    val recomposeScope: ScopeUpdateScope? = comp.endRestartGroup()
    if (recomposeScope != null) {
        // The lambda captures isPlaying from this call, so a restart draws the same state until
        // the caller passes a new value.
        recomposeScope.updateScope({ c: Composer, _: Int -> PlayingIcon(changed or 1, c, isPlaying) })
    }
}

/**
 * Shows ContentPage for a ContentState from viewModel.observeState(navigator), and nothing for any
 * other value, null included.
 */
fun ContentPageScreen(viewModel: ContentViewModel, navigator: RouteNavigator, composer: Composer, changed: Int) {
    val comp = composer as Composer
    comp.startRestartGroup(2046017492)
    // Unlike PlayingIcon, this ignores the caller's slots in changed and always compares both
    // arguments with changedInstance: viewModel contributes 4 or 2 and navigator 32 or 16. With
    // both unchanged and bit 0 clear, dirty and 0x13 is 18, which allows skipping.
    val dirty = (if (comp.changedInstance(viewModel)) 4 else 2) or changed or (if (comp.changedInstance(navigator)) 32 else 16)
    if (comp.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        val value = p4.o_2.B(viewModel.observeState(navigator), comp).value as ContentState?
        if (value is ContentState) {
            comp.startReplaceGroup(-1268463864)
            val invalid = comp.changed(viewModel)
            var onEvent = comp.rememberedValue()
            // The callback is rebuilt only when comp.changed(viewModel) is true or comp.rememberedValue() returns Composer.Empty.
            // Otherwise the earlier value is reused.
            if (invalid || onEvent === Composer.Empty) {
                onEvent = ContentViewModelCallback(viewModel, 2)
                comp.updateRememberedValue(onEvent)
            }
            // The remembered value is cast unchecked to a one-argument function, so whatever is
            // stored in this slot has to remain a Function1.
            ContentPage(null, onEvent as Function1<Any?, Unit>, value.content, comp, 0)
            comp.endReplaceGroup()
        } else {
            // An empty replace group stands in for non-ContentState values, so nothing is drawn
            // while observeState yields null or another type.
            comp.startReplaceGroup(-1268255668)
            comp.endReplaceGroup()
        }
    } else {
        org.quasania.android.R()
    }
    val recomposeScope: ScopeUpdateScope? = comp.endRestartGroup()
    if (recomposeScope != null) {
        recomposeScope.updateScope({ c: Composer, _: Int -> ContentPageScreen(viewModel, navigator, c, changed or 1) })
    }
}

/**
 * Chooses PrimaryContentScreen, SecondaryContentScreen or FallbackContent by the StartState
 * subtype, wrapping navController in RouteNavigator or NavControllerAction for the first two.
 */
fun StartScreen(
    viewModel: StartViewModel?,
    navigator: Navigator?,
    navController: za.f0_2,
    composer: Composer,
    changed: Int
) {
    val comp = composer as Composer
    comp.startRestartGroup(-129385707)
    var startViewModel = viewModel
    var startNavigator = navigator
    // 0x12 fills the viewModel and navigator slots with 2 and 16, so only navController (256 or
    // 128 from changedInstance) can mark the arguments as changed; a new viewModel or navigator
    // alone does not force the body to run. Trace: navController unchanged and changed = 0 give
    // dirty = 146, and 146 and 0x93 = 146 allows skipping.
    val dirty = changed or 0x12 or (if (comp.changedInstance(navController)) 256 else 128)
    if (comp.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        comp.startDefaults()
        // With bit 0 of changed set and comp.defaultsInvalid false, the arguments are kept as passed.
        // Otherwise a StartViewModel resolved from koinScope and the owner's viewModelStore, plus
        // DefaultNavigator(22), replaces whatever the caller gave.
        if ((changed and 1) != 0 && !comp.defaultsInvalid) {
            org.quasania.android.R()
        } else {
            val koinScope = u20.a.y(q30.c_2(StartViewModel::class), comp)
            val owner = d8.b_2.a(comp)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val extras = pc.n_2.l(owner)
            startViewModel = pc.b0_2.z(
                StartViewModel::class, owner.viewModelStore, null, extras, koinScope, null
            ) as StartViewModel
            startNavigator = DefaultNavigator(22)
        }
        comp.endDefaults()
        // On the kept-arguments path a null viewModel makes startViewModel!! throw
        // NullPointerException. The resolving path assigns it before this point.
        val state = p4.o_2.B(startViewModel!!.observeState(startNavigator), comp).value as StartState?
        if (state is StartPrimaryState) {
            comp.startReplaceGroup(214400041)
            PrimaryContentScreen(null, RouteNavigator(navController, 22), comp, 0)
            comp.endReplaceGroup()
        } else if (state is StartSecondaryState) {
            comp.startReplaceGroup(214405551)
            SecondaryContentScreen(null, NavControllerAction(navController, 2), comp, 0)
            comp.endReplaceGroup()
        } else {
            comp.startReplaceGroup(214409940)
            FallbackContent(null, null, comp, 0, 3)
            comp.endReplaceGroup()
        }
    } else {
        org.quasania.android.R()
    }
    // The resolved view model and navigator are copied into vals for the restart lambda, which
    // passes them back with bit 0 set and so takes the kept-arguments path instead of resolving
    // them again.
    val finalViewModel = startViewModel
    val finalNavigator = startNavigator
    val recomposeScope: ScopeUpdateScope? = comp.endRestartGroup()
    if (recomposeScope != null) {
        recomposeScope.updateScope({ c: Composer, _: Int ->
            StartScreen(finalViewModel, finalNavigator, navController, c, changed or 1)
        })
    }
}

/**
 * Builds one row: an optional loading indicator with a spacer, one or two StatText labels chosen
 * by type, and a ProgressLine when progress is non-null.
 */
fun StatRow(
    type: StatType,
    text1: String,
    text2: String?,
    isLoading: Boolean,
    progress: Float?,
    composer: Composer,
    changed: Int
) {
    val comp = composer as Composer
    comp.startRestartGroup(-745726119)
    // The five parameters own three-bit slots starting at bits 1, 4, 7, 10 and 13, which 0x6,
    // 0x30, 0x180, 0xc00 and 0x6000 test in the caller's mask. A slot the caller left at 0 is
    // filled from comp.changed, and type is compared by its ordinal.
    var dirty = if ((changed and 6) == 0) (if (comp.changed(type.ordinal)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (comp.changed(text1)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (comp.changed(text2)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (comp.changed(isLoading)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (comp.changed(progress)) 16384 else 8192)
    }
    // Trace: with every comparison unchanged, dirty = 2 + 16 + 128 + 1024 + 8192 = 9362, and 9362
    // and 0x2493 is 9362, so shouldExecute receives false. A changed text1 gives 32 instead of 16,
    // the masked value drops to 9346, and the body runs.
    if (comp.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
        val alignment = Alignment.CenterVertically
        val measurePolicy = g0.a2_2.a(g0.i_2.a, alignment, comp, 48)
        val keyHash = comp.T.hashCode()
        val localMap = comp.currentCompositionLocalMap
        val modifier = o_2.b
        val materialized = comp.materialize(modifier)
        val factory = ComposeUiNode.Constructor
        comp.startReusableNode()
        // comp.S selects createNode, otherwise useNode. The ComposeHelpers.set calls below must
        // follow before any child is emitted, and endNode at the end of this block closes the
        // node.
        if (comp.S) {
            comp.createNode(factory)
        } else {
            comp.useNode()
        }
        ComposeHelpers.set(comp, measurePolicy, ComposeUiNode.SetMeasurePolicy)
        ComposeHelpers.set(comp, localMap, ComposeUiNode.SetResolvedCompositionLocals)
        ComposeHelpers.set(comp, keyHash, ComposeUiNode.SetCompositeKeyHash)
        ComposeHelpers.reconcile(comp, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
        ComposeHelpers.set(comp, materialized, ComposeUiNode.SetModifier)
        // Both branches open a replace group that the single endReplaceGroup after the if closes,
        // so an early return inside either branch would leave the group open.
        if (isLoading) {
            comp.startReplaceGroup(-2027678151)
            p4.o_2.b(null, 0.0f, null, null, null, 0L, comp, 0, 127)
            g0.c_2.g(comp, f2_2.l(modifier, (comp.consume(LocalSpacing) as Spacing).itemSpacing))
        } else {
            comp.startReplaceGroup(-2029217115)
        }
        comp.endReplaceGroup()
        val ordinal = type.ordinal
        // Ordinal 0 shows sessionCount labels, 1 shows a duration label, and any other ordinal
        // throws through a0.d0_2.h, so a new StatType entry needs its own branch here.
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw a0.d0_2.h(comp, 1735710644, false)
            }
            comp.startReplaceGroup(-2027073341)
            // StatText's mask comes from text1's slot: dirty shr 3 moves bits 4–6 down to bits
            // 1–3, and 0x30 is ORed into the tag slot. Example: a changed text1 (32) arrives as 4
            // in StatText's first slot.
            StatText(text1, "duration", comp, ((dirty shr 3) and 0xe) or 0x30)
            comp.endReplaceGroup()
        } else {
            comp.startReplaceGroup(-2027493887)
            StatText(text1, "sessionCount", comp, ((dirty shr 3) and 0xe) or 0x30)
            // The separator and second label appear only for a non-null text2 while no progress
            // bar is shown. This inner group is closed by the first endReplaceGroup below, and the
            // sessionCount group by the second.
            if (text2 != null && progress == null) {
                comp.startReplaceGroup(-2027314614)
                StatSeparator(null, null, 0L, null, comp, 0, 15)
                // text2 sits in bits 7–9, so dirty shr 6 and 0xe moves its slot into StatText's
                // first slot.
                StatText(text2, "sessionCount", comp, ((dirty shr 6) and 0xe) or 0x30)
            } else {
                comp.startReplaceGroup(-2029217115)
            }
            comp.endReplaceGroup()
            comp.endReplaceGroup()
        }
        if (progress != null) {
            comp.startReplaceGroup(-2026886969)
            val spacingLocal = LocalSpacing
            g0.c_2.g(comp, f2_2.l(modifier, (comp.consume(spacingLocal) as Spacing).itemSpacing))
            val progressValue: Float = progress
            val height = (comp.consume(spacingLocal) as Spacing).progressHeight
            // dirty and 0xe000 passes progress's slot through at its original position, and
            // progressValue is the non-null progress checked above.
            ProgressLine(
                a2_2.P(modifier), 0L, 0L, 0, progressValue, height, 0L, null, comp, dirty and 0xe000, 206
            )
        } else {
            comp.startReplaceGroup(-2029217115)
        }
        comp.endReplaceGroup()
        comp.endNode()
    } else {
        org.quasania.android.R()
    }
    val recomposeScope: ScopeUpdateScope? = comp.endRestartGroup()
    if (recomposeScope != null) {
        recomposeScope.updateScope({ c: Composer, _: Int ->
            StatRow(type, text1, text2, isLoading, progress, c, changed or 1)
        })
    }
}

/**
 * Shows PromptContent with a remembered PromptAction when observeState yields a PromptState, and
 * an empty group otherwise.
 */
fun PromptScreen(viewModel: PromptViewModel?, navigator: PromptNavigator, composer: Composer, changed: Int) {
    val comp = composer as Composer
    comp.startRestartGroup(597182057)
    var promptViewModel = viewModel
    // The viewModel slot is fixed at 2 and only navigator is compared, so dirty and 0x13 is 18
    // whenever navigator is unchanged and bit 0 is clear.
    val dirty = changed or 2 or (if (comp.changedInstance(navigator)) 32 else 16)
    if (comp.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        comp.startDefaults()
        // As in StartScreen, with bit 0 set and comp.defaultsInvalid false the passed viewModel is kept.
        // Otherwise it is resolved and replaces the argument.
        if ((changed and 1) != 0 && !comp.defaultsInvalid) {
            org.quasania.android.R()
        } else {
            val koinScope = u20.a.y(q30.c_2(PromptViewModel::class), comp)
            val owner = d8.b_2.a(comp)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val extras = pc.n_2.l(owner)
            promptViewModel = pc.b0_2.z(
                PromptViewModel::class, owner.viewModelStore, null, extras, koinScope, null
            ) as PromptViewModel
        }
        comp.endDefaults()
        // On the kept-arguments path a null viewModel makes promptViewModel!! throw
        // NullPointerException.
        if (p4.o_2.B(promptViewModel!!.observeState(navigator), comp).value is PromptState) {
            comp.startReplaceGroup(896433622)
            val invalid = comp.changed(promptViewModel)
            var onClick = comp.rememberedValue()
            // A new PromptAction is built when changed(promptViewModel) is true or the slot still
            // holds Composer.Empty; otherwise the stored action is reused.
            if (invalid || onClick === Composer.Empty) {
                onClick = PromptAction(5, promptViewModel)
                comp.updateRememberedValue(onClick)
            }
            PromptContent(onClick as () -> Unit, comp, 0)
            comp.endReplaceGroup()
        } else {
            comp.startReplaceGroup(896608183)
            comp.endReplaceGroup()
        }
    } else {
        org.quasania.android.R()
    }
    // The restart lambda receives the resolved view model with bit 0 set, so a restart does not
    // resolve it again.
    val finalViewModel = promptViewModel
    val recomposeScope: ScopeUpdateScope? = comp.endRestartGroup()
    if (recomposeScope != null) {
        recomposeScope.updateScope({ c: Composer, _: Int -> PromptScreen(finalViewModel, navigator, c, changed or 1) })
    }
}

/**
 * A stat label tagged with [tag] for UI tests.
 */
fun StatText(text: String, tag: String, composer: Composer, changed: Int) {
    val comp = composer as Composer
    comp.startRestartGroup(-1780420153)
    // text uses bits 1–3 and tag bits 4–6. Trace: both unchanged give 2 or 16 = 18, and with bit 0
    // clear, 18 and 0x13 = 18 allows skipping.
    var dirty = if ((changed and 6) == 0) changed or (if (comp.changed(text)) 4 else 2) else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (comp.changed(tag)) 32 else 16)
    }
    if (comp.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        val modifier = a2_2.V(o_2.b, tag)
        val style = (comp.consume(LocalAppTypography) as AppTypography).label
        // text is also the first argument here, so dirty and 0xe forwards its slot without
        // shifting.
        a6_2.b(
            text, modifier, (comp.consume(LocalAppColors) as AppColors).statTextColor(), null, 0L, null, 0L, null, null,
            0L, 0, false, 0, 0, null, style, comp, dirty and 0xe, 0, 131064
        )
    } else {
        org.quasania.android.R()
    }
    val recomposeScope: ScopeUpdateScope? = comp.endRestartGroup()
    if (recomposeScope != null) {
        recomposeScope.updateScope({ c: Composer, _: Int -> StatText(text, tag, c, changed or 1) })
    }
}

/**
 * Draws text over background and text colors from AppColors, taking the selected pair or the plain
 * pair according to selected, with horizontal and vertical padding from LocalSpacing.
 */
fun SelectableChip(changed: Int, composer: Composer, text: String, modifier: Modifier, selected: Boolean) {
    val comp = composer as Composer
    comp.startRestartGroup(1961584135)
    // All three arguments are compared on every call, and the caller's slots are ignored: modifier
    // gives 4/2, text 32/16 and selected 256/128. With all unchanged and bit 0 clear the value is
    // 146, which matches the 0x93 test and allows skipping.
    val dirty = (if (comp.changed(modifier)) 4 else 2) or changed or (if (comp.changed(text)) 32 else 16) or
        (if (comp.changed(selected)) 256 else 128)
    if (comp.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        val background: Long
        if (selected) {
            comp.startReplaceGroup(228127340)
            background = (comp.consume(LocalAppColors) as AppColors).chipSelectedBackground()
            comp.endReplaceGroup()
        } else {
            comp.startReplaceGroup(228211722)
            background = (comp.consume(LocalAppColors) as AppColors).chipBackground()
            comp.endReplaceGroup()
        }
        val withBackground = a0.u_2.e(modifier, background, o0.f_2.b(51))
        val spacingLocal = LocalSpacing
        val padded = g0.c_2.D(
            withBackground,
            (comp.consume(spacingLocal) as Spacing).horizontalPadding,
            (comp.consume(spacingLocal) as Spacing).verticalPadding
        )
        val style = (comp.consume(LocalAppTypography) as AppTypography).label
        val textColor: Long
        if (selected) {
            comp.startReplaceGroup(228604926)
            textColor = (comp.consume(LocalAppColors) as AppColors).chipSelectedTextColor()
            comp.endReplaceGroup()
        } else {
            comp.startReplaceGroup(228671390)
            textColor = (comp.consume(LocalAppColors) as AppColors).chipTextColor()
            comp.endReplaceGroup()
        }
        // text sits in bits 4–6 of this mask, so (dirty shr 3) and 0xe moves its slot to the first
        // position, where a6_2.b receives the text.
        a6_2.b(
            text, padded, textColor, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, comp,
            (dirty shr 3) and 0xe, 0, 131064
        )
    } else {
        org.quasania.android.R()
    }
    val recomposeScope: ScopeUpdateScope? = comp.endRestartGroup()
    if (recomposeScope != null) {
        recomposeScope.updateScope({ c: Composer, _: Int -> SelectableChip(changed or 1, c, text, modifier, selected) })
    }
}

/**
 * Lays out a progress slider bound to progressState above five player buttons bound to
 * controlsState. Seek availability comes from the state, and skip availability from the state
 * combined with disableSkip.
 */
fun PlayerControls(
    modifier: Modifier,
    progressPadding: g0.u1_2,
    controlsPadding: g0.u1_2,
    disableSkip: Boolean,
    progressState: ProgressState,
    controlsState: ControlsState,
    onPositionChanging: (Float) -> Unit,
    onPositionChanged: (Float) -> Unit,
    onSkipBackClick: () -> Unit,
    onJumpBackClick: () -> Unit,
    onPlayPauseClick: () -> Unit,
    onJumpForwardClick: () -> Unit,
    onSkipForwardClick: () -> Unit,
    composer: Composer,
    changed: Int,
    changed1: Int
) {
    val comp = composer as Composer
    comp.startRestartGroup(1329546583)
    // Thirteen parameters need two masks: dirty holds ten slots (modifier through onJumpBackClick,
    // bits 1–30) and dirty1 the last three lambdas. Value parameters go through changed and the
    // lambdas through changedInstance.
    var dirty = if ((changed and 6) == 0) (if (comp.changed(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (comp.changed(progressPadding)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (comp.changed(controlsPadding)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (comp.changed(disableSkip)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (comp.changed(progressState)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (comp.changed(controlsState)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (comp.changedInstance(onPositionChanging)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (comp.changedInstance(onPositionChanged)) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (comp.changedInstance(onSkipBackClick)) 67108864 else 33554432)
    }
    if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (comp.changedInstance(onJumpBackClick)) 536870912 else 268435456)
    }
    var dirty1 = if ((changed1 and 6) == 0) changed1 or (if (comp.changedInstance(onPlayPauseClick)) 4 else 2) else changed1
    if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or (if (comp.changedInstance(onJumpForwardClick)) 32 else 16)
    }
    if ((changed1 and 0x180) == 0) {
        dirty1 = dirty1 or (if (comp.changedInstance(onSkipForwardClick)) 256 else 128)
    }
    // Skipping is possible only when both masks report no change: dirty and 0x12492493 must equal
    // 306783378 (0x12492492), and dirty1 and 0x93 must equal 146. A single changed slot in either
    // mask makes the first argument true.
    if (comp.shouldExecute((dirty and 0x12492493) != 306783378 || (dirty1 and 0x93) != 146, dirty and 1)) {
        // The flag's value is read as a Boolean further down and passed as the last value argument
        // of the slider call.
        val sliderFlag = rememberContextFlag(comp.consume(t0_2.b) as Context, comp)
        val columnPolicy = w_2.a(g0.i_2.c, Alignment.Start, comp, 0)
        val keyHash = comp.T.hashCode()
        val localMap = comp.currentCompositionLocalMap
        val materialized = comp.materialize(modifier)
        val factory = ComposeUiNode.Constructor
        comp.startReusableNode()
        if (comp.S) {
            comp.createNode(factory)
        } else {
            comp.useNode()
        }
        ComposeHelpers.set(comp, columnPolicy, ComposeUiNode.SetMeasurePolicy)
        ComposeHelpers.set(comp, localMap, ComposeUiNode.SetResolvedCompositionLocals)
        ComposeHelpers.set(comp, keyHash, ComposeUiNode.SetCompositeKeyHash)
        ComposeHelpers.reconcile(comp, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
        ComposeHelpers.set(comp, materialized, ComposeUiNode.SetModifier)
        val base = o_2.b
        // Seeking is enabled as !controlsState.isSeekDisabled. (dirty shr 9) and 0xfc00 moves the
        // two position callbacks from bits 19–24 to bits 10–15, the slots of their fourth and
        // fifth argument positions. Example: a changed onPositionChanging (1048576, bit 20)
        // becomes 2048 (bit 11).
        com.bumptech.glide.g_2.i(
            g0.c_2.B(base, progressPadding), progressState.position, progressState.duration,
            onPositionChanging, onPositionChanged, progressState.elapsedLabel, progressState.remainingLabel,
            !controlsState.isSeekDisabled, sliderFlag.value as Boolean, comp, (dirty shr 9) and 0xfc00
        )
        val controlsModifier = g0.c_2.B(base, controlsPadding)
        val isPlaying = controlsState.isPlaying
        val isBuffering = controlsState.isBuffering
        // With disableSkip true, both skip values passed to PlayerButtons are false whatever
        // controlsState reports. disableSkip feeds no other argument.
        val canSkipBack = !disableSkip && controlsState.canSkipBack
        val canSkipForward = !disableSkip && controlsState.canSkipForward
        val previousDescription = com.bumptech.glide.f_2.a0(comp, R.string.content_description_player_previous_track)
        val rewindDescription = com.bumptech.glide.f_2.a0(comp, R.string.content_description_player_rewind)
        val playPauseDescription = com.bumptech.glide.f_2.a0(comp, R.string.content_description_player_play_pause)
        val forwardDescription = com.bumptech.glide.f_2.a0(comp, R.string.content_description_player_fast_forward)
        val nextDescription = com.bumptech.glide.f_2.a0(comp, R.string.content_description_player_next_track)
        val shiftedDirty = dirty shr 12
        val shiftedDirty1 = dirty1 shl 15
        // The first mask moves five lambda slots to their argument positions. onPlayPauseClick
        // goes from dirty1 bits 1–3 up by 3 to bits 4–6 (second argument). onSkipBackClick and
        // onJumpBackClick go from dirty bits 25–30 down by 12 to bits 13–18 (fifth and sixth).
        // onJumpForwardClick and onSkipForwardClick go from dirty1 bits 4–9 up by 15 to bits 19–24
        // (seventh and eighth). The remaining masks are fixed numbers.
        PlayerButtons(
            isPlaying, onPlayPauseClick, playPauseDescription, controlsModifier, onSkipBackClick, onJumpBackClick,
            onJumpForwardClick, onSkipForwardClick, previousDescription, rewindDescription, forwardDescription,
            nextDescription, isBuffering, canSkipBack, false, false, canSkipForward, "previousTrackButton",
            "rewindButton", "playPauseButton", "forwardButton", "nextTrackButton", comp,
            ((dirty1 shl 3) and 0x70) or (0xe000 and shiftedDirty) or (shiftedDirty and 0x70000) or
                (0x380000 and shiftedDirty1) or (shiftedDirty1 and 0x1c00000),
            918552576, 54, 49152
        )
        comp.endNode()
    } else {
        org.quasania.android.R()
    }
    val recomposeScope: ScopeUpdateScope? = comp.endRestartGroup()
    if (recomposeScope != null) {
        recomposeScope.updateScope({ c: Composer, _: Int ->
            PlayerControls(
                modifier, progressPadding, controlsPadding, disableSkip, progressState, controlsState,
                onPositionChanging, onPositionChanged, onSkipBackClick, onJumpBackClick, onPlayPauseClick,
                onJumpForwardClick, onSkipForwardClick, c, changed or 1, changed1
            )
        })
    }
}

/**
 * Shows NotificationsPrompt for QuoteNotificationsPrompt, the same prompt plus a
 * ConfirmationDialog for QuoteNotificationsRationale, and nothing for any other state.
 */
fun QuoteNotificationsScreen(
    viewModel: QuoteNotificationsViewModel?,
    navigator: QuoteNotificationsNavigator,
    notificationSettings: NotificationSettings?,
    composer: Composer,
    changed: Int
) {
    val comp = composer as Composer
    comp.startRestartGroup(-877302186)
    // The viewModel (2) and notificationSettings (0x80) slots are fixed as unchanged, and only
    // navigator is compared. With navigator unchanged and bit 0 clear, dirty and 0x93 = 146.
    val dirty = changed or 2 or (if (comp.changedInstance(navigator)) 32 else 16) or 0x80
    val settings: NotificationSettings?
    val quotesViewModel: QuoteNotificationsViewModel?
    if (comp.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        comp.startDefaults()
        if ((changed and 1) != 0 && !comp.defaultsInvalid) {
            org.quasania.android.R()
            quotesViewModel = viewModel
            settings = notificationSettings
        } else {
            val koinScope = u20.a.y(q30.c_2(QuoteNotificationsViewModel::class), comp)
            val owner = d8.b_2.a(comp)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val extras = pc.n_2.l(owner)
            quotesViewModel = pc.b0_2.z(
                QuoteNotificationsViewModel::class, owner.viewModelStore, null, extras, koinScope, null
            ) as QuoteNotificationsViewModel
            // On the resolving path, settings is obtained from pp0.e_2.l() along with the view
            // model, so a notificationSettings passed by the caller is replaced there too.
            settings = pp0.e_2.l().c.d.b(NotificationSettings::class, null, null) as NotificationSettings
        }
        comp.endDefaults()
        val context = comp.consume(t0_2.b) as Context
        val contract = c1_2(4)
        // The launcher's result callback is rebuilt only when comp.changedInstance(quotesViewModel) is true or
        // comp.rememberedValue() returns Composer.Empty.
        val viewModelChanged = comp.changedInstance(quotesViewModel)
        // Remembered slots are read in call order, so the rememberedValue calls here and in each
        // branch must keep their sequence. A remember call inserted before another changes which
        // stored value each later call returns.
        var onResult = comp.rememberedValue()
        val empty = Composer.Empty
        if (viewModelChanged || onResult === empty) {
            onResult = PermissionResultCallback(5, quotesViewModel)
            comp.updateRememberedValue(onResult)
        }
        // The launcher is set up on every run of the body, before the state is read, so it exists
        // whichever branch is shown.
        val launcher = com.bumptech.glide.g_2.J(contract, onResult as Function1<Any?, Unit>, comp)
        val state = p4.o_2.B(quotesViewModel!!.observeState(navigator), comp).value as QuoteNotificationsState?
        if (state is QuoteNotificationsPrompt) {
            comp.startReplaceGroup(-832735106)
            val confirmChanged = comp.changed(quotesViewModel)
            var onConfirm = comp.rememberedValue()
            if (confirmChanged || onConfirm === empty) {
                onConfirm = QuoteNotificationsAction(quotesViewModel, 0)
                comp.updateRememberedValue(onConfirm)
            }
            val confirm = onConfirm as () -> Unit
            val dismissChanged = comp.changed(quotesViewModel)
            var onDismiss = comp.rememberedValue()
            if (dismissChanged || onDismiss === empty) {
                onDismiss = QuoteNotificationsAction(quotesViewModel, 1)
                comp.updateRememberedValue(onDismiss)
            }
            NotificationsPrompt(confirm, onDismiss as () -> Unit, comp, 0)
            comp.endReplaceGroup()
        } else if (state is QuoteNotificationsRationale) {
            comp.startReplaceGroup(-832383659)
            val confirmChanged = comp.changed(quotesViewModel)
            var onConfirm = comp.rememberedValue()
            if (confirmChanged || onConfirm === empty) {
                onConfirm = QuoteNotificationsAction(quotesViewModel, 2)
                comp.updateRememberedValue(onConfirm)
            }
            val confirm = onConfirm as () -> Unit
            val dismissChanged = comp.changed(quotesViewModel)
            var onDismiss = comp.rememberedValue()
            if (dismissChanged || onDismiss === empty) {
                onDismiss = QuoteNotificationsAction(quotesViewModel, 3)
                comp.updateRememberedValue(onDismiss)
            }
            NotificationsPrompt(confirm, onDismiss as () -> Unit, comp, 0)
            val title = com.bumptech.glide.f_2.a0(comp, R.string.turn_on_notifications_title)
            val message = com.bumptech.glide.f_2.a0(comp, R.string.turn_on_quotes_notifications_dialog_message)
            val confirmText = com.bumptech.glide.f_2.a0(comp, R.string.turn_on)
            val cancelText = com.bumptech.glide.f_2.a0(comp, R.string.cancel)
            // Booleans joined with or evaluate all three changedInstance calls. With || a true
            // first result would skip the others and shift the slots they read.
            // RequestPermissionAction is rebuilt when settings, context or launcher differs.
            val turnOnChanged = comp.changedInstance(settings) or comp.changedInstance(context) or comp.changedInstance(launcher)
            var onTurnOn = comp.rememberedValue()
            if (turnOnChanged || onTurnOn === empty) {
                onTurnOn = RequestPermissionAction(settings, context, launcher, 2)
                comp.updateRememberedValue(onTurnOn)
            }
            val turnOn = onTurnOn as () -> Unit
            val cancelChanged = comp.changedInstance(quotesViewModel)
            var onCancel = comp.rememberedValue()
            if (cancelChanged || onCancel === empty) {
                onCancel = QuoteNotificationsAction(quotesViewModel, 4)
                comp.updateRememberedValue(onCancel)
            }
            ConfirmationDialog(
                null, title, message, confirmText, cancelText, null, turnOn, onCancel as () -> Unit, null, false,
                null, comp, 0, 1825
            )
            comp.endReplaceGroup()
        } else {
            comp.startReplaceGroup(-831390295)
            comp.endReplaceGroup()
        }
    } else {
        org.quasania.android.R()
        // The skip path assigns the arguments as given, so the restart lambda has definite values
        // for both vals.
        quotesViewModel = viewModel
        settings = notificationSettings
    }
    val recomposeScope: ScopeUpdateScope? = comp.endRestartGroup()
    if (recomposeScope != null) {
        recomposeScope.updateScope({ c: Composer, _: Int ->
            QuoteNotificationsScreen(quotesViewModel, navigator, settings, c, changed or 1)
        })
    }
}

/**
 * Decides whether candidate should replace currentBest as the target from source. It checks beam
 * overlap through isOverlappingInDirection first, then where currentBest lies, and for vertical
 * searches finally the distance.
 */
fun isBetterCandidate(
    direction: Int,
    source: Rect,
    candidate: Rect,
    currentBest: Rect
): Boolean {
    val candidateInBounds = isOverlappingInDirection(direction, source, candidate)
    val currentInBounds = isOverlappingInDirection(direction, source, currentBest)

    // The candidate can only win when it overlaps the source's beam and the current best does not.
    if (currentInBounds ||
        !candidateInBounds
    ) {
        return false
    }

    // A current best that is not entirely ahead of the source in the search direction loses.
    val beamBestRect =
        when (direction) {
            // Trace: FOCUS_UP with source.top 100 and currentBest.bottom 120 gives 100 < 120, so
            // currentBest reaches below the source top and the in-beam candidate wins.
            FOCUS_UP -> source.top < currentBest.bottom
            FOCUS_DOWN -> source.bottom > currentBest.top
            FOCUS_LEFT -> source.left < currentBest.right
            FOCUS_RIGHT -> source.right > currentBest.left
            else -> throw IllegalArgumentException(
                "direction must be one of " +
                    "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."
            )
        }

    if (beamBestRect) {
        return true
    }

    // Horizontal searches always prefer the in-beam candidate.
    if (direction == FOCUS_LEFT || direction == FOCUS_RIGHT) {
        return true
    }

    // Vertical searches: the candidate wins when it is nearer than the current best's far edge.
    val farEdgeDistance =
        when (direction) {
            FOCUS_LEFT -> source.left - currentBest.left
            FOCUS_UP -> source.top - currentBest.top
            FOCUS_RIGHT -> currentBest.right - source.right
            FOCUS_DOWN -> currentBest.bottom - source.bottom
            else -> throw IllegalArgumentException(
                "direction must be one of " +
                    "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."
            )
        }
    // Example: FOCUS_DOWN with source bottom 100, candidate top 130 (gap 30) and currentBest
    // bottom 120 gives farEdgeDistance 20. 30 < max(1, 20) is false, so currentBest stays. max(1,
    // …) keeps the limit at least 1, so a touching candidate (gap 0) wins even when
    // farEdgeDistance is 0.
    return getGapInDirection(direction, source, candidate) < max(1, farEdgeDistance)
}

/**
 * Tests whether otherRect lies in direction from rect. For FOCUS_LEFT, rect's right edge must be
 * past otherRect's right edge (or rect must start at or after it), and rect's left edge must be
 * past otherRect's left edge. Example: rect 50–150 and otherRect 0–100 give 150 > 100 and 50 > 0,
 * so true; with the two swapped, both first tests fail and the result is false.
 */
fun isBeyondInDirection(direction: Int, rect: Rect, otherRect: Rect): Boolean {
    return when (direction) {
        FOCUS_LEFT -> (rect.right > otherRect.right || rect.left >= otherRect.right) && rect.left > otherRect.left
        FOCUS_RIGHT -> (rect.left < otherRect.left || rect.right <= otherRect.left) && rect.right < otherRect.right
        FOCUS_UP -> (rect.bottom > otherRect.bottom || rect.top >= otherRect.bottom) && rect.top > otherRect.top
        FOCUS_DOWN -> (rect.top < otherRect.top || rect.bottom <= otherRect.top) && rect.bottom < otherRect.bottom
        else -> throw IllegalArgumentException(
            "direction must be one of " +
                "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."
        )
    }
}

/**
 * Inclusive overlap across the search axis: up/down compare horizontal extents and left/right
 * vertical ones, so rectangles that only touch count. Example: FOCUS_DOWN with rect 0–100 and
 * otherRect 100–200 horizontally gives 100 >= 0 and 100 <= 100, so true.
 */
fun isOverlappingInDirection(direction: Int, rect: Rect, otherRect: Rect): Boolean =
    when (direction) {
        FOCUS_DOWN, FOCUS_UP -> otherRect.right >= rect.left && otherRect.left <= rect.right
        FOCUS_LEFT, FOCUS_RIGHT -> otherRect.bottom >= rect.top && otherRect.top <= rect.bottom
        else -> throw IllegalArgumentException(
            "direction must be one of " +
                "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."
        )
    }

/**
 * Builds fresh LinkedHashMaps and ArrayLists at every map or collection level and keeps iteration
 * order. Only the top-level keys are cast to String, and a non-String key makes the cast throw;
 * nested map keys are copied as they are.
 */
fun LinkedHashMap<*, *>.deepCopyMap(): LinkedHashMap<String, Any?> {
    val result = LinkedHashMap<String, Any?>(size)
    for ((key, value) in this) {
        result[key as String] = deepCopyValue(value)
    }
    return result
}

/**
 * Any Collection, sets included, becomes an ArrayList, so mapOf("a" to setOf(1)) copies to {a=[1]}
 * holding a list. Arrays and all other objects are returned as the same reference, not copied.
 */
fun deepCopyValue(value: Any?): Any? {
    return when (value) {
        is Map<*, *> -> {
            val result = LinkedHashMap<Any?, Any?>(value.size)
            for ((k, v) in value) {
                result[k] = deepCopyValue(v)
            }
            result
        }
        is Collection<*> -> {
            val result = ArrayList<Any?>(value.size)
            for (item in value) {
                result.add(deepCopyValue(item))
            }
            result
        }
        else -> value
    }
}

/**
 * From API 28 (P) the view is looked up through androidx.core.app.a.c. Earlier versions use
 * findViewById and throw IllegalArgumentException when the id is absent. The view then goes
 * through the n00 helpers with r0_2(0) and r0_2(1), and a null result throws IllegalStateException
 * naming the activity and the id.
 */
fun Activity.findNavController(viewId: Int): za.f0_2 {
    val view: View =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            androidx.core.app.a.c(viewId, this)
        } else {
            findViewById<View>(viewId)
                ?: throw IllegalArgumentException("ID does not reference a View inside this Activity")
        }
    return n00.t_2.l(n00.t_2.r(n00.p_2.f(view, r0_2(0)), r0_2(1))) as za.f0_2?
        ?: throw IllegalStateException("Activity $this does not have a NavController set on $viewId")
}

fun JsonElement.isJsonBoolean(): Boolean =
    this is JsonPrimitive && r10.l.d(this) != null

/**
 * Accepts any primitive whose content parses as a Double, so a quoted "3.5" and a plain 3 both
 * pass. JsonNull, whose content is "null", does not.
 */
fun JsonElement.isJsonDouble(): Boolean =
    this is JsonPrimitive && content.toDoubleOrNull() != null

fun JsonElement.isJsonInt(): Boolean {
    if (this !is JsonPrimitive) return false
    // Only r10.k_2 is caught and counted as not an int; other exceptions propagate.
    val longValue = try {
        r10.l.h(this)
    } catch (e: r10.k_2) {
        null
    }
    // Range check: 2147483647 passes and 2147483648 fails.
    return longValue != null && longValue >= Int.MIN_VALUE && longValue <= Int.MAX_VALUE
}

/**
 * isString separates quoted strings from numbers, so a quoted "5" passes while the number 5 does
 * not, even though both have content "5".
 */
fun JsonElement.isJsonString(): Boolean =
    this is JsonPrimitive && isString

/**
 * Only an actual Boolean value is returned. A missing key, a null value or a String such as "true"
 * yields default.
 */
fun Map<*, *>.getBooleanOrDefault(key: String, default: Boolean): Boolean {
    val value = this[key]
    return if (value is Boolean) {
        value
    } else {
        default
    }
}

/**
 * Below P, looks up a public no-argument getResId on the receiver's runtime class and casts the
 * result to Int. The three caught exceptions are logged under tag IconCompat and give 0. A null or
 * non-Int result fails the cast, and that exception is not caught.
 */
fun Any.getIconResId(): Int {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        return a1.b1_2.l(this)
    } else {
        try {
            val method = javaClass.getMethod("getResId")
            return method.invoke(this) as Int
        } catch (e: IllegalAccessException) {
            Log.e("IconCompat", "Unable to get icon resource", e)
            return 0
        } catch (e: InvocationTargetException) {
            Log.e("IconCompat", "Unable to get icon resource", e)
            return 0
        } catch (e: NoSuchMethodException) {
            Log.e("IconCompat", "Unable to get icon resource", e)
            return 0
        }
    }
}

/**
 * Same reflective pattern with getResPackage. Failures give null, the same value a method
 * returning null yields, so the two cases look alike to callers.
 */
fun Any.getIconResPackage(): String? {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        return a1.b1_2.m(this)
    } else {
        try {
            val method = javaClass.getMethod("getResPackage")
            return method.invoke(this) as String?
        } catch (e: IllegalAccessException) {
            Log.e("IconCompat", "Unable to get icon package", e)
            return null
        } catch (e: InvocationTargetException) {
            Log.e("IconCompat", "Unable to get icon package", e)
            return null
        } catch (e: NoSuchMethodException) {
            Log.e("IconCompat", "Unable to get icon package", e)
            return null
        }
    }
}

/**
 * Failures give -1 here rather than 0, and the log message includes the receiver's toString.
 */
fun Any.getIconType(): Int {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        return a1.b1_2.s(this)
    } else {
        try {
            return javaClass.getMethod("getType").invoke(this) as Int
        } catch (e: IllegalAccessException) {
            Log.e("IconCompat", "Unable to get icon type $this", e)
            return -1
        } catch (e: InvocationTargetException) {
            Log.e("IconCompat", "Unable to get icon type $this", e)
            return -1
        } catch (e: NoSuchMethodException) {
            Log.e("IconCompat", "Unable to get icon type $this", e)
            return -1
        }
    }
}

/**
 * The getUri result is cast to Uri?, so a null from the method passes through, and the caught
 * failures also return null.
 */
fun Any.getIconUri(): Uri? {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        return a1.b1_2.t(this)
    } else {
        try {
            val method = javaClass.getMethod("getUri")
            return method.invoke(this) as Uri?
        } catch (e: IllegalAccessException) {
            Log.e("IconCompat", "Unable to get icon uri", e)
            return null
        } catch (e: InvocationTargetException) {
            Log.e("IconCompat", "Unable to get icon uri", e)
            return null
        } catch (e: NoSuchMethodException) {
            Log.e("IconCompat", "Unable to get icon uri", e)
            return null
        }
    }
}

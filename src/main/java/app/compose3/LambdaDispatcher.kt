/*
 * Implements one reusable two-argument callback that picks one of sixteen behaviours, kinds 0 to
 * 14 plus a fallback, from an integer kind fixed at construction. Each behaviour reads the four
 * captured values and the two call arguments. Most kinds are Compose content: they cast p1 to a
 * Composer and either forward to a screen or card composable, or emit a layout node inline with
 * remembered callbacks and skip logic. Kinds 4 and 5 instead parse zip extra-field timestamps,
 * reading a header id and a data size and writing the decoded times into three holder objects. The
 * secondary constructors reorder their arguments into arg1..arg4 so that each branch's casts line
 * up with the slot it reads.
 */
package app.compose3

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.Alignment
import androidx.compose.runtime.internal.rememberComposableLambda


import app.store.ComposeHelpers

import app.functions.u_2
import android.net.Uri
import app.bottomsheet.BottomSheetComposablesKt
import app.bottomsheet.BottomSheetDialogViewItem
import app.functions2.p3_2
import cardcontent.CardContent
import cards.Cards
import cardstyle.CardStyle
import talmerex.TalmeRexViewModel
import collectionscreen.CollectionLanderScreens
import app.compat.CompatUtils
import app.flow3.BaseViewModel
import app.flow3.Navigator
import app.favorites.l3_2
import app.favorites.v1_2
import f2.d0_2
import factory.Factory3
import g0.f2_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import h3.p_2
import app.lambdas4.DroppedTitleHeaderColors
import java.io.IOException
import kotlin.jvm.internal.l0_2
import launch.LaunchState
import app.auth.state.LaunchViewModel
import launchactions.LaunchActions
import launchscreen.LaunchScreens
import navigation.AppNavigator
import org.quasania.presentation.analytics.NavigationSource
import org.quasania.presentation.globalActionsNavigator.model.MeditationType
import app.tortafen.PlayerEventHandler
import app.ui.compose8.PlayerScreens
import practice.PracticeSettingsState
import practice.PracticeViewModel
import practicescreen.PracticeScreens
import preview.PreviewState
import previewscreen.PreviewScreens
import r00.b0_2
import s20.a0_2
import s20.g_2
import scaffold.Scaffolds
import scaffoldconfig.ScreenScaffoldConfig
import app.auth3.k_2
import systembars.SystemBars
import theme.Palette
import app.theme.Palettes
import timer.TimerSettingsState
import timer.TimerViewModel
import timerscreen.TimerScreens
import x.v_2
import x2.z_2
import y1.o_2

/**
 * Two-argument callback whose behaviour is selected by [kind]; the four captured
 * values are stored in [arg1]..[arg4].
 */
class LambdaDispatcher(
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val arg3: Any?,
    @JvmField val arg4: Any?,
    @JvmField val kind: Int
) : Function2<Any?, Any?, Unit> {

    /**
     * Stores colors in arg2 and title in arg3, the reverse of the parameter order; kind 10 reads
     * them back from those swapped slots, so both sides must change together.
     */
    constructor(visibility: State<*>, title: String, colors: DroppedTitleHeaderColors, factory: Factory3) : this(visibility, colors, title, factory, 10)
    /**
     * The flags value is accepted but dropped; only kind decides behaviour.
     */
    constructor(arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?, flags: Int, kind: Int) : this(arg1, arg2, arg3, arg4, kind)
    /**
     * Reorders the callbacks to arg2 = onSelect, arg3 = onClose, arg4 = onChange, which is exactly
     * how kinds 3 and 13 cast them back.
     */
    constructor(arg1: Any?, onChange: Function1<*, *>, onSelect: Function1<*, *>, onClose: Function0<*>, flags: Int, kind: Int) : this(arg1, onSelect, onClose, onChange, kind)
    /**
     * Puts source in arg1, viewModel in arg2, title in arg3 and navigator in arg4, matching the
     * slot reads in kinds 11 and 14; kind 11 casts arg2 to PlayerEventHandler and kind 14 casts it
     * to TalmeRexViewModel.
     */
    constructor(title: String, source: NavigationSource, viewModel: BaseViewModel, navigator: Navigator, flags: Int, kind: Int) : this(source, viewModel, title, navigator, kind)

    /**
     * The meaning of p1 and p2 depends on kind: for the UI kinds p1 is the Composer and p2 the
     * changed mask, while kinds 4 and 5 take an Int header id and a Long data size. Every cast is
     * unchecked against kind, so a dispatcher built with the wrong kind throws ClassCastException
     * on its first call.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val modifier = arg1 as Modifier
                val innerModifier = arg2 as Modifier
                val title = arg3 as String
                val onAction = arg4 as Function1<Any?, Unit>
                // Forwarding branches like this one ignore p2 and rebuild the mask themselves
                // instead of passing the caller's value through.
                val composer = p1 as Composer
                // ComposeHelpers.updateChangedFlags(1) builds the changed mask passed to the wrapped composable; this applies
                // to every forwarding branch.
                CompatUtils.titledContent(modifier, innerModifier, title, onAction, composer, ComposeHelpers.updateChangedFlags(1))
            }
            1 -> {
                // The four slots are read in constructor order, so this kind only lines up with
                // the primary constructor or the one that takes flags and keeps the order.
                val viewModel = arg1 as LaunchViewModel
                val state = arg2 as LaunchState
                val navigator = arg3 as AppNavigator
                val actions = arg4 as LaunchActions
                val composer = p1 as Composer
                LaunchScreens.launchScreen(viewModel, state, navigator, actions, composer, ComposeHelpers.updateChangedFlags(1))
            }
            2 -> {
                // Same shape as kind 12 but for the timer screen; the two branches differ only in
                // view model type and target composable.
                val meditationType = arg1 as MeditationType
                val onClose = arg2 as Function0<Unit>
                val viewModel = arg3 as TimerViewModel
                val navigator = arg4 as Navigator
                val composer = p1 as Composer
                TimerScreens.timerScreen(meditationType, onClose, viewModel, navigator, composer, ComposeHelpers.updateChangedFlags(1))
            }
            3 -> {
                val settings = arg1 as TimerSettingsState
                // onChange is read from arg4 because the callback constructor moves it there; the
                // call below passes the callbacks in their original parameter order again.
                val onChange = arg4 as Function1<Any?, Unit>
                val onSelect = arg2 as Function1<Any?, Unit>
                val onClose = arg3 as Function0<Unit>
                val composer = p1 as Composer
                TimerScreens.timerSettings(settings, onChange, onSelect, onClose, composer, ComposeHelpers.updateChangedFlags(1))
            }
            4 -> {
                // The first holder doubles as the repeat detector: a non-null value in it is read
                // as a second 0x0001 attribute, so all three holders must start empty before the
                // first callback.
                val lastModified = arg1 as l0_2<Any?>
                val source = arg2 as a0_2
                val lastAccessed = arg3 as l0_2<Any?>
                val created = arg4 as l0_2<Any?>
                val headerId = p1 as Int
                val dataSize = p2 as Long
                // NTFS extra field, attribute tag 0x0001: three 8-byte timestamps
                if (headerId == 1) {
                    // Checked before the size test, so a repeated attribute is reported even if
                    // its size is also wrong.
                    if (lastModified.a != null) {
                        throw IOException("bad zip: NTFS extra attribute tag 0x0001 repeated")
                    }
                    // The size must be exactly 24; anything shorter or longer is rejected before
                    // any value is read, so no holder is written for a malformed attribute.
                    if (dataSize != 24L) {
                        throw IOException("bad zip: NTFS extra attribute tag 0x0001 size != 24")
                    }
                    // Assignment order is last modified, last accessed, created, which is the
                    // order the three values are read from source; swapping these lines would swap
                    // the times.
                    lastModified.a = source.b()
                    lastAccessed.a = source.b()
                    created.a = source.b()
                }
            }
            5 -> {
                // The holders are in arg2..arg4 here, unlike kind 4, which keeps its source in
                // arg2.
                val source = arg1 as g_2
                val lastModified = arg2 as l0_2<Any?>
                val lastAccessed = arg3 as l0_2<Any?>
                val created = arg4 as l0_2<Any?>
                val headerId = p1 as Int
                val dataSize = p2 as Long
                // 0x5455: extended timestamp extra field, one flag byte followed by the flagged 4-byte times
                if (headerId == 21589) {
                    // requiredSize starts at 1 for the flag byte itself; header ids other than
                    // 0x5455 fall through and nothing is read from source.
                    var requiredSize = 1L
                    // This first check guarantees the flag byte can be read before the flags
                    // decide how many more bytes are needed.
                    if (dataSize < 1L) {
                        throw IOException("bad zip: extended timestamp extra too short")
                    }
                    val flags = source.readByte()
                    // Only bits 0, 1 and 2 are tested; higher flag bits are ignored and never
                    // rejected.
                    val hasLastModified = (flags.toInt() and 1) == 1
                    val hasLastAccessed = (flags.toInt() and 2) == 2
                    val hasCreated = (flags.toInt() and 4) == 4
                    if (hasLastModified) {
                        // Setting 5 rather than adding 4 gives the same result because
                        // requiredSize is still 1 here.
                        requiredSize = 5L
                    }
                    if (hasLastAccessed) {
                        requiredSize += 4L
                    }
                    // Worked example: flags 0b101 (modified and created) give requiredSize 5, no
                    // accessed bump, then 5 + 4 = 9, so dataSize must be at least 9. With flags 0
                    // only 1 byte is required. Extra bytes beyond the requirement are not read
                    // here.
                    if (dataSize < (if (hasCreated) requiredSize + 4L else requiredSize)) {
                        throw IOException("bad zip: extended timestamp extra too short")
                    }
                    if (hasLastModified) {
                        // Values are read in bit order (modified, accessed, created) and only for
                        // set bits, so an absent time leaves its holder untouched rather than
                        // cleared.
                        lastModified.a = source.E0()
                    }
                    if (hasLastAccessed) {
                        lastAccessed.a = source.E0()
                    }
                    if (hasCreated) {
                        created.a = source.E0()
                    }
                }
            }
            6 -> {
                val item = arg1 as BottomSheetDialogViewItem
                val scope = arg2 as b0_2
                val sheetState = arg3 as l3_2
                val onDismiss = arg4 as Function0<Unit>
                val composer = p1 as Composer
                val changed = p2 as Int
                // Worked example: changed = 2 gives parametersChanged false and forceFlag 0,
                // letting the composer skip to the group end; changed = 3 gives 3 != 2, so the
                // body runs.
                val parametersChanged = (changed and 3) != 2
                val forceFlag = changed and 1
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(parametersChanged, forceFlag)) {
                    val itemChanged = composerImpl.changedInstance(item)
                    // Remembered slots are positional, so the remember calls in this block must
                    // keep the same order and count on every composition or later slots would read
                    // the wrong values.
                    var semanticsBlock = composerImpl.rememberedValue()
                    val empty = Composer.Empty
                    // The semantics block is rebuilt only when a different item instance arrives
                    // or the slot is new, so recomposing with the same item reuses it.
                    if (itemChanged || semanticsBlock === empty) {
                        semanticsBlock = k_2(17, item)
                        composerImpl.updateRememberedValue(semanticsBlock)
                    }
                    val modifier = p_2.c(o_2.b, false, semanticsBlock as Function1<Any?, Unit>)
                    // emit the layout node that hosts the bottom sheet content
                    val measurePolicy = g0.p_2.d(Alignment.TopStart, false)
                    val keyHash = composerImpl.compositeKeyHashCode.hashCode()
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    // The node is created on first insertion and reused on recomposition; the
                    // setters below must run between this start and endNode so they apply to that
                    // node.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeHelpers.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    ComposeHelpers.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    ComposeHelpers.set(composer, keyHash, ComposeUiNode.SetCompositeKeyHash)
                    ComposeHelpers.reconcile(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    ComposeHelpers.set(composer, materialized, ComposeUiNode.SetModifier)
                    // The dismiss callback is keyed on all three inputs, so replacing the scope,
                    // sheet state or onDismiss yields a fresh callback instead of one holding
                    // stale captures.
                    val dismissChanged = composerImpl.changedInstance(scope) or composerImpl.changed(sheetState) or composerImpl.changed(onDismiss)
                    var dismissAction = composerImpl.rememberedValue()
                    if (dismissChanged || dismissAction === empty) {
                        dismissAction = v1_2(scope, sheetState, onDismiss)
                        composerImpl.updateRememberedValue(dismissAction)
                    }
                    // Called inside the node, so the dialog content becomes that node's child; a
                    // changed mask of 0 makes it compare its own inputs.
                    BottomSheetComposablesKt.bottomSheetDialog(dismissAction as Function0<Unit>, item, composer, 0)
                    composerImpl.endNode()
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            7 -> {
                val modifier = arg1 as Modifier
                val state = arg2 as MutableState<Any?>
                val content = arg3 as ComposableLambda
                val overlay = arg4 as w0.c_2
                val composer = p1 as Composer
                val changed = p2 as Int
                val parametersChanged = (changed and 3) != 2
                val forceFlag = changed and 1
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(parametersChanged, forceFlag)) {
                    var positionedBlock = composerImpl.rememberedValue()
                    val empty = Composer.Empty
                    // Remembered with no keys, so it is built once for this slot and keeps the
                    // state instance it captured on first composition.
                    if (positionedBlock === empty) {
                        positionedBlock = p3_2(state, 23)
                        composerImpl.updateRememberedValue(positionedBlock)
                    }
                    // The remembered block is attached to the caller's modifier before
                    // materializing, so it applies to the node emitted below.
                    val positionedModifier = z_2.m(modifier, positionedBlock as Function1<Any?, Unit>)
                    // emit the layout node that hosts the content and its overlay
                    val measurePolicy = g0.p_2.d(Alignment.TopStart, true)
                    val keyHash = composerImpl.compositeKeyHashCode.hashCode()
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = composer.materialize(positionedModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeHelpers.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    ComposeHelpers.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    ComposeHelpers.set(composer, keyHash, ComposeUiNode.SetCompositeKeyHash)
                    ComposeHelpers.reconcile(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    ComposeHelpers.set(composer, materialized, ComposeUiNode.SetModifier)
                    // Content is emitted before the overlay, making the overlay the later child of
                    // the node.
                    content.invoke(composer, 0)
                    var overlayAction = composerImpl.rememberedValue()
                    // Like the positioned block, this callback is created once per slot and
                    // captures the first state instance.
                    if (overlayAction === empty) {
                        overlayAction = at0.c_2(state, 20)
                        composerImpl.updateRememberedValue(overlayAction)
                    }
                    overlay.b(overlayAction as Function0<Unit>, composer, 6)
                    composerImpl.endNode()
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            8 -> {
                val previewState = arg1 as PreviewState
                val uri = arg2 as Uri
                val onConfirm = arg3 as Function0<Unit>
                val onDismiss = arg4 as Function0<Unit>
                val composer = p1 as Composer
                val changed = p2 as Int
                val parametersChanged = (changed and 3) != 2
                val forceFlag = changed and 1
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(parametersChanged, forceFlag)) {
                    // Reading the palette through consume subscribes this scope to the composition
                    // local, so a palette change recomposes the background.
                    val backgroundModifier = u_2.e(f2_2.c, (composerImpl.consume(Palettes.localPalette) as Palette).background(), d0_2.b)
                    // emit the full-size layout node with the themed background
                    val measurePolicy = g0.p_2.d(Alignment.TopStart, false)
                    val keyHash = composerImpl.compositeKeyHashCode.hashCode()
                    val localMap = composerImpl.currentCompositionLocalMap
                    // This branch calls materialize and the setters on composerImpl, unlike kinds
                    // 6 and 7 which use composer; both name the same object.
                    val materialized = composerImpl.materialize(backgroundModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeHelpers.set(composerImpl, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    ComposeHelpers.set(composerImpl, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    ComposeHelpers.set(composerImpl, keyHash, ComposeUiNode.SetCompositeKeyHash)
                    ComposeHelpers.reconcile(composerImpl, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    ComposeHelpers.set(composerImpl, materialized, ComposeUiNode.SetModifier)
                    // The preview is a child of the background node; the fifth argument is passed
                    // as null.
                    PreviewScreens.imagePreview(previewState, uri, onConfirm, onDismiss, null, composerImpl, 0)
                    // The status bar effect is emitted inside the same node after the preview.
                    SystemBars.statusBarEffect(composerImpl, 0)
                    composerImpl.endNode()
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            9 -> {
                val topBar = arg1 as Function2<Any?, Any?, Unit>
                val content = arg2 as Function2<Any?, Any?, Unit>
                val onBack = arg3 as Function0<Unit>
                val config = arg4 as ScreenScaffoldConfig
                val composer = p1 as Composer
                Scaffolds.screenScaffold(topBar, content, onBack, config, composer, ComposeHelpers.updateChangedFlags(1))
            }
            10 -> {
                val visibility = arg1 as State<*>
                val title = arg3 as String
                val colors = arg2 as DroppedTitleHeaderColors
                val factory = arg4 as Factory3
                val composer = p1 as Composer
                val changed = p2 as Int
                val parametersChanged = (changed and 3) != 2
                val forceFlag = changed and 1
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(parametersChanged, forceFlag)) {
                    // Reading the state's value here ties recomposition of this scope to
                    // visibility changes; the value must be a Boolean for the cast to succeed.
                    val isVisible = visibility.value as Boolean
                    // Enter and exit transitions are built from the same default-argument spec and
                    // differ only in the factory used to wrap it.
                    val exitTransition = x.h0_2.d(y.c_2.y(0, 0, null, 7), 2)
                    // The header content is remembered under a fixed key with the captured title,
                    // colors and factory, so the animated child keeps one lambda across
                    // recompositions.
                    v_2.e(isVisible, null, x.h0_2.c(y.c_2.y(0, 0, null, 7), 2), exitTransition, null,
                        rememberComposableLambda(-918649801, true, hl0.e_2(title, colors, factory, 10), composer, 0), composer, 1600512)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            11 -> {
                // Title sits in arg3 and source in arg1 because of the navigation constructor's
                // reordering.
                val title = arg3 as String
                val source = arg1 as NavigationSource
                val playerEventHandler = arg2 as PlayerEventHandler
                val navigator = arg4 as AppNavigator
                val composer = p1 as Composer
                PlayerScreens.playerScreen(title, source, playerEventHandler, navigator, composer, ComposeHelpers.updateChangedFlags(1))
            }
            12 -> {
                val meditationType = arg1 as MeditationType
                val onClose = arg2 as Function0<Unit>
                val viewModel = arg3 as PracticeViewModel
                val navigator = arg4 as Navigator
                val composer = p1 as Composer
                PracticeScreens.practiceScreen(meditationType, onClose, viewModel, navigator, composer, ComposeHelpers.updateChangedFlags(1))
            }
            13 -> {
                // Practice counterpart of kind 3, with the same arg4/arg2/arg3 callback layout.
                val settings = arg1 as PracticeSettingsState
                val onChange = arg4 as Function1<Any?, Unit>
                val onSelect = arg2 as Function1<Any?, Unit>
                val onClose = arg3 as Function0<Unit>
                val composer = p1 as Composer
                PracticeScreens.practiceSettings(settings, onChange, onSelect, onClose, composer, ComposeHelpers.updateChangedFlags(1))
            }
            14 -> {
                // Reads the same slot layout as kind 11, but casts arg2 to a TalmeRexViewModel and
                // forwards to a different screen.
                val title = arg3 as String
                val source = arg1 as NavigationSource
                val viewModel = arg2 as TalmeRexViewModel
                val navigator = arg4 as AppNavigator
                val composer = p1 as Composer
                CollectionLanderScreens.talmeRexScreen(title, source, viewModel, navigator, composer, ComposeHelpers.updateChangedFlags(1))
            }
            else -> {
                // Any kind outside 0 to 14, negative values included, falls through to this card
                // branch.
                val modifier = arg1 as Modifier
                val onClick = arg2 as Function0<Unit>
                val content = arg3 as CardContent
                val style = arg4 as CardStyle
                val composer = p1 as Composer
                Cards.contentCard(modifier, onClick, content, style, composer, ComposeHelpers.updateChangedFlags(1))
            }
        }
    }
}

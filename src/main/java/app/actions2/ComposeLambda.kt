/*
 * Runs one of 30 behaviours, chosen by an integer kind, behind a single two-argument function
 * object: kinds 0 to 28 plus a default branch. Each branch casts the captured x, y and z to the
 * types it needs. It then reads p0 as the Composer or a Float, and p1 as the changed bitmask or a
 * second Float. Most branches forward the captured values straight to a composable defined
 * elsewhere. Others build a layout node inline, remember callbacks in the slot table, launch a
 * coroutine, or compute a drag threshold. Only kind 6 returns a computed value; every other branch
 * falls through to return Unit.
 */
package app.actions2

import actions.ActionHandler
import animation.AnimatableValue
import audiosettings.BackgroundAudioScreens
import buttons.Buttons
import callbacks.PositionCallback
import checkout.CheckoutModel
import checkout.CheckoutOffer
import checkoutui.CheckoutScreens
import clicks.ClickCallback
import confirmation.ResetContentScreens
import coroutines.Launcher
import coroutines.TaskScope
import details.DetailsUiState
import dimens.Spacing
import dimens.SpacingLocals
import draw.DrawModifiers
import foundation.NodeUpdates
import androidx.compose.foundation.ScrollState
import foundation.Scrolling
import general.GeneralUiState
import gestures.ScrollDispatcher
import gestures.ScrollingLogic
import graphics.ColorValue
import handlers.ActionCallback
import headerprefix.HeaderPrefix
import headers.HeaderContent
import headers.HeaderError
import headerui.HeaderScreens
import insets.InsetsPadding
import kotlin.collections.t0_2
import kotlin.jvm.internal.i0_2
import lambdas.ComposableContent
import lambdas.ComposableLambdas
import androidx.compose.foundation.layout.Arrangement
import layout.BoxLayout
import layout.ColumnLayout
import layout.ColumnScopeImpl
import layout.Insets
import layout.IntrinsicSize
import layout.SizeModifiers
import layout.Sizing
import levels.LevelPagerItem
import lifecycleui.LifecycleEffects
import lists.ListScreens
import material.AnimateToBlock
import material.BorderDefaults
import material.BorderDrawer
import material.ContentColors
import material.InsetContent
import material.MaterialDimens
import material.ThresholdConfig
import measure.LayoutModifiers
import miniplayer.MiniPlayerState
import navigation.NavViewModel
import navui.NavScreens
import androidx.compose.ui.node.ComposeUiNode
import openaccess.OpenAccessMetadata
import openaccess.OpenAccessScope
import openaccessui.OpenAccessTrialScreens
import org.quasania.android.R
import org.quasania.presentation.analytics.CheckoutSource
import org.quasania.presentation.common.models.reminders.ReminderViewItem
import org.quasania.presentation.features.openAccessTrial.OpenAccessTrialViewItem
import org.quasania.presentation.features.resetContentConfirmation.ResetContentConfirmationType
import org.quasania.presentation.playerModeManager.BackgroundAudioSettingTypeViewItem
import pagerui.PagerScreens
import playback.BottomBarState
import prefixui.PrefixScreens
import reminderactions.ReminderActionHandler
import reminders.ReminderDragState
import resetcontent.ResetContentDialogState
import resetcontent.ResetContentState
import app.store.ComposeHelpers
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import runtime.Sentinels
import runtime.State
import scaffolds.TopBars
import screens.ScreenViewModel
import screenui.ScreenContents
import settings.SettingsUiState
import settingsui.SettingsScreens
import skin.SkinColor
import skins.BackgroundSkin
import spacing.BottomSpacing
import themed.ThemedSurfaces
import theming.ThemeSpec
import toolbar.ToolbarState
import toolbarui.ToolbarScreens
import toolbarui.ToolbarSlot
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ui.Materialize
import androidx.compose.ui.unit.Density
import wrappers.WrapperScreens

/**
 * Two-argument callback whose behaviour is selected by [kind]; [x], [y] and [z] are the captured values.
 */
class ComposeLambda(val x: Any?, val y: Any?, val z: Any?, val kind: Int) : (Any?, Any?) -> Any? {

    /**
     * Secondary constructor whose extra argument is dropped, so two instances built with different
     * extra values but equal x, y, z and kind behave identically.
     */
    constructor(x: Any?, extra: Int, y: Any?, z: Any?, kind: Int) : this(x, y, z, kind)

    /**
     * Branches on kind, and any value outside 0 to 28, negatives included, reaches the else
     * branch. Every cast is unchecked until runtime, so a captured value or argument of the wrong
     * type throws ClassCastException at its cast rather than earlier. Branches that only re-invoke
     * a composable ignore p1 entirely.
     */
    override fun invoke(p0: Any?, p1: Any?): Any? {
        // The empty Modifier companion, used as the starting point of the modifier chains built in
        // kinds 7, 13 and 18.
        val emptyModifier = Modifier
        when (kind) {
            // Pure forwarding: p1 is ignored and the confirmation composable is called with the
            // captured state, type and handler plus ComposeHelpers.changedFlags(1) as its mask;
            // the same pattern repeats in most kinds below.
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val state = x as ResetContentState
                @Suppress("UNCHECKED_CAST")
                val type = y as ResetContentConfirmationType
                @Suppress("UNCHECKED_CAST")
                val onAction = z as ActionHandler
                val composer = p0 as Composer
                ResetContentScreens.confirmation(state, type, onAction, composer, ComposeHelpers.changedFlags(1))
            }

            // Both callbacks and the dialog state are handed on unchanged, in the order they were
            // captured.
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val onNext = x as Function0<Unit>
                @Suppress("UNCHECKED_CAST")
                val onClose = y as Function0<Unit>
                @Suppress("UNCHECKED_CAST")
                val analyticsMetadata = z as ResetContentDialogState
                val composer = p0 as Composer
                com.bumptech.glide.e_2.h(onNext, onClose, analyticsMetadata, composer, ComposeHelpers.changedFlags(1))
            }

            // The captured String travels as the third argument, after the setting item.
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val onResumeDismissed = x as Function0<Unit>
                @Suppress("UNCHECKED_CAST")
                val audioSettingItem = y as BackgroundAudioSettingTypeViewItem
                @Suppress("UNCHECKED_CAST")
                val textCategory = z as String
                val composer = p0 as Composer
                BackgroundAudioScreens.settingRow(onResumeDismissed, audioSettingItem, textCategory, composer, ComposeHelpers.changedFlags(1))
            }

            // The captured scope, metadata and view item are passed through in that order with the
            // same mask pattern as kind 0.
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val animatedContentScope = x as OpenAccessScope
                @Suppress("UNCHECKED_CAST")
                val analyticsMetadata = y as OpenAccessMetadata
                @Suppress("UNCHECKED_CAST")
                val viewModel = z as OpenAccessTrialViewItem
                val composer = p0 as Composer
                OpenAccessTrialScreens.trialContent(animatedContentScope, analyticsMetadata, viewModel, composer, ComposeHelpers.changedFlags(1))
            }

            // Wraps an inset content block so that it sees a content color read from the skinCode
            // state at the time this body runs.
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val skinCode = x as MutableState
                @Suppress("UNCHECKED_CAST")
                val alignment = y as Insets
                @Suppress("UNCHECKED_CAST")
                val content = z as ComposableContent
                val composer = p0 as Composer
                val changed = p1 as Int
                val composerImpl = composer as Composer
                // Low two bits of changed equal to 2 mean the caller reported no change, which
                // allows skipping. For example, changed = 6 gives 6 and 3 = 2, leaving the
                // decision to the composer. Changed = 1 gives 1, the first argument is true, and
                // the body executes.
                if (composerImpl.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // skinCode.value must hold a ColorValue; its packed form is boxed and bound to
                    // ContentColors.local for everything the InsetContent lambda emits. That
                    // lambda is remembered under a fixed group key, so it is reused at this
                    // position across recompositions.
                    ComposeHelpers.provide(
                        ContentColors.local.provides(ColorValue.box((skinCode.value as ColorValue).packed)),
                        ComposableLambdas.rememberLambda(-869936862, InsetContent(alignment, content, 0), composer),
                        composer,
                        56
                    )
                } else {
                    // Skipping still has to move the composer past this group, so the slots of
                    // later groups keep their positions.
                    composerImpl.skipToGroupEnd()
                }
            }

            // Emits a column layout node inline rather than calling a Column function, with the
            // captured ScrollState driving its scrolling.
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val modifier = x as Modifier
                @Suppress("UNCHECKED_CAST")
                val onClick = y as ScrollState
                @Suppress("UNCHECKED_CAST")
                val content1 = z as ComposableContent
                val composer = p0 as Composer
                val changed = p1 as Int
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Built innermost first: symmetric padding on the captured modifier, then
                    // intrinsic maximum height, then vertical scrolling bound to the captured
                    // state with scrolling enabled.
                    val m = Scrolling.verticalScroll(
                        Sizing.intrinsicHeight(
                            Sizing.paddingSymmetric(modifier, 0.0f, MaterialDimens.itemPadding, 1),
                            IntrinsicSize.Max
                        ),
                        onClick,
                        true
                    )
                    // Children stack from the top and align to the start edge.
                    val columnPolicy = ColumnLayout.measurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    // The key hash, current locals and materialized modifier are gathered first;
                    // they are written onto the node once it exists.
                    val keyHash = ComposeHelpers.compositeKeyHash(composer)
                    val locals = composerImpl.currentCompositionLocalMap
                    val materialized = Materialize.materialize(composer, m)
                    val factory = ComposeUiNode.Constructor
                    // emit the column layout node
                    composerImpl.startReusableNode()
                    // On first composition a new node is built with the factory; on later passes
                    // the node already at this position is reused and then updated.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    // Measure policy and locals are applied before the modifier, matching the
                    // order the node receives its setters.
                    ComposeHelpers.update(composer, columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    ComposeHelpers.update(composer, locals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only when inserting or when it differs from the
                    // remembered one; an unchanged hash on recomposition skips the setter.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        NodeUpdates.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    ComposeHelpers.update(composer, materialized, ComposeUiNode.SetModifier)
                    // Children are emitted between node start and endNode, so they become children
                    // of this column, receiving ColumnScopeImpl as their scope.
                    content1.invoke(ColumnScopeImpl.INSTANCE, composer, 6)
                    // Closes the node opened by startReusableNode; leaving it open would misplace
                    // every node emitted afterwards.
                    composerImpl.endNode()
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }

            // Computes a swipe threshold instead of composing anything, and returns it directly
            // instead of Unit.
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val anchorsToVisualPositions = x as LinkedHashMap<Any, Float?>
                @Suppress("UNCHECKED_CAST")
                val findClosestAnchor = y as Function2<Any?, Any?, Any?>
                @Suppress("UNCHECKED_CAST")
                val density = z as Density
                val velocity = p0 as Float
                val offset = p1 as Float
                // Velocity and offset are each passed with the anchor map to t0_2.e. Both results
                // go to findClosestAnchor, whose result must be a ThresholdConfig. That config
                // then computes the threshold from the density and the original velocity and
                // offset.
                return ((findClosestAnchor(
                    t0_2.e(velocity, anchorsToVisualPositions),
                    t0_2.e(offset, anchorsToVisualPositions)
                ) as ThresholdConfig).computeThreshold(density, velocity, offset))
            }

            // Emits a box node that draws a border in the current skin color and optionally hosts
            // one child block.
            7 -> {
                @Suppress("UNCHECKED_CAST")
                val themeSkinCodeState = x as MutableState
                @Suppress("UNCHECKED_CAST")
                val alignment = y as Insets
                @Suppress("UNCHECKED_CAST")
                val block = z as Function2<Composer, Int, Unit>?
                val composer = p0 as Composer
                val changed = p1 as Int
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Tagged with the layout id "border" so an enclosing layout can identify this
                    // child.
                    val tagged = LayoutModifiers.layoutId(emptyModifier, "border")
                    // The state must hold a SkinColor; its value is read during this composition,
                    // so a change to the state is picked up on the next recomposition.
                    val themeSkinCode = (themeSkinCodeState.value as SkinColor).value
                    val borderWidth = BorderDefaults.width
                    // Drawing is attached to the tagged modifier, so the drawer receives the skin
                    // color and the captured insets.
                    val m = DrawModifiers.drawWith(tagged, BorderDrawer(themeSkinCode, alignment, 0))
                    // Children are placed at the top start corner.
                    val boxPolicy = BoxLayout.measurePolicy(Alignment.TopStart, true)
                    val keyHash = ComposeHelpers.compositeKeyHash(composer)
                    val locals = composerImpl.currentCompositionLocalMap
                    val materialized = Materialize.materialize(composer, m)
                    val factory = ComposeUiNode.Constructor
                    // emit the box layout node
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeHelpers.update(composer, boxPolicy, ComposeUiNode.SetMeasurePolicy)
                    ComposeHelpers.update(composer, locals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        NodeUpdates.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    ComposeHelpers.update(composer, materialized, ComposeUiNode.SetModifier)
                    // Each case opens a replace group with its own key, so going from a null block
                    // to a non-null one makes the composer replace the group rather than reuse
                    // slots. With a null block the group is opened and closed empty.
                    if (block == null) {
                        composerImpl.startReplaceGroup(-1295979683)
                    } else {
                        composerImpl.startReplaceGroup(235288868)
                        block.invoke(composer, 0)
                    }
                    // Closes whichever replace group was opened, keeping the group stack balanced
                    // on both paths.
                    composerImpl.endReplaceGroup()
                    // Ends the box node after its optional child.
                    composerImpl.endNode()
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }

            // Forwards the theme spec, background skin and content to a themed surface, using
            // ComposeHelpers.changedFlags(385) instead of 1.
            8 -> {
                @Suppress("UNCHECKED_CAST")
                val modifier = x as ThemeSpec
                @Suppress("UNCHECKED_CAST")
                val localBackgroundSkinCode = y as BackgroundSkin
                @Suppress("UNCHECKED_CAST")
                val content = z as ComposableContent
                val composer = p0 as Composer
                ThemedSurfaces.surface(modifier, localBackgroundSkinCode, content, composer, ComposeHelpers.changedFlags(385))
            }

            // Starts an animation in the captured TaskScope, reading p0 as the Float target and
            // ignoring p1.
            9 -> {
                @Suppress("UNCHECKED_CAST")
                val scope = x as TaskScope
                @Suppress("UNCHECKED_CAST")
                val uiState = y as AnimatableValue
                @Suppress("UNCHECKED_CAST")
                val modifier = z as ThemeSpec
                val player = p0 as Float
                // The AnimateToBlock carries the target, the animatable value and the theme spec.
                // Launcher.launch receives two nulls and 3 as fixed arguments.
                Launcher.launch(
                    scope,
                    null,
                    null,
                    AnimateToBlock(
                        player,
                        uiState,
                        modifier,
                        null
                    ),
                    3
                )
            }

            // Scroll step that reads p0 as a Float and updates the a field of the captured x;
            // nothing is composed.
            10 -> {
                @Suppress("UNCHECKED_CAST")
                val anchorsToVisualPositions = x as Composer
                @Suppress("UNCHECKED_CAST")
                val decayAnimationSpec = y as ScrollingLogic
                @Suppress("UNCHECKED_CAST")
                val animationSpec = z as ScrollDispatcher
                val envelope = p0 as Float
                // The difference between the incoming Float and x.a goes through toFloat and
                // toOffset before dispatch. For example, 10 against an a of 4 sends the converted
                // form of 6.
                val targetOffset = decayAnimationSpec.toOffset(decayAnimationSpec.toFloat(envelope - anchorsToVisualPositions.a))
                val logic = animationSpec.logic
                // Dispatch runs on the logic held by the dispatcher, from that logic's own source,
                // with 1 as its last argument.
                val complete = logic.dispatch(
                    logic.source,
                    targetOffset,
                    1
                )
                // The dispatch result is converted back by reverse and then toFloat, so it is in
                // the same units as a.
                val finalTarget = decayAnimationSpec.toFloat(decayAnimationSpec.reverse(complete))
                // x.a grows only by what the round trip yields: with a at 4 and a yield of 5, a
                // becomes 9, not 10.
                anchorsToVisualPositions.a += finalTarget
            }

            // Forwards the header content, its load callback and the modifier to the header
            // composable.
            11 -> {
                @Suppress("UNCHECKED_CAST")
                val content = x as HeaderContent
                @Suppress("UNCHECKED_CAST")
                val onHeaderLoad = y as Function1<Any?, Unit>
                @Suppress("UNCHECKED_CAST")
                val modifier = z as Modifier
                val composer = p0 as Composer
                HeaderScreens.header(content, onHeaderLoad, modifier, composer, ComposeHelpers.changedFlags(1))
            }

            // Forwards the error content and the retry callback, so retrying is decided by the
            // caller's callback.
            12 -> {
                @Suppress("UNCHECKED_CAST")
                val content = x as HeaderError
                @Suppress("UNCHECKED_CAST")
                val onRetryClicked = y as Function0<Unit>
                @Suppress("UNCHECKED_CAST")
                val modifier = z as Modifier
                val composer = p0 as Composer
                HeaderScreens.errorState(content, onRetryClicked, modifier, composer, ComposeHelpers.changedFlags(1))
            }

            // Composes a full-width primary button with the continue label, reporting its
            // placement through a remembered callback.
            13 -> {
                @Suppress("UNCHECKED_CAST")
                val state = x as Density
                @Suppress("UNCHECKED_CAST")
                val OnActionClicked = y as Function1<Any?, Unit>
                @Suppress("UNCHECKED_CAST")
                val childFooterInfoItems: MutableState = z as MutableState
                val composer = p0 as Composer
                val changed = p1 as Int
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The label is resolved from R.string.btn_continue through f_2.a0 during
                    // composition.
                    val cta = com.bumptech.glide.f_2.a0(composer, R.string.btn_continue)
                    val fullWidth = SizeModifiers.fillWidth(emptyModifier, 1.0f)
                    val spacingLocal = SpacingLocals.local
                    // Start and end padding both use the horizontal spacing from the local. Top
                    // padding uses its top value, and bottom padding is 0.
                    val start = (composerImpl.consume(spacingLocal) as Spacing).horizontal
                    val end = (composerImpl.consume(spacingLocal) as Spacing).horizontal
                    val padded = Sizing.paddingEach(
                        fullWidth, start, (composerImpl.consume(spacingLocal) as Spacing).top, end, 0.0f, 8
                    )
                    // remembered callbacks are recreated only when their inputs change
                    val stateChanged = composerImpl.changed(state)
                    var onPositioned = composerImpl.rememberedValue()
                    val empty = Sentinels.empty
                    // A new PositionCallback is created only when state differs from the previous
                    // composition or the slot is still empty. A new childFooterInfoItems with the
                    // same state keeps the callback built earlier.
                    if (stateChanged || onPositioned === empty) {
                        onPositioned = PositionCallback(state, childFooterInfoItems, 4)
                        composerImpl.updateRememberedValue(onPositioned)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val positioned = LayoutModifiers.onPlaced(padded, onPositioned as Function1<Any?, Unit>)
                    val actionChanged = composerImpl.changed(OnActionClicked)
                    var onClick = composerImpl.rememberedValue()
                    // Same rule as above: the ClickCallback is rebuilt only when OnActionClicked
                    // changes or on first composition.
                    if (actionChanged || onClick === empty) {
                        onClick = ClickCallback(OnActionClicked, 13)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    // Optional button parameters are passed as null or false, with 0 and 1016 as
                    // the trailing masks.
                    @Suppress("UNCHECKED_CAST")
                    Buttons.primary(positioned, cta, onClick as Function0<Unit>, null, null,
                        null, false, null, null, composer, 0, 1016)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }

            // Forwards the modifier and both texts, adding 2 and Int.MAX_VALUE as fixed arguments.
            14 -> {
                @Suppress("UNCHECKED_CAST")
                val modifier = x as Modifier
                @Suppress("UNCHECKED_CAST")
                val titleTxt = y as String
                @Suppress("UNCHECKED_CAST")
                val descriptionTxt = z as String
                val composer = p0 as Composer
                com.bumptech.glide.f_2.q(modifier, titleTxt, descriptionTxt, 2, Int.MAX_VALUE, composer, ComposeHelpers.changedFlags(24577))
            }

            // Forwards the navigation callback, view model and insets padding to the screen
            // composable.
            15 -> {
                @Suppress("UNCHECKED_CAST")
                val navigatorExtensionFunction = x as Function0<Unit>
                @Suppress("UNCHECKED_CAST")
                val viewModel = y as ScreenViewModel
                @Suppress("UNCHECKED_CAST")
                val insetsPadding = z as InsetsPadding
                val composer = p0 as Composer
                ScreenContents.screen(
                    navigatorExtensionFunction, viewModel, insetsPadding, composer, ComposeHelpers.changedFlags(1)
                )
            }

            // Passes the lifecycle owner and both callbacks to the lifecycle observer composable.
            16 -> {
                @Suppress("UNCHECKED_CAST")
                val lifecycleOwner = x as androidx.lifecycle.w_2
                @Suppress("UNCHECKED_CAST")
                val openVideo = y as Function1<Any?, Unit>
                @Suppress("UNCHECKED_CAST")
                val state = z as Function0<Unit>
                val composer = p0 as Composer
                LifecycleEffects.observe(lifecycleOwner, openVideo, state, composer, ComposeHelpers.changedFlags(1))
            }

            // Builds a top bar whose two slots are remembered lambdas over the same toolbar state.
            17 -> {
                @Suppress("UNCHECKED_CAST")
                val inputMethods = x as ToolbarState
                @Suppress("UNCHECKED_CAST")
                val onlyTopBar = y as Function0<Unit>
                @Suppress("UNCHECKED_CAST")
                val searchState = z as Function0<Unit>
                val composer = p0 as Composer
                val changed = p1 as Int
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The slots differ by callback, by group key and by the ToolbarSlot variant, 0
                    // for onlyTopBar and 1 for searchState. The title is read from the toolbar
                    // state during this composition.
                    TopBars.topBar(
                        null, null, ComposableLambdas.rememberLambda(999213561, ToolbarSlot(onlyTopBar, inputMethods, 0), composer), ComposableLambdas.rememberLambda(-1416227112, ToolbarSlot(searchState, inputMethods, 1), composer), inputMethods.title, composer, 3456
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }

            // Composes the toolbar screen inside a scrolling, space-filling container with bottom
            // padding.
            18 -> {
                @Suppress("UNCHECKED_CAST")
                val contentGetter = x as Function1<Any?, Unit>
                @Suppress("UNCHECKED_CAST")
                val insetsPadding = y as ToolbarState
                @Suppress("UNCHECKED_CAST")
                val viewModel = z as State
                val composer = p0 as Composer
                val changed = p1 as Int
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // A scroll state is remembered at this position, so scrolling survives
                    // recomposition. The bottom padding is computed from the BottomBarState held
                    // in the captured State; the other three sides are 0.
                    ToolbarScreens.toolbar(
                        Sizing.paddingEach(
                            Sizing.fillAvailable(
                                Scrolling.verticalScroll(
                                    emptyModifier,
                                    Scrolling.rememberScrollState(composer),
                                    true
                                )
                            ), 0f, 0f, 0f, BottomSpacing.bottomPadding(viewModel.value as BottomBarState, composer), 7),
                        contentGetter,
                        insetsPadding,
                        composer,
                        0
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }

            // Same toolbar composable as kind 18, but the modifier arrives captured and is
            // forwarded unchanged.
            19 -> {
                @Suppress("UNCHECKED_CAST")
                val actionCallback = x as Modifier
                @Suppress("UNCHECKED_CAST")
                val menuItem = y as Function1<Any?, Unit>
                @Suppress("UNCHECKED_CAST")
                val drawable = z as ToolbarState
                val composer = p0 as Composer
                ToolbarScreens.toolbar(actionCallback, menuItem, drawable, composer, ComposeHelpers.changedFlags(1))
            }

            // Forwards the title, settings state and action callback to a settings section.
            20 -> {
                @Suppress("UNCHECKED_CAST")
                val title = x as String
                @Suppress("UNCHECKED_CAST")
                val uiState = y as SettingsUiState
                @Suppress("UNCHECKED_CAST")
                val actionCallback = z as ActionCallback
                val composer = p0 as Composer
                SettingsScreens.section(title, uiState, actionCallback, composer, ComposeHelpers.changedFlags(1))
            }

            // Passes both navigation callbacks and the view model to the navigation host.
            21 -> {
                @Suppress("UNCHECKED_CAST")
                val onNavBack = x as Function1<Any?, Unit>
                @Suppress("UNCHECKED_CAST")
                val onNavigate = y as Function0<Unit>
                @Suppress("UNCHECKED_CAST")
                val viewModel = z as NavViewModel
                val composer = p0 as Composer
                NavScreens.navHost(onNavBack, onNavigate, viewModel, composer, ComposeHelpers.changedFlags(1))
            }

            // Forwards the modifier, tap callback and pager item to one level page.
            22 -> {
                @Suppress("UNCHECKED_CAST")
                val modifier = x as Modifier
                @Suppress("UNCHECKED_CAST")
                val onLevelTap = y as Function1<Any?, Unit>
                @Suppress("UNCHECKED_CAST")
                val pagerItem = z as LevelPagerItem
                val composer = p0 as Composer
                PagerScreens.levelPage(modifier, onLevelTap, pagerItem, composer, ComposeHelpers.changedFlags(1))
            }

            // Forwards the modifier, click callback and general state to the playables list.
            23 -> {
                @Suppress("UNCHECKED_CAST")
                val modifier = x as Modifier
                @Suppress("UNCHECKED_CAST")
                val onPlayableClicked = y as Function1<Any?, Unit>
                @Suppress("UNCHECKED_CAST")
                val generalUiState = z as GeneralUiState
                val composer = p0 as Composer
                ListScreens.playables(modifier, onPlayableClicked, generalUiState, composer, ComposeHelpers.changedFlags(1))
            }

            // Forwards the header prefix, its tap callback and the modifier.
            24 -> {
                @Suppress("UNCHECKED_CAST")
                val headerPrefix = x as HeaderPrefix
                @Suppress("UNCHECKED_CAST")
                val onLevelTap = y as Function0<Unit>
                @Suppress("UNCHECKED_CAST")
                val modifier = z as Modifier
                val composer = p0 as Composer
                PrefixScreens.prefixHeader(headerPrefix, onLevelTap, modifier, composer, ComposeHelpers.changedFlags(1))
            }

            // Passes the drag state, the reminder item and its action handler to the reminder row.
            25 -> {
                @Suppress("UNCHECKED_CAST")
                val dragDirection = x as ReminderDragState
                @Suppress("UNCHECKED_CAST")
                val singleItem = y as ReminderViewItem
                @Suppress("UNCHECKED_CAST")
                val onActionClicked = z as ReminderActionHandler
                val composer = p0 as Composer
                ListScreens.reminder(dragDirection, singleItem, onActionClicked, composer, ComposeHelpers.changedFlags(1))
            }

            // Passes the confirm callback, the second callback and the mini player state to the
            // settings sheet.
            26 -> {
                @Suppress("UNCHECKED_CAST")
                val onSheetConfirmed = x as Function1<Any?, Unit>
                @Suppress("UNCHECKED_CAST")
                val state = y as Function0<Unit>
                @Suppress("UNCHECKED_CAST")
                val miniPlayerInternalUiState = z as MiniPlayerState
                val composer = p0 as Composer
                SettingsScreens.sheet(
                    onSheetConfirmed, state, miniPlayerInternalUiState, composer, ComposeHelpers.changedFlags(1)
                )
            }

            // Forwards the checkout model, offer and source to the checkout screen.
            27 -> {
                @Suppress("UNCHECKED_CAST")
                val modifier = x as CheckoutModel
                @Suppress("UNCHECKED_CAST")
                val onPlayableClicked = y as CheckoutOffer
                @Suppress("UNCHECKED_CAST")
                val generalUiState = z as CheckoutSource
                val composer = p0 as Composer
                CheckoutScreens.checkout(modifier, onPlayableClicked, generalUiState, composer, ComposeHelpers.changedFlags(1))
            }

            // Argument order differs here: the mask 385 and the composer come first, then the
            // title, the callback and the content.
            28 -> {
                @Suppress("UNCHECKED_CAST")
                val analyticsMetadata = x as Function0<Unit>
                @Suppress("UNCHECKED_CAST")
                val drawable = y as String
                @Suppress("UNCHECKED_CAST")
                val navigatorExtensionFunction = z as ComposableContent
                val composer = p0 as Composer
                WrapperScreens.titled(ComposeHelpers.changedFlags(385), composer, drawable, analyticsMetadata, navigatorExtensionFunction)
            }

            else -> {
                // Default branch for every kind not matched above; it expects a String, a
                // DetailsUiState and an ActionCallback.
                @Suppress("UNCHECKED_CAST")
                val titleTxt = x as String
                @Suppress("UNCHECKED_CAST")
                val descriptionTxt = y as DetailsUiState
                @Suppress("UNCHECKED_CAST")
                val modifier = z as ActionCallback
                val composer = p0 as Composer
                SettingsScreens.details(titleTxt, descriptionTxt, modifier, composer, ComposeHelpers.changedFlags(1))
            }
        }
        // Reached by every branch except kind 6, which returns its threshold early.
        return Unit
    }
}

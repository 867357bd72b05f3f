/*
 * Wraps one of many composable calls, or a single subcompose measuring step, in one two-argument
 * function object. A constructor fixes id and up to four captured values. invoke() switches on id,
 * casts the captured values back to the types that case expects, and forwards them with the
 * composer and change bits it receives. Most cases pass a fixed updateChangedFlags value straight
 * on. Cases 2, 8, 16, 18 and 19 instead test param2 and skip to the group end when allowed, and
 * cases 18 and 19 also emit a Box node and remember state in the composer's slots. Constructor and
 * case must agree on which slot holds which value.
 */
package app.compose.content

import accounts.AccountState
import android.content.Context
import android.net.Uri
import android.support.v4.media.session.y_2
import animation.AnimatedValue
import animation.AnimationSpecs
import audio.AudioSettingsHandler
import audio.AudioSettingsState
import audioui.BackgroundAudioSettings
import badges.BadgeVariant
import base.UiEventHandler
import cards.CardVariant
import chips.ChipVariant
import chipui.ChipComponent
import common.CommonMappers
import common.ShareComposables
import config.ToastConfig
import controllers.SheetController
import courses.CourseState
import courseui.CourseComposables
import design.DesignStyle
import design.PrimaryVariant
import app.theme.Dimens
import dimens.DimensLocals
import effects.ToastEffect
import feedback.ToastHostState
import filters.FilterState
import filterui.FilterComposables
import foundation.Backgrounds
import androidx.compose.foundation.ScrollState
import graphics.Shapes
import headers.HeaderComposables
import hosting.EmbeddedHost
import images.ImageSource
import injection.ViewModelExtras
import injection.ViewModelResolver
import journal.JournalState
import journalui.JournalComposables
import lambda.ComposableLambdaImpl
import lambda.ComposableLambdas
import lambdas.ContentLambda
import lambdas.SlotContentLambda
import layout.LayoutResults
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import layout.SubcomposeMeasureScope
import layouts.Boxes
import layouts.Paddings
import layouts.SizeModifiers
import lessons.LessonState
import lessonui.LessonComposables
import library.LibraryItem
import listitems.ListItems
import material.SheetColors
import material.SheetDefaults
import material.SheetState
import mediaui.MediaScreens
import mediaviewer.MediaViewModel
import talvovio.MeditationDurationState
import talvovio.TalvoVioState
import meditationui.MeditationComposables
import node.NodeOps
import onboarding.OnboardingState
import onboardingui.OnboardingComposables
import org.quasania.presentation.analytics.NavigationSource
import org.quasania.presentation.common.models.reminders.ReminderViewItem
import org.quasania.presentation.globalActionsNavigator.model.MeditationType
import org.quasania.presentation.playerModeManager.BackgroundAudioSettingTypeViewItem
import placements.PlacementLambda
import player.PlayerState
import primaryui.PrimaryComponent
import profile.ProfileState
import profileui.ProfileComposables
import programs.ProgramSettingsState
import programui.ProgramComposables
import progress.ProgressModel
import qualifiers.TypeQualifier
import reminders.ReminderState
import app.callbacks.ReminderComposables
import runtime.ComposeRuntime
import androidx.compose.runtime.Composer
import runtime.IntState
import androidx.compose.runtime.MutableState
import runtime.Slots
import runtime.State
import screens.ScreenState
import search.SearchState
import searchui.SearchComposables
import sessions.SessionSettingsState
import sessionui.SessionComposables
import sharing.ShareState
import shared.SharedComposables
import sheets.SheetComponents
import testing.TestTags
import app.richtext.TextLayoutInfo
import textlayout.TextSlot
import theme.ThemeColors
import theme.ThemeLocals
import toastdata.ToastData
import toasts.ToastModel
import toggles.ToggleVariant
import toggleui.ToggleComponent
import transitions.AnimatedVisibilities
import transitions.EnterExitTransitions
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ui.ModifierMaterializer
import unit.Constraints
import widgets.BoxContent
import viewmodel.ViewModelOwners

// Holds up to four captured values; [id] selects which composable call invoke() performs.
class ComposeLambda : (Any?, Any?) -> Any? {
    /**
     * Picks the branch of invoke(). It is a val set once by a constructor, so a given instance
     * always performs the same call.
     */
    val id: Int
    /**
     * The four slots are untyped; what each holds depends on id. Each case casts slots back with
     * nullable casts: a null passes through, but a value of the wrong type throws
     * ClassCastException when invoke() runs, not when the object is built.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?

    constructor(host: EmbeddedHost?, uri: Uri?, firstAction: Function0<*>?, secondAction: Function0<*>?) {
        // Fixed to case 18. The values are stored out of parameter order (uri in fourth, the two
        // actions in second and third) because that is where case 18 reads them.
        id = 18
        first = host
        fourth = uri
        second = firstAction
        third = secondAction
    }

    /**
     * For every case except 28, param1 is the Composer and param2 the Int change bits, and the
     * result is Unit. In case 28, param1 is a SubcomposeMeasureScope, param2 is Constraints, and
     * the result is whatever LayoutResults.layout returns.
     */
    override fun invoke(param1: Any?, param2: Any?): Any? {
        return when (id) {
            // The plain forwarding cases ignore param2. They pass updateChangedFlags of a fixed
            // number, and the callee decides itself whether to skip.
            0 -> {
                val screenState = first as ScreenState?
                val firstAction = second as Function0<*>?
                val secondAction = third as Function0<*>?
                val thirdAction = fourth as Function0<*>?
                val composer = param1 as Composer
                // Slot order here is state, then three actions in second, third and fourth.
                ContentScreens.screen(screenState, firstAction, secondAction, thirdAction, composer, ComposeRuntime.updateChangedFlags(1))
                Unit
            }
            1 -> {
                // Cases 1 and 2 call the same settingRow with the same first three slots. Case 1
                // forwards at once with updateChangedFlags(3073); case 2 checks for skipping first
                // and passes the literal 3072.
                val settingType = first as BackgroundAudioSettingTypeViewItem?
                val title = second as String?
                val settingsState = third as AudioSettingsState?
                val eventHandler = fourth as UiEventHandler?
                val composer = param1 as Composer
                BackgroundAudioSettings.settingRow(settingType, title, settingsState, eventHandler, composer, ComposeRuntime.updateChangedFlags(3073))
                Unit
            }
            2 -> {
                // The fourth slot is cast to AudioSettingsHandler here, whereas case 1 casts it to
                // UiEventHandler.
                val settingType = first as BackgroundAudioSettingTypeViewItem?
                val title = second as String?
                val settingsState = third as AudioSettingsState?
                val settingsHandler = fourth as AudioSettingsHandler?
                val composer = param1 as Composer
                val changed = param2 as Int
                // Only the low two bits are tested. Example: changed = 2 gives 2 and 3 = 2, so
                // paramsChanged is false and the call may be skipped; changed = 3 or 0 gives true,
                // so the row is rendered.
                val paramsChanged = (changed and 3) != 2
                // Bit 0 is handed on separately, so shouldExecute can still force execution when
                // the composer is otherwise skipping.
                val forceFlag = changed and 1
                val composerImpl = composer as Composer
                // If this returns false, skipToGroupEnd keeps the previously composed content for
                // this group in place of re-running the row.
                if (composerImpl.shouldExecute(paramsChanged, forceFlag)) {
                    BackgroundAudioSettings.settingRow(settingType, title, settingsState, settingsHandler, composer, 3072)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            3 -> {
                // The fourth slot must already be a ComposableLambdaImpl holding the sheet body;
                // it is passed through unchanged.
                val sheetState = first as SheetState?
                val sheetColors = second as SheetColors?
                val sheetDefaults = third as SheetDefaults?
                val content = fourth as ComposableLambdaImpl?
                val composer = param1 as Composer
                SheetComponents.sheet(sheetState, sheetColors, sheetDefaults, content, composer, ComposeRuntime.updateChangedFlags(3073))
                Unit
            }
            4 -> {
                // Cases 4, 7, 10 and 12 share one slot layout (modifier, click action, variant,
                // style) and differ only in the variant type and the target call.
                val modifier = first as Modifier?
                val onClick = second as Function0<*>?
                val variant = third as PrimaryVariant?
                val style = fourth as DesignStyle?
                val composer = param1 as Composer
                PrimaryComponent.render(modifier, onClick, variant, style, composer, ComposeRuntime.updateChangedFlags(1))
                Unit
            }
            5 -> {
                // Cases 5, 20 and 24 read the same slots, a meditation type, a click action, a
                // settings state and an event handler, and differ only in the state type and the
                // settings screen called.
                val meditationType = first as MeditationType?
                val onClick = second as Function0<*>?
                val settingsState = third as TalvoVioState?
                val eventHandler = fourth as UiEventHandler?
                val composer = param1 as Composer
                MeditationComposables.settingsScreen(meditationType, onClick, settingsState, eventHandler, composer, ComposeRuntime.updateChangedFlags(1))
                Unit
            }
            6 -> {
                // Cases 6 and 17 read the click action from second and two callbacks from third
                // and fourth. The callee receives them in a different order than the slots: state,
                // callbacks, then action.
                val durationState = first as MeditationDurationState?
                val firstCallback = third as Function1<*, *>?
                val secondCallback = fourth as Function1<*, *>?
                val onClick = second as Function0<*>?
                val composer = param1 as Composer
                MeditationComposables.durationPicker(durationState, firstCallback, secondCallback, onClick, composer, ComposeRuntime.updateChangedFlags(1))
                Unit
            }
            7 -> {
                val modifier = first as Modifier?
                val onClick = second as Function0<*>?
                val variant = third as ToggleVariant?
                val style = fourth as DesignStyle?
                val composer = param1 as Composer
                ToggleComponent.render(modifier, onClick, variant, style, composer, ComposeRuntime.updateChangedFlags(1))
                Unit
            }
            8 -> {
                // The click action sits in second and the model in first, matching the dedicated
                // id-8 constructor below.
                val onClick = second as Function0<*>?
                val model = first as ProgressModel?
                val primaryProgress = third as State?
                val secondaryProgress = fourth as State?
                val composer = param1 as Composer
                val changed = param2 as Int
                val paramsChanged = (changed and 3) != 2
                val forceFlag = changed and 1
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(paramsChanged, forceFlag)) {
                    // The model and both progress states are dereferenced with !!, so a null in
                    // first, third or fourth throws here, and only on the branch that renders.
                    // Each state value must be a Number; it is narrowed to Float. For example, a
                    // value of 1 becomes 1.0f.
                    SharedComposables.progressContent(onClick, model!!.primaryValue, model.secondaryValue,
                        (primaryProgress!!.getValue() as Number).toFloat(),
                        (secondaryProgress!!.getValue() as Number).toFloat(), composer, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            9 -> {
                // Slot order is state, two actions, then a one-argument callback in fourth.
                val courseState = first as CourseState?
                val firstAction = second as Function0<*>?
                val secondAction = third as Function0<*>?
                val callback = fourth as Function1<*, *>?
                val composer = param1 as Composer
                CourseComposables.courseContent(courseState, firstAction, secondAction, callback, composer, ComposeRuntime.updateChangedFlags(1))
                Unit
            }
            10 -> {
                val modifier = first as Modifier?
                val onClick = second as Function0<*>?
                val variant = third as ChipVariant?
                val style = fourth as DesignStyle?
                val composer = param1 as Composer
                ChipComponent.render(modifier, onClick, variant, style, composer, ComposeRuntime.updateChangedFlags(1))
                Unit
            }
            11 -> {
                // The reminder item is in first and the reminder state in second, unlike most
                // cases, where state sits in first or third.
                val reminder = first as ReminderViewItem?
                val reminderState = second as ReminderState?
                val eventHandler = third as UiEventHandler?
                val callback = fourth as Function1<*, *>?
                val composer = param1 as Composer
                ReminderComposables.reminderRow(reminder, reminderState, eventHandler, callback, composer, ComposeRuntime.updateChangedFlags(1))
                Unit
            }
            12 -> {
                // Same slot layout as case 4, with a BadgeVariant in third.
                val modifier = first as Modifier?
                val onClick = second as Function0<*>?
                val variant = third as BadgeVariant?
                val style = fourth as DesignStyle?
                val composer = param1 as Composer
                com.bumptech.glide.i_2.h(modifier, onClick, variant, style, composer, ComposeRuntime.updateChangedFlags(1))
                Unit
            }
            13 -> {
                // The filter state sits in third, the callback in fourth and the click action in
                // second, matching the constructor that takes a callback and an action.
                val modifier = first as Modifier?
                val filterState = third as FilterState?
                val callback = fourth as Function1<*, *>?
                val onClick = second as Function0<*>?
                val composer = param1 as Composer
                FilterComposables.filterBar(modifier, filterState, callback, onClick, composer, ComposeRuntime.updateChangedFlags(1))
                Unit
            }
            14 -> {
                // Two DesignStyle values are read, from second and fourth; the sheet controller
                // sits between them in third.
                val cardVariant = first as CardVariant?
                val style = second as DesignStyle?
                val sheetController = third as SheetController?
                val secondaryStyle = fourth as DesignStyle?
                val composer = param1 as Composer
                SheetComponents.actionSheet(cardVariant, style, sheetController, secondaryStyle, composer, ComposeRuntime.updateChangedFlags(4673))
                Unit
            }
            15 -> {
                // The callback is in first and the click action in second, matching the dedicated
                // id-15 constructor.
                val onClick = second as Function0<*>?
                val callback = first as Function1<*, *>?
                val searchState = third as SearchState?
                val text = fourth as String?
                val composer = param1 as Composer
                SearchComposables.searchField(onClick, callback, searchState, text, composer, ComposeRuntime.updateChangedFlags(1))
                Unit
            }
            16 -> {
                // The item is read only inside the rendering branch, so a null first slot throws
                // there and not when composition is skipped.
                val item = first as LibraryItem?
                val firstAction = second as Function0<*>?
                val secondAction = third as Function0<*>?
                val thirdAction = fourth as Function0<*>?
                val composer = param1 as Composer
                val changed = param2 as Int
                val paramsChanged = (changed and 3) != 2
                val forceFlag = changed and 1
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(paramsChanged, forceFlag)) {
                    // The title, image, description, count and extra come from item.details; the
                    // label, caption and highlighted flag come from the item itself.
                    val details = item!!.details
                    val title = details.title
                    val image = details.image
                    val label = item.label
                    val description = details.description
                    val caption = item.caption
                    val highlighted = item.highlighted
                    val count = details.count
                    // count > 0 feeds two boolean arguments. For example, a count of 0 makes both
                    // false, and a count of 3 makes both true. The three actions go to three
                    // separate parameter positions.
                    ListItems.listItem(null, title, image, false, null, label, description, false, caption, firstAction, count > 0, highlighted, true, count > 0, secondAction, null,
                        null, details.extra, thirdAction, composer, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            17 -> {
                val lessonState = first as LessonState?
                val firstCallback = third as Function1<*, *>?
                val secondCallback = fourth as Function1<*, *>?
                val onClick = second as Function0<*>?
                val composer = param1 as Composer
                LessonComposables.lessonContent(lessonState, firstCallback, secondCallback, onClick, composer, ComposeRuntime.updateChangedFlags(1))
                Unit
            }
            18 -> {
                // Slot reads mirror the id-18 constructor: host in first, actions in second and
                // third, and uri in fourth.
                val host = first as EmbeddedHost?
                val uri = fourth as Uri?
                val firstAction = second as Function0<*>?
                val secondAction = third as Function0<*>?
                val composer = param1 as Composer
                val changed = param2 as Int
                val paramsChanged = (changed and 3) != 2
                val forceFlag = changed and 1
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(paramsChanged, forceFlag)) {
                    // This scope is created before the view model is resolved because it is passed
                    // to resolveViewModel as one of its inputs.
                    val scope = SharedComposables.rememberScope(TypeQualifier(MediaViewModel::class), composer)
                    val owner = ViewModelOwners.current(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val extras = ViewModelExtras.defaultExtras(owner)
                    // The view model is keyed to the owner's viewModelStore with default extras,
                    // so a recomposition under the same owner resolves it from that store.
                    val viewModel = ViewModelResolver.resolveViewModel(MediaViewModel::class, owner.viewModelStore, null, extras, scope,
                        null) as MediaViewModel
                    val modifier: Modifier
                    // The two branches open replace groups with different keys, so the composer
                    // keeps their slots apart when host switches between null and non-null.
                    if (host != null) {
                        composerImpl.startReplaceGroup(1684148894)
                        composerImpl.endReplaceGroup()
                        modifier = SizeModifiers.fillMaxSize
                    } else {
                        composerImpl.startReplaceGroup(1684203206)
                        val fill = SizeModifiers.fillMaxSize
                        val colorsLocal = ThemeLocals.localColors
                        // With no host, the box fills the size and gets the theme background
                        // colour read from the composition local, drawn in a rectangle shape.
                        modifier = Backgrounds.background(fill, (composerImpl.consume(colorsLocal) as ThemeColors).backgroundColor(), Shapes.rectangle)
                        composerImpl.endReplaceGroup()
                    }
                    // Emits a Box layout node around the screen content.
                    val measurePolicy = Boxes.measurePolicy(Alignment.TopStart, false)
                    // The compound key hash and current local map are captured before the node
                    // starts, then written onto it below.
                    val keyHash = composerImpl.compoundKeyHash.hashCode()
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materializedModifier = ModifierMaterializer.materialize(composer, modifier)
                    val factory = NodeOps.nodeFactory
                    // The node is created only while the composer is inserting; on recomposition
                    // the existing node is reused. The setters below run in both cases.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    // The measure policy, locals, key hash, node callback and modifier are applied
                    // in a fixed sequence each time the group runs.
                    ComposeRuntime.setNodeValue(composer, measurePolicy, NodeOps.setMeasurePolicy)
                    ComposeRuntime.setNodeValue(composer, localMap, NodeOps.setLocals)
                    ComposeRuntime.setNodeValue(composer, keyHash, NodeOps.setKeyHash)
                    ComposeRuntime.applyNodeCallback(composer, NodeOps.nodeCallback)
                    ComposeRuntime.setNodeValue(composer, materializedModifier, NodeOps.setModifier)
                    // The media screen, then the trailing box content, are composed as children
                    // between the start of the node and endNode.
                    MediaScreens.mediaScreen(viewModel, uri, firstAction, secondAction, null, host, composer, 0)
                    BoxContent.trailingContent(composer, 0)
                    // This must pair with startReusableNode above. Leaving it out would leave the
                    // node open and misnest every later group.
                    composerImpl.endNode()
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            19 -> {
                // Slot reads mirror the id-19 constructor: toast in first, dismiss action in
                // second, context in third and config in fourth.
                val toast = first as ToastModel?
                val context = third as Context?
                val onDismiss = second as Function0<*>?
                val config = fourth as ToastConfig?
                val composer = param1 as Composer
                val changed = param2 as Int
                val paramsChanged = (changed and 3) != 2
                val forceFlag = changed and 1
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(paramsChanged, forceFlag)) {
                    // Each rememberedValue call reads the next slot in sequence. Here these are
                    // host state, visibility, effect, and both offsets, so these reads must keep
                    // this order across recompositions.
                    var hostValue = composerImpl.rememberedValue()
                    val empty = Slots.empty
                    // Slots.empty marks a slot that has never been written. The host state is
                    // created on first composition and then kept for the life of this group.
                    if (hostValue === empty) {
                        hostValue = ToastHostState()
                        composerImpl.updateRememberedValue(hostValue)
                    }
                    val hostState = hostValue as ToastHostState
                    // Mapped fresh on every run that executes, so a new ToastData instance can
                    // appear each time. That instance is one of the effect's inputs below.
                    val toastData: ToastData = CommonMappers.toToastData(toast, context)
                    // Visibility starts as false on first composition. The same MutableState is
                    // handed to ToastEffect and read below to drive the animation.
                    var visibleValue = composerImpl.rememberedValue()
                    if (visibleValue === empty) {
                        visibleValue = ComposeRuntime.mutableStateOf(false)
                        composerImpl.updateRememberedValue(visibleValue)
                    }
                    val visibleState = visibleValue as MutableState
                    val effectKey = Unit
                    // The results are combined with a non-short-circuit or, so all four changed
                    // checks always run and each updates its own slot. Stopping at the first true
                    // would shift the slots read after it.
                    val inputsChanged = composerImpl.changed(toast) or composerImpl.changedInstance(onDismiss) or
                        composerImpl.changedInstance(toastData) or composerImpl.changed(config)
                    var effect = composerImpl.rememberedValue()
                    // The effect is rebuilt whenever any input changed, or on first composition;
                    // otherwise the remembered one is reused.
                    if (inputsChanged || effect === empty) {
                        val toastEffect = ToastEffect(hostState, toastData, config, onDismiss, visibleState, toast, null)
                        composerImpl.updateRememberedValue(toastEffect)
                        effect = toastEffect
                    }
                    // The effect is launched under the constant key Unit and receives the current
                    // effect object.
                    ComposeRuntime.launchedEffect(composer, effectKey, effect as Function2<*, *, *>)
                    // The toast box wraps its content at toast alignment, adds system padding and
                    // carries the test tag used to find it.
                    val toastModifier = TestTags.testTag(Paddings.systemPadding(SizeModifiers.wrapContent(Modifier, Alignments.toastAlignment, 2)), "Element Toast")
                    val dimensLocal = DimensLocals.localDimens
                    // Only the bottom padding is set, taken from the Dimens composition local; the
                    // other three sides are passed as 0.
                    val paddedModifier = Paddings.padding(toastModifier, 0.0f, 0.0f, 0.0f, (composerImpl.consume(dimensLocal) as Dimens).bottomPadding, 7)
                    // Emits a Box layout node around the animated toast.
                    val measurePolicy = Boxes.measurePolicy(Alignment.TopStart, false)
                    val keyHash = composerImpl.compoundKeyHash.hashCode()
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materializedModifier = ModifierMaterializer.materialize(composer, paddedModifier)
                    val factory = NodeOps.nodeFactory
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeRuntime.setNodeValue(composer, measurePolicy, NodeOps.setMeasurePolicy)
                    ComposeRuntime.setNodeValue(composer, localMap, NodeOps.setLocals)
                    ComposeRuntime.setNodeValue(composer, keyHash, NodeOps.setKeyHash)
                    ComposeRuntime.applyNodeCallback(composer, NodeOps.nodeCallback)
                    ComposeRuntime.setNodeValue(composer, materializedModifier, NodeOps.setModifier)
                    // Read after the node starts, so a change to visibleState recomposes this
                    // group and updates AnimatedVisibility.
                    val isVisible = visibleState.getValue() as Boolean
                    // Slide in uses a spring with the arguments 0.5 and 200, while the fades and
                    // slide out use tweens of the config duration.
                    val springSpec = AnimationSpecs.spring(0.5f, 200.0f, null, 4)
                    // Remembered so that the same offset function object is reused on each
                    // recomposition instead of a new one being built.
                    var slideInOffset = composerImpl.rememberedValue()
                    if (slideInOffset === empty) {
                        slideInOffset = kotlinx.datetime.internal.format.parser.b_2(27)
                        composerImpl.updateRememberedValue(slideInOffset)
                    }
                    val slideIn = EnterExitTransitions.slideIn(slideInOffset as Function1<*, *>, springSpec)
                    // config is dereferenced with !!, so a null config throws here. The duration
                    // is truncated to Int; for example, 250.9 becomes 250.
                    val duration = config!!.animationDuration.toInt()
                    // The enter transition is the spring slide combined with a fade in of the same
                    // duration as the exit.
                    val enterTransition = slideIn.plus(EnterExitTransitions.fadeIn(AnimationSpecs.tween(duration, 0, null, 6), 2))
                    val exitSpec = AnimationSpecs.tween(duration, 0, null, 6)
                    var slideOutOffset = composerImpl.rememberedValue()
                    if (slideOutOffset === empty) {
                        slideOutOffset = kotlinx.datetime.internal.format.parser.b_2(27)
                        composerImpl.updateRememberedValue(slideOutOffset)
                    }
                    // The content lambda is remembered with a fixed key and captures hostState and
                    // toastData, so the toast body reads the same host state the effect receives.
                    AnimatedVisibilities.animatedVisibility(isVisible, null, enterTransition,
                        EnterExitTransitions.slideOut(slideOutOffset as Function1<*, *>, exitSpec).plus(EnterExitTransitions.fadeOut(AnimationSpecs.tween(duration, 0, null, 6), 2)), null,
                        ComposableLambdas.rememberLambda(1222589313, ContentLambda(12, hostState, toastData), composer), composer, 196608, 18)
                    // This closes the toast Box opened by startReusableNode above;
                    // AnimatedVisibility is its only child here.
                    composerImpl.endNode()
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            20 -> {
                val meditationType = first as MeditationType?
                val onClick = second as Function0<*>?
                val settingsState = third as SessionSettingsState?
                val eventHandler = fourth as UiEventHandler?
                val composer = param1 as Composer
                SessionComposables.settingsScreen(meditationType, onClick, settingsState, eventHandler, composer, ComposeRuntime.updateChangedFlags(1))
                Unit
            }
            21 -> {
                // Cases 21 and 22 share one layout: text in first, click action in second, state
                // in third and modifier in fourth.
                val text = first as String?
                val profileState = third as ProfileState?
                val onClick = second as Function0<*>?
                val modifier = fourth as Modifier?
                val composer = param1 as Composer
                ProfileComposables.profileHeader(text, profileState, onClick, modifier, composer, ComposeRuntime.updateChangedFlags(1))
                Unit
            }
            22 -> {
                val text = first as String?
                val accountState = third as AccountState?
                val onClick = second as Function0<*>?
                val modifier = fourth as Modifier?
                val composer = param1 as Composer
                ProfileComposables.accountHeader(text, accountState, onClick, modifier, composer, ComposeRuntime.updateChangedFlags(1))
                Unit
            }
            23 -> {
                // The scroll state comes from the third slot, so the caller owns it and it
                // persists as long as the caller keeps it.
                val modifier = first as Modifier?
                val callback = second as Function1<*, *>?
                val scrollState = third as ScrollState?
                val journalState = fourth as JournalState?
                val composer = param1 as Composer
                JournalComposables.journalList(modifier, callback, scrollState, journalState, composer, ComposeRuntime.updateChangedFlags(1))
                Unit
            }
            24 -> {
                val meditationType = first as MeditationType?
                val onClick = second as Function0<*>?
                val settingsState = third as ProgramSettingsState?
                val eventHandler = fourth as UiEventHandler?
                val composer = param1 as Composer
                ProgramComposables.settingsScreen(meditationType, onClick, settingsState, eventHandler, composer, ComposeRuntime.updateChangedFlags(1))
                Unit
            }
            25 -> {
                // Player state is in first, two actions in second and third, and the modifier in
                // fourth.
                val playerState = first as PlayerState?
                val firstAction = second as Function0<*>?
                val secondAction = third as Function0<*>?
                val modifier = fourth as Modifier?
                val composer = param1 as Composer
                com.bumptech.glide.g_2.a(playerState, firstAction, secondAction, modifier, composer, ComposeRuntime.updateChangedFlags(1))
                Unit
            }
            26 -> {
                // Every slot is a plain value (modifier, two strings and an image source); no
                // callbacks are captured.
                val modifier = first as Modifier?
                val title = second as String?
                val subtitle = third as String?
                val image = fourth as ImageSource?
                val composer = param1 as Composer
                HeaderComposables.header(modifier, title, subtitle, image, composer, ComposeRuntime.updateChangedFlags(1))
                Unit
            }
            27 -> {
                // The fourth slot is cast to y_2 and passed through unchanged.
                val shareState = first as ShareState?
                val text = second as String?
                val navigationSource = third as NavigationSource?
                val session = fourth as y_2?
                val composer = param1 as Composer
                ShareComposables.shareSheet(shareState, text, navigationSource, session, composer, ComposeRuntime.updateChangedFlags(1))
                Unit
            }
            28 -> {
                // This case is a measure step: layoutInfo receives text layout data or null, and
                // spacing is read as an Int when computing the secondary offset.
                val layoutInfo = first as MutableState?
                val content = second as ComposableLambdaImpl?
                val modifier = third as Modifier?
                val spacing = fourth as IntState?
                val scope = param1 as SubcomposeMeasureScope
                val constraints = param2 as Constraints
                // This copy sets the maximum width to Int.MAX_VALUE, so the main text is measured
                // at its unconstrained width before being compared with the real limit.
                val looseConstraints = Constraints.copy(constraints.value, 0, Int.MAX_VALUE, 0, 0, 13)
                val mainRef = kotlin.jvm.internal.l0_2(0)
                val mainSlot = TextSlot.MainText
                val mainContent = SlotContentLambda(content, modifier, 2)
                // Each subcompose uses a distinct TextSlot key, so the main and secondary slots
                // are composed separately within the same measure pass.
                val mainPlaceable = (scope.subcompose(mainSlot, ComposableLambdaImpl(mainContent, true, -222574059)).first() as Measurable).measure(looseConstraints)
                mainRef.a = mainPlaceable
                val secondaryRef = kotlin.jvm.internal.l0_2(0)
                val mainWidth = mainPlaceable.width
                val maxConstraints = constraints.value
                // Example: with a maximum width of 300, a main width of 240 fits. The secondary
                // slot is then measured with the original constraints, layoutInfo is cleared, and
                // the layout height comes from that secondary placeable.
                if (mainWidth <= Constraints.maxWidth(maxConstraints)) {
                    // Main text fits: measure the secondary text in its place instead.
                    val secondarySlot = TextSlot.SecondaryText
                    val secondaryContent = SlotContentLambda(content, modifier, 3)
                    mainRef.a = (scope.subcompose(secondarySlot, ComposableLambdaImpl(secondaryContent, true, 1919621083)).first() as Measurable).measure(maxConstraints)
                    layoutInfo!!.setValue(null)
                } else {
                    // Integer division: a maximum width of 300 gives a gap of 100, and 301 also
                    // gives 100.
                    val gap = Constraints.maxWidth(maxConstraints) / 3
                    // Example: a main width of 360 and a maximum of 300 store TextLayoutInfo(460,
                    // 300).
                    layoutInfo!!.setValue(TextLayoutInfo((mainRef.a as Placeable).width + gap, Constraints.maxWidth(maxConstraints)))
                    val currentWidth = (mainRef.a as Placeable).width
                    // Example: a spacing of 20, a width of 360 and a gap of 100 give an offset of
                    // 480.
                    val offset = spacing!!.getIntValue() + currentWidth + gap
                    // The secondary slot is subcomposed only when room remains. With a maximum of
                    // 300 and an offset of 480, the difference is negative, so nothing is assigned
                    // to secondaryRef.
                    if (Constraints.maxWidth(maxConstraints) - offset > 0) {
                        val secondarySlot = TextSlot.SecondaryText
                        val secondaryContent = SlotContentLambda(content, modifier, 4)
                        val secondaryPlaceable = (scope.subcompose(secondarySlot, ComposableLambdaImpl(secondaryContent, true, -302064637)).first() as Measurable).measure(looseConstraints)
                        // The pair keeps the secondary placeable together with the x offset
                        // computed above, for the placement lambda.
                        secondaryRef.a = Pair(secondaryPlaceable, offset)
                    }
                }
                // The layout is always as wide as the maximum constraint width. Its height is that
                // of whatever placeable mainRef holds at this point.
                LayoutResults.layout(scope, Constraints.maxWidth(maxConstraints), (mainRef.a as Placeable).height, PlacementLambda(mainRef, secondaryRef, spacing, 29))
            }
            else -> {
                // Any id outside 0 to 28, including a negative one, reaches this branch and is
                // treated as the onboarding case.
                val firstCallback = first as Function1<*, *>?
                val onboardingState = third as OnboardingState?
                val onClick = second as Function0<*>?
                val secondCallback = fourth as Function1<*, *>?
                val composer = param1 as Composer
                // The onboarding screen is the only call here that forwards
                // updateChangedFlags(65).
                OnboardingComposables.onboardingScreen(firstCallback, onboardingState, onClick, secondCallback, composer, ComposeRuntime.updateChangedFlags(65))
                Unit
            }
        }
    }

    /**
     * Fixed to case 19. The context is stored in third and the dismiss action in second, because
     * case 19 reads them from those slots.
     */
    constructor(toast: ToastModel?, context: Context?, onDismiss: Function0<*>?, config: ToastConfig?) {
        id = 19
        first = toast
        third = context
        second = onDismiss
        fourth = config
    }

    /**
     * General form: caseId becomes id and each value goes to the slot of the same position, so the
     * caller must match the slot order of that case.
     */
    constructor(firstValue: Any?, secondValue: Any?, thirdValue: Any?, fourthValue: Any?, caseId: Int) {
        id = caseId
        first = firstValue
        second = secondValue
        third = thirdValue
        fourth = fourthValue
    }

    /**
     * Stores exactly as the five-argument form; only caseId affects which case runs.
     */
    constructor(firstValue: Any?, secondValue: Any?, thirdValue: Any?, fourthValue: Any?, @Suppress("UNUSED_PARAMETER") tag: Int, caseId: Int) {
        id = caseId
        first = firstValue
        second = secondValue
        third = thirdValue
        fourth = fourthValue
    }

    /**
     * The action is stored in second and thirdValue in third, fitting cases that read a click
     * action from the second slot.
     */
    constructor(firstValue: Any?, thirdValue: Any?, action: Function0<*>?, fourthValue: Any?, @Suppress("UNUSED_PARAMETER") tag: Int, caseId: Int) {
        id = caseId
        first = firstValue
        third = thirdValue
        second = action
        fourth = fourthValue
    }

    /**
     * The callback is stored in fourth and the action in second, fitting cases 13 and 17, which
     * read those slots.
     */
    constructor(firstValue: Any?, thirdValue: Any?, callback: Function1<*, *>?, action: Function0<*>?, @Suppress("UNUSED_PARAMETER") tag: Int, caseId: Int) {
        id = caseId
        first = firstValue
        third = thirdValue
        fourth = callback
        second = action
    }

    /**
     * Fixed to case 8. Case 8 casts the third and fourth slots to State and reads their values, so
     * the progress arguments must be State objects when invoked.
     */
    constructor(onClick: Function0<*>?, model: ProgressModel?, primaryProgress: AnimatedValue?, secondaryProgress: AnimatedValue?) {
        id = 8
        second = onClick
        first = model
        third = primaryProgress
        fourth = secondaryProgress
    }

    /**
     * Fixed to case 15: the callback is in first, the click action in second, the search state in
     * third and the text in fourth.
     */
    constructor(onClick: Function0<*>?, callback: Function1<*, *>?, searchState: SearchState?, text: String?, @Suppress("UNUSED_PARAMETER") tag: Int) {
        id = 15
        second = onClick
        first = callback
        third = searchState
        fourth = text
    }
}

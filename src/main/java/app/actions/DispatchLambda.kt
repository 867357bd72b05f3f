/*
 * Gives one Function2 class many bodies: caseIndex picks which one runs, arg1 and arg2 are fixed
 * at construction, and p1 and p2 are supplied on each call. Most cases treat p1 as a Compose
 * Composer and hand the captured pair, with updated changed flags, to a screen or layout function.
 * Cases 8, 9, 10, 15 and 20 also read p2 as the changed bitmask and skip their body when the
 * composer reports no work. Case 0 fills a text-selection menu, and cases 17 and 18 are float
 * callbacks that keep running state in a shared Ref.FloatRef.
 */
package app.actions

import android.content.Context
import android.os.Build
import app.account.AccountViewModel
import app.account.navigation.AccountNavigator
import app.alignment.ContentAlignment
import app.bottomsheet.BottomSheetCallback
import app.bottomsheet.BottomSheetState
import app.dispatch3.BottomSheetViewModel
import app.boxes.BoxLayouts
import app.callbacks.IndexedLambda
import app.ixretor.IxreTorViewModel

import app.compose.lambda.ComposableLambdaKt
import app.confirmationcode.NavigationEffectHandler
import app.contentlist.action.ContentViewModel
import kotlinx.coroutines.CoroutineScope
import app.quatatix.CourseTrackPresenter
import app.coursetrack.ui.CourseTrackScreens
import app.course.events.DownloadedCoursesViewModel
import app.flow.EventHandler
import app.foundation.LayoutContent
import app.foundation.LayoutScope
import app.gestures.DragHandler
import app.gestures.ScrollHandler
import app.handlers.ResultHandler
import app.info.InfoItem
import app.info.ui.InfoComposables
import app.layout.SizeModifiers
import app.loading.Loaders
import app.material.Buttons
import app.material.SlotContent
import app.material.SlotRenderer
import app.material.SlotState
import app.material.TextAppearanceProvider
import app.menu.MenuBuilder
import app.notifications.settings.MomentSettingsViewModel
import app.navigation9.FragmentHost
import app.navigation.mapper.NavigationEventMapper
import app.dalrevio.SettingsViewModel
import fenvitec.EditablePinnedItemsViewItem
import fenvitec.PinnedItemsEditorViewModel
import app.fenvitec.ui.PinnedItemsEditorScreens
import app.postday.PostDayViewModel
import app.caldelix.postplay.PostDayEventHandler
import app.profile.ProfileEventNavigator
import app.profile.ProfileFragmentArgs
import app.profile.ui.ProfileScreen
import app.settings2.QuotesSettingsNavigator
import app.results.ResultWrapper
import app.routes.ScreenRoutes
import app.runtime.ChangedFlags
import androidx.compose.runtime.Composer
import app.screens.FlowScreens
import searchfilter.ui.SearchViewModel
import app.ui.series.PinnedListScreens
import app.shapes.Shapes
import app.sheets.BottomSheets
import app.sleep.SleepCardState
import app.sleep.SleepExperienceState
import app.sleep.SleepListState
import app.contentcards.SleepExperienceComposables
import app.widget.subscribe.TelteRioViewModel
import app.subscribe.ui.SubscribeScreens
import app.typeface.TextAppearance
import di.factories.TextRange
import app.text.Units
import app.textmenu.Helpers
import app.theme.Dimens
import app.theme.ThemeLocals
import app.trial.TrialComposables
import androidx.compose.ui.Modifier
import app.ui.UiModifier
import app.widgets.ContentDefaults
import app.widgets.StyleProvider
import app.widgets.StyledContent
import kotlin.jvm.internal.Ref
import org.quasania.presentation.features.openAccessTrial.OpenAccessTrialViewItem
import org.quasania.presentation.features.profile.ProfileFragment

/**
 * Runs one of several composable bodies or callbacks, chosen by [caseIndex],
 * with the two captured values [arg1] and [arg2].
 */
class DispatchLambda(
    val caseIndex: Int,
    val arg1: Any?,
    val arg2: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Takes caseIndex last and passes it, with the captured pair, to the primary constructor.
     */
    constructor(arg1: Any?, arg2: Any?, flags: Int, caseIndex: Int) : this(caseIndex, arg1, arg2)

    /**
     * Each branch casts arg1, arg2, p1 and p2 to the types it expects, so pairing a caseIndex with
     * the wrong arguments fails with ClassCastException. Every branch returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // Menu case: arg1 is the text helper, arg2 the coroutine scope, p1 the menu being
                // built and p2 the Android context.
                val helpers = arg1 as ComposeHelpers
                val scope = arg2 as CoroutineScope
                val menu = p1 as MenuBuilder
                val context = p2 as Context
                val editable = helpers.isEditable()
                val selectedText = helpers.selectedText()
                val text: String? = selectedText?.text
                var range: TextRange? = null
                // With no selection, range stays null, so process-text items are never added and
                // only the launcher runs on the menu.
                val selection = helpers.selection
                if (selection != null) {
                    // The packed selection keeps one offset in the high 32 bits and the other in
                    // the low 32. For example, (3 shl 32) or 7 splits into 3 and 7 through the
                    // shift and mask, and each is mapped separately.
                    val packed = selection.packedValue
                    val mapping = helpers.offsetMapping
                    // Maps both ends of the selection into the transformed text.
                    val mapped = Units.packRange(
                        mapping.originalToTransformed((packed shr 32).toInt()),
                        mapping.originalToTransformed((packed and 0xffffffffL).toInt()),
                    )
                    range = TextRange(mapped)
                }
                val provider = helpers.menuProvider
                // Built once and used by both branches: either handed to the provider or run on
                // the menu here.
                val launcher = Launcher(helpers, scope, context, 1)
                TextMenuLocals.localMenu
                // The classifier path needs API 28 or later, text, a mapped range, and a provider
                // that is an ActionRunner. Then the provider gets the launcher to add classifier
                // items, and process-text items follow. In every other case the launcher runs on
                // the menu directly, and process-text items are added only when both text and
                // range are known.
                if (Build.VERSION.SDK_INT >= 28 && text != null && range != null && provider != null && provider is ActionRunner) {
                    provider.addClassifierItems(menu, text, range.packedValue, launcher)
                    Helpers.addProcessTextItems(menu, context, editable, text, range.packedValue)
                } else {
                    launcher.invoke(menu)
                    if (text != null && range != null) {
                        Helpers.addProcessTextItems(menu, context, editable, text, range.packedValue)
                    }
                }
                return Unit
            }
            1 -> {
                // Cases 1 to 7, 11 to 14, 16, 19 and 21 onward share one pattern. They hand the
                // captured pair to a composable with the composer from p1 and
                // ChangedFlags.update(1). None of them reads p2, so none skips itself here.
                val viewModel = arg1 as PostDayViewModel
                val eventHandler = arg2 as PostDayEventHandler
                val composer = p1 as Composer
                ScreenRoutes.postDayScreen(
                    viewModel,
                    eventHandler,
                    composer,
                    ChangedFlags.update(1)
                )
                return Unit
            }
            2 -> {
                val courseTrackPresenter = arg1 as CourseTrackPresenter
                val resultWrapper = arg2 as ResultWrapper
                val composer = p1 as Composer
                CourseTrackScreens.courseTrackScreen(
                    courseTrackPresenter,
                    resultWrapper,
                    composer,
                    ChangedFlags.update(1)
                )
                return Unit
            }
            3 -> {
                val eventHandler = arg1 as EventHandler
                val profileEventNavigator = arg2 as ProfileEventNavigator
                val composer = p1 as Composer
                FlowScreens.eventScreen(
                    eventHandler,
                    profileEventNavigator,
                    composer,
                    ChangedFlags.update(1)
                )
                return Unit
            }
            4 -> {
                val telteRioViewModel = arg1 as TelteRioViewModel
                val navigationEventMapper = arg2 as NavigationEventMapper
                val composer = p1 as Composer
                SubscribeScreens.telteRioScreen(
                    telteRioViewModel,
                    navigationEventMapper,
                    composer,
                    ChangedFlags.update(1)
                )
                return Unit
            }
            5 -> {
                val momentSettingsViewModel = arg1 as MomentSettingsViewModel
                val quotesSettingsNavigator = arg2 as QuotesSettingsNavigator
                val composer = p1 as Composer
                ScreenRoutes.momentSettingsScreen(
                    momentSettingsViewModel,
                    quotesSettingsNavigator,
                    composer,
                    ChangedFlags.update(1)
                )
                return Unit
            }
            6 -> {
                val ixreTorViewModel = arg1 as IxreTorViewModel
                val navigationEffectHandler = arg2 as NavigationEffectHandler
                val composer = p1 as Composer
                ScreenRoutes.ixreTorScreen(
                    ixreTorViewModel,
                    navigationEffectHandler,
                    composer,
                    ChangedFlags.update(1)
                )
                return Unit
            }
            7 -> {
                // Here arg1 does its own rendering, with arg2 as its layout scope.
                val layoutContent = arg1 as LayoutContent
                val layoutScope = arg2 as LayoutScope
                val composer = p1 as Composer
                layoutContent.render(
                    layoutScope,
                    composer,
                    ChangedFlags.update(1)
                )
                return Unit
            }
            8 -> {
                val openAccessTrialViewItem = arg1 as OpenAccessTrialViewItem
                val onClick = arg2 as Function0<*>
                val composer = p1 as Composer
                // p2 is the changed bitmask. dirty is false only when the low two bits are exactly
                // 2, and forceBit is bit 0. So changed 2 gives false and 0, changed 3 gives true
                // and 1, and changed 0 gives true and 0. When shouldExecute returns false, the
                // body is skipped with skipToGroupEnd.
                val changed = p2 as Int
                val dirty = (changed and 3) != 2
                val forceBit = changed and 1
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(dirty, forceBit)) {
                    // Each branch opens and closes its own replace group under a different key,
                    // which keeps the loading layout and the button layout apart in the
                    // composition.
                    if (openAccessTrialViewItem.isLoading) {
                        composerImpl.startReplaceGroup(1412580689)
                        val localDimens = ThemeLocals.localDimens
                        // Size and color both come from the Dimens in ThemeLocals.localDimens;
                        // consume is called again for the color instead of reusing this read.
                        val loaderSize = (composerImpl.consume(localDimens) as Dimens).loaderSize
                        val modifier = SizeModifiers.size(Modifier, loaderSize)
                        Loaders.indicator(
                            (composerImpl.consume(localDimens) as Dimens).loaderColor,
                            0,
                            2,
                            0L,
                            composerImpl,
                            modifier
                        )
                        composerImpl.endReplaceGroup(false)
                    } else {
                        composerImpl.startReplaceGroup(1412786126)
                        // onClick from arg2 is passed first, and the rounded shape takes its
                        // corner size from the same Dimens.
                        Buttons.button(
                            onClick,
                            null,
                            false,
                            Shapes.rounded((composerImpl.consume(ThemeLocals.localDimens) as Dimens).cornerSize),
                            null,
                            null,
                            TrialComposables.buttonLabel,
                            composerImpl,
                            805306368,
                            502
                        )
                        composerImpl.endReplaceGroup(false)
                    }
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            9 -> {
                val contentDefaults = arg1 as ContentDefaults
                val composableLambda = arg2 as ComposableLambda
                val composer = p1 as Composer
                val changed = p2 as Int
                val dirty = (changed and 3) != 2
                val forceBit = changed and 1
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(dirty, forceBit)) {
                    // Wraps the content from arg2 in a remembered StyledContent lambda and
                    // provides it under contentDefaults.style.
                    StyleProvider.provide(
                        contentDefaults.style,
                        ComposableLambdaKt.rememberLambda(905505767, StyledContent(composableLambda, 0, 0.toByte()), composer),
                        composer,
                        48
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            10 -> {
                val fragmentHost = arg1 as FragmentHost
                // args comes from the fragment in arg2; its value is read through getValue three
                // times below, once for each flag handed to the profile screen.
                val args = (arg2 as ProfileFragment).args
                val composer = p1 as Composer
                val changed = p2 as Int
                val dirty = (changed and 3) != 2
                val forceBit = changed and 1
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(dirty, forceBit)) {
                    ProfileScreen.render(
                        null,
                        ProfileEventNavigator(fragmentHost, 0),
                        fragmentHost,
                        (args.getValue() as ProfileFragmentArgs).isHistoryTabSelected,
                        (args.getValue() as ProfileFragmentArgs).openProfileFrom,
                        (args.getValue() as ProfileFragmentArgs).openCustomizeSheet,
                        composer,
                        0
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            11 -> {
                val list = arg1 as List<*>
                val collection = arg2 as Collection<*>
                val composer = p1 as Composer
                PinnedListScreens.pinnedListScreen(
                    list,
                    collection,
                    composer,
                    ChangedFlags.update(1)
                )
                return Unit
            }
            12 -> {
                val alignment = arg1 as ContentAlignment
                val composableLambda = arg2 as ComposableLambda
                val composer = p1 as Composer
                BoxLayouts.alignedBox(
                    alignment,
                    composableLambda,
                    composer,
                    ChangedFlags.update(1)
                )
                return Unit
            }
            13 -> {
                val experienceState = arg1 as SleepExperienceState
                val resultHandler = arg2 as ResultHandler
                val composer = p1 as Composer
                SleepExperienceComposables.experience(
                    experienceState,
                    resultHandler,
                    composer,
                    ChangedFlags.update(1)
                )
                return Unit
            }
            14 -> {
                val cardState = arg1 as SleepCardState
                val function1 = arg2 as Function1<*, *>
                val composer = p1 as Composer
                SleepExperienceComposables.card(
                    cardState,
                    function1,
                    composer,
                    ChangedFlags.update(1)
                )
                return Unit
            }
            15 -> {
                val listState = arg1 as SleepListState
                val function1 = arg2 as Function1<*, *>
                val composer = p1 as Composer
                val changed = p2 as Int
                val dirty = (changed and 3) != 2
                val forceBit = changed and 1
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(dirty, forceBit)) {
                    // Using or instead of || makes both changed calls run every time. The callback
                    // is rebuilt when either input changed or nothing has been remembered yet
                    // (Composer.Empty). Otherwise the remembered IndexedLambda is reused, so
                    // listScreen gets the same instance across recompositions.
                    val invalid = composerImpl.changed(listState) or composerImpl.changed(function1)
                    var callback = composerImpl.rememberedValue()
                    if (invalid || callback === Composer.Empty) {
                        callback = IndexedLambda(26, listState, function1)
                        composerImpl.updateRememberedValue(callback)
                    }
                    // Of the values this body holds, only the remembered callback reaches
                    // listScreen; listState and function1 reach it only through that callback.
                    FlowScreens.listScreen(
                        null,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        false,
                        null,
                        callback as Function1<*, *>,
                        composer,
                        0,
                        511
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            16 -> {
                val accountViewModel = arg1 as AccountViewModel
                val accountNavigator = arg2 as AccountNavigator
                val composer = p1 as Composer
                ScreenRoutes.accountScreen(
                    accountViewModel,
                    accountNavigator,
                    composer,
                    ChangedFlags.update(1)
                )
                return Unit
            }
            17 -> {
                val dragHandler = arg1 as DragHandler
                val floatRef = arg2 as Ref.FloatRef
                // p1 and p2 both go to onDrag, then p1 is stored in the shared FloatRef so whoever
                // holds the ref sees the last value.
                val value = p1 as Float
                dragHandler.onDrag(value, p2 as Float)
                floatRef.element = value
                return Unit
            }
            18 -> {
                val floatRef = arg1 as Ref.FloatRef
                val scrollHandler = arg2 as ScrollHandler
                val value = p1 as Float
                // Scrolls by the change since the stored value, then stores previous plus whatever
                // scrollBy returns. Example: previous 10 and p1 25 scroll by 15. A return of 15
                // stores 25, while a return of 5 stores 15, so the next call's delta still
                // includes the other 10.
                val previous = floatRef.element
                floatRef.element = scrollHandler.scrollBy(value - previous) + previous
                return Unit
            }
            19 -> {
                val info = arg1 as InfoItem
                val modifier = arg2 as UiModifier
                val composer = p1 as Composer
                InfoComposables.infoItem(
                    info,
                    modifier,
                    composer,
                    ChangedFlags.update(1)
                )
                return Unit
            }
            20 -> {
                val sheetState = arg1 as BottomSheetState
                val bottomSheetViewModel = arg2 as BottomSheetViewModel
                val composer = p1 as Composer
                val changed = p2 as Int
                val dirty = (changed and 3) != 2
                // Same skip test as in case 8, with the operands written the other way round.
                val forceBit = 1 and changed
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(dirty, forceBit)) {
                    // Only bottomSheetViewModel keys the remembered callback; sheetState goes
                    // straight to the sheet, so a new state on its own reuses the old
                    // BottomSheetCallback.
                    val invalid = composerImpl.changed(bottomSheetViewModel)
                    var onEvent = composerImpl.rememberedValue()
                    if (invalid || onEvent === Composer.Empty) {
                        onEvent = BottomSheetCallback(bottomSheetViewModel, 2)
                        composerImpl.updateRememberedValue(onEvent)
                    }
                    BottomSheets.sheet(
                        sheetState,
                        onEvent as Function1<*, *>,
                        null,
                        composer,
                        0
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            21 -> {
                val searchViewModel = arg1 as SearchViewModel
                val profileEventNavigator = arg2 as ProfileEventNavigator
                val composer = p1 as Composer
                com.bumptech.glide.e_2.i(
                    searchViewModel,
                    profileEventNavigator,
                    composer,
                    ChangedFlags.update(1)
                )
                return Unit
            }
            22 -> {
                val downloadedCoursesViewModel = arg1 as DownloadedCoursesViewModel
                val navigationEventMapper = arg2 as NavigationEventMapper
                val composer = p1 as Composer
                com.bumptech.glide.g_2.l(
                    downloadedCoursesViewModel,
                    navigationEventMapper,
                    composer,
                    ChangedFlags.update(1)
                )
                return Unit
            }
            23 -> {
                val settingsViewModel = arg1 as SettingsViewModel
                val profileEventNavigator = arg2 as ProfileEventNavigator
                val composer = p1 as Composer
                com.bumptech.glide.h_2.h(
                    settingsViewModel,
                    profileEventNavigator,
                    composer,
                    ChangedFlags.update(1)
                )
                return Unit
            }
            24 -> {
                val contentViewModel = arg1 as ContentViewModel
                val navigationEventMapper = arg2 as NavigationEventMapper
                val composer = p1 as Composer
                com.bumptech.glide.e_2.g(
                    contentViewModel,
                    navigationEventMapper,
                    composer,
                    ChangedFlags.update(1)
                )
                return Unit
            }
            25 -> {
                val slotContent = arg1 as SlotContent
                val message = arg2 as com.google.firebase.messaging.x_2
                val composer = p1 as Composer
                slotContent.render(
                    message,
                    composer,
                    ChangedFlags.update(1)
                )
                return Unit
            }
            26 -> {
                val slotRenderer = arg1 as SlotRenderer
                val slotState = arg2 as SlotState
                val composer = p1 as Composer
                // arg1 renders itself here with arg2 as its state, like case 7 and case 25.
                slotRenderer.render(
                    slotState,
                    composer,
                    ChangedFlags.update(1)
                )
                return Unit
            }
            27 -> {
                val textAppearance = arg1 as TextAppearance
                val function2 = arg2 as Function2<*, *, *>
                val composer = p1 as Composer
                TextAppearanceProvider.provide(
                    textAppearance,
                    function2,
                    composer,
                    ChangedFlags.update(1)
                )
                return Unit
            }
            28 -> {
                val pinnedItemsEditorViewModel = arg1 as PinnedItemsEditorViewModel
                val profileEventNavigator = arg2 as ProfileEventNavigator
                val composer = p1 as Composer
                PinnedItemsEditorScreens.editor(
                    pinnedItemsEditorViewModel,
                    profileEventNavigator,
                    composer,
                    ChangedFlags.update(1)
                )
                return Unit
            }
            else -> {
                // Reached for 29 and for every other caseIndex not matched above, including
                // negative values.
                val pinnedItemsEditorViewModel = arg1 as PinnedItemsEditorViewModel
                val editablePinnedItemsViewItem = arg2 as EditablePinnedItemsViewItem
                val composer = p1 as Composer
                PinnedItemsEditorScreens.editableItem(
                    pinnedItemsEditorViewModel,
                    editablePinnedItemsViewItem,
                    composer,
                    ChangedFlags.update(1)
                )
                return Unit
            }
        }
    }

}

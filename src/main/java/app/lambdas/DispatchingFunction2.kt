/*
 * Packs 29 two-argument bodies into one Function2 class, and kind picks which body invoke runs.
 * first and second carry the two captured values; the secondary constructors reorder their
 * arguments or fix kind 9 and kind 26. Most bodies treat p1 as a Composer and p2 as a
 * changed-flags Int, then either render a screen, row or widget from the captured values or
 * forward the call again with adjusted flags. Kind 3 is a scroll step that keeps a running offset,
 * and kind 11 maps profile inputs to a ProfileState that it returns. Bodies that build callbacks
 * keep them in the composer's remembered slots, so the same callback object survives recomposition
 * until its inputs change.
 */
package app.lambdas

import actions.ActionHandler
import banners.BannerModel
import bannersui.BannerScreens
import catalog.CatalogState
import androidx.compose.runtime.internal.ComposableLambda
import content.ContentItem
import contentui.ContentScreens
import controls.Switches
import courses.CourseState
import coursesui.CourseScreens
import events.EventSink
import gestures.ScrollingLogic
import goals.GoalsState
import history.RecentlyPlayed
import journal.JournalState
import journalui.JournalScreens
import library.LibraryState
import material.IconComposables
import material.TextStyleProviders
import menu.ContextMenuState
import app.textselection.model.TextContextMenuData
import menudata.ContextMenuDataSource
import menuui.ContextMenus
import navigation.NavigationArgs
import app.flow3.Navigator
import onboarding.OnboardingState
import onboardingui.OnboardingScreens
import org.quasania.android.R
import player.PlayerState
import practice.PracticeState
import practiceui.PracticeScreens
import profile.ProfileData
import profile.ProfileInput
import profile.ProfileState
import profile.ProfileViewModel
import promo.PromoState
import promoui.PromoScreens
import references.MethodReference
import reminders.ReminderState
import routing.Router
import androidx.compose.runtime.Composer
import runtime.Composers
import runtime.RuntimeHelpers
import runtime.State
import scaffold.ScreenScaffolds
import screens.ScreenState
import screensui.ScreenContents
import search.SearchState
import searchui.SearchScreens
import sessions.SessionState
import sessionsui.SessionScreens
import settings.SettingRow
import settings.SettingsViewModel
import settingsui.SettingsAction
import settingsui.SettingsHandler
import sharedui.SharedScreens
import stats.StatsState
import text.TextStyle
import app.theme.ColorScheme
import theme.ThemeLocals
import timer.TimerSettings
import timer.TimerState
import timersettingsui.TimerSettingsScreens
import timerui.TimerScreens
import toggles.ToggleItem
import app.theme.AppTypography
import androidx.compose.ui.Modifier
import uikit.Dialogs
import uikit.ListRows
import widgets.GoalWidgets
import widgets.ReminderWidgets
import widgets.WidgetRows

/**
 * Several two-argument lambdas merged into one class; [kind] selects which body runs,
 * [first] and [second] are the captured values.
 */
class DispatchingFunction2(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Function2<Any?, Any?, Any?> {
    /**
     * Takes the captured values first and kind last, and drops the Int in between, before
     * delegating to the primary constructor.
     */
    constructor(
        first: Any?,
        second: Any?,
        ignored: Int,
        kind: Int,
    ) : this(kind, first, second)

    /**
     * Fixes kind 9 and stores content as first and title as second, which is the order branch 9
     * reads them back in. The Int argument is not used.
     */
    constructor(
        title: String,
        content: ComposableLambda,
        ignored: Int,
    ) : this(9, content, title)

    /**
     * Fixes kind 26 with content as first and typography as second, matching how branch 26 casts
     * them.
     */
    constructor(
        typography: AppTypography,
        content: ComposableLambda,
    ) : this(26, content, typography)

    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        // This is the sentinel that rememberedValue returns for an empty slot, so comparing
        // against it detects the first composition of a remembering branch.
        val empty = Composers.empty
        // Kinds 0 to 28 each have their own branch, and every other value, including negative
        // ones, renders the context menu in the else branch.
        return when (kind) {
            0 -> {
                val content = first as ComposableLambda
                val scope = second as ItemScope
                val composer = p1 as Composer
                val changed = p2 as Int
                val composerImpl = composer as Composer
                // The low two bits of changed equal to 2 mean the arguments are reported
                // unchanged. For example, changed = 2 passes false and the composer may skip,
                // while changed = 0 passes true and the body runs. When nothing runs,
                // skipToGroupEnd keeps the group structure consistent.
                if (composerImpl.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The captured scope is passed as the receiver argument, with 0 as the
                    // content's own changed flags.
                    content.invoke(scope, composer, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }

            1 -> {
                // Renders one settings row as a plain text row titled from the row option's string
                // resource.
                val row = first as SettingRow
                val viewModel = second as SettingsViewModel
                val composer = p1 as Composer
                val changed = p2 as Int
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val title = com.bumptech.glide.f_2.a0(composer, row.option.titleRes)
                    // The click action is keyed on the view model's identity, so a new
                    // SettingsAction is built only when a different view model instance arrives or
                    // nothing was remembered yet. Otherwise the same object is handed to TextRow
                    // on every recomposition.
                    val viewModelChanged = composerImpl.changedInstance(viewModel)
                    var onClick = composerImpl.rememberedValue()
                    if (viewModelChanged || onClick === empty) {
                        onClick = SettingsAction(viewModel, 1)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    ListRows.TextRow(null, title, "", onClick as Function0<*>, false, null, false, composer, 384, 113)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }

            2 -> {
                // Renders a clickable clock icon whose accessibility description has the label
                // formatted into it.
                val label = first as String
                val clickAction = second as Function1<*, *>
                val composer = p1 as Composer
                val changed = p2 as Int
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val icon = com.bumptech.glide.g_2.P(R.drawable.ic_clock_moment, composer, 6)
                    val description =
                        com.bumptech.glide.f_2.Z(
                            R.string.content_description_clock_icon_for,
                            arrayOf<Any?>(label),
                            composer,
                        )
                    val colorsLocal = ThemeLocals.localColors
                    // The icon color is read from the color scheme provided through the theme's
                    // composition local, so it follows the current theme.
                    val color = ((composer as Composer).consume(colorsLocal) as ColorScheme).iconColor()
                    // Unlike the identity check in kind 1, changed compares by equality, so an
                    // equal but new clickAction instance reuses the remembered handler.
                    val actionChanged = composerImpl.changed(clickAction)
                    var onClick = composerImpl.rememberedValue()
                    if (actionChanged || onClick === empty) {
                        onClick = SettingsHandler(clickAction, 3)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    IconComposables.Icon(
                        icon,
                        description,
                        androidx.compose.foundation.b_2.c(null, false, onClick as Function0<*>, Modifier, 15),
                        color,
                        composer,
                        0,
                        0,
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }

            3 -> {
                // p1 is the absolute position reached so far and accumulated is the amount
                // actually scrolled. Each call scrolls by the gap between them and adds only what
                // scrollBy consumed. Example: accumulated 10 and value 25 give a delta of 15; if
                // 12 is consumed, accumulated becomes 22, so a next value of 30 asks for 8.
                val accumulated = first as kotlin.jvm.internal.Ref.FloatRef
                val logic = second as ScrollingLogic
                val value = p1 as Float
                p2 as Float
                val delta = value - accumulated.element
                val consumed = logic.scrollScope.scrollBy(delta)
                accumulated.element += consumed
                Unit
            }

            4 -> {
                // Renders the promo content with its close callback, passing no modifier.
                val state = first as PromoState
                val onClose = second as Function0<*>
                val composer = p1 as Composer
                val changed = p2 as Int
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute((changed and 3) != 2, changed and 1)) {
                    PromoScreens.PromoContent(state, onClose, null, composer, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }

            5 -> {
                // In this and the similar branches below, the incoming changed value is cast but
                // not used. The screen is called again with updateChangedFlags applied to a
                // constant, so the same captured arguments are rendered.
                val item = first as ContentItem
                val navigator = second as Navigator
                val composer = p1 as Composer
                p2 as Int
                ContentScreens.ContentItemScreen(item, navigator, composer, RuntimeHelpers.updateChangedFlags(1))
                Unit
            }

            6 -> {
                val state = first as SessionState
                val events = second as EventSink
                val composer = p1 as Composer
                p2 as Int
                SessionScreens.SessionScreen(state, events, composer, RuntimeHelpers.updateChangedFlags(1))
                Unit
            }

            7 -> {
                val state = first as CatalogState
                val router = second as Router
                val composer = p1 as Composer
                p2 as Int
                // Same pattern as the neighbouring branches, but the catalog state and router go
                // to a helper named h_2.b.
                com.bumptech.glide.h_2.b(state, router, composer, RuntimeHelpers.updateChangedFlags(1))
                Unit
            }

            8 -> {
                // Renders a switch row from the toggle's title, subtitle and checked flag.
                val toggle = first as ToggleItem
                val onToggle = second as Function2<*, *, *>
                val composer = p1 as Composer
                val changed = p2 as Int
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val title = toggle.title
                    val subtitle = toggle.subtitle
                    val checked = toggle.checked
                    // The callback is rebuilt when either the handler or the toggle item changes.
                    // That way it always carries the current item, and a different toggle never
                    // reuses a stale callback.
                    val inputsChanged = composerImpl.changed(onToggle) or composerImpl.changed(toggle)
                    var onCheckedChange = composerImpl.rememberedValue()
                    if (inputsChanged || onCheckedChange === empty) {
                        onCheckedChange = DispatchingCallback(22, onToggle, toggle)
                        composerImpl.updateRememberedValue(onCheckedChange)
                    }
                    Switches.SwitchRow(null, title, checked, onCheckedChange as Function1<*, *>, false, false, subtitle, composer, 0, 49)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }

            9 -> {
                val title = second as String
                val content = first as ComposableLambda
                val composer = p1 as Composer
                p2 as Int
                // The constant passed here is 49, where most forwarding branches use 1.
                ScreenScaffolds.TitledScreen(title, content, composer, RuntimeHelpers.updateChangedFlags(49))
                Unit
            }

            10 -> {
                val modifier = first as Modifier
                val banner = second as BannerModel
                val composer = p1 as Composer
                p2 as Int
                BannerScreens.Banner(modifier, banner, composer, RuntimeHelpers.updateChangedFlags(1))
                Unit
            }

            11 -> {
                // This is the only branch that returns a value instead of Unit. p1 and p2 are data
                // here, not a Composer and flags.
                val viewModel = first as ProfileViewModel
                val data = second as ProfileData
                val recentlyPlayed = p1 as RecentlyPlayed
                val isIc3Experiment = p2 as Boolean
                val mapper = viewModel.mapper
                val recentItems = recentlyPlayed.items
                val primaryItems = data.primaryItems
                val recentEnabled = recentlyPlayed.enabled
                val secondaryItems = data.secondaryItems
                val showPrimary = data.showPrimary
                val showSecondary = data.showSecondary
                // The ProfileInput argument order must match its constructor, and recentEnabled
                // sits between secondaryItems and showSecondary. The result is asserted non-null,
                // so a null from mapper.map throws NullPointerException before the ProfileState
                // cast.
                mapper.map(
                    ProfileInput(
                        recentItems,
                        primaryItems,
                        showPrimary,
                        secondaryItems,
                        recentEnabled,
                        showSecondary,
                        isIc3Experiment,
                    ),
                )!! as ProfileState
            }

            12 -> {
                val screenState = first as ScreenState
                val args = second as NavigationArgs
                val composer = p1 as Composer
                val changed = p2 as Int
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Only the destination is taken from the navigation args, and the modifier is
                    // passed as null.
                    ScreenContents.ScreenContent(screenState, args.destination, null, composer, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }

            13 -> {
                val state = first as CourseState
                val navigator = second as Navigator
                val composer = p1 as Composer
                p2 as Int
                CourseScreens.CourseScreen(state, navigator, composer, RuntimeHelpers.updateChangedFlags(1))
                Unit
            }

            14 -> {
                val state = first as LibraryState
                val events = second as EventSink
                val composer = p1 as Composer
                p2 as Int
                // Library state and its event sink are forwarded to a helper named f_2.a with the
                // same constant flag pattern.
                com.bumptech.glide.f_2.a(state, events, composer, RuntimeHelpers.updateChangedFlags(1))
                Unit
            }

            15 -> {
                val state = first as PracticeState
                val events = second as EventSink
                val composer = p1 as Composer
                p2 as Int
                PracticeScreens.PracticeScreen(state, events, composer, RuntimeHelpers.updateChangedFlags(1))
                Unit
            }

            16 -> {
                val state = first as OnboardingState
                val onEvent = second as Function1<*, *>
                val composer = p1 as Composer
                p2 as Int
                OnboardingScreens.OnboardingStep(state, onEvent, composer, RuntimeHelpers.updateChangedFlags(1))
                Unit
            }

            17 -> {
                val state = first as JournalState
                val actions = second as ActionHandler
                val composer = p1 as Composer
                p2 as Int
                JournalScreens.JournalScreen(state, actions, composer, RuntimeHelpers.updateChangedFlags(1))
                Unit
            }

            18 -> {
                // The dismiss callback comes first here, and the player state is second.
                val onDismiss = first as Function0<*>
                val state = second as PlayerState
                val composer = p1 as Composer
                p2 as Int
                Dialogs.Dialog(onDismiss, state, composer, RuntimeHelpers.updateChangedFlags(1))
                Unit
            }

            19 -> {
                val state = first as ReminderState
                val onClick = second as Function0<*>
                val composer = p1 as Composer
                p2 as Int
                ReminderWidgets.ReminderWidget(state, onClick, composer, RuntimeHelpers.updateChangedFlags(1))
                Unit
            }

            20 -> {
                val state = first as TimerState
                val actions = second as ActionHandler
                val composer = p1 as Composer
                p2 as Int
                // This branch passes 65 instead of 1 to updateChangedFlags.
                TimerScreens.TimerScreen(state, actions, composer, RuntimeHelpers.updateChangedFlags(65))
                Unit
            }

            21 -> {
                val onBack = first as Function0<*>
                val settings = second as TimerSettings
                val composer = p1 as Composer
                p2 as Int
                // The back callback and the timer settings are forwarded in captured order.
                TimerSettingsScreens.TimerSettingsScreen(onBack, settings, composer, RuntimeHelpers.updateChangedFlags(1))
                Unit
            }

            22 -> {
                val modifier = first as Modifier
                val items = second as List<*>
                val composer = p1 as Composer
                p2 as Int
                // ChipList takes the flags and composer first, then items, then the modifier,
                // which is the reverse of most calls here.
                SharedScreens.ChipList(RuntimeHelpers.updateChangedFlags(1), composer, items, modifier)
                Unit
            }

            23 -> {
                val onClick = first as Function0<*>
                val composer = p1 as Composer
                p2 as Int
                // second is passed through uncast, so WidgetRow receives whatever value was
                // captured.
                WidgetRows.WidgetRow(onClick, second, composer, RuntimeHelpers.updateChangedFlags(1))
                Unit
            }

            24 -> {
                val state = first as StatsState
                val actions = second as ActionHandler
                val composer = p1 as Composer
                p2 as Int
                // Stats and goals branches below forward state plus ActionHandler in the same
                // shape.
                SharedScreens.StatsScreen(state, actions, composer, RuntimeHelpers.updateChangedFlags(1))
                Unit
            }

            25 -> {
                val state = first as GoalsState
                val actions = second as ActionHandler
                val composer = p1 as Composer
                p2 as Int
                GoalWidgets.GoalWidget(state, actions, composer, RuntimeHelpers.updateChangedFlags(1))
                Unit
            }

            26 -> {
                val typography = second as AppTypography
                val content = first as ComposableLambda
                val composer = p1 as Composer
                val changed = p2 as Int
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Gives content a text style copied from typography.body with its color
                    // replaced by the current scheme's icon color. Because the color is re-read
                    // through consume on each run, theme changes reach the provided style.
                    TextStyleProviders.ProvideTextStyle(
                        TextStyle.copy(
                            typography.body,
                            (composerImpl.consume(ThemeLocals.localColors) as ColorScheme).iconColor(),
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            0L,
                            null,
                            null,
                            16777214,
                        ),
                        content,
                        composerImpl,
                        0,
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }

            27 -> {
                val state = first as SearchState
                val navigator = second as Navigator
                val composer = p1 as Composer
                p2 as Int
                // Search state and navigator forwarded with the constant flag value 1.
                SearchScreens.SearchScreen(state, navigator, composer, RuntimeHelpers.updateChangedFlags(1))
                Unit
            }

            28 -> {
                val dataSource = first as ContextMenuDataSource
                val menuState = second as ContextMenuState
                val composer = p1 as Composer
                val changed = p2 as Int
                val composerImpl = composer as Composer
                // This is the same skip test as the other branches, with the operands of the bit
                // mask written in reverse order.
                if (composerImpl.shouldExecute((changed and 3) != 2, 1 and changed)) {
                    val sourceChanged = composerImpl.changed(dataSource)
                    var menuData = composerImpl.rememberedValue()
                    // A state object built over dataSource's data method is remembered per
                    // dataSource, so the method reference and state are recreated only when the
                    // data source changes by equality.
                    if (sourceChanged || menuData === empty) {
                        menuData =
                            RuntimeHelpers.derivedStateOf(
                                MethodReference(
                                    0,
                                    dataSource,
                                    ContextMenuDataSource::class.java,
                                    "data",
                                    "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;",
                                    0,
                                    7,
                                ),
                            )
                        composerImpl.updateRememberedValue(menuData)
                    }
                    // Reading value during composition fetches the current menu data through that
                    // state for the text context menu.
                    ContextMenus.TextContextMenu(menuState, (menuData as State<*>).value as TextContextMenuData, composer, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }

            else -> {
                // Here the menu data is captured directly instead of being derived from a data
                // source as in kind 28.
                val menuState = first as ContextMenuState
                val menuData = second as TextContextMenuData
                val composer = p1 as Composer
                p2 as Int
                ContextMenus.TextContextMenu(menuState, menuData, composer, RuntimeHelpers.updateChangedFlags(1))
                Unit
            }
        }
    }
}

/*
 * Packs many small renderings and one layout measurement into a single two-argument function.
 * Which one runs depends on kind, and each draws on the three slots first, second and third plus
 * the compact flag. Each constructor fills the slots in its own order, and the branch for each
 * kind casts them back to the types it expects, so the order used at construction must match that
 * branch. Most branches read p1 as a composer and forward to a content function, taking the final
 * Int from h1.h_2.J instead of from p2. Kinds 0 and 12 read p2 as a change mask and may skip their
 * work. Kind 2 treats p1 and p2 as a measure scope and constraints and returns the result of
 * x2.r0_2.Q rather than Unit.
 */
package app.flow

import android.os.Parcelable
import org.quasania.presentation.analytics.NavigationSource
import org.quasania.presentation.common.models.reminders.ReminderViewItem
import org.quasania.presentation.globalActionsNavigator.model.MeditationType

class MultiCaseLambda : Function2<Any?, Any?, Any?> {
    /**
     * Kinds 0 through 15 each have a branch; any other value falls into the last branch, which
     * expects a SettingsState in third.
     */
    @JvmField val kind: Int
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?
    @JvmField val compact: Boolean

    /**
     * The delegate goes into third, and kind comes from the caller.
     */
    constructor(flags: Int, kind: Int, delegate: delegates.Delegate?, first: Any?, second: Any?, compact: Boolean) {
        this.kind = kind
        this.first = first
        this.second = second
        third = delegate
        this.compact = compact
    }

    constructor(first: Any?, second: Any?, compact: Boolean, third: Any?, flags: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.compact = compact
        this.third = third
    }

    constructor(first: Any?, compact: Boolean, second: Any?, third: Any?, flags: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.compact = compact
        this.second = second
        this.third = third
    }

    /**
     * Fixes kind 2 and stores footer, top and center in first, second and third, the order in
     * which the measuring branch casts them back.
     */
    constructor(footerContent: r1.c_2?, topContent: r1.c_2?, compact: Boolean, centerContent: r1.c_2?) {
        kind = 2
        first = footerContent
        second = topContent
        this.compact = compact
        third = centerContent
    }

    /**
     * Fixes kind 3, with interactionSource in first and modifier in second, as the kind 3 branch
     * reads them.
     */
    constructor(modifier: y1.r_2?, interactionSource: e0.k_2?, colors: e1.o3_2?, compact: Boolean, flags: Int) {
        kind = 3
        second = modifier
        first = interactionSource
        third = colors
        this.compact = compact
    }

    constructor(
        compact: Boolean,
        parcelable: Parcelable?,
        state: selection.SelectionState?,
        actions: selection.SelectionActions?,
        flags: Int,
        kind: Int,
    ) {
        // Kind is taken from the caller; parcelable, state and actions go into first, second and
        // third.
        this.kind = kind
        this.compact = compact
        first = parcelable
        second = state
        third = actions
    }

    constructor(compact: Boolean, first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.compact = compact
        this.first = first
        this.second = second
        this.third = third
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val interactionSource = first as e0.k_2
                val colors = second as z_2
                val shape = third as f2.t0_2
                val composer = p1 as h1.n_2
                val changed = p2 as Int
                // Only bits 0 and 1 are tested. The value is false just when bit 1 is set and bit
                // 0 is clear, e.g. changed 2 or 6, and then only R is called.
                val shouldExecute = (changed and 3) != 2
                val composerImpl = composer as h1.i0_2
                if (composerImpl.O(changed and 1, shouldExecute)) {
                    r2_2.a.a(compact, interactionSource, colors, shape, 0.0f, 0.0f, composer, 12582912)
                } else {
                    composerImpl.R()
                }
                return Unit
            }

            1 -> {
                val text = first as String
                val dependencies = second as app.playlist.PlaylistLanderDependencies
                val options = third as app.dispatch2.ClientOptions
                val composer = p1 as h1.n_2
                // p2 is not read here; the Int passed on comes from h1.h_2.J(1).
                val changed = h1.h_2.J(1)
                description.DescriptionContent.Description(text, compact, dependencies, options, composer, changed)
                return Unit
            }

            2 -> {
                // The footer is measured first; the center slot is centered in the height left above it.
                val footerContent = first as r1.c_2
                val topContent = second as r1.c_2
                val centerContent = third as r1.c_2
                val measureScope = p1 as x2.r1_2
                // p2 must be an x3.a; its a field holds the constraints used both for bodyHeight
                // and for the size reported at the end.
                val constraints = (p2 as x3.a).a
                // looseConstraints is derived with four zeros and 10, and footerConstraints is
                // derived from it with Int.MAX_VALUE in the fourth position and 7. Without
                // compact, the center slot reuses footerConstraints.
                val looseConstraints = x3.a.a(constraints, 0, 0, 0, 0, 10)
                val footerConstraints = x3.a.a(looseConstraints, 0, 0, 0, Int.MAX_VALUE, 7)
                val footerPlaceables = measureScope.p(slots.SlotId.Footer, footerContent).map { it.A(footerConstraints) }
                // maxOfOrNull gives 0 when the slot produced no placeables, so an empty footer
                // takes no height.
                val footerHeight = footerPlaceables.maxOfOrNull { it.b } ?: 0
                // bodyHeight is x3.a.g of the constraints minus the footer height, floored at 0.
                // Example: 1000 with a 200 footer gives 800, and 150 with a 200 footer gives 0.
                var bodyHeight = x3.a.g(constraints) - footerHeight
                if (bodyHeight < 0) {
                    bodyHeight = 0
                }
                // The top content is first measured under TopNatural with looseConstraints; it may
                // be measured again under Top further down.
                var topPlaceables = measureScope.p(slots.SlotId.TopNatural, topContent).map { it.A(looseConstraints) }
                val topHeight = topPlaceables.maxOfOrNull { it.b } ?: 0
                var centerConstraints = footerConstraints
                if (compact) {
                    // In compact mode the center is limited to what is left below the top. Body
                    // 800 with top 100 passes 700, and a negative remainder is passed as 0.
                    val remaining = bodyHeight - topHeight
                    centerConstraints = x3.a.a(looseConstraints, 0, 0, 0, if (remaining < 0) 0 else remaining, 7)
                }
                val centerPlaceables = measureScope.p(slots.SlotId.Center, centerContent).map { it.A(centerConstraints) }
                val centerHeight = centerPlaceables.maxOfOrNull { it.b } ?: 0
                val spaceAboveCenter = bodyHeight - centerHeight
                // maxCenterTop is bodyHeight minus the center height, floored at 0, and is the
                // third argument to cy.p_2.d.
                val maxCenterTop = if (spaceAboveCenter < 0) 0 else spaceAboveCenter
                // The first argument puts the center midway in the gap between the top and the
                // body bottom, then shifts it down by topHeight. Body 800, top 100 and center 300
                // give (800 - 100 - 300) / 2 + 100 = 300, with 0 and 500 as the other arguments.
                // Integer division truncates toward zero, so an odd gap drops half a unit.
                val centerTop = cy.p_2.d((bodyHeight - topHeight - centerHeight) / 2 + topHeight, 0, maxCenterTop)
                // If the top placeables are taller than centerTop, the top content is measured
                // again under the Top id, with centerTop in place of Int.MAX_VALUE, and the result
                // replaces the TopNatural placeables; otherwise those are kept.
                if (topHeight > centerTop) {
                    topPlaceables = measureScope.p(slots.SlotId.Top, topContent).map {
                        it.A(x3.a.a(looseConstraints, 0, 0, 0, centerTop, 7))
                    }
                }
                // The reported size is the h and g values of the original constraints, not the sum
                // of the slot heights. SlotPlacement receives all three lists plus centerTop and
                // bodyHeight.
                return x2.r0_2.Q(
                    measureScope,
                    x3.a.h(constraints),
                    x3.a.g(constraints),
                    slots.SlotPlacement(topPlaceables, centerPlaceables, footerPlaceables, centerTop, bodyHeight)
                )
            }

            3 -> {
                val modifier = second as y1.r_2
                val interactionSource = first as e0.k_2
                val colors = third as e1.o3_2
                val composer = p1 as h1.n_2
                val changed = h1.h_2.J(49)
                // Like kind 8, this branch passes h1.h_2.J(49), while most other branches pass
                // J(1).
                progress.ProgressContent.Content(modifier, interactionSource, colors, compact, composer, changed)
                return Unit
            }

            4 -> {
                val promptState = first as state.PromptState
                val onConfirm = second as Function1<*, *>
                val onDismiss = third as Function1<*, *>
                val composer = p1 as h1.n_2
                val changed = h1.h_2.J(1)
                prompts.PromptContent.Content(promptState, onConfirm, onDismiss, compact, composer, changed)
                return Unit
            }

            5 -> {
                val navigationSource = first as NavigationSource
                val settings = second as reminders.ReminderSettings
                val callbacks = third as callbacks.NavigationCallbacks
                val composer = p1 as h1.n_2
                val changed = h1.h_2.J(7)
                com.bumptech.glide.h_2.i(compact, navigationSource, settings, callbacks, composer, changed)
                return Unit
            }

            6 -> {
                val modifier = first as y1.r_2
                val text = second as String
                val onClick = third as Function0<*>
                val composer = p1 as h1.n_2
                // The J value and the composer come first here, then text, onClick, modifier and
                // compact; kinds 11 and 13 use the same leading order.
                summary.SummaryContent.Content(h1.h_2.J(1), composer, text, onClick, modifier, compact)
                return Unit
            }

            7 -> {
                val scheduleState = first as schedule.ScheduleState
                val reminder = second as ReminderViewItem
                val options = third as app.dispatch2.ClientOptions
                val composer = p1 as h1.n_2
                val changed = h1.h_2.J(1)
                schedulecard.ScheduleCard.Content(scheduleState, compact, reminder, options, composer, changed)
                return Unit
            }

            8 -> {
                val title = first as String
                val subtitle = second as String
                val onClick = third as Function0<*>
                val composer = p1 as h1.n_2
                val changed = h1.h_2.J(49)
                cards.CardContent.Content(title, subtitle, compact, onClick, composer, changed)
                return Unit
            }

            9 -> {
                val onFirstChange = first as Function1<*, *>
                val onSecondChange = second as Function1<*, *>
                val item = third as preferences.PreferenceItem
                val composer = p1 as h1.n_2
                val changed = h1.h_2.J(1)
                preferenceui.PreferenceRow.Content(onFirstChange, onSecondChange, compact, item, composer, changed)
                return Unit
            }

            10 -> {
                val updateState = first as updates.UpdateState
                val onConfirm = second as Function1<*, *>
                val onDismiss = third as Function1<*, *>
                val composer = p1 as h1.n_2
                val changed = h1.h_2.J(1)
                updateui.UpdateDialog.Content(updateState, compact, onConfirm, onDismiss, composer, changed)
                return Unit
            }

            11 -> {
                val title = first as String
                val modifier = second as y1.r_2
                val subtitle = third as String
                val composer = p1 as h1.n_2
                meditation.MeditationSheet.Title(h1.h_2.J(1), composer, title, subtitle, modifier, compact)
                return Unit
            }

            12 -> {
                val meditationType = first as MeditationType
                val sheetState = second as sheets.SheetState
                val onDismissDialog = third as Function0<*>
                val composer = p1 as h1.n_2
                val changed = p2 as Int
                val shouldExecute = (changed and 3) != 2
                val composerImpl = composer as h1.i0_2
                // Unlike most branches this one reads p2 and can skip. The navigator lookups and
                // the new actions object are made on every call where O returns true.
                if (composerImpl.O(changed and 1, shouldExecute)) {
                    // Both navigators are looked up from the root scope
                    val rootScope = pp0.e_2.l().c.d
                    val globalActionsNavigator = rootScope.b(
                        navigation.GlobalActionsNavigator::class, null, null
                    ) as navigation.GlobalActionsNavigator
                    // This lookup repeats the pp0.e_2.l().c.d chain instead of reusing rootScope,
                    // with the same null, null arguments.
                    val dialogNavigator = pp0.e_2.l().c.d.b(
                        dialogs.DialogNavigator::class, null, null
                    ) as dialogs.DialogNavigator
                    // A fresh MeditationTypeActions is built on each run. compact is stored as
                    // enabled, and the dismiss callback, the type and both navigators are set
                    // before Content receives it.
                    val actions = handlers.MeditationTypeActions()
                    actions.onDismissDialog = onDismissDialog
                    actions.enabled = compact
                    actions.meditationType = meditationType
                    actions.globalActionsNavigator = globalActionsNavigator
                    actions.dialogNavigator = dialogNavigator
                    // The last argument is a fixed 6. Kind 15 calls the same Content with a
                    // ready-made actions object and h1.h_2.J(7).
                    meditation.MeditationSheet.Content(compact, meditationType, sheetState, actions, composer, 6)
                } else {
                    composerImpl.R()
                }
                return Unit
            }

            13 -> {
                val title = first as String
                val subtitle = second as String
                val onChange = third as Function1<*, *>
                val composer = p1 as h1.n_2
                push.PushItem.Content(h1.h_2.J(1), composer, title, subtitle, onChange, compact)
                return Unit
            }

            14 -> {
                val modifier = first as y1.r_2
                val onClick = second as Function0<*>
                val onLongClick = third as Function0<*>
                val composer = p1 as h1.n_2
                val changed = h1.h_2.J(1)
                labels.LabelRow.Content(modifier, compact, onClick, onLongClick, composer, changed)
                return Unit
            }

            15 -> {
                val meditationType = first as MeditationType
                val sheetState = second as sheets.SheetState
                val actions = third as handlers.MeditationTypeActions
                val composer = p1 as h1.n_2
                val changed = h1.h_2.J(7)
                // Takes the actions from third as they are; unlike kind 12, no navigator lookup
                // happens here.
                meditation.MeditationSheet.Content(compact, meditationType, sheetState, actions, composer, changed)
                return Unit
            }

            else -> {
                // Reached for kind 16 and for any other value without a branch; third must hold a
                // SettingsState or the cast throws.
                val onFirstChange = first as Function1<*, *>
                val onSecondChange = second as Function1<*, *>
                val settingsState = third as settingsstate.SettingsState
                val composer = p1 as h1.n_2
                val changed = h1.h_2.J(1)
                settingsui.SettingsSheet.Content(onFirstChange, onSecondChange, compact, settingsState, composer, changed)
                return Unit
            }
        }
    }
}

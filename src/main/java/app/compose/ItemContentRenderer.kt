/*
 * Supplies one composable body whose behaviour is picked by branch: branch 0 passes an entry to
 * se.g_2.i or emits an empty group, branch 1 shows an option row with remembered expansion state
 * and a keyed effect, branch 2 shows a pair row with a toggle action, and any other value shows a
 * title card with spacers at the list ends. Every call receives the Composer as its third
 * argument. Branches 1 and above also receive an item index and a changed-flags integer, and these
 * decide whether the body runs or is skipped. Each branch reads remembered slots in a fixed order,
 * so the order of rememberedValue calls must stay the same across recompositions.
 */
package app.compose

import androidx.compose.ui.Modifier
import androidx.compose.runtime.internal.rememberComposableLambda


import app.store.ComposeHelpers

import cardstyles.CardStyles
import display.DisplayStyle
import g0.f2_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import optionactions.OptionActions
import options.OptionItem
import optionrows.OptionRowContent
import optionrows.OptionSelectionEffect
import pairs.PairToggleAction
import remembered.RememberedStates
import sizes.ComponentSize
import theme.Spacing
import theme.ThemeLocals
import titleactions.TitleAction
import titlecard.TitleCards
import titlelist.TitleListItem
import app.motion.h0_2
import app.navigation9.m

/**
 * Fields change type by branch: label is a MutableState<Any?> in branches 0 and 2, a function in 1 and a String?
 * in the last, so each branch casts before use.
 */
class ItemContentRenderer(
    val items: Any?,
    val selection: Any?,
    val callbacks: Any?,
    val label: Any?,
    val extra: Any?,
    val branch: Int,
) : wx.m {

    /**
     * This secondary constructor sets branch 2. Its parameter list puts label before callbacks,
     * and the delegation swaps them back, so label lands in the label field and callbacks in the
     * callbacks field.
     */
    constructor(items: List<*>, selection: List<*>, label: MutableState<Any?>, callbacks: Function1<*, *>, extra: MutableState<Any?>) :
        this(items, selection, callbacks, label, extra, 2)

    /**
     * o3 is the Composer in every branch. In branches 1 and above, o2 is an index into items and
     * o4 holds the caller's changed flags; each branch widens those flags with its own checks
     * before asking the composer whether to run.
     */
    override fun invoke(o1: Any?, o2: Any?, o3: Any?, o4: Any?): Any? {
        val empty = Composer.Empty
        when (branch) {
            0 -> {
                val scope = o1 as x.i_2
                var entry = o2 as m?
                val n_ = o3 as Composer
                // Compares the d state held by items with selection. label holds a Boolean here,
                // and the entry is swapped only when that flag is false and the entry is not the
                // current one.
                val isCurrent = (items as y.x0_2).d.value == selection as m
                if (!((label as MutableState<Any?>).value as Boolean) && !isCurrent) {
                    // Show the latest matching entry from the visible list instead.
                    val current = entry
                    // lastOrNull picks the last list element equal to the entry. An entry absent
                    // from the list becomes null and renders nothing; when there are duplicates,
                    // the later one is used.
                    entry = ((extra as State).value as List<*>).lastOrNull { current == it } as m?
                }
                val composer = n_ as Composer
                // Both outcomes open and close a replace group under a different key, so the
                // composer sees a distinct group whether or not an entry is shown.
                if (entry == null) {
                    composer.startReplaceGroup(105930796)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1520603531)
                    // The entry goes to se.g_2.i together with callbacks and a remembered
                    // composable lambda built from bb.m(entry, scope).
                    se.g_2.i(entry, callbacks as v1.c_2, rememberComposableLambda(-1263531443, true, bb.m(entry, scope), n_, 0), n_, 384)
                    composer.endReplaceGroup()
                }
            }
            1 -> {
                val d_ = o1 as i0.d_2
                val intValue = (o2 as Number).toInt()
                val n_ = o3 as Composer
                val intValue1 = (o4 as Number).toInt()
                val selectedIds = selection as Set<*>
                val composer = n_ as Composer
                var i2 = intValue1
                // When the caller left the low two-bit field at zero, the composer is asked
                // whether d_ changed and sets 4 or 2. The index is handled the same way in the
                // 0x30 field, with 32 or 16.
                if (intValue1 and 6 == 0) {
                    i2 = intValue1 or if (composer.changed(d_)) 4 else 2
                }
                if (intValue1 and 0x30 == 0) {
                    i2 = i2 or if (composer.changed(intValue)) 32 else 16
                }
                // shouldExecute receives false as its first argument only when the masked flags
                // equal 146. For example, a caller passing 128 with d_ and the index unchanged
                // gives 128|2|16 = 146. A changed index gives 128|2|32 = 162, which masks to 130,
                // so the first argument is true.
                if (composer.shouldExecute(i2 and 0x93 != 146, i2 and 1)) {
                    // intValue must be a valid index into items, and the element at that index
                    // must be an OptionItem.
                    val option = (items as List<*>)[intValue] as OptionItem
                    composer.startReplaceGroup(930540091)
                    val contains = selectedIds.contains(option.id())
                    val remembered = composer.rememberedValue()
                    // expanded starts as the negation of whether the option's id is in
                    // selectedIds, so an unselected option starts with expanded set to true.
                    val expanded = (if (remembered === empty) RememberedStates.rememberBooleanState(!contains, composer) else remembered) as MutableState<Any?>
                    var rememberedVisible = composer.rememberedValue()
                    // visible is created only once, copying expanded's value at that moment. It is
                    // then stored so that later recompositions reuse the same state object.
                    if (rememberedVisible === empty) {
                        val value = expanded.value as Boolean
                        rememberedVisible = ComposeHelpers.mutableStateOf(value)
                        composer.updateRememberedValue(rememberedVisible)
                    }
                    val visible = rememberedVisible as MutableState<Any?>
                    val key = option.id()
                    // The effect is rebuilt when the selection flag, the set instance or the
                    // option changes. Using `or` instead of `||` makes every changed call run, so
                    // each one reads its own slot.
                    val invalid = composer.changed(contains) or composer.changedInstance(selectedIds) or composer.changed(option)
                    var effect = composer.rememberedValue()
                    if (invalid || effect === empty) {
                        effect = OptionSelectionEffect(contains, selection as Set<*>, option, expanded, visible, null)
                        composer.updateRememberedValue(effect)
                    }
                    // ComposeHelpers.launchedEffect receives the option id as its key and the
                    // remembered effect as its block.
                    ComposeHelpers.launchedEffect(n_, key, effect as Function2<*, *, *>)
                    val isExpanded = expanded.value as Boolean
                    val size = ComponentSize.Medium
                    // The current expanded value is passed to x.v_2.d together with an
                    // OptionRowContent. That OptionRowContent holds the option, callbacks, label
                    // (a function in this branch), extra (an OptionActions here) and the visible
                    // state.
                    x.v_2.d(
                        isExpanded, null,
                        h0_2.c(y.c_2.y(500, 0, null, 6), 2).a(h0_2.b(y.c_2.y(250, 0, null, 6), 12)), null, null,
                        r1.d_2.e(-1908264060, OptionRowContent(option, callbacks as Function1<*, *>, label as Function1<*, *>, extra as OptionActions, visible), n_, ),
                        n_, 196608, 26,
                    )
                    composer.endReplaceGroup()
                } else {
                    // When shouldExecute declines, skipToGroupEnd keeps the content composed
                    // earlier for this group.
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val d_ = o1 as i0.d_2
                val intValue = (o2 as Number).toInt()
                val n_ = o3 as Composer
                val intValue1 = (o4 as Number).toInt()
                val selected = selection as List<*>
                val composer = n_ as Composer
                var i2 = intValue1
                if (intValue1 and 6 == 0) {
                    i2 = intValue1 or if (composer.changed(d_)) 4 else 2
                }
                if (intValue1 and 0x30 == 0) {
                    i2 = i2 or if (composer.changed(intValue)) 32 else 16
                }
                if (composer.shouldExecute(i2 and 0x93 != 146, i2 and 1)) {
                    // items must hold Pair values here, and selection the list of selected pairs.
                    // contains uses equals, so an equal but distinct pair still counts as
                    // selected.
                    val pair = (items as List<*>)[intValue] as Pair<*, *>
                    composer.startReplaceGroup(1179386483)
                    val contains = selected.contains(pair)
                    // onToggle is rebuilt when the pair, the selected list instance, the label
                    // state or callbacks changes.
                    val invalid = composer.changed(pair) or composer.changedInstance(selected) or composer.changed(label as MutableState<Any?>) or
                        composer.changed(callbacks as Function1<*, *>)
                    var onToggle = composer.rememberedValue()
                    if (invalid || onToggle === empty) {
                        onToggle = PairToggleAction(pair, selection as List<*>, callbacks as Function1<*, *>, label as MutableState<Any?>, extra as MutableState<Any?>)
                        composer.updateRememberedValue(onToggle)
                    }
                    com.bumptech.glide.e_2.e(pair, contains, onToggle as Function0<*>, n_, 6)
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val d_ = o1 as i0.d_2
                val intValue = (o2 as Number).toInt()
                val n_ = o3 as Composer
                val intValue1 = (o4 as Number).toInt()
                // In this branch both selection and callbacks are click handlers: selection serves
                // the primary click and callbacks the secondary one. label is a String? that is
                // passed straight to the card.
                val onSecondary = callbacks as Function1<*, *>
                val onPrimary = selection as Function1<*, *>
                val composer = n_ as Composer
                var i2 = intValue1
                if (intValue1 and 6 == 0) {
                    i2 = intValue1 or if (composer.changed(d_)) 4 else 2
                }
                if (intValue1 and 0x30 == 0) {
                    i2 = i2 or if (composer.changed(intValue)) 32 else 16
                }
                if (composer.shouldExecute(i2 and 0x93 != 146, i2 and 1)) {
                    // items must be an ArrayList of TitleListItem. extra must be a list whose size
                    // marks the last index, which receives the trailing spacer.
                    val item = (items as ArrayList<*>)[intValue] as TitleListItem
                    composer.startReplaceGroup(-6987687)
                    val modifier = Modifier
                    // Leading spacer before the first item.
                    if (intValue == 0) {
                        // Both arms open a replace group and the shared endReplaceGroup below
                        // closes it, so the groups stay balanced whichever arm runs. The spacer
                        // height comes from the theme's itemSpacing.
                        composer.startReplaceGroup(-7017138)
                        g0.c_2.g(composer, f2_2.q(modifier, (composer.consume(ThemeLocals.localSpacing) as Spacing).itemSpacing))
                    } else {
                        composer.startReplaceGroup(-11103093)
                    }
                    composer.endReplaceGroup()
                    val info = item.info
                    val image = info.image
                    val title = info.title
                    val subtitle = info.subtitle
                    val details = info.details
                    val caption = info.caption
                    val cardStyle = CardStyles.fromDisplayStyle(info.displayStyle)
                    val isFavorite = info.isFavorite
                    val isCompleted = info.isCompleted
                    val isDropped = info.isDropped
                    val isPlanned = info.isPlanned
                    val isHidden = info.isHidden
                    val progress = info.progress
                    val progressText = info.progressText
                    // isDefault is true only for DisplayStyle.Default. The same displayStyle also
                    // selects cardStyle through CardStyles.fromDisplayStyle.
                    val isDefault = info.displayStyle == DisplayStyle.Default
                    val showProgress = info.showProgress
                    // Each click action is remembered separately, primary first and secondary
                    // second, and is rebuilt when its handler or the item instance changes.
                    // TitleAction receives 0 for the primary handler and 1 for the secondary one.
                    val invalidPrimary = composer.changed(onPrimary) or composer.changedInstance(item)
                    var onClick = composer.rememberedValue()
                    if (invalidPrimary || onClick === empty) {
                        onClick = TitleAction(onPrimary, item, 0)
                        composer.updateRememberedValue(onClick)
                    }
                    val onClickAction = onClick as Function0<*>
                    val invalidSecondary = composer.changed(onSecondary) or composer.changedInstance(item)
                    var onSecondaryClick = composer.rememberedValue()
                    if (invalidSecondary || onSecondaryClick === empty) {
                        onSecondaryClick = TitleAction(onSecondary, item, 1)
                        composer.updateRememberedValue(onSecondaryClick)
                    }
                    // The third argument is fixed at false. Every other argument comes from the
                    // item's info, the two remembered actions and label.
                    TitleCards.titleCard(
                        onClickAction, onSecondaryClick as Function0<*>, false, image, title, subtitle, details, caption,
                        label as String?, cardStyle, isFavorite, isCompleted, isDropped, isPlanned, isHidden,
                        progress, progressText, isDefault, showProgress, n_, 0,
                    )
                    // Trailing spacer after the last item.
                    if (intValue == (extra as ArrayList<*>).size - 1) {
                        // With three elements in extra, the trailing spacer follows index 2. With
                        // a single element, index 0 gets both a leading and a trailing spacer.
                        composer.startReplaceGroup(-5582706)
                        g0.c_2.g(composer, f2_2.q(modifier, (composer.consume(ThemeLocals.localSpacing) as Spacing).itemSpacing))
                    } else {
                        composer.startReplaceGroup(-11103093)
                    }
                    composer.endReplaceGroup()
                    // Closes the per-item group that was opened before the leading spacer.
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Every branch yields Unit, so the result carries no value.
        return Unit
    }
}

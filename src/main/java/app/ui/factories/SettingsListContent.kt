/*
 * Holds two composable bodies chosen by kind. Kind 0 forwards the content padding, onSelect and
 * uiState to i_2.c. Any other kind emits four small list items inside a ListItemGroupScope:
 * profile, subscriptions, the uiState label and display screen. Each item's click is a ClickLambda
 * over onSelect with its own code, from 7 to 10. Both bodies read Compose change bits from p3 and
 * then either run or skip to the end of the group.
 */
package app.ui.factories

import clicks.ClickLambda
import com.bumptech.glide.f_2
import com.bumptech.glide.i_2
import common.StaticLambda
import functions.Lambda3
import layout.ContentPadding
import listitems.ListItemGroupScope
import listitems.ListItemSize
import listitems.ListItems
import androidx.compose.ui.Modifier
import org.quasania.android.R
import runtime.ComposeContext
import androidx.compose.runtime.Composer
import runtime.ComposerCompanion
import semantics.SemanticsModifiers
import settings.SettingsUiContent

/**
 * Any kind other than 0 runs the list-item branch.
 */
class SettingsListContent(
    val onSelect: Function1<Any?, Unit>,
    val uiState: SettingsUiContent,
    val kind: Int,
) : Lambda3 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (kind) {
            0 -> {
                val paddingValues = p1 as ContentPadding
                val composer = p2 as ComposeContext
                var changed = p3 as Int
                // When the caller set neither bit 2 nor bit 4, the composer compares paddingValues
                // with its stored value and records 4 if it changed or 2 if it did not.
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as Composer).changed(paddingValues)) 4 else 2)
                }
                // The body is skipped only when the masked bits read exactly 18: padding
                // unchanged, bit 16 set and force bit 1 clear. Example: p3 = 0 with the padding
                // unchanged gives changed = 2, and 2 and 0x13 = 2, so the body runs.
                val shouldRun = (changed and 0x13) != 18
                val impl = composer as Composer
                if (impl.shouldRun(changed and 1, shouldRun)) {
                    // Only bits 1–3, the padding's change state, are forwarded.
                    i_2.c(paddingValues, onSelect, uiState, composer, changed and 0xe)
                } else {
                    // Skipping keeps what this group produced in the last composition.
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val scope = p1 as ListItemGroupScope
                val composer = p2 as ComposeContext
                val changed = p3 as Int
                val impl = composer as Composer
                val empty = ComposerCompanion.empty
                val modifier = Modifier
                val size = ListItemSize.Small
                // The scope's three change bits are forwarded unchanged to every item call below.
                val changedScope = changed and 0xe

                // Remembered values come back in the order they were stored. The eight remember
                // slots below (semantics, then click, for each item) must keep this exact sequence
                // on every composition, or items would read each other's cached lambdas.
                var profileSemantics = impl.rememberedValue()
                if (profileSemantics === empty) {
                    // Built only when the slot is empty and has no key, so the same semantics
                    // block is reused for as long as this group lives.
                    profileSemantics = StaticLambda(20)
                    impl.updateRememberedValue(profileSemantics)
                }
                val profileModifier = SemanticsModifiers.semantics(modifier, false, profileSemantics as Function1<*, *>)
                val profileChanged = impl.changed(onSelect)
                var profileClick = impl.rememberedValue()
                // Rebuilt whenever onSelect differs from the last composition, so the click never
                // holds an outdated onSelect.
                if (profileChanged || profileClick === empty) {
                    profileClick = ClickLambda(onSelect, 7)
                    impl.updateRememberedValue(profileClick)
                }
                val onProfileClick = profileClick as Function0<*>
                val profileTitle = f_2.a0(composer, R.string.profile)
                // Across the four items, only the modifier, click and title change. The size,
                // scope, composer, change bits and the remaining constants are identical.
                ListItems.item(profileModifier, onProfileClick, profileTitle, null, null, null, 0.0f, 0.0f, null, null,
                        null, size, false, false, scope, composer, 0, 196608, changedScope, 1015800)

                var subscriptionsSemantics = impl.rememberedValue()
                if (subscriptionsSemantics === empty) {
                    subscriptionsSemantics = StaticLambda(21)
                    impl.updateRememberedValue(subscriptionsSemantics)
                }
                val subscriptionsModifier =
                    SemanticsModifiers.semantics(modifier, false, subscriptionsSemantics as Function1<*, *>)
                val subscriptionsChanged = impl.changed(onSelect)
                var subscriptionsClick = impl.rememberedValue()
                if (subscriptionsChanged || subscriptionsClick === empty) {
                    subscriptionsClick = ClickLambda(onSelect, 8)
                    impl.updateRememberedValue(subscriptionsClick)
                }
                ListItems.item(subscriptionsModifier, subscriptionsClick as Function0<*>,
                        f_2.a0(composer, R.string.subscriptions), null, null, null, 0.0f, 0.0f, null, null, null, size,
                        false, false, scope, composer, 0, 196608, changedScope, 1015800)

                var labelSemantics = impl.rememberedValue()
                if (labelSemantics === empty) {
                    labelSemantics = StaticLambda(22)
                    impl.updateRememberedValue(labelSemantics)
                }
                val labelModifier = SemanticsModifiers.semantics(modifier, false, labelSemantics as Function1<*, *>)
                val labelChanged = impl.changed(onSelect)
                var labelClick = impl.rememberedValue()
                if (labelChanged || labelClick === empty) {
                    labelClick = ClickLambda(onSelect, 9)
                    impl.updateRememberedValue(labelClick)
                }
                // Unlike the other three titles, this one comes straight from uiState rather than
                // from a string resource, so it follows changes to uiState.
                ListItems.item(labelModifier, labelClick as Function0<*>, uiState.label, null, null, null, 0.0f, 0.0f,
                        null, null, null, size, false, false, scope, composer, 0, 196608, changedScope, 1015800)

                var displaySemantics = impl.rememberedValue()
                if (displaySemantics === empty) {
                    displaySemantics = StaticLambda(23)
                    impl.updateRememberedValue(displaySemantics)
                }
                val displayModifier = SemanticsModifiers.semantics(modifier, false, displaySemantics as Function1<*, *>)
                val displayChanged = impl.changed(onSelect)
                var displayClick = impl.rememberedValue()
                if (displayChanged || displayClick === empty) {
                    displayClick = ClickLambda(onSelect, 10)
                    impl.updateRememberedValue(displayClick)
                }
                ListItems.item(displayModifier, displayClick as Function0<*>,
                        f_2.a0(composer, R.string.display_screen), null, null, null, 0.0f, 0.0f, null, null, null, size,
                        false, false, scope, composer, 0, 196608, changedScope, 1015800)
                return Unit
            }
        }
    }
}

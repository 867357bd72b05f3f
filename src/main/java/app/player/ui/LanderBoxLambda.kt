/*
 * Draws a LanderView for one PackItem within a composition. Each call takes the scope, composer
 * and change mask from its arguments, computes the space left for the list, then either skips the
 * group or builds the view. The list content and open callback sit in remembered slots and are
 * rebuilt only when their inputs change.
 */
package app.player.ui

import androidx.compose.ui.unit.Density
import app.callbacks.CallbackWrapper
import app.insets.bottomInset
import app.lander.LanderView
import app.lander.list.computeTopInset
import app.markers5.Factory3
import app.pack.PackItem
import app.content8.ContentScreen
import g0.u_2
import g0.v_2
import androidx.compose.runtime.MutableState
import app.store.h1_2
import androidx.compose.runtime.Composer
import app.quavevia.continuation.z_2
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import y1.o_2

class LanderBoxLambda(
    val reservedHeight: Float,
    val state: PackItem,
    val density: Density,
    val stateHolder: h1_2,
    val onBack: Function0<Unit>,
    val onSelect: Function1<Any?, Unit>,
    val onRetry: Function1<Any?, Unit>,
    val onClose: Function1<Any?, Unit>,
    val onOpen: Function1<Any?, Unit>,
    val onLaunch: Function0<Unit>,
    val onCancel: Function0<Unit>,
    val onDismiss: Function0<Unit>,
    val onRefresh: Function0<Unit>,
    val onHelp: Function0<Unit>,
    val onSettings: Function0<Unit>,
    val colors: z_2,
    val offsetState: MutableState<Any?>,
) : Factory3 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        // p1 must be a u_2 that is also a v_2, p2 a Composer and p3 an Int, or these casts throw
        // ClassCastException.
        val scope = p1 as u_2
        val composer = p2 as Composer
        var keyMask = p3 as Int
        // Only when neither bit of 6 is set does the composer compare the scope itself, adding 4
        // if it changed and 2 if not.
        if ((keyMask and 6) == 0) {
            keyMask = keyMask or if ((composer as Composer).changed(scope)) 4 else 2
        }
        val changed = (keyMask and 0x13) != 18
        val composerImpl = composer as Composer
        // When shouldExecute returns false, nothing is rebuilt and skipToGroupEnd keeps the
        // earlier output.
        if (composerImpl.shouldExecute(changed, keyMask and 1)) {
            // With c() at 800, reservedHeight 100, offset 50, top inset 24 and bottom inset 16,
            // safeMargin is 800-100-50-24-16 = 610; nothing clamps it, so it can be negative.
            val margin = (scope as v_2).c() - this.reservedHeight
            // offsetState must hold a non-null x3.f_2, or the cast throws.
            val offset = (this.offsetState.value as x3.f_2).a
            val safeMargin = margin - offset - computeTopInset(composer) - bottomInset(composer)
            val state = this.state
            val header = state.header
            val style = state.style
            val footer = state.footer
            // Recreate the list content only when one of its inputs changed
            val inputsChanged = composerImpl.changed(density) or composerImpl.changed(stateHolder) or composerImpl.changedInstance(state) or
                    composerImpl.changed(onBack) or composerImpl.changed(onSelect) or composerImpl.changed(onRetry) or
                    composerImpl.changed(safeMargin) or composerImpl.changed(onClose) or composerImpl.changed(onOpen)
            // L() returns the stored value. Composer.Empty marks an empty slot, so the first pass always
            // creates the content.
            var content = composerImpl.rememberedValue()
            val empty = Composer.Empty
            if (inputsChanged || content === empty) {
                // The Float in fourth place selects LanderViewLambda's mode-0 constructor.
                val created = LanderViewLambda(
                    state, onSelect, onRetry, safeMargin, onClose, onOpen, density, offsetState, stateHolder, onBack
                )
                composerImpl.updateRememberedValue(created)
                content = created
            }
            val openChanged = composerImpl.changed(onOpen)
            // This slot is read after the content slot, so the two remember blocks must keep this
            // order on every pass, or each would read the other's stored value.
            var openCallback = composerImpl.rememberedValue()
            if (openChanged || openCallback === empty) {
                openCallback = CallbackWrapper(onOpen, 7)
                composerImpl.updateRememberedValue(openCallback)
            }

            // Gets the remembered content and open callback, so their identity changes only when
            // one of their inputs did.
            LanderView(
                o_2.b,
                0,
                null,
                header,
                null,
                ContentScreen.Session,
                style,
                content as Function1<Any?, Unit>,
                this.onLaunch,
                null,
                openCallback as Function1<Any?, Unit>,
                this.onCancel,
                this.onDismiss,
                null,
                null,
                this.onRefresh,
                this.onHelp,
                this.onSettings,
                footer,
                null,
                0L,
                null,
                this.colors,
                false,
                false,
                false,
                false,
                false,
                false,
                composer,
                196656,
                0,
                0,
                532177428,
            )
        } else {
            composerImpl.skipToGroupEnd()
        }
        return Unit
    }
}

/*
 * Stores the arguments of one CheckboxKt.checkbox call and replays it when invoked with a Composer
 * and a changed-flags Integer, passing every stored field through.
 */
package app.ui.checkbox;

import androidx.compose.ui.Modifier;

import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ForwardingComposable implements Function2 {

    public final /* synthetic */ Modifier modifier;
    public final /* synthetic */ boolean enabled;
    public final /* synthetic */ Function1 onClick;
    public final /* synthetic */ String label;
    public final /* synthetic */ boolean visible;
    public final /* synthetic */ int flags;
    public final /* synthetic */ int changed;

    public /* synthetic */ ForwardingComposable(Modifier r, boolean enabled, boolean visible, Function1 onClick, String label, int flags, int changed) {

        this.modifier = r;
        this.enabled = enabled;
        this.visible = visible;
        this.onClick = onClick;
        this.label = label;
        this.flags = flags;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        ((Integer) p1).intValue();

        // Bit 1 is set on the stored flags before updateChangedFlags. The incoming Integer is only
        // unboxed, and changed is handed to the callee as stored.
        int i2 = ComposeHelpers.updateChangedFlags(this.flags | 1);
        CheckboxKt.checkbox(modifier, this.enabled, visible, onClick, label, (Composer) p0, i2, changed);
        return Unit.INSTANCE;
    }
}

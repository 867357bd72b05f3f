/*
 * Closure that replays one HomeComponents.ChevronIcon call with stored checked, content and
 * enabled values; invoke ignores its second argument and passes changedBits with 1 ORed in through
 * ComposeHelpers.updateChangedFlags, so 0x6 becomes updateChangedFlags(0x7).
 */
package app.ui.content;

import app.store.ComposeHelpers;

import app.home.components.HomeComponents;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToggleLambda implements Function2 {
    public final boolean checked;

    public final Function2 content;

    public final boolean enabled;

    public final int changedBits;

    public ToggleLambda(final boolean checked, final Function2 content, final boolean enabled, final int changedBits) {
        this.checked = checked;
        this.content = content;
        this.enabled = enabled;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final Composer composer = (Composer) composerArg;
        final int changed = ComposeHelpers.updateChangedFlags(this.changedBits | 0x1);
        HomeComponents.ChevronIcon(this.checked, this.content, this.enabled, composer, changed);
        return Unit.INSTANCE;
    }
}

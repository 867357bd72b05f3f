/*
 * Restart callback that runs PlayerScreenKt.showPlayerBar again with the arguments captured at
 * construction, on whichever composer it is invoked with.
 */
package app.player.ui2;

import androidx.compose.runtime.Composer;
import app.store.RecompositionHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class ModifierLambda
implements Function2<Composer, Integer, Unit> {
    public final Modifier $modifier;
    public final int $index;
    public final int $count;
    public final boolean $enabled;
    public final Function0 $onClick;
    public final String $label;
    /**
     * Change flags from the original call, reused on each rerun.
     */
    public final int $$changed;

    public ModifierLambda(Modifier $modifier, int $index, int $count, boolean $enabled, Function0 $onClick, String $label, int $$changed) {
        this.$modifier = $modifier;
        this.$index = $index;
        this.$count = $count;
        this.$enabled = $enabled;
        this.$onClick = $onClick;
        this.$label = $label;
        this.$$changed = $$changed;
    }

    @Override
    public final Unit invoke(Composer composer2, Integer n2) {
        // The incoming n2 is ignored. The stored flags get their lowest bit set before going
        // through RecompositionHandler.updateChangedFlags; for example, a stored 4 becomes 5.
        PlayerScreenKt.showPlayerBar(this.$modifier, this.$index, this.$count, this.$enabled, this.$onClick, this.$label, composer2, RecompositionHandler.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}

/*
 * Node subclass of j0_2 whose semantics step reports the flag Y through x_2.k. All constructor
 * arguments pass unchanged to the superclass.
 */
package n0;

import app.functions.j0_2;
import app.functions.w1_2;

import e0.k_2;

import h3.a0_2;
import h3.j_2;
import h3.x_2;

import kotlin.jvm.functions.Function0;

public final class d_2 extends j0_2 {
    /**
     * Y is not set by the constructor and starts false; it has to be assigned before Z0 reports
     * anything else.
     */
    public boolean Y;

    public d_2(
            final k_2 collector,
            final w1_2 selected,
            final boolean enabled,
            final boolean checked,
            final String interactiveConfig,
            final j_2 interactiveSource,
            final Function0 onClick
            ) {
        super(collector, selected, enabled, checked, interactiveConfig, interactiveSource, onClick);
    }


    @Override
    public final void Z0(a0_2 semantics) {
        x_2.k(semantics, this.Y);
    }
}

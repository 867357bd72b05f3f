/*
 * Node on j0_2 whose semantics step reports the j3.a state in Y through x_2.m and sets the v_2.s
 * property. It also publishes an autofill toggle derived from Y under v_2.t and registers an r_2
 * action. Construction passes every argument to the superclass.
 */
package n0;

import app.functions.j0_2;
import app.functions.w1_2;

import android.view.autofill.AutofillValue;

import app.navigation2.r_2;

import h3.a0_2;
import h3.j_2;
import h3.v_2;
import h3.x_2;
import h3.z_2;

import kotlin.jvm.functions.Function0;

import autofill.k_2;

public final class i_2 extends j0_2 {
    /**
     * Not set by the constructor, so it starts null; Z0 hands it to x_2.m as is.
     */
    public j3.a Y;

    public i_2(final e0.k_2 collector, final w1_2 selected, final boolean enabled, final boolean checked, final String interactiveConfig, final j_2 interactiveSource, final Function0 onClick) {
        super(collector, selected, enabled, checked, interactiveConfig, interactiveSource, onClick);
    }

    @Override
    public final void Z0(final a0_2 semanticsScope) {
        x_2.m(semanticsScope, this.Y);
        z_2 semanticsPropertyKey = v_2.s;
        dy.x_2[] locals = x_2.a;
        dy.x_2 propertyKey = locals[9];
        semanticsScope.c(semanticsPropertyKey, k_2.b);
        // Only j3.a.On yields true; Off, null or any other state yields false.
        z1.f_2 autofillValue = new z1.f_2(AutofillValue.forToggle(this.Y == j3.a.On));
        z_2 semanticsPropertyKey2 = v_2.t;
        dy.x_2 propertyKey2 = locals[10];
        semanticsScope.c(semanticsPropertyKey2, autofillValue);
        x_2.d(semanticsScope, new r_2(semanticsScope, 2));
    }
}

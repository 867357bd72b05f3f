/*
 * Toggle node built on j0_2. The superclass gets an az0.e_2 click callback made from
 * onCheckedChange and the checked value, plus null indication, null config and false in the third
 * slot. Its semantics step reports On or Off from Y, sets the v_2.s property, and publishes an
 * autofill toggle mirroring Y under v_2.t. It then registers an r_2 action on the same scope.
 */
package n0;

import app.functions.j0_2;

import android.view.autofill.AutofillValue;

import e0.k_2;

import app.navigation2.r_2;

import h3.a0_2;
import h3.j_2;
import h3.v_2;
import h3.x_2;
import h3.z_2;

import kotlin.jvm.functions.Function1;

public final class g_2 extends j0_2 {
    public boolean Y;
    public Function1 Z;
    public final m61.c_2 x0;

    public g_2(
            final boolean checked,
            final k_2 collector,
            final boolean selected,
            final j_2 interactive,
            final Function1 onCheckedChange
    ) {
        super(
                collector,
                null,
                false,
                selected,
                null,
                interactive,
                new az0.e_2(onCheckedChange, checked, 2)
        );
        // Y and Z are mutable fields, and Z0 reads Y at each semantics pass; the click callback
        // was built from the constructor arguments.
        this.Y = checked;
        this.Z = onCheckedChange;
        this.x0 = new m61.c_2(8, this);
    }

    @Override
    public final void Z0(final a0_2 semanticsScope) {
        // true maps to j3.a.On and false to j3.a.Off, so this node never reports any other state.
        x_2.m(semanticsScope, this.Y ? j3.a.On : j3.a.Off);
        z_2 semanticsPropertyKey = v_2.s;
        dy.x_2[] locals = x_2.a;
        dy.x_2 propertyKey = locals[9];
        semanticsScope.c(semanticsPropertyKey, z1.k_2.b);
        // The autofill toggle is true exactly when Y is true, matching the state set above.
        z1.f_2 autofillValue = new z1.f_2(AutofillValue.forToggle(this.Y));
        z_2 semanticsPropertyKey2 = v_2.t;
        dy.x_2 propertyKey2 = locals[10];
        semanticsScope.c(semanticsPropertyKey2, autofillValue);
        x_2.d(semanticsScope, new r_2(semanticsScope, 1));
    }
}

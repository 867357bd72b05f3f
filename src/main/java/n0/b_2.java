package n0;

import app.functions.d0_2;
import app.functions.t1_2;
import app.functions.w1_2;

import e0.k_2;

import app.store.i0_2;
import app.store.m;
import app.store.n_2;

import h3.j_2;

import kotlin.jvm.functions.Function0;

import app.markers5.l;

import y1.o_2;
import y1.r_2;

/**
 * Invoked with a modifier, a composer and change flags; returns a modifier built from the five
 * stored fields.
 */
public final class b_2 implements l {
    public final w1_2 a;
    public final boolean b;
    public final boolean c;
    public final j_2 d;
    public final Function0 e;

    public b_2(
            final w1_2 style,
            final boolean enabled,
            final boolean selected,
            final j_2 interactive,
            final Function0 onClick
    ) {
        this.a = style;
        this.b = enabled;
        this.c = selected;
        this.d = interactive;
        this.e = onClick;
    }

    @Override
    public final Object invoke(Object modifierArg, Object composerArg, Object changedArg) {
        r_2 modifier2 = (r_2) modifierArg;
        n_2 composer = (n_2) composerArg;
        ((Number) changedArg).intValue();
        i0_2 composerImpl = (i0_2) composer;
        // Uses the same key as f_2; the call is paired with p(false) before returning.
        composerImpl.Y(-1525724089);
        // Reuse the remembered value, creating it on first composition
        Object rememberedValue = composerImpl.L();
        if (rememberedValue == m.a) {
            rememberedValue = d0_2.e(composerImpl);
        }
        // One collector instance is shared by t1_2.a and the new a node.
        k_2 collector = (k_2) rememberedValue;
        r_2 modifier2Then = t1_2.a(o_2.b, collector, this.a).j(new a(this.b, collector, null, this.c, this.d, this.e));
        composerImpl.p(false);
        return modifier2Then;
    }
}

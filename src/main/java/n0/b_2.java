/*
 * Composed-modifier factory that c_2.a uses when it has an indication but no caller-supplied k_2.
 * Each invocation remembers a k_2 in a replace group and feeds it to t1_2.a together with the
 * stored style. The same k_2 then goes to an n0 a element that also receives the enabled,
 * selected, interactive and click values.
 */
package n0;

import androidx.compose.ui.Modifier;
import app.functions.d0_2;
import app.functions.t1_2;
import app.functions.w1_2;

import e0.k_2;

import androidx.compose.runtime.Composer;

import h3.j_2;

import kotlin.jvm.functions.Function0;

import app.markers5.l;

import y1.o_2;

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
        Modifier modifier2 = (Modifier) modifierArg;
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        Composer composerImpl = (Composer) composer;
        // The replace group around the remember call ties the remembered slot to this call site;
        // start and end must stay paired.
        composerImpl.startReplaceGroup(-1525724089);
        // Reuse the remembered value, creating it on first composition
        Object rememberedValue = composerImpl.rememberedValue();
        if (rememberedValue == Composer.Companion.getEmpty()) {
            // A new value comes from d0_2.e only when the slot holds the empty sentinel, so later
            // recompositions reuse the same k_2 instance.
            rememberedValue = d0_2.e(composerImpl);
        }
        k_2 collector = (k_2) rememberedValue;
        // The a element receives null in its indication slot, since this.a has already gone to
        // t1_2.a ahead of it in the chain.
        Modifier modifier2Then = t1_2.a(o_2.b, collector, this.a).j(new a(this.b, collector, null, this.c, this.d, this.e));
        composerImpl.endReplaceGroup();
        return modifier2Then;
    }
}

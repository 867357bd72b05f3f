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

/**
 * Same pattern as b_2, but builds an h_2 node from a j3.a value instead of an a node.
 */
public final class f_2 implements l {
    public final w1_2 a;
    public final j3.a b;
    public final boolean c;
    public final j_2 d;
    public final Function0 e;

    public f_2(
            final w1_2 style,
            final j3.a toggleState,
            final boolean selected,
            final j_2 interactive,
            final Function0 onClick
    ) {
        this.a = style;
        this.b = toggleState;
        this.c = selected;
        this.d = interactive;
        this.e = onClick;
    }

    @Override
    public final Object invoke(Object modifierArg, Object composerArg, Object changedArg) {
        Modifier modifier = (Modifier) modifierArg;
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        Composer composerImpl = (Composer) composer;
        // Uses the same key as b_2; the call is paired with p(false) below.
        composerImpl.startReplaceGroup(-1525724089);
        // Reuse the remembered value, creating it on first composition
        Object rememberedValue = composerImpl.rememberedValue();
        if (rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = d0_2.e(composerImpl);
        }
        k_2 collector = (k_2) rememberedValue;
        // The collector is shared by t1_2.a and the h_2 node; h_2's second argument is the
        // collector here.
        Modifier modifier2Then = t1_2.a(o_2.b, collector, this.a).j(new h_2(this.b, collector, null, this.c, this.d, this.e));
        composerImpl.endReplaceGroup();
        return modifier2Then;
    }
}

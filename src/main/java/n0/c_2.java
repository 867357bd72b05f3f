/*
 * Static builders that turn click and toggle parameters into modifier elements. Methods a and b
 * append their element to the incoming modifier; c returns its element on its own. Methods a and c
 * choose how to deliver the indication argument. A node-factory indication, or null, goes straight
 * into the element. Any other indication is applied through t1_2.a: directly when a k_2 is
 * supplied, and otherwise through a composed b_2 or f_2 factory that remembers its own k_2. Method
 * b takes no indication and always builds an e_2.
 */
package n0;

import androidx.compose.ui.Modifier;
import app.functions.t1_2;
import app.functions.w1_2;

import app.flow.n1_2;

import e0.k_2;

import h3.j_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import y1.o_2;

public abstract class c_2 {
    /**
     * An indication that is a node factory, or none, goes into the a node; any other indication is
     * applied through t1_2.a with the interaction source, or, without one, through a composed b_2.
     */
    public static final Modifier a(
            final Modifier modifier2,
            final boolean enabled,
            final k_2 internalElevation,
            final w1_2 selected,
            final boolean checked,
            final j_2 interactionWithoutIndication,
            final Function0 onClick
    ) {
        Modifier result;
        if (selected instanceof androidx.compose.foundation.IndicationNodeFactory) {
            result = new a(enabled, internalElevation, selected, checked, interactionWithoutIndication, onClick);

        } else if (selected == null) {
            result = new a(enabled, internalElevation, null, checked, interactionWithoutIndication, onClick);

        } else {
            o_2 companion = o_2.b;

            // With a caller-supplied k_2, the indication is applied here, and the a element gets
            // null in that slot so it carries no indication of its own.
            if (internalElevation != null) {
                result = t1_2.a(companion, internalElevation, selected)
                        .j(new a(enabled, internalElevation, null, checked, interactionWithoutIndication, onClick));
            } else {
                // Without one, b_2 creates and remembers a k_2 during composition and builds the
                // same t1_2.a followed by an a chain.
                result = y1.a.a(companion,
                        new b_2(selected, enabled, checked, interactionWithoutIndication, onClick));
            }
        }
        // Each branch's element is placed after the incoming modifier, so earlier modifiers keep
        // their position in the chain.
        return modifier2.j(result);
    }

    public static final Modifier b(
            final Modifier modifier2,
            final boolean enabled,
            final k_2 collector,
            final boolean checked,
            final j_2 interactive,
            final Function1 onCheckedChange
            ) {
        return modifier2.j(
                new e_2(enabled, collector, checked, interactive, onCheckedChange)
        );
    }

    public static final Modifier c(
            final j3.a listItemData,
            final n1_2 hitsData,
            final boolean enabled,
            final j_2 interactionWithoutIndication,
            final Function0 onClick
            ) {
        Modifier result;

        // Unlike a, this method takes no k_2, so the h_2 elements get null in that slot.
        if (hitsData instanceof androidx.compose.foundation.IndicationNodeFactory) {
            result = new h_2(listItemData, null, hitsData, enabled, interactionWithoutIndication, onClick);
        } else if (hitsData == null) {
            result = new h_2(listItemData, null, null, enabled, interactionWithoutIndication, onClick);
        }
        else {
            // Any other indication always goes through the composed f_2, which supplies its own
            // remembered k_2.
            f_2 factory = new f_2(hitsData, listItemData, enabled, interactionWithoutIndication, onClick);
            result = y1.a.a(o_2.b, factory);
        }
        // The result is returned without joining any incoming modifier; callers must chain it
        // themselves.
        return result;
    }
}

/*
 * Holds a list, a Modifier and an int, and when invoked with a Composer passes them to one of four
 * composables chosen by variant, then returns Unit. Variants 0, 1 and 2 call
 * EagerFactory.createVariantA, B and C. Any other value, including the 3 set by the three-argument
 * constructor, calls ChartContentKt.LegendList. Each target receives the flags-derived int first,
 * then the Composer, the list and the Modifier.
 */
package ui.wrappers2;

import app.chart4.ChartContentKt;
import androidx.compose.runtime.Composer;
import app.store.ComposeHelpers;
import app.ui.compose9.EagerFactory;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class SwitchInvoker implements Function2 {
    // Selects which composable is rendered by invoke
    public final int variant;
    public final List items;
    public final Modifier style;
    public final int flags;

    /**
     * Takes the list before the Modifier, unlike the four-argument constructor. It always fixes
     * variant at 3, which invoke routes to LegendList.
     */
    public SwitchInvoker(List list, Modifier modifier2, int n) {
        this.variant = 3;
        this.items = list;
        this.style = modifier2;
        this.flags = n;
    }

    public SwitchInvoker(Modifier modifier2, List list, int n, int variant) {
        this.variant = variant;
        this.style = modifier2;
        this.items = list;
        this.flags = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer)object;
                ((Number)object2).intValue();
                List list = this.items;

                Modifier modifier2 = this.style;
                // In every branch, flags gets bit 0 set before updateChangedFlags, so 2 becomes 3,
                // and the result is passed as the first argument.
                object = ComposeHelpers.updateChangedFlags(this.flags | 1);

                EagerFactory.createVariantA((int)object, composer, list, modifier2);
                return Unit.INSTANCE;
            }
            // default is written second, but it still applies only when variant is none of 0, 1
            // and 2.
            default: {
                Composer composer = (Composer)object;
                ((Number)object2).intValue();
                List list = this.items;

                Modifier modifier2 = this.style;
                object = ComposeHelpers.updateChangedFlags(this.flags | 1);

                // After this swap, object3 holds the flag int and object holds the Composer,
                // giving the same argument order as the other branches.
                Object object3 = object;
                object = composer;

                ChartContentKt.LegendList((int)object3, (Composer)object, list, modifier2);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer)object;
                ((Number)object2).intValue();
                List list = this.items;

                Modifier modifier2 = this.style;
                object = ComposeHelpers.updateChangedFlags(this.flags | 1);

                EagerFactory.createVariantC((int)object, composer, list, modifier2);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer)object;
                ((Number)object2).intValue();
                List list = this.items;

                Modifier modifier2 = this.style;
                object = ComposeHelpers.updateChangedFlags(this.flags | 1);

                EagerFactory.createVariantB((int)object, composer, list, modifier2);
                return Unit.INSTANCE;
            }
        }
    }
}

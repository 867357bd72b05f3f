/*
 * Replays a Preconditions.validateInput call with twelve captured values each time it is invoked
 * with a Composer, then returns Unit. The constructor takes the variant selector as its last
 * parameter but assigns it first; the other parameters map to fields in order. invoke turns
 * minLines into the flags argument after the Composer and passes overflow last, after the flags.
 */
package app.richtext;

import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;
import app.ui.compose9.Preconditions;

import di.factories.ColorFilter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class TextLayoutInvoker implements Function2 {
    // Selects the invoke branch; both branches render the same composable
    public final int variant;
    public final int maxLines;
    public final int minLines;
    public final Function1 onClick;
    public final List items;
    public final boolean singleLine;
    public final long endOffset;
    public final String text;
    public final long startOffset;
    public final int overflow;
    public final Modifier style;
    public final ColorFilter textStyle;
    public final boolean softWrap;

    public TextLayoutInvoker(Modifier modifier2, String string, List list, Function1 function1, ColorFilter colorFilter, long l, long l2, boolean bl, int n, boolean bl2, int n2, int n3, int n4) {
        this.variant = n4;
        this.style = modifier2;
        this.text = string;
        this.items = list;
        this.onClick = function1;
        this.textStyle = colorFilter;
        this.startOffset = l;
        this.endOffset = l2;
        this.singleLine = bl;
        this.maxLines = n;
        this.softWrap = bl2;
        this.minLines = n2;
        this.overflow = n3;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Modifier modifier2;
        int n;
        Object object3;
        int n2;
        // default is written first, but a variant of 0 matches the empty case 0 and drops out of
        // the switch to the code below. Every other value runs the default block and returns from
        // there.
        switch (this.variant) {
            default: {
                object = (Composer)object;
                ((Number)object2).intValue();
                modifier2 = this.style;
                // Once its Number value has been read, object2 is reused to hold text. The call
                // casts it back to String.
                object2 = this.text;
                object3 = this.items;
                Function1 function1 = this.onClick;
                ColorFilter colorFilter = this.textStyle;
                long l = this.startOffset;
                long l2 = this.endOffset;
                boolean bl = this.singleLine;
                n2 = this.maxLines;
                boolean bl2 = this.softWrap;
                // minLines gets bit 0 set before updateChangedFlags, so 6 becomes 7 first.
                // maxLines and softWrap are passed unchanged.
                n = ComposeHelpers.updateChangedFlags(this.minLines | 1);
                Preconditions.validateInput(modifier2, (String)object2, (List)object3, function1, colorFilter, l, l2, bl, n2, bl2, (Composer)object, (int)n, this.overflow);
                return Unit.INSTANCE;
            }
            case 0:
        }
        // Reached only when variant is 0.
        object = (Composer)object;
        ((Number)object2).intValue();
        modifier2 = this.style;
        object2 = this.text;
        object3 = this.items;
        Function1 function12 = this.onClick;
        ColorFilter colorFilter = this.textStyle;
        long l = this.startOffset;
        long l3 = this.endOffset;
        boolean bl = this.singleLine;
        n2 = this.maxLines;
        boolean bl3 = this.softWrap;
        n = ComposeHelpers.updateChangedFlags(this.minLines | 1);
        Preconditions.validateInput(modifier2, (String)object2, (List)object3, function12, colorFilter, l, l3, bl, n2, bl3, (Composer)object, (int)n, this.overflow);
        return Unit.INSTANCE;
    }
}

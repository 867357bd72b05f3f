/*
 * Captures ten arguments and, when invoked with a Composer, replays them as one
 * Preconditions.validateInputWithState call before returning Unit. The constructor writes the
 * fields once and only invoke reads them, so each invocation repeats the same call with the same
 * values. Only overflow is transformed, into the flags argument that follows the Composer.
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

public final class TextFieldInvoker implements Function2 {
    public final int maxLines;
    public final boolean singleLine;
    public final long endOffset;
    public final long startOffset;
    public final Function1 onClick;
    public final int overflow;
    public final ColorFilter textStyle;
    public final Modifier style;
    public final String text;
    public final List items;

    public TextFieldInvoker(Modifier style, String text, List items, Function1 onClick, ColorFilter textStyle, long startOffset, long endOffset, boolean singleLine, int maxLines, int overflow) {
        this.style = style;
        this.text = text;
        this.items = items;
        this.onClick = onClick;
        this.textStyle = textStyle;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        this.overflow = overflow;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The casts throw ClassCastException if the first argument is not a Composer or the second
        // is not a Number. Apart from that, the second argument's value is unused.
        Composer composer = (Composer)object;
        ((Number)object2).intValue();

        Modifier modifier2 = this.style;
        String string = this.text;
        List list = this.items;
        Function1 function1 = this.onClick;
        ColorFilter colorFilter = this.textStyle;
        long l = this.startOffset;
        long l2 = this.endOffset;
        boolean bl = this.singleLine;
        int n = this.maxLines;
        // overflow gets bit 0 forced on before updateChangedFlags, so 2 becomes 3. maxLines is
        // passed unchanged.
        object = ComposeHelpers.updateChangedFlags(this.overflow | 1);

        Preconditions.validateInputWithState(modifier2, string, list, function1, colorFilter, l, l2, bl, n,(Composer)composer, (int)object);
        return Unit.INSTANCE;
    }
}

/*
 * Replays a RichTextComposables.TitleText call with eleven values captured by the constructor,
 * returning Unit each time. invoke reads the fields into locals in parameter order. It derives two
 * int flag arguments, from minLines and from overflow, which the call receives after the Composer.
 */
package app.richtext;

import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;

import di.factories.ColorFilter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

/**
 * Function2 that calls TitleText again with the captured arguments; it holds two Modifier values.
 */
public final class TextParamsInvoker implements Function2 {
    public final Modifier hintStyle;
    public final long endOffset;
    public final String text;
    public final int maxLines;
    public final long startOffset;
    public final ColorFilter textStyle;
    public final int overflow;
    public final int minLines;
    public final Modifier style;
    public final boolean singleLine;
    public final Function1 onClick;

    /**
     * The first Modifier parameter is stored as style and the second as hintStyle. invoke passes
     * them back in that same order.
     */
    public TextParamsInvoker(String string, Modifier modifier2, Modifier modifier22, long l, long l2, int n, boolean bl, Function1 function1, ColorFilter colorFilter, int n2, int n3) {
        this.text = string;
        this.style = modifier2;
        this.hintStyle = modifier22;
        this.startOffset = l;
        this.endOffset = l2;
        this.maxLines = n;
        this.singleLine = bl;
        this.onClick = function1;
        this.textStyle = colorFilter;
        this.minLines = n2;
        this.overflow = n3;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Number)object2).intValue();

        String string = this.text;
        Modifier modifier2 = this.style;
        Modifier modifier22 = this.hintStyle;
        long l = this.startOffset;
        long l2 = this.endOffset;
        int n = this.maxLines;
        boolean bl = this.singleLine;
        Function1 function1 = this.onClick;
        ColorFilter colorFilter = this.textStyle;
        // minLines gets bit 0 set before updateChangedFlags, so 0 becomes 1. overflow, on the next
        // line, goes through updateChangedFlags as is. The two results are the last two call
        // arguments, in that order.
        object = ComposeHelpers.updateChangedFlags(this.minLines | 1);
        int n2 = ComposeHelpers.updateChangedFlags(this.overflow);

        RichTextComposables.TitleText(string, modifier2, modifier22, l, l2, n, bl, function1, colorFilter,(Composer)composer,(int)object, n2);
        return Unit.INSTANCE;
    }
}

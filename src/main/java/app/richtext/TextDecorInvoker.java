/*
 * Captures the eight arguments of one HtmlTextContent call and replays that call each time it is
 * invoked with a Composer. The constructor stores the values in final fields. invoke copies them
 * into locals, turns maxLines into the flags argument, passes overflow last, then returns Unit.
 */
package app.richtext;

import androidx.compose.runtime.Composer;
import app.store.ComposeHelpers;
import app.ui.compose9.HtmlTextComposables;

import di.factories.ColorFilter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class TextDecorInvoker implements Function2 {
    public final int overflow;
    public final Function1 onClick;
    public final int maxLines;
    public final Modifier style;
    public final long fontSize;
    public final ColorFilter textStyle;
    public final String text;
    public final boolean enabled;

    public TextDecorInvoker(String string, Modifier modifier2, ColorFilter colorFilter, long l, Function1 function1, boolean bl, int n, int n2) {
        this.text = string;
        this.style = modifier2;
        this.textStyle = colorFilter;
        this.fontSize = l;
        this.onClick = function1;
        this.enabled = bl;
        this.maxLines = n;
        this.overflow = n2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The first argument must be a Composer. The second is unboxed as a Number, but its value
        // is not used.
        Composer composer = (Composer)object;
        ((Number)object2).intValue();

        String string = this.text;
        Modifier modifier2 = this.style;
        ColorFilter colorFilter = this.textStyle;
        long l = this.fontSize;
        Function1 function1 = this.onClick;
        boolean bl = this.enabled;
        // maxLines is ORed with 1 before updateChangedFlags, so its lowest bit is always set; for
        // example 4 becomes 5. The int result is held in object until the call below.
        object = ComposeHelpers.updateChangedFlags(this.maxLines | 1);
        int n = this.overflow;

        HtmlTextComposables.HtmlTextContent(string, modifier2, colorFilter, l, function1, bl,(Composer)composer,(int)object, n);
        return Unit.INSTANCE;
    }
}

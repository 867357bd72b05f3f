/*
 * Replays one CommonUtils.DrawLabel call with eleven captured values whenever it is invoked with a
 * Composer, then returns Unit. Values flow in the same order from constructor parameters to final
 * fields to locals. Only overflow is transformed, into the flags argument.
 */
package app.richtext;

import app.async.CommonUtils;
import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;

import di.factories.ColorFilter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class TextSpanInvoker implements Function2 {
    public final long startOffset;
    public final long endOffset;
    public final int overflow;
    public final Modifier style;
    public final int minLines;
    public final float lineHeight;
    public final String text;
    public final long letterSpacing;
    public final ColorFilter textStyle;
    /**
     * Boxed and nullable; it is forwarded as stored, without a null check.
     */
    public final Integer color;
    public final int maxLines;

    public TextSpanInvoker(Modifier modifier2, Integer n, String string, long l, long l2, ColorFilter colorFilter, long l3, float f, int n2, int n3, int n4) {
        this.style = modifier2;
        this.color = n;
        this.text = string;
        this.startOffset = l;
        this.endOffset = l2;
        this.textStyle = colorFilter;
        this.letterSpacing = l3;
        this.lineHeight = f;
        this.maxLines = n2;
        this.overflow = n3;
        this.minLines = n4;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Only the Composer is used from the two arguments. The Number is unboxed and dropped.
        Composer composer = (Composer)object;
        ((Number)object2).intValue();

        Modifier modifier2 = this.style;
        Integer n = this.color;
        String string = this.text;
        long l = this.startOffset;
        long l2 = this.endOffset;
        ColorFilter colorFilter = this.textStyle;
        long l3 = this.letterSpacing;
        float f = this.lineHeight;
        int n2 = this.maxLines;
        // overflow gets bit 0 forced on before updateChangedFlags, and the result follows the
        // Composer. minLines is passed untouched as the final argument, after the flags.
        object = ComposeHelpers.updateChangedFlags(this.overflow | 1);
        int n3 = this.minLines;

        CommonUtils.DrawLabel(modifier2, n, string, l, l2, colorFilter, l3, f, n2,(Composer)composer,(int)object, n3);
        return Unit.INSTANCE;
    }
}

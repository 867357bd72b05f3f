/*
 * Replays one CourseChartKt.StatText call from eleven values captured at construction, then
 * returns Unit. invoke casts its first argument to Composer and ignores the value of the second.
 * It copies every field into a local and passes them in the order the constructor took them,
 * except overflow, which becomes the trailing flags argument.
 */
package app.richtext;

import app.async.CourseChartKt;
import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;

import di.factories.ColorFilter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class TextInputInvoker implements Function2 {
    public final int overflow;
    public final boolean singleLine;
    public final String text;
    public final float lineHeight;
    public final long letterSpacing;
    public final ColorFilter textStyle;
    public final Modifier style;
    public final Integer color;
    public final long startOffset;
    public final long endOffset;
    public final int maxLines;

    /**
     * color is a boxed Integer and may be null. It is stored and forwarded as given, with no check
     * here.
     */
    public TextInputInvoker(Modifier modifier2, Integer n, String string, long l, long l2, ColorFilter colorFilter, long l3, float f, int n2, boolean bl, int n3) {
        this.style = modifier2;
        this.color = n;
        this.text = string;
        this.startOffset = l;
        this.endOffset = l2;
        this.textStyle = colorFilter;
        this.letterSpacing = l3;
        this.lineHeight = f;
        this.maxLines = n2;
        this.singleLine = bl;
        this.overflow = n3;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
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
        boolean bl = this.singleLine;
        // Setting bit 0 of overflow before updateChangedFlags means an overflow of 0 enters as 1.
        // The result is held in object until the call casts it to int.
        object = ComposeHelpers.updateChangedFlags(this.overflow | 1);

        CourseChartKt.StatText(modifier2, n, string, l, l2, colorFilter, l3, f, n2, bl,(Composer)composer,(int)object);
        return Unit.INSTANCE;
    }
}

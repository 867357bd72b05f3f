/*
 * Holds every argument of one TextComposable.composeText call and replays it when invoked with a
 * Composer, returning Unit. The int passed to invoke is unboxed and ignored. The three trailing
 * int fields supply the bit arguments instead: two pass through ComposeHelpers.withChangedBits and
 * one is forwarded as is.
 */
package app.favorites;

import app.lambdas2.FontFamilyHolder;
import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;
import di.factories.ColorFilter;
import app.text.TextAlignment;
import app.textlayout.SoftWrap;
import app.textlayout.TextOverflow;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeTextLambda implements Function2 {
    public final String text;
    /**
     * Despite its name this holds the Modifier argument, forwarded as composeText's second
     * argument.
     */
    public final Modifier style;
    public final long fontSize;
    public final FontFamilyHolder fontFamily;
    public final long letterSpacing;
    public final TextAlignment textAlign;
    public final long lineHeight;
    public final TextOverflow overflow;

    public final SoftWrap softWrap;
    public final long maxLines;
    public final int minLines;
    public final boolean inlineContent;

    public final int colorArgb;
    public final int shadow;
    public final Function1 onTextLayout;
    public final ColorFilter placeholders;
    /**
     * First changed-bits mask, taken from the constructor's mask0; invoke sets bit 0 before
     * withChangedBits, so 4 is sent as 5.
     */
    public final int mask;
    /**
     * Second mask, taken from mask1; unlike mask, it goes to withChangedBits without bit 0 being
     * set, so 4 stays 4.
     */
    public final int lineBreak;
    /**
     * Forwarded raw as the final composeText argument, with no bit adjustment.
     */
    public final int hyphens;

    /**
     * Parameters arrive in the same order invoke later passes them to composeText, so a new
     * argument must sit at the same position in the constructor, the field list and the call.
     */
    public ComposeTextLambda(
        String text,
        Modifier modifier,
        long fontSize, FontFamilyHolder fontFamily, long letterSpacing, TextAlignment textAlign,
        long lineHeight, TextOverflow overflow, SoftWrap softWrap, long maxLines, int minLines,
        boolean inlineContent, int colorArgb, int shadow,
        Function1 onTextLayout, ColorFilter placeholders, int mask0, int mask1, int hyphens
    ) {
        this.text = text;
        this.style = modifier;
        this.fontSize = fontSize;
        this.fontFamily = fontFamily;
        this.letterSpacing = letterSpacing;
        this.textAlign = textAlign;
        this.lineHeight = lineHeight;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.inlineContent = inlineContent;
        this.colorArgb = colorArgb;
        this.shadow = shadow;
        this.onTextLayout = onTextLayout;
        this.placeholders = placeholders;
        this.mask = mask0;
        this.lineBreak = mask1;
        this.hyphens = hyphens;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        ((Number) arg1).intValue();
        TextComposable.composeText(this.text, this.style, this.fontSize, this.fontFamily, this.letterSpacing, this.textAlign, this.lineHeight, this.overflow, this.softWrap, this.maxLines, this.minLines, this.inlineContent, this.colorArgb, this.shadow, this.onTextLayout, this.placeholders, composer, ComposeHelpers.withChangedBits(this.mask | 1), ComposeHelpers.withChangedBits(this.lineBreak), this.hyphens);
        return Unit.INSTANCE;
    }
}

/*
 * Captures sixteen values and replays them as one UiComposablesKt.ImageWithTransforms call when
 * invoked with a Composer, returning Unit. The twelve non-padding values and paddingStart go
 * through in constructor order ahead of the Composer. paddingEnd and paddingTop each become a flag
 * int via updateChangedFlags, and paddingBottom is passed raw at the end.
 */
package ui.wrappers2;

import androidx.compose.runtime.Composer;
import app.store.ComposeHelpers;
import app.ui.compose8.UiComposablesKt;

import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import x2.CollectionItem;

import y1.ColorScheme;
import androidx.compose.ui.Modifier;

public final class ButtonInvoker implements Function2 {
    public final Integer maxWidth;
    public final float elevation;
    public final int maxHeight;
    public final ColorScheme colors;
    public final CollectionItem shape;
    public final float alpha;
    public final TextStyle textStyle;
    public final Object content;
    public final int paddingBottom;
    public final int paddingTop;
    public final int paddingStart;
    public final Float weight;
    public final Integer minWidth;
    public final int paddingEnd;
    public final Modifier style;
    public final int minHeight;

    /**
     * The constructor assigns the padding fields in the order start, end, top, bottom. invoke
     * reads them in the order start, bottom, top, end.
     */
    public ButtonInvoker(Modifier modifier2, Object object, Integer n, Integer n2, int n3, int n4, Float f, float f2, float f3, TextStyle textStyle, CollectionItem collectionItem, ColorScheme colorScheme, int n5, int n6, int n7, int n8) {
        this.style = modifier2;
        this.content = object;
        this.minWidth = n;
        this.maxWidth = n2;
        this.minHeight = n3;
        this.maxHeight = n4;
        this.weight = f;
        this.elevation = f2;
        this.alpha = f3;
        this.textStyle = textStyle;
        this.shape = collectionItem;
        this.colors = colorScheme;
        this.paddingStart = n5;
        this.paddingEnd = n6;
        this.paddingTop = n7;
        this.paddingBottom = n8;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Number)object2).intValue();
        Modifier modifier2 = this.style;
        Object object3 = this.content;
        Integer n = this.minWidth;
        Integer n2 = this.maxWidth;
        int n3 = this.minHeight;
        int n4 = this.maxHeight;
        Float f = this.weight;
        float f2 = this.elevation;
        float f3 = this.alpha;
        TextStyle textStyle = this.textStyle;
        CollectionItem collectionItem = this.shape;
        ColorScheme colorScheme = this.colors;
        int n5 = this.paddingStart;
        int n6 = this.paddingBottom;
        int n7 = this.paddingTop;
        // paddingEnd gets bit 0 set before updateChangedFlags, so 8 becomes 9, and the result is
        // the int after the Composer. paddingTop, on the next line, goes through
        // updateChangedFlags without the OR.
        object = ComposeHelpers.updateChangedFlags(this.paddingEnd | 1);
        int n8 = ComposeHelpers.updateChangedFlags(n7);
        // After the Composer come the flag derived from paddingEnd, the flag derived from
        // paddingTop, then the raw paddingBottom.
        UiComposablesKt.ImageWithTransforms(modifier2, object3, n, n2, n3, n4, f, f2, f3, textStyle, collectionItem, colorScheme, n5, composer, (int)object, n8, n6);
        return Unit.INSTANCE;
    }
}

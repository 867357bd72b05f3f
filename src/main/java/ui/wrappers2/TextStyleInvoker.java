/*
 * Replays a UiComposablesKt.DelayedFadingImage call with nine captured values each time it is
 * invoked with a Composer, returning Unit. Eight values go through in constructor order. The
 * ninth, flags, becomes the int that follows the Composer.
 */
package ui.wrappers2;

import androidx.compose.runtime.Composer;
import app.store.ComposeHelpers;
import app.ui.compose8.UiComposablesKt;

import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import x2.CollectionItem;

import androidx.compose.ui.Modifier;

public final class TextStyleInvoker implements Function2 {
    public final TextStyle textStyle;
    public final Object content;
    public final float width;
    public final boolean enabled;
    public final CollectionItem state;
    public final Integer minValue;
    public final Integer maxValue;
    public final int flags;
    public final Modifier style;

    /**
     * minValue and maxValue are boxed Integers and may be null. They are stored and forwarded
     * without checks.
     */
    public TextStyleInvoker(Modifier modifier2, CollectionItem collectionItem, float f, Object obj, Integer num, Integer num2, TextStyle textStyle, boolean bl, int n) {
        this.style = modifier2;
        this.state = collectionItem;
        this.width = f;
        this.content = obj;
        this.minValue = num;
        this.maxValue = num2;
        this.textStyle = textStyle;
        this.enabled = bl;
        this.flags = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Only the Composer is used. The second argument must be a Number, but its value is
        // discarded.
        Composer composer = (Composer)object;
        ((Number)object2).intValue();
        Modifier modifier2 = this.style;
        CollectionItem collectionItem = this.state;
        float f = this.width;
        Object object3 = this.content;
        Integer n = this.minValue;
        Integer n2 = this.maxValue;
        TextStyle textStyle = this.textStyle;
        boolean bl = this.enabled;
        // Bit 0 of flags is forced on before updateChangedFlags, so 0 and 1 both enter as 1.
        object = ComposeHelpers.updateChangedFlags(this.flags | 1);
        UiComposablesKt.DelayedFadingImage(modifier2, collectionItem, f, object3, n, n2, textStyle, bl, composer, (int)object);
        return Unit.INSTANCE;
    }
}

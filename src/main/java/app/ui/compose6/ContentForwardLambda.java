/*
 * Holds a full set of arguments for ResolveHelper.render and replays that call each time it is
 * invoked as a two-argument function. The constructor only copies its parameters into final
 * fields. invoke takes the Composer from its first argument, ignores the second, and passes the
 * stored values back in the order render expects, with freshly computed changed flags inserted.
 */
package app.ui.compose6;

import androidx.compose.runtime.internal.ComposableLambda;

import app.favorites.SheetState;

import androidx.compose.runtime.Composer;
import app.store.ComposeHelpers;

import g0.HitEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;



import u20.ResolveHelper;

import androidx.compose.ui.Modifier;

public final class ContentForwardLambda implements Function2 {
    public final Function0 onClick;
    public final Function2 trailingIcon;
    public final long duration;
    public final Function2 leadingIcon;
    public final float spacing;
    public final boolean enabled;
    public final HitEntry shape;
    public final Modifier modifier;
    public final ComposableLambda content;
    public final String label;
    public final SheetState textStyle;
    public final int flags;
    public final int count;

    /**
     * Callers must pass values in this constructor order. It matches the render call below up to
     * content; there the composer and the computed flags come between content and count.
     */
    public ContentForwardLambda(Modifier modifier, float spacing, SheetState textStyle, long duration, Function0 onClick, boolean enabled, String label, HitEntry shape, Function2 leadingIcon, Function2 trailingIcon, ComposableLambda content, int flags, int count) {
        this.modifier = modifier;
        this.spacing = spacing;
        this.textStyle = textStyle;
        this.duration = duration;
        this.onClick = onClick;
        this.enabled = enabled;
        this.label = label;
        this.shape = shape;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.content = content;
        this.flags = flags;
        this.count = count;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object state, Object input) {
        switch (0) {
            default:
                Composer composer = (Composer) state;
                // Bit 0 is forced on before conversion, so a stored flags of 0 still passes 1 to
                // updateChangedFlags. The raw flags field never reaches render directly.
                int changedFlags = ComposeHelpers.updateChangedFlags(this.flags | 1);
                ResolveHelper.render(this.modifier, this.spacing, this.textStyle, this.duration, this.onClick, this.enabled, this.label, this.shape, this.leadingIcon, this.trailingIcon, this.content, composer, changedFlags, this.count);
                return Unit.INSTANCE;
        }
    }
}

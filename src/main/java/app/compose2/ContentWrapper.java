/*
 * Captures every argument of one ResolveHelper.reorderableList call so Compose can run that call
 * again later through the Function2 interface. Invoking it with a composer reissues the call with
 * the stored list, modifier, callbacks and slot lambdas, plus recomputed changed flags. The
 * changed value given to invoke is read as a Number, but the result is discarded.
 */
package app.compose2;

import androidx.compose.runtime.internal.ComposableLambda;

import java.util.List;

import kotlin.Unit;

import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;



import resolve.ResolveHelper;

import androidx.compose.ui.Modifier;

public final class ContentWrapper implements kotlin.jvm.functions.Function2 {

    public final List items;

    public final Modifier modifier;

    /**
     * Passed as the third argument of reorderableList, separate from the changed flags below.
     */
    public final int flags;

    public final kotlin.jvm.functions.Function1 onSelect;

    public final kotlin.jvm.functions.Function2 itemContent;

    public final kotlin.jvm.functions.Function1 onChange;

    public final kotlin.jvm.functions.Function2 header;

    public final kotlin.jvm.functions.Function2 footer;

    public final kotlin.jvm.functions.Function2 trailing;

    public final ComposableLambda theme;

    /**
     * Changed flags of the original call. invoke sets the lowest bit before passing them through
     * ComposeHelpers.updateChangedFlags, so 6 becomes 7 on the way in.
     */
    public final int changedBits;

    /**
     * Passed unchanged as the final argument of reorderableList, unlike changedBits.
     */
    public final int extraFlags;

    public ContentWrapper(List items, Modifier modifier, int flags, kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function2 itemContent, kotlin.jvm.functions.Function1 onChange, kotlin.jvm.functions.Function2 header, kotlin.jvm.functions.Function2 footer, kotlin.jvm.functions.Function2 trailing, ComposableLambda theme, int changedBits, int extraFlags) {
        this.items = items;
        this.modifier = modifier;
        this.flags = flags;
        this.onSelect = onSelect;
        this.itemContent = itemContent;
        this.onChange = onChange;
        this.header = header;
        this.footer = footer;
        this.trailing = trailing;
        this.theme = theme;
        this.changedBits = changedBits;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changedValue) {
        Composer composer2 = (Composer) composer;
        ((Number) changedValue).intValue();
        // Derived only from the stored bits, so the changed value the composer hands to invoke has
        // no effect on this call.
        int changed = ComposeHelpers.updateChangedFlags(this.changedBits | 1);
        ResolveHelper.reorderableList(
                this.items,
                this.modifier,
                this.flags,
                this.onSelect,
                this.itemContent,
                this.onChange,
                this.header,
                this.footer,
                this.trailing,
                this.theme,
                composer2,
                changed,
                this.extraFlags);
        return Unit.INSTANCE;
    }
}

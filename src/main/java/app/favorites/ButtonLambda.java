/*
 * Holds the arguments of one DownloadsWidget.withColors call so it can be replayed as a Function2
 * of a Composer and an int; invoke ignores that int's value and reissues the call with the stored
 * fields.
 */
package app.favorites;

import androidx.compose.runtime.internal.ComposableLambda;
import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ButtonLambda implements Function2 {
    public final long minWidth;
    public final long maxWidth;
    public final boolean enabled;
    public final ComposableLambda colors;
    public final int flags;

    public ButtonLambda(long minWidth, long maxWidth, boolean enabled, ComposableLambda colors, int flags) {
        this.minWidth = minWidth;
        this.maxWidth = maxWidth;
        this.enabled = enabled;
        this.colors = colors;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Bit 0 is set on the stored flags before ComposeHelpers.updateChangedFlags converts them
        // for the replayed call.
        DownloadsWidget.withColors(this.minWidth, this.maxWidth, this.enabled, this.colors, (Composer) obj, ComposeHelpers.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}

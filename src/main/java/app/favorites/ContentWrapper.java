/*
 * Replays one DownloadsWidget.surface call as a Function2 of a Composer and an int, using the
 * seven values and the flags saved at construction.
 */
package app.favorites;

import androidx.compose.runtime.internal.ComposableLambda;
import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;
import app.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentWrapper implements Function2 {
    public final boolean enabled;
    public final Function0 onClick;
    public final Modifier colors;
    public final boolean clipEnabled;
    public final long startOffset;
    public final long endOffset;
    public final ComposableLambda style;
    public final int flagsValue;

    /**
     * The last parameter, styleLambda, carries the changed flags and is stored in flagsValue; the
     * other parameters keep their names.
     */
    public ContentWrapper(boolean enabled, Function0 onClick, Modifier colors, boolean clipEnabled, long startOffset, long endOffset, ComposableLambda style, int styleLambda) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.colors = colors;
        this.clipEnabled = clipEnabled;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.style = style;
        this.flagsValue = styleLambda;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Arguments go in constructor order; the incoming int is not used, and flagsValue with bit
        // 0 set is converted by ComposeHelpers.updateChangedFlags.
        DownloadsWidget.surface(this.enabled, this.onClick, this.colors, this.clipEnabled, this.startOffset, this.endOffset, this.style, (Composer) obj, ComposeHelpers.updateChangedFlags(this.flagsValue | 1));
        return Unit.INSTANCE;
    }
}

/*
 * Compose restart lambda that forwards the nine values captured at construction to
 * com.bumptech.glide.g_2.i, followed by the Composer from its first parameter. The only value
 * changed on the way is the flags. They are the stored flags with bit 1 set, passed through
 * ComposeHelpers.updateChangedFlags, and they go last.
 */
package app.ui.compose3;

import androidx.compose.runtime.Composer;
import app.store.ComposeHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class ImageLoadAction implements Function2 {
    public final Modifier modifier;
    public final float minSize;
    public final float maxSize;
    public final Function1 onStart;
    public final Function1 onEnd;
    public final String url;
    public final String cacheKey;
    public final boolean crossfade;
    public final boolean circular;
    public final int flags;

    /**
     * The constructor takes its arguments in the order of the forwarded call; the Composer is
     * supplied later at invoke time, just before flags.
     */
    public ImageLoadAction(Modifier modifier, float minSize, float maxSize, Function1 onStart,
                           Function1 onEnd, String url, String cacheKey,
                           boolean crossfade, boolean circular, int flags) {
        this.modifier = modifier;
        this.minSize = minSize;
        this.maxSize = maxSize;
        this.onStart = onStart;
        this.onEnd = onEnd;
        this.url = url;
        this.cacheKey = cacheKey;
        this.crossfade = crossfade;
        this.circular = circular;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // Bit 1 is always set before the update: stored flags 4 become 5, and stored flags 5 stay
        // 5.
        int flags = ComposeHelpers.updateChangedFlags(this.flags | 1);
        Modifier modifier = this.modifier;
        float minSize = this.minSize;
        float maxSize = this.maxSize;
        Function1 onStart = this.onStart;
        Function1 onEnd = this.onEnd;
        String url = this.url;
        String cacheKey = this.cacheKey;
        boolean crossfade = this.crossfade;
        boolean circular = this.circular;
        com.bumptech.glide.g_2.i(modifier, minSize, maxSize, onStart, onEnd, url, cacheKey,
                crossfade, circular, (Composer) obj, flags);
        return Unit.INSTANCE;
    }
}

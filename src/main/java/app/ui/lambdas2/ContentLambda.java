/*
 * Stores the arguments for the paywall Content composable and replays them whenever Compose
 * invokes this function with a Composer. The stored values are forwarded unchanged except for the
 * changed flags.
 */
package app.ui.lambdas2;

import androidx.compose.runtime.Composer;
import app.store.ComposeHelpers;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final String addLongClickProgressListener;
    public final int getHandleEvent;
    public final int length;
    public final Integer setErrorFeedback;
    public final float setValue;
    public final int substring;
    public final Modifier modifier;
    public final int trim;

    public ContentLambda(Modifier modifier, int i, int i2, Integer num, String str, float f, int i3, int i4) {
        this.modifier = modifier;
        this.addLongClickProgressListener = str;
        this.length = i;
        this.getHandleEvent = i2;
        this.setErrorFeedback = num;
        this.setValue = f;
        this.trim = i3;
        this.substring = i4;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The stored trim value gets its lowest bit set before conversion, so 4 becomes 5, for
        // example; the mask passed in at invoke is not used.
        int $changed = ComposeHelpers.updateChangedFlags(this.trim | 1);
        // substring goes after the changed flags as the final argument.
        PaywallUiKt.Content(this.modifier, this.length, this.getHandleEvent, this.setErrorFeedback, this.addLongClickProgressListener, this.setValue, $composer, $changed, this.substring);
        return Unit.INSTANCE;
    }
}

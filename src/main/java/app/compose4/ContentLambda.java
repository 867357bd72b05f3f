/*
 * Wraps a call to HomeComponents.NextTrackItem for one interlude item as a function of a Composer
 * and an Integer flag value. Which constructor is used fixes kind: the one-argument form builds
 * kind 0, which may skip its work, and the two-argument form builds kind 1, which always calls the
 * composable.
 */
package app.compose4;

import app.home.components.HomeComponents;
import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import player.interlude.PlayerInterludeViewItem;

public final class ContentLambda implements Function2 {
    public final int kind;
    public final PlayerInterludeViewItem item;

    public ContentLambda(PlayerInterludeViewItem item) {
        this.kind = 0;
        this.item = item;
    }

    // The second argument only selects this variant; its value is not used.
    public ContentLambda(PlayerInterludeViewItem item, int variant) {
        this.kind = 1;
        this.item = item;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object flagsObject) {
        Composer composer = (Composer) composerObject;
        switch (this.kind) {
            case 0:
                int flags = ((Integer) flagsObject).intValue();
                // hasChanges is false only when the two low bits are exactly 2, for example flags
                // 2 gives false and flags 3 gives true, and lowBit is then 0 or 1 respectively.
                boolean hasChanges = (flags & 3) != 2;
                int lowBit = flags & 1;
                Composer composerImpl = (Composer) composer;
                // The Composer decides from these two values whether to run the body; when it does
                // not, skipToGroupEnd is called instead.
                if (composerImpl.shouldExecute(hasChanges, lowBit)) {
                    HomeComponents.NextTrackItem(this.item, composer, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                ((Integer) flagsObject).intValue();
                int updatedFlags = ComposeHelpers.updateChangedFlags(1);
                HomeComponents.NextTrackItem(this.item, composer, updatedFlags);
                return Unit.INSTANCE;
        }
    }
}

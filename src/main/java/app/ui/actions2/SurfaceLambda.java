/*
 * Defers one of two composable calls until invoke receives a Composer. Kind 0, built by the first
 * constructor, calls SwitchesKt.SwitchTrack, and kind 1, built by the second, calls
 * TrackRows.TrackRow. The content and item fields are loosely typed and invoke casts them back to
 * what the chosen constructor stored, so the two must stay paired. Both branches set bit 1 on the
 * stored change flags before updateChangedFlags and return Unit.INSTANCE.
 */
package app.ui.actions2;

import favorites.ContentCardRefreshRequestSource;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import playlist.TrackRows;
import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;
import app.playlist3.SessionRowViewItem;
import androidx.compose.ui.Modifier;

public final class SurfaceLambda implements Function2 {
    /**
     * Any value other than 0 sends invoke to the TrackRow branch, though only 0 and 1 are ever
     * assigned.
     */
    public final int kind;

    public final Modifier modifier;
    // Function0 for kind 0, Function1 for kind 1.
    public final Function<?> content;
    public final boolean playing;
    // ContentCardRefreshRequestSource for kind 0, SessionRowViewItem for kind 1.
    public final Object item;
    public final boolean enabled;
    public final boolean focusable;
    public final int changed;

    /**
     * SwitchTrack form. content is a no-argument callback and item is a
     * ContentCardRefreshRequestSource.
     */
    public SurfaceLambda(boolean playing, Function0 content, Modifier modifier, boolean enabled, boolean focusable, ContentCardRefreshRequestSource item, int changed) {
        this.kind = 0;
        this.playing = playing;
        this.content = content;
        this.modifier = modifier;
        this.enabled = enabled;
        this.focusable = focusable;
        this.item = item;
        this.changed = changed;
    }

    /**
     * TrackRow form. content takes one argument and item is a SessionRowViewItem.
     */
    public SurfaceLambda(Modifier modifier, Function1 content, boolean playing, SessionRowViewItem item, boolean enabled, boolean focusable, int changed) {
        this.kind = 1;
        this.modifier = modifier;
        this.content = content;
        this.playing = playing;
        this.item = item;
        this.enabled = enabled;
        this.focusable = focusable;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = ComposeHelpers.updateChangedFlags(this.changed | 1);
                SwitchesKt.SwitchTrack(this.playing, (Function0) this.content, this.modifier, this.enabled, this.focusable, (ContentCardRefreshRequestSource) this.item, composer, changed);
                break;
            default:
                Composer composer2 = (Composer) obj;
                int changed2 = ComposeHelpers.updateChangedFlags(this.changed | 1);
                TrackRows.TrackRow(this.modifier, (Function1) this.content, this.playing, (SessionRowViewItem) this.item, this.enabled, this.focusable, composer2, changed2);
                break;
        }
        return Unit.INSTANCE;
    }

}

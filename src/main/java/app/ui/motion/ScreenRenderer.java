/*
 * A Compose function object that stores nineteen values: a modifier, four texts, six flags, a
 * source, a host, a download state and five callbacks. On each invocation it forwards them all to
 * DurationFormatter.render with the given Composer, returning Unit.
 */
package app.ui.motion;

import app.util5.Platform;

import androidx.compose.runtime.Composer;
import app.store.ComposeHelpers;
import downloads.DownloadState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import ui.wrappers2.ResultBase;
import androidx.compose.ui.Modifier;

public final class ScreenRenderer implements Function2 {
    public final Modifier theme;
    public final ResultBase source;
    public final boolean enabled;
    public final boolean focused;
    public final boolean pressed;
    public final String title;
    public final boolean expanded;
    public final String caption;
    public final Platform host;
    public final Function0 onSwipe;
    public final Function0 onDismiss;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Function0 onLoad;
    public final String key;
    public final boolean visible;
    public final DownloadState style;
    public final boolean selected;
    public final String label;

    /**
     * Parameter order is the order in which render receives the values, not the field declaration
     * order, so reordering render's parameters means changing both this constructor and the call
     * in invoke.
     */
    public ScreenRenderer(Modifier theme, String title, ResultBase source, boolean enabled, Platform host, String key, String label, boolean visible, String caption, Function0 onClick, boolean expanded, boolean selected, boolean focused, boolean pressed, Function0 onLongClick, Function0 onDismiss, Function0 onSwipe, DownloadState style, Function0 onLoad, int mask) {
        this.theme = theme;
        this.title = title;
        this.source = source;
        this.enabled = enabled;
        this.host = host;
        this.key = key;
        this.label = label;
        this.visible = visible;
        this.caption = caption;
        this.onClick = onClick;
        this.expanded = expanded;
        this.selected = selected;
        this.focused = focused;
        this.pressed = pressed;
        this.onLongClick = onLongClick;
        this.onDismiss = onDismiss;
        this.onSwipe = onSwipe;
        this.style = style;
        this.onLoad = onLoad;
    }

    @Override
    public Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        // Changed flags always derive from the constant 1; the second invoke argument is ignored.
        int flags = ComposeHelpers.updateChangedFlags(1);
        // The local alias only reads fields; render gets the values in constructor parameter
        // order, followed by the composer and flags.
        ScreenRenderer renderer = this;
        DurationFormatter.render(renderer.theme, renderer.title, renderer.source, renderer.enabled, renderer.host, renderer.key, renderer.label, renderer.visible, renderer.caption, renderer.onClick, renderer.expanded, renderer.selected, renderer.focused, renderer.pressed, renderer.onLongClick, renderer.onDismiss, renderer.onSwipe, renderer.style, renderer.onLoad, composer, flags);
        return Unit.INSTANCE;
    }
}

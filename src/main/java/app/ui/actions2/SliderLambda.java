/*
 * Replays a single IconButtonsKt.IconButton call with stored arguments each time it is invoked
 * with a Composer. invoke delegates to render, which ignores its second argument and returns
 * Unit.INSTANCE.
 */
package app.ui.actions2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import painter.ContentPainter;
import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class SliderLambda implements Function2 {
    public final ContentPainter painter;
    public final String description;
    public final Function0 onClick;
    public final Modifier modifier;
    /**
     * Forwarded unchanged to IconButton; nothing here checks its range.
     */
    public final int variant;
    public final float size;
    public final boolean enabled;
    /**
     * Change bits from the original call. render ORs in 1, so 0 becomes 1 and 2 becomes 3, before
     * ComposeHelpers.updateChangedFlags.
     */
    public final int changed;
    /**
     * Forwarded to IconButton unchanged as its last argument, without the change-bit handling.
     */
    public final int defaults;

    public SliderLambda(ContentPainter painter, String description, Function0 onClick, Modifier modifier, int variant, float size, boolean enabled, int changed, int defaults) {
        this.painter = painter;
        this.description = description;
        this.onClick = onClick;
        this.modifier = modifier;
        this.variant = variant;
        this.size = size;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    private Object render(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int updateChangedFlags = ComposeHelpers.updateChangedFlags(this.changed | 1);
        IconButtonsKt.IconButton(this.painter, this.description, this.onClick, this.modifier, this.variant, this.size, this.enabled, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return render(obj, obj2);
    }
}

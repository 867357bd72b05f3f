/*
 * A Compose function object that stores the arguments of one ContentType.render call and repeats
 * that call with the Composer it is invoked with, returning Unit. It carries only a changed value
 * and no default mask.
 */
package app.ui.list;

import androidx.compose.runtime.internal.ComposableLambda;

import app.android.context.ContentType;
import androidx.compose.runtime.Composer;
import app.store.ComposeHelpers;

import uicore.ContentSlot;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListItemRenderer implements Function2 {
    public final Modifier modifier;
    public final int selectedIndex;
    public final int changed;
    public final boolean enabled;
    public final float spacing;
    public final String label;
    public final ContentSlot slot;
    public final Function1 onItemSelected;
    public final int visibleCount;
    public final Function1 onItemChanged;
    public final ComposableLambda itemContent;
    public final List items;

    /**
     * Parameter order here matches the argument order used in invoke, not the field declaration
     * order; both must stay in step with ContentType.render's signature.
     */
    public ListItemRenderer(Modifier modifier, String label, ContentSlot slot, int selectedIndex, boolean enabled, float spacing, List items, int visibleCount, Function1 onItemSelected, Function1 onItemChanged, ComposableLambda itemContent, int changed) {
        this.modifier = modifier;
        this.label = label;
        this.slot = slot;
        this.selectedIndex = selectedIndex;
        this.enabled = enabled;
        this.spacing = spacing;
        this.items = items;
        this.visibleCount = visibleCount;
        this.onItemSelected = onItemSelected;
        this.onItemChanged = onItemChanged;
        this.itemContent = itemContent;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composerObject, Object changedObject) {
        Composer composerImpl = (Composer) composerObject;
        // The second invoke argument is ignored; the stored changed value gets its lowest bit set
        // and goes through ComposeHelpers.updateChangedFlags before the call.
        ContentType.render(this.modifier, this.label, this.slot, this.selectedIndex, this.enabled, this.spacing, this.items, this.visibleCount, this.onItemSelected, this.onItemChanged, this.itemContent, composerImpl, ComposeHelpers.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}

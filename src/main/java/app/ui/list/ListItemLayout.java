/*
 * A Compose function object that stores the arguments of one PickerLayouts.ItemPicker call. Each
 * time it is invoked with a Composer, it repeats that call with the same modifier, callbacks,
 * options, selection, title, width and default mask.
 */
package app.ui.list;

import app.android.context.PickerLayouts;
import androidx.compose.runtime.Composer;
import app.store.ComposeHelpers;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListItemLayout implements Function2 {
    public final Modifier modifier;
    public final Function1 onSelect;
    public final Function1 onDismiss;
    public final List options;
    public final int selectedIndex;
    public final String title;
    public final float width;
    public final int changed;
    public final int defaultMask;

    public ListItemLayout(Modifier modifier, Function1 onSelect, Function1 onDismiss, List options, int selectedIndex, String title, float width, int changed, int defaultMask) {
        this.modifier = modifier;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.options = options;
        this.selectedIndex = selectedIndex;
        this.title = title;
        this.width = width;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    @Override
    public Object invoke(Object composerObject, Object changedObject) {
        Composer composerImpl = (Composer) composerObject;
        // The second invoke argument is ignored. The stored changed value, with its lowest bit set
        // by OR 1, passes through ComposeHelpers.updateChangedFlags, and defaultMask is forwarded
        // unchanged.
        PickerLayouts.ItemPicker(this.modifier, this.onSelect, this.onDismiss, this.options, this.selectedIndex, this.title, this.width, composerImpl, ComposeHelpers.updateChangedFlags(this.changed | 1), this.defaultMask);
        return Unit.INSTANCE;
    }
}

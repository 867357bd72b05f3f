/*
 * Restart lambda that calls BottomSheetLayout again with the eleven values it captured, in the
 * same order, plus the current composer. The incoming Integer is only dereferenced, so a null
 * throws, and the callee receives ComposeHelpers.updateChangedFlags(1) in its place.
 */
package app.bottomsheet;

import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionSheetList implements Function2 {

    public final Modifier state;
    public final Function0 onBack;
    public final Function0 onClose;
    public final Function1 onSelect;
    public final Function1 onLongClick;
    public final Function0 onSave;
    public final Function0 onShare;
    public final Function1 onDownload;
    public final Function1 onAction;
    public final Function1 onDelete;
    public final BottomSheetDialogViewItem item;

    /**
     * The trailing flags argument is not stored; all other parameters are kept as given and passed
     * back unchanged on every invoke.
     */
    public ActionSheetList(Modifier state, Function0 onBack, Function0 onClose, Function1 onSelect, Function1 onLongClick, Function0 onSave, Function0 onShare, Function1 onDownload, Function1 onAction, Function1 onDelete, BottomSheetDialogViewItem item, int flags) {
        this.state = state;
        this.onBack = onBack;
        this.onClose = onClose;
        this.onSelect = onSelect;
        this.onLongClick = onLongClick;
        this.onSave = onSave;
        this.onShare = onShare;
        this.onDownload = onDownload;
        this.onAction = onAction;
        this.onDelete = onDelete;
        this.item = item;
    }

    @Override
    public final Object invoke(Object composer, Object number) {
        Composer currentComposer = (Composer) composer;
        ((Integer) number).getClass();
        // The computed flags do not depend on the caller's flags, so every re-entry passes the
        // same value.
        int changed = ComposeHelpers.updateChangedFlags(1);
        BottomSheetComposablesKt.BottomSheetLayout(state, onBack, onClose, onSelect, onLongClick, onSave, onShare, onDownload, onAction, onDelete, item, currentComposer, changed);
        return Unit.INSTANCE;
    }
}

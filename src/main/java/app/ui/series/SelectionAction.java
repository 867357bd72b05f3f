/*
 * Zero-argument action that sends one fixed event object to the pinned items editor view model and
 * returns Unit. caseIndex 0 and 3 both send DismissEvent, 1 sends ReorderEvent, 2 sends SaveEvent,
 * and any other value, such as 4, sends ClearEvent.
 */
package app.ui.series;

import fenvitec.ClearEvent;
import fenvitec.DismissEvent;
import fenvitec.PinnedItemsEditorViewModel;
import fenvitec.ReorderEvent;
import fenvitec.SaveEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectionAction implements Function0 {
    public final int caseIndex;
    /**
     * The view model that receives the event; one target serves every case.
     */
    public final PinnedItemsEditorViewModel target;

    public SelectionAction(PinnedItemsEditorViewModel pinnedItemsEditor, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = pinnedItemsEditor;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                target.handleEvent(DismissEvent.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                target.handleEvent(ReorderEvent.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                target.handleEvent(SaveEvent.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                target.handleEvent(DismissEvent.INSTANCE);
                return Unit.INSTANCE;
            default:
                target.handleEvent(ClearEvent.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}

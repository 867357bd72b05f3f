/*
 * Zero-argument callback over an ItemType. Kinds 0 and 1 both end the current drag and return
 * Unit, while any other kind only reports, as a Boolean, whether draggedItem() is non-null.
 */
package app.compose2;

import app.util5.ItemType;

import kotlin.Unit;

public final class ThunkAdapter implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public final ItemType owner;

    public ThunkAdapter(ItemType draggableItem, int kind) {
        this.kind = kind;
        this.owner = draggableItem;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.owner.endDrag();
                return Unit.INSTANCE;
            case 1:
                this.owner.endDrag();
                return Unit.INSTANCE;
            default:
                boolean dragging = this.owner.draggedItem() != null;
                return dragging;
        }
    }
}

/*
 * Routes pointer input to a SelectionManager. Kinds 0 and 1 select at a pointer change's position
 * and consume that change, while any other kind treats its argument as an Offset and drags the
 * selection there using CoursePlaybackViewModel.dragHandler.
 */
package app.actions;

import app.functions.FunctionAdapter;
import app.input.pointer.PointerChange;
import app.input.pointer.PointerChangeUtils;
import app.lambdas2.SelectionManager;
import geometry.Offset;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PointerEventHandler implements Function1 {
    /**
     * 0 and 1 run identical selection code; every other value takes the drag branch.
     */
    public final int kind;
    public final SelectionManager manager;

    public PointerEventHandler(SelectionManager selectionManager, int i) {
        this.kind = i;
        this.manager = selectionManager;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                PointerChange pointerChange = (PointerChange) obj;
                long positionOf = PointerChangeUtils.positionOf(pointerChange, false);
                SelectionManager selectionManager = this.manager;
                selectionManager.selectAt(positionOf);
                // The change is consumed only after the selection has moved; the same order holds
                // in both selection branches.
                pointerChange.consume();
                return Unit.INSTANCE;
            case 1:
                PointerChange pointerChange2 = (PointerChange) obj;
                long positionOf2 = PointerChangeUtils.positionOf(pointerChange2, false);
                SelectionManager selectionManager2 = this.manager;
                selectionManager2.selectAt(positionOf2);
                pointerChange2.consume();
                return Unit.INSTANCE;
            default:
                // Only the packed long inside the Offset is passed on, so dragTo receives both
                // coordinates in one value.
                long j = ((Offset) obj).packedValue;
                FunctionAdapter functionAdapter = CoursePlaybackViewModel.dragHandler;
                this.manager.dragTo(j, functionAdapter);
                return Unit.INSTANCE;
        }
    }
}

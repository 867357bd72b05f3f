/*
 * Pointer input handler for a keyhole tooltip. invoke passes the input scope to
 * PointerInputs.detectPointer along with two callbacks. One callback is an ActionLambda built from
 * the renderer. The other is a DispatchLambda built from the renderer, the task runner and the
 * mutable state. If detectPointer suspends, invoke returns the suspend marker unchanged; otherwise
 * it returns Unit.
 */
package app.tooltip;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import functions.PointerInputs;
import app.insets.DispatchLambda;
import lambdas.ActionLambda;
import androidx.compose.runtime.MutableState;
import task.TaskRunner;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PointerHandler implements PointerInputEventHandler {
    public final KeyholeContentRenderer keyholeRenderer;
    public final MutableState state;
    public final TaskRunner taskRunner;

    public PointerHandler(KeyholeContentRenderer keyholeContentRenderer, TaskRunner taskRunner, MutableState mutableState) {
        this.keyholeRenderer = keyholeContentRenderer;
        this.taskRunner = taskRunner;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation<? super Unit> continuation) {
        final KeyholeContentRenderer keyholeContentRenderer = this.keyholeRenderer;
        Object detectPointer = PointerInputs.detectPointer(pointerInputScope, new ActionLambda(9, keyholeContentRenderer), null, new DispatchLambda(this.keyholeRenderer, this.taskRunner, this.state, 11), continuation, 5);
        // Returning COROUTINE_SUSPENDED as is lets the caller know the detection is still running;
        // any other result counts as finished, so Unit is returned.
        return detectPointer == CoroutineSingletons.COROUTINE_SUSPENDED ? detectPointer : Unit.INSTANCE;
    }
}

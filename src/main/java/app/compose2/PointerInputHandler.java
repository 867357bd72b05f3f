/*
 * Pointer input handler that loops over gestures for one ItemType through Gestures.forEachGesture.
 * mode chooses the per-gesture body: 0 uses a SuspendLambdaDispatcher, and any other value uses a
 * SuspendBody.
 */
package app.compose2;

import app.util5.ItemType;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.favorites.SuspendLambdaDispatcher;

import gestures.Gestures;

import app.sync.SuspendBody;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import pointer.PointerInputScope;

public final class PointerInputHandler implements PointerInputEventHandler {

    public final int mode;

    public final ItemType owner;

    public PointerInputHandler(ItemType draggableItem, int mode) {
        this.mode = mode;
        this.owner = draggableItem;
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        switch (this.mode) {
            case 0:
                {
                    Object result = Gestures.forEachGesture(scope, new SuspendLambdaDispatcher(this.owner, null, 6), continuation);
                    // A COROUTINE_SUSPENDED marker is returned as is so the caller suspends. Any
                    // completed result is replaced by Unit.
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            default:
                {
                    Object result = Gestures.forEachGesture(scope, new SuspendBody(this.owner, null, 4), continuation);
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
        }
    }
}

/*
 * A Function0 that moves a sheet by launching SheetAnimation coroutines in the given scope, with
 * one of three behaviours fixed at construction in phase. The three constructors take the same
 * types and differ only in parameter order, and that order selects the phase. Swapping arguments
 * at a call site therefore silently changes behaviour.
 */
package app.favorites;

import app.actions.CallbackAdapter;
import app.coroutines.CoroutineLauncher;
import app.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CoroutineTask implements Function0 {
    public final int phase;
    public final SheetState state;
    public final Function0 onDone;
    public final CoroutineScope scope;

    public CoroutineTask(SheetState sheetState, Function0 function0, CoroutineScope coroutineScope) {
        this.phase = 1;
        this.state = sheetState;
        this.onDone = function0;
        this.scope = coroutineScope;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i7 = this.phase;
        Function0 function0 = this.onDone;
        SheetState sheetState = this.state;
        CoroutineScope coroutineScope = this.scope;
        switch (i7) {
            case 0:
                // Phase 0 first asks the anchored state's confirmValueChange whether moving to
                // Hidden is allowed; if that returns false, nothing is launched and onDone never
                // runs.
                if (((Boolean) sheetState.anchoredState.confirmValueChange.invoke(MediaDetailsAdapter.Hidden)).booleanValue()) {
                    CoroutineLauncher.launch(coroutineScope, null, null, new SheetAnimation(sheetState, null, 3), 3).invokeOnCompletion(new ContentInfoEntity(sheetState, function0, 0));
                }
                return Unit.INSTANCE;
            case 1:
                // Phase 1 branches on the current value's ordinal: 1 runs onDone directly, 2
                // launches SheetAnimation variant 4, and every other ordinal launches variant 5.
                int ordinal = sheetState.currentValue().ordinal();
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        CoroutineLauncher.launch(coroutineScope, null, null, new SheetAnimation(sheetState, null, 5), 3);
                    } else {
                        CoroutineLauncher.launch(coroutineScope, null, null, new SheetAnimation(sheetState, null, 4), 3);
                    }
                } else {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            default:
                // Phase 2 launches variant 9 unconditionally and runs onDone through
                // CallbackAdapter once the job completes.
                CoroutineLauncher.launch(coroutineScope, null, null, new SheetAnimation(sheetState, null, 9), 3).invokeOnCompletion(new CallbackAdapter(22, function0));
                return Unit.INSTANCE;
        }
    }

    public CoroutineTask(SheetState sheetState, CoroutineScope coroutineScope, Function0 function0) {
        this.phase = 0;
        this.state = sheetState;
        this.scope = coroutineScope;
        this.onDone = function0;
    }

    public CoroutineTask(CoroutineScope coroutineScope, SheetState sheetState, Function0 function0) {
        this.phase = 2;
        this.scope = coroutineScope;
        this.state = sheetState;
        this.onDone = function0;
    }
}

/*
 * Undoes one earlier registration when disposed, and the kind field chooses how. Kind 0 removes a
 * queued Mapper callback from the owner's handler. Any other kind detaches a listener from the
 * shared per-key SharedFileObserver registry.
 */
package app.textselection.handler;

import java.util.LinkedHashMap;

import kotlin.Unit;

import app.coroutines.ContentInfoRepository;
import app.coroutines.Mapper;

import app.dorlenix.LambdaDispatcher;

import app.coroutine2.SharedFileObserver;

public final class DisposableAction implements ContentInfoRepository {
    public final int kind;
    public final Object owner;
    public final Object handle;

    public DisposableAction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.handle = obj2;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                BackgroundColorMapper backgroundColorMapper = (BackgroundColorMapper) this.owner;
                backgroundColorMapper.handler.removeCallbacks((Mapper) this.handle);
                return;
            default:
                String str = (String) this.owner;
                LambdaDispatcher lambdaDispatcher = (LambdaDispatcher) this.handle;
                // Holding SharedFileObserver.lock makes the lookup, the listener removal and the
                // map removal one step for any code that also takes that lock.
                synchronized (SharedFileObserver.lock) {
                    LinkedHashMap linkedHashMap = SharedFileObserver.observers;
                    SharedFileObserver observer = (SharedFileObserver) linkedHashMap.get(str);
                    if (observer != null) {
                        observer.listeners.remove(lambdaDispatcher);
                        // Only when the last listener leaves is the entry dropped from the map and
                        // the observer stopped; an unknown key does nothing.
                        if (observer.listeners.isEmpty()) {
                            linkedHashMap.remove(str);
                            observer.stopWatching();
                        }
                    }
                    Unit unit = Unit.INSTANCE;
                }
                return;
        }
    }
}

/*
 * Keeps target in the shared observers list according to lifecycle events. When enabled is true,
 * any event adds it if absent; ON_START also adds it if absent; ON_STOP removes it.
 */
package app.compose;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;

import app.navigation9.Screen;

public final class LifecycleObserverAdapter implements LifecycleEventObserver {

    public final boolean enabled;
    public final List observers;
    public final Screen target;

    public LifecycleObserverAdapter(boolean enabled, List observers, Screen target) {
        this.enabled = enabled;
        this.observers = observers;
        this.target = target;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        boolean enabled = this.enabled;
        List observers = this.observers;
        Screen target = this.target;
        // The contains checks keep target from appearing twice, however many events arrive.
        if (enabled && !observers.contains((Object) target)) {
            observers.add(target);
        }
        if (event == Lifecycle.Event.ON_START && !observers.contains(target)) {
            observers.add(target);
        }
        // Because this check runs after the additions, ON_STOP wins: with enabled true, target is
        // added and then removed within the same call, leaving it absent.
        if (event == Lifecycle.Event.ON_STOP) {
            observers.remove(target);
        }
    }
}

/*
 * A lifecycle that is always RESUMED, which ImageRequestBuilder falls back to when no context
 * supplies a lifecycle. Adding an observer at once runs its create, start and resume callbacks
 * against the shared GlobalLifecycleOwner. Removing an observer does nothing, and b always reports
 * RESUMED.
 */
package app.imagerequest;

import androidx.lifecycle.q_2;
import androidx.lifecycle.v_2;

public final class GlobalLifecycle extends q_2 {
    public static final GlobalLifecycleOwner ownerInstance = new GlobalLifecycleOwner();
    public static final GlobalLifecycle instance = new GlobalLifecycle();

    @Override
    public final void a(v_2 v_2Var) {
        // Only observers of type f_2 are accepted; any other v_2 gets an IllegalArgumentException
        // instead of being silently ignored.
        if (v_2Var instanceof androidx.lifecycle.f_2) {
            androidx.lifecycle.f_2 f_2 = (androidx.lifecycle.f_2) v_2Var;
            GlobalLifecycleOwner globalLifecycleOwner = ownerInstance;
            // The callbacks run in create, start, resume order to match the fixed RESUMED state;
            // this class never calls the pause, stop or destroy callbacks.
            f_2.onCreate(globalLifecycleOwner);
            f_2.onStart(globalLifecycleOwner);
            f_2.onResume(globalLifecycleOwner);
            return;
        }
        throw new IllegalArgumentException(v_2Var + " must implement androidx.lifecycle.DefaultLifecycleObserver.");
    }

    @Override
    public final androidx.lifecycle.p_2 b() {
        return androidx.lifecycle.p_2.RESUMED;
    }

    @Override
    public final void c(v_2 v_2Var) {
    }

    @Override
    public final String toString() {
        return "coil.request.GlobalLifecycle";
    }
}

/*
 * Owner whose lifecycle is always GlobalLifecycle.instance; GlobalLifecycle passes this owner to
 * every observer callback.
 */
package app.imagerequest;

import androidx.lifecycle.q_2;
import androidx.lifecycle.w_2;

public final class GlobalLifecycleOwner implements w_2 {
    @Override
    public final q_2 getLifecycle() {
        return GlobalLifecycle.instance;
    }
}

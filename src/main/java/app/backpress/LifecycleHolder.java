/*
 * Mutable holder pairing an arbitrary value with a j1_2 store; it has no logic.
 */
package app.backpress;

import androidx.lifecycle.j1_2;

public final class LifecycleHolder {
    public Object value;
    public j1_2 store;
}

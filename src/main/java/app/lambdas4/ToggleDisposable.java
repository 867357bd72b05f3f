/*
 * Disposal callback that sets the filter's enabled state to the opposite of inverted when dispose
 * runs.
 */
package app.lambdas4;

import app.filter.Filter;
import app.store.a0_2;

public final class ToggleDisposable implements a0_2 {
    public final Filter handle;
    public final boolean inverted;

    public ToggleDisposable(Filter handle, boolean inverted) {
        this.handle = handle;
        this.inverted = inverted;
    }

    @Override // h1.a0_2
    public final void dispose() {
        // inverted false leaves the handle enabled; true leaves it disabled.
        this.handle.setEnabled(!this.inverted);
    }
}

/*
 * Picks one of two stored ints by a boolean flag, with mode 0 forcing the result to 0.
 */
package app.backpress;

import kotlin.jvm.functions.Function1;

public final class ValueResolver {
    public final int activeValue;
    public final int fallbackValue;
    public final int mode;
    public final Function1 transform;

    public ValueResolver(int fallbackValue, int activeValue, int mode, Function1 transform) {
        this.fallbackValue = fallbackValue;
        this.activeValue = activeValue;
        this.mode = mode;
        this.transform = transform;
    }

    /**
     * Example: new ValueResolver(4, 8, 1, f).resolve(true) returns 8 and resolve(false) returns 4;
     * with mode 0 both calls return 0, and the transform is not used.
     */
    public final int resolve(boolean isActive) {
        if (this.mode == 0) {
            return 0;
        }
        return isActive ? this.activeValue : this.fallbackValue;
    }
}

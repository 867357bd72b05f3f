/*
 * Supplies a color from a Compose State on demand. Each getColor call reads the state's current
 * value, casts it to ColorValue and returns its getHandleEvent field, so the color follows later
 * state changes without this object being rebuilt.
 */
package app.ui.lambdas2;

import androidx.compose.runtime.State;
import app.ui.color.ColorProvider;
import app.ui.color.ColorValue;

public final class TimeoutProvider implements ColorProvider {
    /**
     * Selector chosen at construction; there are twelve explicit cases plus a default, and because
     * all of them return the same field, any int gives the same result.
     */
    public final int String;
    public final State trim;

    public TimeoutProvider(State mutableState3, int i) {
        this.String = i;
        this.trim = mutableState3;
    }

    @Override
    public long getColor() {
        // Every variant reads the current color from the state.
        switch (this.String) {
            case 0:
                // If the state holds something other than a ColorValue, the cast throws
                // ClassCastException.
                return ((ColorValue) this.trim.getValue()).getHandleEvent;
            case 1:
                return ((ColorValue) this.trim.getValue()).getHandleEvent;
            case 2:
                return ((ColorValue) this.trim.getValue()).getHandleEvent;
            case 3:
                return ((ColorValue) this.trim.getValue()).getHandleEvent;
            case 4:
                return ((ColorValue) this.trim.getValue()).getHandleEvent;
            case 5:
                return ((ColorValue) this.trim.getValue()).getHandleEvent;
            case 6:
                return ((ColorValue) this.trim.getValue()).getHandleEvent;
            case 7:
                return ((ColorValue) this.trim.getValue()).getHandleEvent;
            case 8:
                return ((ColorValue) this.trim.getValue()).getHandleEvent;
            case 9:
                return ((ColorValue) this.trim.getValue()).getHandleEvent;
            case 10:
                return ((ColorValue) this.trim.getValue()).getHandleEvent;
            case 11:
                return ((ColorValue) this.trim.getValue()).getHandleEvent;
            default:
                return ((ColorValue) this.trim.getValue()).getHandleEvent;
        }
    }
}

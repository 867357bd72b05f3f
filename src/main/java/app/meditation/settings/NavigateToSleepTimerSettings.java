/*
 * Stateless UiEvent used through a single shared instance. Any two instances are equal, and the
 * hash is a fixed constant.
 */
package app.meditation.settings;

public final class NavigateToSleepTimerSettings extends UiEvent {
    public static final NavigateToSleepTimerSettings INSTANCE = new NavigateToSleepTimerSettings();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NavigateToSleepTimerSettings)) {
            return false;
        }
        // Every instance of this class counts as equal, which matches the constant hashCode even
        // if a second instance exists.
        return true;
    }

    @Override
    public int hashCode() {
        return -1564202592;
    }

    @Override
    public String toString() {
        return "NavigateToSleepTimerSettings";
    }
}

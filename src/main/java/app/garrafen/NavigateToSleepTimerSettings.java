/*
 * Singleton navigation destination for the sleep timer settings. Any instance of the class equals
 * INSTANCE and hashes to one constant.
 */
package app.garrafen;

public final class NavigateToSleepTimerSettings extends GarraFenSettingsDestination {
    public static final NavigateToSleepTimerSettings INSTANCE = new NavigateToSleepTimerSettings();

    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof NavigateToSleepTimerSettings);
    }

    public final int hashCode() {
        return 1461106354;
    }

    public final String toString() {
        return "NavigateToSleepTimerSettings";
    }
}

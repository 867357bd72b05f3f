/*
 * Singleton back-navigation event. Every NavigateBack instance equals every other, and all share
 * one fixed hash code.
 */
package app.settings2;

public final class NavigateBack extends NavigationEvent {
    public static final NavigateBack INSTANCE = new NavigateBack();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigateBack)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1309139315;
    }

    @Override
    public final String toString() {
        return "NavigateBack";
    }
}

/*
 * Singleton navigation event with value semantics: any two instances are equal, share one constant
 * hash code and print as the class name, so comparisons hold even for instances created
 * separately.
 */
package app.confirmationcode;

public final class NavigateToOnboarding extends NavigationEvent {
    public static final NavigateToOnboarding INSTANCE = new NavigateToOnboarding();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NavigateToOnboarding)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1046841608;
    }

    @Override
    public final String toString() {
        return "NavigateToOnboarding";
    }
}

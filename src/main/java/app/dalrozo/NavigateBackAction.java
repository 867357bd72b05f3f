/*
 * Singleton navigation command for going back; all instances compare equal, and all share one
 * fixed hash code and the text NavigateBack.
 */
package app.dalrozo;

public final class NavigateBackAction extends NavigationBase {
    public static final NavigateBackAction INSTANCE = new NavigateBackAction();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof NavigateBackAction;
    }

    @Override
    public final int hashCode() {
        return 902963784;
    }

    @Override
    public final String toString() {
        return "NavigateBack";
    }
}

/*
 * Immutable pair of flags that is compared field by field. The constructor takes isLoading first
 * and isEnrolledInOptimizedLanding second, the reverse of the field order.
 */
package app.signin;

public final class CreateAccountViewItem {
    public final boolean isEnrolledInOptimizedLanding;
    public final boolean isLoading;

    public CreateAccountViewItem(boolean isLoading, boolean isEnrolledInOptimizedLanding) {
        this.isLoading = isLoading;
        this.isEnrolledInOptimizedLanding = isEnrolledInOptimizedLanding;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreateAccountViewItem)) {
            return false;
        }
        CreateAccountViewItem createAccountViewItem = (CreateAccountViewItem) obj;
        if (this.isLoading != createAccountViewItem.isLoading) {
            return false;
        }
        if (this.isEnrolledInOptimizedLanding != createAccountViewItem.isEnrolledInOptimizedLanding) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times isLoading's hash plus the other flag's hash, using 1231 for true
        // and 1237 for false. For example, isLoading true and enrolled false give 1231*31 + 1237 =
        // 39398.
        return Boolean.hashCode(this.isEnrolledInOptimizedLanding) + (Boolean.hashCode(this.isLoading) * 31);
    }

    @Override
    public final String toString() {
        return "CreateAccountViewItem(isLoading=" + this.isLoading + ", isEnrolledInOptimizedLanding=" + this.isEnrolledInOptimizedLanding + ")";
    }
}

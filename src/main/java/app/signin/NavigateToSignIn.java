/*
 * Command carrying a single isExistingUser flag, with equality, hashing and text form depending
 * only on that flag. So NavigateToSignIn(true) equals any other instance built with true and
 * hashes to Boolean.hashCode(true), which is 1231.
 */
package app.signin;


public final class NavigateToSignIn extends SignInNavigation {
    public final boolean isExistingUser;

    public NavigateToSignIn(boolean isExistingUser) {
        this.isExistingUser = isExistingUser;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof NavigateToSignIn) {
            NavigateToSignIn navigateToSignIn = (NavigateToSignIn) obj;
            if (this.isExistingUser == navigateToSignIn.isExistingUser) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isExistingUser);
    }

    @Override
    public final String toString() {
        return ("NavigateToSignIn(isExistingUser=" + this.isExistingUser + ")");
    }
}

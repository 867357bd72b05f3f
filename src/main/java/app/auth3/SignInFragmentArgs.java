/*
 * Navigation argument holder for a single boolean read from a Bundle. It has value-based equality,
 * a hash and a text form.
 */
package app.auth3;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;

import androidx.navigation.NavArgs;
import helpers.Helpers;

public final class SignInFragmentArgs implements NavArgs {
    public final boolean isExistingUser;

    public SignInFragmentArgs(boolean isExistingUser) {
        this.isExistingUser = isExistingUser;
    }

    @NotNull
    public static final SignInFragmentArgs fromBundle(@NotNull Bundle bundle) {
        // The boolean is read only when the Helpers check on the "isExistingUser" key passes.
        // Otherwise the argument defaults to false, so callers always get an instance.
        return Helpers.INSTANCE.bundleContainsKeyOfClass(bundle, "bundle", SignInFragmentArgs.class, "isExistingUser") ? new SignInFragmentArgs(bundle.getBoolean("isExistingUser")) : new SignInFragmentArgs(false);
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        // Equality depends only on isExistingUser. The class is final, so instances of other types
        // are never equal.
        return other instanceof SignInFragmentArgs ? this.isExistingUser == ((SignInFragmentArgs)other).isExistingUser : false;
    }

    @Override
    public final int hashCode() {
        // This hash agrees with equals because both use only the single flag.
        return Boolean.hashCode(this.isExistingUser);
    }

    @Override
    public final String toString() {
        return ("SignInFragmentArgs(isExistingUser=" + this.isExistingUser + ")");
    }
}

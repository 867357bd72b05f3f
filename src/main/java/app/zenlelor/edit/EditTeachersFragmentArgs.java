/*
 * Navigation arguments carrying a single dark-theme flag, read from a Bundle and compared by that
 * flag alone.
 */
package app.zenlelor.edit;

import android.os.Bundle;

import helpers.Helpers;

import androidx.navigation.NavArgs;

import org.jetbrains.annotations.NotNull;


public final class EditTeachersFragmentArgs implements NavArgs {
    public final boolean isDarkTheme;

    public EditTeachersFragmentArgs(boolean isDarkTheme) {
        this.isDarkTheme = isDarkTheme;
    }

    @NotNull
    public static final EditTeachersFragmentArgs fromBundle(@NotNull Bundle bundle) {
        boolean isDarkTheme = false;
        // The flag defaults to false unless the helper reports the key as present, so an empty
        // bundle yields isDarkTheme false.
        if (Helpers.INSTANCE.bundleContainsKeyOfClass(bundle, "bundle", EditTeachersFragmentArgs.class, "isDarkTheme")) {
            isDarkTheme = bundle.getBoolean("isDarkTheme");
        }
        return new EditTeachersFragmentArgs(isDarkTheme);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EditTeachersFragmentArgs)) {
            return false;
        }
        EditTeachersFragmentArgs that = (EditTeachersFragmentArgs) other;
        // Equality and the Boolean-based hash both depend only on isDarkTheme, so two instances
        // with the same flag can be used interchangeably as keys.
        return this.isDarkTheme == that.isDarkTheme;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isDarkTheme);
    }

    @Override
    public final String toString() {
        return ("ZenleLorEditTeachersFragmentArgs(isDarkTheme=" + this.isDarkTheme + ")");
    }
}

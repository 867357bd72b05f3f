/*
 * Holds the single isDarkTheme navigation argument, reads it from a Bundle, and compares instances
 * by that flag.
 */
package app.garrafen;

import android.os.Bundle;

import helpers.Helpers;
import androidx.navigation.NavArgs;

import org.jetbrains.annotations.NotNull;

public final class GarraFenSettingsFragmentArgs implements NavArgs {
    public final boolean isDarkTheme;

    public GarraFenSettingsFragmentArgs(boolean z) {
        this.isDarkTheme = z;
    }

    @NotNull
    public static final GarraFenSettingsFragmentArgs fromBundle(@NotNull Bundle bundle) {
        // If the helper reports the key absent, the flag defaults to false and the Bundle is not
        // read.
        return new GarraFenSettingsFragmentArgs(Helpers.INSTANCE.bundleContainsKeyOfClass(bundle, "bundle", GarraFenSettingsFragmentArgs.class, "isDarkTheme") ? bundle.getBoolean("isDarkTheme") : false);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof GarraFenSettingsFragmentArgs) && this.isDarkTheme == ((GarraFenSettingsFragmentArgs) obj).isDarkTheme;
    }

    public final int hashCode() {
        // These are the values Boolean.hashCode returns, which keeps hashing consistent with
        // equals on the flag.
        return this.isDarkTheme ? 1231 : 1237;
    }

    public final String toString() {
        return ("GarraFenSettingsFragmentArgs(isDarkTheme=" + this.isDarkTheme + ")");
    }
}

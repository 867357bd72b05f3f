/*
 * Navigation arguments for a reminder screen, holding a single boolean. fromBundle reads them from
 * a Bundle, and instances are compared by value.
 */
package app.operators;

import android.os.Bundle;



import androidx.navigation.NavArgs;

import org.jetbrains.annotations.NotNull;

public final class ReminderFragmentArgs implements NavArgs {

    public final boolean isSkipReminderButtonVisible;

    public ReminderFragmentArgs(boolean isSkipReminderButtonVisible) {
        this.isSkipReminderButtonVisible = isSkipReminderButtonVisible;
    }

    @NotNull
    public static final ReminderFragmentArgs fromBundle(@NotNull Bundle bundle) {
        boolean visible;
        // The class loader is set before any read so that bundle contents unparcel with this
        // class's loader.
        bundle.setClassLoader(ReminderFragmentArgs.class.getClassLoader());
        // A missing key yields false, so an empty bundle produces arguments with the flag off.
        if (bundle.containsKey("isSkipReminderButtonVisible")) {
            visible = bundle.getBoolean("isSkipReminderButtonVisible");
        } else {
            visible = false;
        }
        return new ReminderFragmentArgs(visible);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReminderFragmentArgs)) {
            return false;
        }
        // equals and hashCode both depend only on the flag, so two instances holding the same
        // value act as equal keys.
        return this.isSkipReminderButtonVisible == ((ReminderFragmentArgs) other).isSkipReminderButtonVisible;
    }

    public int hashCode() {
        return Boolean.hashCode(this.isSkipReminderButtonVisible);
    }

    public String toString() {
        return ("ReminderFragmentArgs(isSkipReminderButtonVisible=" + this.isSkipReminderButtonVisible + ")");
    }
}

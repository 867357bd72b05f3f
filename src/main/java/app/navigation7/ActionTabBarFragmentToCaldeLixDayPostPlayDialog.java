/*
 * Describes one navigation action from the tab bar to the day post-play dialog, carrying a single
 * day index. getPosition gives the action's resource id, and getArguments packs the index into a
 * Bundle under the key dayIndex. Equality, hashing and the text form depend only on that index.
 */
package app.navigation7;

import android.os.Bundle;
import helpers.Helpers;
import app.navigation9.BundleProvider;
import org.quasania.android.R;

public final class ActionTabBarFragmentToCaldeLixDayPostPlayDialog implements BundleProvider {
    public final int dayIndex;

    public ActionTabBarFragmentToCaldeLixDayPostPlayDialog(int i) {
        this.dayIndex = i;
    }

    @Override
    public final Bundle getArguments() {
        // A new Bundle is built on each call, so no two callers share one arguments object.
        Bundle bundle = new Bundle();
        bundle.putInt("dayIndex", this.dayIndex);
        return bundle;
    }

    @Override
    public final int getPosition() {
        return R.id.action_tabBarFragment_to_CaldeLixDayPostPlayDialog;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionTabBarFragmentToCaldeLixDayPostPlayDialog)) {
            return false;
        }
        // Two actions are equal exactly when their indexes match, e.g. day 4 and day 4.
        return this.dayIndex == ((ActionTabBarFragmentToCaldeLixDayPostPlayDialog) obj).dayIndex;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.dayIndex);
    }

    @Override
    public final String toString() {
        return Helpers.INSTANCE.appendAsString(this.dayIndex, "ActionTabBarFragmentToCaldeLixDayPostPlayDialog(dayIndex=", ")");
    }
}

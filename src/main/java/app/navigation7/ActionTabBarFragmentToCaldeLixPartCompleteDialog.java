/*
 * Describes one navigation action from the tab bar to the part-complete dialog, carrying a single
 * part index. getPosition returns the action's resource id, and getArguments puts the index into a
 * fresh Bundle under the key partIndex. equals, hashCode and toString all rely on the index alone.
 */
package app.navigation7;

import android.os.Bundle;
import helpers.Helpers;
import app.navigation9.BundleProvider;
import org.quasania.android.R;

public final class ActionTabBarFragmentToCaldeLixPartCompleteDialog implements BundleProvider {
    public final int partIndex;

    public ActionTabBarFragmentToCaldeLixPartCompleteDialog(int i) {
        this.partIndex = i;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putInt("partIndex", this.partIndex);
        return bundle;
    }

    @Override
    public final int getPosition() {
        return R.id.action_tabBarFragment_to_CaldeLixPartCompleteDialog;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionTabBarFragmentToCaldeLixPartCompleteDialog)) {
            return false;
        }
        // Two actions for the same part, such as index 3 and 3, compare equal and hash alike.
        return this.partIndex == ((ActionTabBarFragmentToCaldeLixPartCompleteDialog) obj).partIndex;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.partIndex);
    }

    @Override
    public final String toString() {
        return Helpers.INSTANCE.appendAsString(this.partIndex, "ActionTabBarFragmentToCaldeLixPartCompleteDialog(partIndex=", ")");
    }
}

/*
 * Describes the navigation action to the GarraFen settings screen, which takes no input and always
 * sends "isDarkTheme" set to true. With no fields, every instance is equal to every other and
 * shares one hash.
 */
package app.navigation.actions;

import android.os.Bundle;

import app.navigation9.BundleProvider;
import org.quasania.android.R;

public final class ActionGlobalToGarraFenSettingsFragment implements BundleProvider {

	public ActionGlobalToGarraFenSettingsFragment() {
	}

	@Override
	public Bundle getArguments() {
		Bundle result = new Bundle();
		// Dark theme is fixed here instead of coming from a constructor argument.
		result.putBoolean("isDarkTheme", true);
		return result;
	}

	@Override
	public int getPosition() {
		return R.id.action_global_to_garraFenSettingsFragment;
	}

	@Override
	public boolean equals(Object object) {
		if (this == object) return true;
		if (!(object instanceof ActionGlobalToGarraFenSettingsFragment)) return false;
		return true;
	}

	@Override
	public int hashCode() {
		// A constant 1231 for every instance, matching equals returning true for any two
		// instances.
		return Boolean.hashCode(true);
	}

	@Override
	public String toString() {
		return "ActionGlobalToGarraFenSettingsFragment(isDarkTheme=true)";
	}
}

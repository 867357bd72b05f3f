/*
 * Describes the navigation action to the GarraFen teacher-editing screen, carrying a dark-theme
 * flag. getArguments stores the flag under "isDarkTheme" in a new Bundle, and getPosition returns
 * the matching action id. Equality and hashing depend only on the flag.
 */
package app.navigation.actions;

import android.os.Bundle;

import app.navigation9.BundleProvider;
import org.quasania.android.R;

public final class ActionGlobalToGarraFenEditTeachersFragment implements BundleProvider {

	public final boolean darkTheme;

	public ActionGlobalToGarraFenEditTeachersFragment(boolean darkTheme) {
		this.darkTheme = darkTheme;
	}

	@Override
	public Bundle getArguments() {
		Bundle result = new Bundle();
		// The Bundle key is "isDarkTheme", not the field name, so readers of the arguments must
		// use that exact string.
		result.putBoolean("isDarkTheme", this.darkTheme);
		return result;
	}

	@Override
	public int getPosition() {
		return R.id.action_global_to_garraFenEditTeachersFragment;
	}

	@Override
	public boolean equals(Object object) {
		if (this == object) return true;
		if (!(object instanceof ActionGlobalToGarraFenEditTeachersFragment)) return false;
		ActionGlobalToGarraFenEditTeachersFragment actionGlobalToGarraFenEditTeachersFragment = (ActionGlobalToGarraFenEditTeachersFragment) object;
		// Compares only darkTheme, so instances with the same flag are equal whatever their
		// identity.
		return this.darkTheme == actionGlobalToGarraFenEditTeachersFragment.darkTheme;
	}

	@Override
	public int hashCode() {
		// Yields 1231 for a dark theme and 1237 for a light one.
		return Boolean.hashCode(this.darkTheme);
	}

	@Override
	public String toString() {
		return ("ActionGlobalToGarraFenEditTeachersFragment(isDarkTheme=" + this.darkTheme + ")");
	}
}

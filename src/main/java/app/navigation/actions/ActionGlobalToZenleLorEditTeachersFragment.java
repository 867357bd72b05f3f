/*
 * Describes the navigation action to the ZenleLor teacher-editing screen, carrying a dark-theme
 * flag. The flag goes into a new Bundle under "isDarkTheme", getPosition returns the matching
 * action id, and equality and hashing follow the flag only.
 */
package app.navigation.actions;

import android.os.Bundle;

import app.navigation9.BundleProvider;
import org.quasania.android.R;

public final class ActionGlobalToZenleLorEditTeachersFragment implements BundleProvider {

	public final boolean darkTheme;

	public ActionGlobalToZenleLorEditTeachersFragment(boolean darkTheme) {
		this.darkTheme = darkTheme;
	}

	@Override
	public Bundle getArguments() {
		Bundle result = new Bundle();
		// The key "isDarkTheme" differs from the field name, so consumers of the Bundle must use
		// the key string.
		result.putBoolean("isDarkTheme", this.darkTheme);
		return result;
	}

	@Override
	public int getPosition() {
		return R.id.action_global_to_zenleLorEditTeachersFragment;
	}

	@Override
	public boolean equals(Object object) {
		if (this == object) return true;
		if (!(object instanceof ActionGlobalToZenleLorEditTeachersFragment)) return false;
		ActionGlobalToZenleLorEditTeachersFragment actionGlobalToZenleLorEditTeachersFragment = (ActionGlobalToZenleLorEditTeachersFragment) object;
		// Null and other types are already rejected, so this cast cannot fail.
		return this.darkTheme == actionGlobalToZenleLorEditTeachersFragment.darkTheme;
	}

	@Override
	public int hashCode() {
		// Returns 1231 for true and 1237 for false.
		return Boolean.hashCode(this.darkTheme);
	}

	@Override
	public String toString() {
		return ("ActionGlobalToZenleLorEditTeachersFragment(isDarkTheme=" + this.darkTheme + ")");
	}
}

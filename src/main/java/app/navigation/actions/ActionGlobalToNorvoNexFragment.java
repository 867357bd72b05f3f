/*
 * Describes the navigation action to the NorvoNex screen, carrying one dark-theme flag.
 * getArguments writes that flag into a fresh Bundle under "isDarkTheme", getPosition gives the
 * action id, and equals and hashCode look only at the flag.
 */
package app.navigation.actions;

import android.os.Bundle;

import app.navigation9.BundleProvider;
import org.quasania.android.R;

public final class ActionGlobalToNorvoNexFragment implements BundleProvider {

	public final boolean darkTheme;

	public ActionGlobalToNorvoNexFragment(boolean darkTheme) {
		this.darkTheme = darkTheme;
	}

	@Override
	public Bundle getArguments() {
		Bundle result = new Bundle();
		// A new Bundle per call keeps earlier results independent of later ones.
		result.putBoolean("isDarkTheme", this.darkTheme);
		return result;
	}

	@Override
	public int getPosition() {
		return R.id.action_global_to_norvoNexFragment;
	}

	@Override
	public boolean equals(Object object) {
		if (this == object) return true;
		if (!(object instanceof ActionGlobalToNorvoNexFragment)) return false;
		ActionGlobalToNorvoNexFragment actionGlobalToNorvoNexFragment = (ActionGlobalToNorvoNexFragment) object;
		return this.darkTheme == actionGlobalToNorvoNexFragment.darkTheme;
	}

	@Override
	public int hashCode() {
		// Hash is 1231 for true and 1237 for false, in step with equals.
		return Boolean.hashCode(this.darkTheme);
	}

	@Override
	public String toString() {
		return ("ActionGlobalToNorvoNexFragment(isDarkTheme=" + this.darkTheme + ")");
	}
}

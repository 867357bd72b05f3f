/*
 * Describes the navigation action into the sign-in graph, carrying whether the user already
 * exists. getArguments puts that flag under "isExistingUser", getPosition supplies the action id,
 * and equals and hashCode rely only on the flag.
 */
package app.navigation.actions;

import android.os.Bundle;

import app.navigation9.BundleProvider;
import org.quasania.android.R;

public final class ActionGlobalSignInNavGraph implements BundleProvider {

	public final boolean existingUser;

	public ActionGlobalSignInNavGraph(boolean existingUser) {
		this.existingUser = existingUser;
	}

	@Override
	public Bundle getArguments() {
		Bundle result = new Bundle();
		// The key is "isExistingUser" while the field is existingUser, so anything reading the
		// Bundle must use the key string, not the field name.
		result.putBoolean("isExistingUser", this.existingUser);
		return result;
	}

	@Override
	public int getPosition() {
		return R.id.action_global_signInNavGraph;
	}

	@Override
	public boolean equals(Object object) {
		if (this == object) return true;
		if (!(object instanceof ActionGlobalSignInNavGraph)) return false;
		ActionGlobalSignInNavGraph actionGlobalSignInNavGraph = (ActionGlobalSignInNavGraph) object;
		return this.existingUser == actionGlobalSignInNavGraph.existingUser;
	}

	@Override
	public int hashCode() {
		// Gives 1231 when the user exists and 1237 otherwise.
		return Boolean.hashCode(this.existingUser);
	}

	@Override
	public String toString() {
		return ("ActionGlobalSignInNavGraph(isExistingUser=" + this.existingUser + ")");
	}
}

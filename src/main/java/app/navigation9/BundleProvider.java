package app.navigation9;

import android.os.Bundle;

import androidx.navigation.NavDirections;

/**
 * Supplies a position and an argument bundle to whoever builds from it: a navigation action, whose
 * position is its action id.
 */
public interface BundleProvider extends NavDirections {

	int getPosition();
	Bundle getArguments();

	@Override
	default int getActionId() {
		return getPosition();
	}
}

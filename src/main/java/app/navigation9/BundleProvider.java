package app.navigation9;

import android.os.Bundle;

/**
 * Supplies a position and an argument bundle to whoever builds from it.
 */
public interface BundleProvider {

	int getPosition();
	Bundle getArguments();
}

/*
 * Shared constants: an IntCounter created with 0, and a one-element array of parameter types
 * holding Bundle.class.
 */
package app.navigation9;

import android.os.Bundle;

import util.collections.IntCounter;

public abstract class BundleArgs {
    public static final IntCounter DEFAULT_ARGS = new IntCounter(0);
    public static final Class[] BUNDLE_CLASS_ARGS = {Bundle.class};
}

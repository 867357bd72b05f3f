/*
 * Single-method contract that returns a float density for a Context; both WindowMetricsFactory
 * methods take one as an argument.
 */
package app.window3;

import android.content.Context;

public interface DensityProvider {
    float getDensity(Context context);
}

/*
 * Builds a DurationFormatter either from an Activity or from a plain Context, each time taking a
 * DensityProvider as a second argument.
 */
package app.window3;

import android.app.Activity;
import android.content.Context;

import format.DurationFormatter;

public interface WindowMetricsFactory {
    DurationFormatter createForActivity(Activity activity, DensityProvider densityProvider);

    DurationFormatter createForContext(Context context, DensityProvider densityProvider);
}

/*
 * Computes a Rect of window bounds for an Activity. BoundsProviderCompanion.INSTANCE is exposed as
 * a constant on the interface under the name defaultProvider.
 */
package app.window3;

import android.app.Activity;
import android.graphics.Rect;

public interface WindowBoundsProvider {
    Rect computeBounds(Activity activity);

    static BoundsProviderCompanion defaultProvider = BoundsProviderCompanion.INSTANCE;
}

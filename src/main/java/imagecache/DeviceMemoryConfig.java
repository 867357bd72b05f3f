/*
 * Gathers from one Context the ActivityManager, the display metrics wrapped in a TaggedHolder, and
 * a scale factor. The scale factor starts at 1.0 and drops to 0.0 on low-RAM devices; defaultScale
 * stays 2.0.
 */
package imagecache;

import android.app.ActivityManager;
import android.content.Context;

import app.storage.TaggedHolder;

public final class DeviceMemoryConfig {
    public final ActivityManager activityManager;
    public float defaultScale;

    public final TaggedHolder screenMetrics;
    public final Context context;
    public float scaleFactor = 1.0f;

    public DeviceMemoryConfig(Context context) {
        this.defaultScale = 2.0f;
        this.context = context;
        // The service is looked up by its string name. A non-ActivityManager result fails the
        // cast, and a null result makes isLowRamDevice throw.
        Object systemService = context.getSystemService("activity");
        ActivityManager activityManager = (ActivityManager) systemService;
        this.activityManager = activityManager;
        this.screenMetrics = new TaggedHolder(29, context.getResources().getDisplayMetrics());
        // Low-RAM devices get no extra scale.
        if (activityManager.isLowRamDevice()) {
            this.scaleFactor = 0.0f;
        }
    }
}

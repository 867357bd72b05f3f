/*
 * Sets an Outline's shape from a convex Path through one static call to Outline.setConvexPath.
 */
package app.graphics2;

import android.graphics.Outline;
import android.graphics.Path;

import androidx.annotation.NonNull;

public abstract class OutlineConvexPathHelper {
    public static void applyConvexPath(@NonNull Outline outline, @NonNull Path path) {
        outline.setConvexPath(path);
    }
}

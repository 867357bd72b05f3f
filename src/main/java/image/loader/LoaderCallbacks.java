package image.loader;

import android.content.Context;

import com.bumptech.glide.j_2;
import com.bumptech.glide.p_2;

/** Hooks with empty defaults for subclasses to override. */
public abstract class LoaderCallbacks {

    /**
     * Each hook does nothing by default, so a subclass overrides only the ones it needs.
     */
    public void init(Context context, j_2 glideBuilder) {
        // Do nothing.
    }

    public void prepare(Context context, com.bumptech.glide.d_2 target, p_2 options) {
        // Do nothing.
    }

    public void clear() {
        // Do nothing.
    }
}

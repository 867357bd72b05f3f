/*
 * Mutable holder for one Android Context, null until a caller assigns it.
 */
package app.ui4;

import android.content.Context;

public final class AppContextHolder {
    public Context context;
}

/*
 * Takes an attached MainActivity and SessionEvent values; clear does nothing unless an
 * implementation overrides it.
 */
package app.screen;

import org.quasania.android.activity.MainActivity;

public interface ScreenController {
    void attachActivity(MainActivity activity);
    void handleEvent(SessionEvent event);
    default void clear() {
    }
}

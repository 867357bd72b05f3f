package app.signin;

import app.backpress.z_2;

/**
 * Enabling this handler blocks back navigation entirely.
 */
public final class BackPressedHandler extends z_2 {
    // Swallows the back press without any action.
    @Override
    public final void handleOnBackPressed() {
    }

    public BackPressedHandler(boolean enabled) {
        super(enabled);
    }
}

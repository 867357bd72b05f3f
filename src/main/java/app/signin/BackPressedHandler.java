package app.signin;

import androidx.activity.OnBackPressedCallback;

/**
 * Enabling this handler blocks back navigation entirely.
 */
public final class BackPressedHandler extends OnBackPressedCallback {
    // Swallows the back press without any action.
    @Override
    public final void handleOnBackPressed() {
    }

    public BackPressedHandler(boolean enabled) {
        super(enabled);
    }
}

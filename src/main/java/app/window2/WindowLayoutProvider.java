/*
 * Binds a WindowLayoutComponent and a LayoutExecutor through BaseWindowLayoutAdapter and adds
 * nothing beyond its constructor.
 */
package app.window2;

import androidx.window.extensions.layout.WindowLayoutComponent;

import app.pairs.LayoutExecutor;

public final class WindowLayoutProvider extends BaseWindowLayoutAdapter {

    public WindowLayoutProvider(WindowLayoutComponent component, LayoutExecutor executor) {
        super(component, executor);
    }
}

/*
 * Composable scope that exposes its current DalroZoViewItem through getState.
 */
package app.dalrozo;

import app.flow3.ComposableScope;

public abstract class NavigationState implements ComposableScope {
    public abstract DalroZoViewItem getState();
}

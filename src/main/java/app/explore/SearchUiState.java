/*
 * Abstract base for search states; each subclass reports whether the offline alert is visible.
 */
package app.explore;

import app.flow3.ComposableScope;

public abstract class SearchUiState implements ComposableScope {
    public abstract boolean isSearchOfflineAlertVisible();
}

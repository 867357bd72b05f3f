/*
 * Search UI state for the empty case. It carries only whether the offline alert shows, and
 * equality, hash and text form all depend on that single flag.
 */
package app.explore;


public final class EmptySearchState extends SearchUiState {
    public final boolean offlineAlertVisible;

    public EmptySearchState(boolean offlineAlertVisible) {
        this.offlineAlertVisible = offlineAlertVisible;
    }

    @Override
    public final boolean isSearchOfflineAlertVisible() {
        return this.offlineAlertVisible;
    }

    /**
     * Two instances are equal exactly when their flags match, so EmptySearchState(true) never
     * equals EmptySearchState(false). Null and other types are never equal to an instance.
     */
    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof EmptySearchState) {
                if (this.offlineAlertVisible != ((EmptySearchState) object).offlineAlertVisible) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.offlineAlertVisible);
    }

    @Override
    public final String toString() {
        return ("Empty(isSearchOfflineAlertVisible=" + this.offlineAlertVisible + ")");
    }
}

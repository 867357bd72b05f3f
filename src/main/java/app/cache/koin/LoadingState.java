/*
 * Load state with value equality: it is compared, hashed and printed by its end-of-pagination flag
 * alone. LOADING is a shared instance with the flag false.
 */
package app.cache.koin;

public final class LoadingState extends LoadState {

    public static final LoadingState LOADING = new LoadingState(false);

    public LoadingState(boolean z) {
        super(z);
    }

    // This state has no implementation of its own.
    @Override
    public final boolean isLoading() {
        throw new AbstractMethodError();
    }

    public final boolean equals(Object other) {
        if (other instanceof LoadingState) {
            LoadingState loadingState = (LoadingState) other;
            // Only the flag is compared, so new LoadingState(false).equals(LOADING) is true.
            if (this.endOfPaginationReached == loadingState.endOfPaginationReached) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Hashes the flag alone, which keeps it consistent with equals.
        return Boolean.hashCode(this.endOfPaginationReached);
    }

    public final String toString() {
        return new StringBuilder("Loading(endOfPaginationReached=").append(this.endOfPaginationReached).append(')').toString();
    }
}

/*
 * Load state compared, hashed and printed by its end-of-pagination flag alone. Two shared
 * instances cover both values of the flag.
 */
package app.cache.koin;

public final class NotLoadingState extends LoadState {

    /**
     * Shared instance for the case where the end of pagination has been reached.
     */
    public static final NotLoadingState NOT_LOADING_END = new NotLoadingState(true);

    /**
     * Shared instance for the case where the end has not been reached.
     */
    public static final NotLoadingState NOT_LOADING = new NotLoadingState(false);

    public NotLoadingState(boolean z) {
        super(z);
    }

    // This state has no implementation of its own.
    @Override
    public final boolean isLoading() {
        throw new AbstractMethodError();
    }

    public final boolean equals(Object other) {
        // Because of the instanceof check, a LoadingState with the same flag is never equal to
        // this.
        if (other instanceof NotLoadingState) {
            NotLoadingState notLoadingState = (NotLoadingState) other;
            if (this.endOfPaginationReached == notLoadingState.endOfPaginationReached) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.endOfPaginationReached);
    }

    public final String toString() {
        // Prints, for example, NotLoading(endOfPaginationReached=true) for NOT_LOADING_END.
        return new StringBuilder("NotLoading(endOfPaginationReached=").append(this.endOfPaginationReached).append(')').toString();
    }
}

/*
 * Base pagination load state that holds an end-of-pagination flag. isIdle is true only when the
 * state is neither loading nor at that end.
 */
package app.cache.koin;

public abstract class LoadState {

    public final boolean endOfPaginationReached;

    public LoadState(boolean z) {
        this.endOfPaginationReached = z;
    }

    public boolean getEndOfPaginationReached() {
        return this.endOfPaginationReached;
    }

    public abstract boolean isLoading();

    public boolean isIdle() {
        return (isLoading() || getEndOfPaginationReached()) ? false : true;
    }
}

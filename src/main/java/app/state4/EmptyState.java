/*
 * A SavedState with no data of its own; SavedState keeps one shared instance of it as EMPTY_STATE.
 */
package app.state4;

public final class EmptyState extends SavedState {
    public EmptyState() {
    }
}

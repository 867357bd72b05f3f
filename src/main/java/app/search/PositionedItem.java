/*
 * Abstract base that gives each subclass a final int position, set at construction.
 */
package app.search;

public abstract class PositionedItem {
    public final int position;

    public PositionedItem(int position) {
        this.position = position;
    }
}

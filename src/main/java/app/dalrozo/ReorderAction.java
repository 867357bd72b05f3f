/*
 * Event that moves something from one position to another; two events are equal only when both
 * from and to match, and toString shows both values.
 */
package app.dalrozo;


public final class ReorderAction extends SortableEvent {
    public final int from;
    public final int to;

    public ReorderAction(int from, int to) {
        this.from = from;
        this.to = to;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReorderAction)) {
            return false;
        }
        ReorderAction reorderAction = (ReorderAction) obj;
        if (this.from != reorderAction.from) {
            return false;
        }
        if (this.to != reorderAction.to) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the two as 31 * from + to, so from=1, to=2 hashes to 33, while from=2, to=1
        // gives 63, which keeps the direction distinct.
        return Integer.hashCode(this.to) + (Integer.hashCode(this.from) * 31);
    }

    @Override
    public final String toString() {
        return "Reorder(from=" + this.from + ", to=" + this.to + ")";
    }
}

/*
 * Wraps a set of assignments and compares states by set contents. Two states are equal when their
 * sets hold equal elements, which for RolloutAssignment means all five fields match.
 */
package app.rollout.state;

import java.util.HashSet;

public final class RolloutsState {
    public final HashSet rolloutAssignments;

    public RolloutsState(HashSet rolloutAssignments) {
        this.rolloutAssignments = rolloutAssignments;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof RolloutsState) {
            return this.rolloutAssignments.equals(((RolloutsState) other).rolloutAssignments);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The set hash is mixed with the same 1000003 constant that RolloutAssignment uses.
        return this.rolloutAssignments.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "RolloutsState{rolloutAssignments=" + this.rolloutAssignments + "}";
    }
}

/*
 * Completion event that carries the index of a finished part. Equality, hash and text form depend
 * only on partIndex, so equal indexes give equal events.
 */
package app.completion;

import helpers.Helpers;

public final class ShowPartComplete extends CompletionEvent {
    public final int partIndex;

    public ShowPartComplete(final int partIndex) {
        this.partIndex = partIndex;
    }

    @Override
    public final boolean equals(Object partIndex) {
        if (this == partIndex) {
            return true;
        }
        if (!(partIndex instanceof ShowPartComplete)) {
            return false;
        }
        return this.partIndex == ((ShowPartComplete)partIndex).partIndex;
    }

    public final int hashCode() {
        return Integer.hashCode(this.partIndex);
    }

    public final String toString() {
        return Helpers.INSTANCE.appendAsString(partIndex, "ShowPartComplete(partIndex=", ")");
    }
}

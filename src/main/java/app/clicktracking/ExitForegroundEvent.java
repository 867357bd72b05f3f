/*
 * Lifecycle event for leaving the foreground at a timestamp; equality and hashing depend only on
 * that timestamp, so two exits at the same moment are equal.
 */
package app.clicktracking;

public final class ExitForegroundEvent extends AppLifecycleEvent {
    public final long timestamp;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExitForegroundEvent)) {
            return false;
        }
        ExitForegroundEvent exitForegroundEvent = (ExitForegroundEvent) obj;
        if (this.timestamp == exitForegroundEvent.timestamp) {
            return true;
        }
        return false;
    }

    public ExitForegroundEvent(long j) {
        this.timestamp = j;
    }

    public final int hashCode() {
        // Long.hashCode XORs the upper and lower halves; for example 4294967297L (both halves 1)
        // hashes to 0.
        return Long.hashCode(this.timestamp);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ExitForeground(timestamp=");
        sb.append(this.timestamp);
        sb.append(')');
        return sb.toString();
    }
}

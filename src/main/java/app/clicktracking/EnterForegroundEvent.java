/*
 * Lifecycle event for entering the foreground at a timestamp; two events are equal exactly when
 * their timestamps match, and the hash is that timestamp's Long hash.
 */
package app.clicktracking;

public final class EnterForegroundEvent extends AppLifecycleEvent {
    public final long timestamp;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EnterForegroundEvent)) {
            return false;
        }
        EnterForegroundEvent enterForegroundEvent = (EnterForegroundEvent) obj;
        if (this.timestamp == enterForegroundEvent.timestamp) {
            return true;
        }
        return false;
    }

    public EnterForegroundEvent(long j) {
        this.timestamp = j;
    }

    public final int hashCode() {
        // Long.hashCode folds the high and low 32 bits together by XOR, so timestamp 1L hashes to
        // 1.
        return Long.hashCode(this.timestamp);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("EnterForeground(timestamp=");
        sb.append(this.timestamp);
        sb.append(')');
        return sb.toString();
    }
}

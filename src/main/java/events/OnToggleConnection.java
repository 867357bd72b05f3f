/*
 * Immutable connection event carrying one enabled flag, with equality, hash and text all derived
 * from that flag alone.
 */
package events;


public final class OnToggleConnection extends ConnectionBase {

    public final boolean isEnabled;

    public OnToggleConnection(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The instanceof test also rejects null, so equals(null) returns false.
        if (!(o instanceof OnToggleConnection)) {
            return false;
        }
        OnToggleConnection other = (OnToggleConnection) o;
        return this.isEnabled == other.isEnabled;
    }

    @Override
    public final int hashCode() {
        // The hash comes only from the flag, as equals does, so equal instances always hash alike.
        return Boolean.hashCode(this.isEnabled);
    }

    @Override
    public final String toString() {
        return ("OnToggleConnection(isEnabled=" + this.isEnabled + ")");
    }
}

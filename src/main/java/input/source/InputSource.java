package input.source;

/**
 * Input source type identifier.
 *
 * Covers the Touch (1) and Keyboard (2) input source types.
 */
public final class InputSource {

    /** Input type identifier. */
    public final int type;

    public InputSource(int type) {
        this.type = type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof InputSource) {
            int otherType = ((InputSource) obj).type;
            return this.type == otherType;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Equal types give equal hashes, as equals compares type only.
        return Integer.hashCode(this.type);
    }

    @Override
    public final String toString() {
        int t = this.type;
        // Any type other than 1 or 2 prints as Error but still compares by value.
        if (t == 1) return "Touch";
        if (t == 2) return "Keyboard";
        return "Error";
    }
}

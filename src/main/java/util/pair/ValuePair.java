package util.pair;

/**
 * Holder for a pair of values.
 */
public final class ValuePair {

    /**
     * Either value may be null; the constructor does no checks.
     */
    public final Object first;

    public final Object second;

    public ValuePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}

package app.ui.card;

/**
 * Mutable holder for a single int value.
 */
public final class ValueHolder {
    /**
     * Public and unsynchronized: every holder of this object reads and writes the field directly.
     */
    public int value;
}

/*
 * A Fraction whose value is 0, with a shared EMPTY instance; any two EmptyFraction objects are
 * equal, share one fixed hash and print as "Empty".
 */
package app.ui.layout2;

public final class EmptyFraction implements Fraction {
    public static final EmptyFraction EMPTY;

    static {
        EMPTY = new EmptyFraction();
    }

    @Override
    public float getFraction() {
        return 0.0f;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof EmptyFraction;
    }

    @Override
    public int hashCode() {
        return -1858767230;
    }

    @Override
    public String toString() {
        return "Empty";
    }
}

/*
 * A Fraction fixed at 0.1. The class is final and equality checks only the class, so all instances
 * are equal and hash to 31 times Float.hashCode(0.1f).
 */
package app.ui.layout2;

public final class SmallFraction implements Fraction {
    @Override
    public float getFraction() {
        return 0.1f;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(other != null && this.getClass() == other.getClass()) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(0.1f) * 0x1F;
    }
}

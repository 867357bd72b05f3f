/*
 * Immutable event carrying one isScrolling flag. equals, hashCode and toString all derive from
 * that flag alone, so two instances with the same value are interchangeable. toString gives text
 * such as IntervalPickerScrolling(isScrolling=true).
 */
package app.melmevel;


public final class IntervalPickerScrolling extends IntervalPickerEvent {

    public final boolean isScrolling;

    public IntervalPickerScrolling(boolean isScrolling) {
        super();
        this.isScrolling = isScrolling;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof IntervalPickerScrolling)) {
            return false;
        }

        IntervalPickerScrolling intervalPickerScrolling = (IntervalPickerScrolling)other;
        return this.isScrolling == intervalPickerScrolling.isScrolling;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isScrolling);
    }

    @Override
    public final String toString() {
        return ("IntervalPickerScrolling(isScrolling=" + this.isScrolling + ")");
    }
}

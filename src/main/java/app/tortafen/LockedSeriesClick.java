/*
 * Value-type click carrying a series index. Two instances are equal exactly when their indexes
 * match, so two instances with index 3 compare equal and hash alike.
 */
package app.tortafen;

import helpers.Helpers;

public final class LockedSeriesClick
extends SeriesClick {
    public final int index;

    public LockedSeriesClick(int n2) {
        this.index = n2;
    }

    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof LockedSeriesClick)) return false;
        if (this.index != ((LockedSeriesClick)object).index) return false;
        return true;
    }

    public int hashCode() {
        return Integer.hashCode(this.index);
    }

    public String toString() {
        // The text comes from Helpers, with the index between the class-name prefix and the
        // closing parenthesis.
        return Helpers.INSTANCE.appendAsString(this.index, "LockedSeriesClick(index=", ")");
    }
}

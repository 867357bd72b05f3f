package app.serialization;

import app.zenmetro.NamedEntry;

public final class YearOffer extends NamedEntry {
    /**
     * Singleton; the stored name is lowercase, while toString gives "Year".
     */
    public static final YearOffer YEAR = new YearOffer("year");

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof YearOffer)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1155376978;
    }

    @Override
    public final String toString() {
        return "Year";
    }

    public YearOffer(String str) {
        super(str);
    }
}

/*
 * A NamedEntry key built from a fixed string, with one shared instance in analytics. Equality
 * depends only on the class, so any two AnalyticsSdkKey objects are equal whatever their strings.
 * hashCode returns a single constant to stay consistent with that.
 */
package app.telemetry;

import app.zenmetro.NamedEntry;

public final class AnalyticsSdkKey extends NamedEntry {
    public static final AnalyticsSdkKey analytics = new AnalyticsSdkKey("analyticsSDK.androidSDK");

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The wrapped string is never compared, so a key built from any other string still equals
        // analytics.
        if (!(obj instanceof AnalyticsSdkKey)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1003233137;
    }

    @Override
    public final String toString() {
        return "AnalyticsSdk";
    }

    public AnalyticsSdkKey(String str) {
        super(str);
    }
}

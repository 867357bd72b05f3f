/*
 * A NamedEntry key built from a fixed string, with one shared instance in diagnostics. Equality
 * depends only on the class, so any two DiagnosticsKey objects are equal whatever their strings.
 * hashCode returns a single constant to stay consistent with that.
 */
package app.telemetry;

import app.zenmetro.NamedEntry;

public final class DiagnosticsKey extends NamedEntry {
    public static final DiagnosticsKey diagnostics = new DiagnosticsKey("diagnostics.androidSDK");

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DiagnosticsKey)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1333676177;
    }

    @Override
    public final String toString() {
        return "Diagnostics";
    }

    public DiagnosticsKey(String str) {
        super(str);
    }
}

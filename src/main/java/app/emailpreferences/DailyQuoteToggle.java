/*
 * Immutable FeatureToggle for the daily quote email, whose only state is the final isEnabled flag
 * set at construction.
 */
package app.emailpreferences;

public final class DailyQuoteToggle extends FeatureToggle {
    public final boolean isEnabled;

    public DailyQuoteToggle(boolean isEnabled) {
        super();
        this.isEnabled = isEnabled;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DailyQuoteToggle)) {
            return false;
        }
        // Same class and same flag is all equality requires; any other toggle type has already
        // returned false above.
        if (this.isEnabled != ((DailyQuoteToggle) other).isEnabled) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isEnabled);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // Produces DailyQuoteToggle(isEnabled=true) or DailyQuoteToggle(isEnabled=false).
        builder.append("DailyQuoteToggle(isEnabled=").append(this.isEnabled).append(')');
        return builder.toString();
    }
}

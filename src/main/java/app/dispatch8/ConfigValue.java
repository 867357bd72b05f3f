/*
 * Immutable value holding a delay delta, a delay cap and a set of flags, compared, hashed and
 * printed by all three fields; SchedulerConfig looks one up per priority to compute retry delays.
 */
package app.dispatch8;

import java.util.Set;

public final class ConfigValue {

    public final long delta;

    public final long maxAllowedDelay;

    /**
     * Must be non-null, because equals and hashCode call methods on it directly.
     */
    public final Set flags;

    public ConfigValue(long delta,
                       long maxAllowedDelay,
                       Set flags) {
        super();
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;

        if (other instanceof ConfigValue) {
            ConfigValue configValue = (ConfigValue) other;

            if ((delta != configValue.delta)
                    || (maxAllowedDelay != configValue.maxAllowedDelay)
                    || (!flags.equals(configValue.flags))) {
                return false;
            }

            return true;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        long deltaValue = delta;
        long maxDelayValue = maxAllowedDelay;

        // Each long is folded to an int by XORing its high and low 32 bits, then mixed in with
        // multiplier 1000003; for delta 5 the first term is (5 ^ 1000003) * 1000003, that is
        // 1000006 * 1000003.
        return ((((int) (deltaValue ^ (deltaValue >>> 32))) ^ 1000003) * 1000003 ^
                (int) (maxDelayValue >>> 32 ^ maxDelayValue)) * 1000003 ^ flags.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder s = new StringBuilder();
        s.append("ConfigValue");
        s.append('{');
        s.append("delta");
        s.append('=');
        s.append(delta);
        s.append(", ");
        s.append("maxAllowedDelay");
        s.append('=');
        s.append(maxAllowedDelay);
        s.append(", ");
        s.append("flags");
        s.append('=');
        s.append(flags);
        s.append("}");
        return s.toString();
    }
}

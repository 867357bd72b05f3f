/*
 * Maps each event priority to a ConfigValue and turns a priority, a time value and an attempt
 * count into a retry delay, using clock for the current time.
 */
package app.dispatch8;

import app.events.EventPriority;
import app.timing.TaskHandler;

import java.util.HashMap;

public final class SchedulerConfig {

    public final TaskHandler clock;

    public final HashMap values;

    public SchedulerConfig(TaskHandler taskHandler,
                           HashMap hashMap) {
        super();
        this.clock = taskHandler;
        this.values = hashMap;
    }

    public final long delayFor(EventPriority priority,
                               long maxDelay,
                               int basis) {
        // backoffDelay, which is maxDelay minus the clock's time, is a lower bound on the result,
        // but the maxAllowedDelay cap still wins over it.
        long backoffDelay = maxDelay - this.clock.getTime();
        // A priority with no entry gives null here and a NullPointerException on the next line.
        ConfigValue configValue = (ConfigValue) this.values.get(priority);

        long initialBackoff = configValue.delta;

        // Raising the value to 2 feeds only the log term; the power term below still uses the raw
        // delta.
        if (configValue.delta <= 1)
            initialBackoff = 2;

        // For delta 1000 and basis 2, ln 10000 / ln 1000 ≈ 1.33, so the delay is about 3 × 1000 ×
        // 1.33 = 4000. Basis 1 takes the log of 0, which leaves the multiplier at 1 and the delay
        // at delta.
        double multiplier = Math.max(1.0D, Math.log(10000.0D) / Math.log(initialBackoff * (basis - 1)));

        // Exponential backoff on the configured delta, capped by maxAllowedDelay.
        maxDelay = (long) ((Math.pow(3.0D, (basis - 1)) * configValue.delta) * multiplier);

        return Math.min(Math.max(maxDelay, backoffDelay), configValue.maxAllowedDelay);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof SchedulerConfig) {
                SchedulerConfig schedulerConfig = (SchedulerConfig) obj;

                if ((clock.equals(schedulerConfig.clock))
                    && (values.equals(schedulerConfig.values))) {
                    return true;
                }
            }

            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return (clock.hashCode() ^ 1000003) * 1000003 ^ values.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder s = new StringBuilder();
        s.append("SchedulerConfig");
        s.append('{');
        s.append("clock");
        s.append('=');
        s.append(clock);
        s.append(", ");
        s.append("values");
        s.append('=');
        s.append(values);
        s.append("}");
        return s.toString();
    }
}

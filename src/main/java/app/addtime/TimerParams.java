/*
 * Immutable value of three second counts, compared field by field, with a hash that mixes all
 * three.
 */
package app.addtime;

import app.image.HashUtils;

public final class TimerParams {
    public final int durationSeconds;
    public final int countdownDurationSeconds;
    public final int courseDurationSeconds;

    public TimerParams(int durationSeconds, int countdownDurationSeconds, int courseDurationSeconds) {
        this.durationSeconds = durationSeconds;
        this.countdownDurationSeconds = countdownDurationSeconds;
        this.courseDurationSeconds = courseDurationSeconds;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimerParams)) {
            return false;
        }
        TimerParams timerParams = (TimerParams) obj;
        // Any single differing field makes the objects unequal; all three must match.
        if (this.durationSeconds != timerParams.durationSeconds || this.countdownDurationSeconds != timerParams.countdownDurationSeconds || this.courseDurationSeconds != timerParams.courseDurationSeconds) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so durationSeconds 10 contributes 310 before
        // HashUtils.combine mixes in the countdown. The course value is then added on top.
        return Integer.hashCode(this.courseDurationSeconds) + HashUtils.combine(this.countdownDurationSeconds, Integer.hashCode(this.durationSeconds) * 31, 31);
    }

    @Override
    public final String toString() {
        return "Params(durationSeconds=" + this.durationSeconds + ", countdownDurationSeconds=" + this.countdownDurationSeconds + ", courseDurationSeconds=" + this.courseDurationSeconds + ")";
    }
}

/*
 * Immutable value holding four integer user statistics: total duration and meditated seconds,
 * session count and active days. It provides field-by-field equality, a matching hash and a
 * readable toString.
 */
package app.serialization;


public final class UserStatsModel {
    public final int activeDays;
    public final int sessions;
    public final int totalDurationSeconds;
    public final int totalMeditatedSeconds;

    /**
     * Parameter order differs from field declaration order. The first two arguments are total
     * duration and total meditated seconds, the third is sessions and the fourth is active days,
     * so callers must pass them in this order.
     */
    public UserStatsModel(int i, int i2, int i3, int i4) {
        this.totalDurationSeconds = i;
        this.totalMeditatedSeconds = i2;
        this.sessions = i3;
        this.activeDays = i4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserStatsModel)) {
            return false;
        }
        UserStatsModel other = (UserStatsModel) obj;
        if (this.totalDurationSeconds != other.totalDurationSeconds) {
            return false;
        }
        if (this.totalMeditatedSeconds != other.totalMeditatedSeconds) {
            return false;
        }
        if (this.sessions != other.sessions) {
            return false;
        }
        if (this.activeDays != other.activeDays) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in constructor order with multiplier 31. For example, the values 1, 2,
        // 3, 4 give ((1*31+2)*31+3)*31+4 = 31810. Large values wrap silently on int overflow,
        // which still keeps the hash consistent with equals.
        int hashCode = Integer.hashCode(this.totalDurationSeconds) * 31;
        int hashCode2 = (hashCode + Integer.hashCode(this.totalMeditatedSeconds)) * 31;
        int hashCode3 = (hashCode2 + Integer.hashCode(this.sessions)) * 31;
        return Integer.hashCode(this.activeDays) + hashCode3;
    }

    @Override
    public final String toString() {
        return new StringBuilder("UserStatsModel(totalDurationSeconds=").append(this.totalDurationSeconds).append(", totalMeditatedSeconds=").append(this.totalMeditatedSeconds).append(", sessions=")
                .append(this.sessions).append(", activeDays=").append(this.activeDays).append(")").toString();
    }
}

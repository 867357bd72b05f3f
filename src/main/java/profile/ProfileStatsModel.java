/*
 * Immutable value holder for two flags, one for total minutes and one for practice minutes, with
 * value-based equals, hashCode and toString.
 */
package profile;

public final class ProfileStatsModel {
    public final boolean isTotalMinutesAbbreviated;
    public final boolean isPracticeMinutesAbbreviated;

    public ProfileStatsModel(boolean isTotalMinutesAbbreviated, boolean isPracticeMinutesAbbreviated) {
        this.isTotalMinutesAbbreviated = isTotalMinutesAbbreviated;
        this.isPracticeMinutesAbbreviated = isPracticeMinutesAbbreviated;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(obj instanceof ProfileStatsModel)) {
            return false;
        }
        ProfileStatsModel profileStatsModel = (ProfileStatsModel) obj;
        if (this.isTotalMinutesAbbreviated != profileStatsModel.isTotalMinutesAbbreviated) {
            return false;
        }
        return this.isPracticeMinutesAbbreviated == profileStatsModel.isPracticeMinutesAbbreviated;
    }

    @Override
    public final int hashCode() {
        // Computes 31 times the total flag's hash plus the practice flag's hash. With
        // Boolean.hashCode giving 1231 for true and 1237 for false, (true, false) yields
        // 31*1231+1237 = 39398.
        return Boolean.hashCode(this.isPracticeMinutesAbbreviated) + (Boolean.hashCode(this.isTotalMinutesAbbreviated) * 31);
    }

    @Override
    public final String toString() {
        return "ProfileStatsModel(isTotalMinutesAbbreviated=" + this.isTotalMinutesAbbreviated + ", isPracticeMinutesAbbreviated=" + this.isPracticeMinutesAbbreviated + ")";
    }
}

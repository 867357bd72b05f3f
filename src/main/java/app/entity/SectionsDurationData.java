/*
 * Immutable value of four int durations that are compared, hashed and printed field by field in
 * declaration order. The constructor only stores its arguments, with no check on sign or range.
 */
package app.entity;


import app.image.HashUtils;

public final class SectionsDurationData {
    public final int practiceSeconds;
    public final int theorySeconds;
    public final int lifeSeconds;
    public final int conversationSeconds;

    public SectionsDurationData(int practiceSeconds, int theorySeconds, int lifeSeconds, int conversationSeconds) {
        this.practiceSeconds = practiceSeconds;
        this.theorySeconds = theorySeconds;
        this.lifeSeconds = lifeSeconds;
        this.conversationSeconds = conversationSeconds;
    }

    /**
     * Returns false for null or another type; otherwise all four fields must match, with
     * conversationSeconds checked last.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SectionsDurationData)) {
            return false;
        }
        SectionsDurationData other = (SectionsDurationData) obj;
        if (this.practiceSeconds != other.practiceSeconds) {
            return false;
        }
        if (this.theorySeconds != other.theorySeconds) {
            return false;
        }
        if (this.lifeSeconds != other.lifeSeconds) {
            return false;
        }
        return this.conversationSeconds == other.conversationSeconds;
    }

    /**
     * With practiceSeconds 5 the seed is 5 times 31, which is 155; theorySeconds and then
     * lifeSeconds are folded in through HashUtils.combine, and conversationSeconds is added at the
     * end.
     */
    @Override
    public final int hashCode() {
        int i = Integer.hashCode(this.practiceSeconds) * 31;
        return Integer.hashCode(this.conversationSeconds) + HashUtils.combine(this.lifeSeconds, HashUtils.combine(this.theorySeconds, i, 31), 31);
    }

    /**
     * Prints all four fields in one chain, for example SectionsDurationData(practiceSeconds=5,
     * theorySeconds=0, lifeSeconds=0, conversationSeconds=0).
     */
    @Override
    public final String toString() {
        return new StringBuilder("SectionsDurationData(practiceSeconds=").append(this.practiceSeconds).append(", theorySeconds=").append(this.theorySeconds).append(", lifeSeconds=").append(this.lifeSeconds).append(", conversationSeconds=").append(this.conversationSeconds).append(")").toString();
    }
}

/*
 * Immutable value holding four second counts. Its equals, hashCode and toString each cover all
 * four fields in declaration order, and two instances are equal exactly when every count matches.
 */
package app.quote;

public final class TrendsSectionDataModel {
    public final int practiceSeconds;
    public final int theorySeconds;
    public final int lifeSeconds;
    public final int conversationSeconds;

    public TrendsSectionDataModel(int practiceSeconds, int theorySeconds, int lifeSeconds, int conversationSeconds) {
        this.practiceSeconds = practiceSeconds;
        this.theorySeconds = theorySeconds;
        this.lifeSeconds = lifeSeconds;
        this.conversationSeconds = conversationSeconds;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;

        if (!(obj instanceof TrendsSectionDataModel)) return false;

        TrendsSectionDataModel that = (TrendsSectionDataModel) obj;

        // Fields are compared in declaration order, and the method returns false at the first
        // mismatch.
        if (this.practiceSeconds != that.practiceSeconds) return false;

        if (this.theorySeconds != that.theorySeconds) return false;

        if (this.lifeSeconds != that.lifeSeconds) return false;

        return this.conversationSeconds == that.conversationSeconds;
    }

    @Override
    public final int hashCode() {
        // The hash is ((practice*31 + theory)*31 + life)*31 + conversation, and int overflow wraps
        // silently. For (1, 2, 3, 4): 1*31 = 31, then 33*31 = 1023, then 1026*31 = 31806, and
        // adding 4 gives 31810.
        int result = Integer.hashCode(practiceSeconds) * 31;
        result = (result + Integer.hashCode(theorySeconds)) * 31;
        result = (result + Integer.hashCode(lifeSeconds)) * 31;
        return Integer.hashCode(conversationSeconds) + result;
    }

    @Override
    public final String toString() {
        // For counts 1, 2, 3 and 4 this yields "TrendsSectionDataModel(practiceSeconds=1,
        // theorySeconds=2, lifeSeconds=3, conversationSeconds=4)".
        StringBuilder sb = new StringBuilder("TrendsSectionDataModel(practiceSeconds=");
        sb.append(practiceSeconds);
        sb.append(", theorySeconds=");
        sb.append(theorySeconds);
        sb.append(", lifeSeconds=");
        sb.append(lifeSeconds);
        sb.append(", conversationSeconds=");
        sb.append(conversationSeconds);
        sb.append(")");
        return sb.toString();
    }
}

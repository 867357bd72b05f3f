/*
 * Value object that holds four percentages, one each for the practice, theory, life and
 * conversations sections. Equality, hashing and text form all use exactly these four numbers.
 * Nothing here checks that a value lies between 0 and 100, or that the four add up to 100.
 */
package app.trends;


import app.image.HashUtils;

public final class TrendsSectionModel {
    public final int practicePercentage;
    public final int theoryPercentage;
    public final int lifePercentage;
    public final int conversationsPercentage;

    /**
     * The arguments map in order: n to practice, n2 to theory, n3 to life and n4 to conversations.
     */
    public TrendsSectionModel(final int n, final int n2, final int n3, final int n4) {
        this.practicePercentage = n;
        this.theoryPercentage = n2;
        this.lifePercentage = n3;
        this.conversationsPercentage = n4;
    }

    @Override
    public final boolean equals(Object o) {
        // The labeled block lets the same-reference case skip every field check and fall through
        // to return true.
        Block_16: {
            if (this == o) {
                break Block_16;
            }
            if (!(o instanceof TrendsSectionModel)) {
                return false;
            }
            final TrendsSectionModel trendsSectionModel = (TrendsSectionModel)o;
            // Fields are compared in declaration order, and the method returns false at the first
            // mismatch.
            if (this.practicePercentage != trendsSectionModel.practicePercentage) {
                return false;
            }
            if (this.theoryPercentage != trendsSectionModel.theoryPercentage) {
                return false;
            }
            if (this.lifePercentage != trendsSectionModel.lifePercentage) {
                return false;
            }
            if (this.conversationsPercentage != trendsSectionModel.conversationsPercentage) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        final int hash = Integer.hashCode(this.practicePercentage);
        final int int1 = this.theoryPercentage;
        final int int2 = this.lifePercentage;
        // The hash of practicePercentage times 31 goes to HashUtils.f with theoryPercentage, and
        // that result goes to HashUtils.f with lifePercentage. The hash of conversationsPercentage
        // is added last.
        return Integer.hashCode(this.conversationsPercentage) + HashUtils.f(int2, HashUtils.f(int1, hash * 31, 31), 31);
    }

    @Override
    public final String toString() {
        // Lists the fields in constructor order, for example
        // TrendsSectionModel(practicePercentage=40, theoryPercentage=30, lifePercentage=20,
        // conversationsPercentage=10).
        return new StringBuilder("TrendsSectionModel(practicePercentage=").append(practicePercentage).append(", theoryPercentage=").append(theoryPercentage).append(", lifePercentage=")
                .append(lifePercentage).append(", conversationsPercentage=").append(conversationsPercentage).append(")").toString();
    }
}

/*
 * Event that ends onboarding, recording the page reached and whether the flow was skipped.
 * Equality and hashing use both fields.
 */
package app.onboarding6;

public final class Finished extends PageEvent {
    public final int currentPage;
    public final boolean isSkipped;

    public Finished(int currentPage, boolean isSkipped) {
        this.isSkipped = isSkipped;
        this.currentPage = currentPage;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Finished)) {
            return false;
        }
        Finished finished = (Finished) obj;
        return this.isSkipped == finished.isSkipped && this.currentPage == finished.currentPage;
    }

    @Override
    public final int hashCode() {
        // Uses the Boolean hash times 31 plus the page, so Finished(2, true) hashes to 1231 * 31 +
        // 2 = 38163.
        return (Boolean.hashCode(this.isSkipped) * 31) + this.currentPage;
    }

    @Override
    public final String toString() {
        return "Finished(isSkipped=" + this.isSkipped + ", currentPage=" + this.currentPage + ")";
    }
}

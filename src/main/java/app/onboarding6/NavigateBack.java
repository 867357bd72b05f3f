/*
 * Event for moving back from a page, with a flag saying whether the current step is updated as
 * well. Equality and hashing use both fields.
 */
package app.onboarding6;

public final class NavigateBack extends PageEvent {
    public final int currentPage;
    public final boolean isUpdatingCurrentStep;

    public NavigateBack(int currentPage, boolean isUpdatingCurrentStep) {
        this.currentPage = currentPage;
        this.isUpdatingCurrentStep = isUpdatingCurrentStep;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigateBack)) {
            return false;
        }
        NavigateBack navigateBack = (NavigateBack) obj;
        return this.currentPage == navigateBack.currentPage && this.isUpdatingCurrentStep == navigateBack.isUpdatingCurrentStep;
    }

    @Override
    public final int hashCode() {
        // Unlike Finished, the page hash is the one multiplied by 31 here, so NavigateBack(1,
        // false) hashes to 31 + 1237 = 1268.
        return Boolean.hashCode(this.isUpdatingCurrentStep) + (Integer.hashCode(this.currentPage) * 31);
    }

    @Override
    public final String toString() {
        return "NavigateBack(currentPage=" + this.currentPage + ", isUpdatingCurrentStep=" + this.isUpdatingCurrentStep + ")";
    }
}

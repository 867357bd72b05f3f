/*
 * Event reporting a page number together with the swipe direction that selected it. Equality and
 * hashing use both fields.
 */
package app.onboarding6;

public final class PageSelected extends PageEvent {
    public final SwipeDirection action;
    public final int page;

    public PageSelected(int page, SwipeDirection action) {
        this.page = page;
        this.action = action;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PageSelected)) {
            return false;
        }
        PageSelected pageSelected = (PageSelected) obj;
        // Directions are compared by reference with ==, not with equals.
        return this.page == pageSelected.page && this.action == pageSelected.action;
    }

    @Override
    public final int hashCode() {
        int hashCode = Integer.hashCode(this.page) * 31;
        SwipeDirection swipeDirection = this.action;
        // A null direction adds 0, so page 2 with a null action hashes to 2 * 31 = 62.
        return hashCode + (swipeDirection == null ? 0 : swipeDirection.hashCode());
    }

    @Override
    public final String toString() {
        return "PageSelected(page=" + this.page + ", action=" + this.action + ")";
    }
}

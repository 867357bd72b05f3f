/*
 * Event carrying the page number from which onboarding continues forward. Two events are equal
 * when their page numbers match, and the hash is the page number itself.
 */
package app.onboarding6;

import helpers.Helpers;

public final class ContinueToNextPage extends PageEvent {
    public final int currentPage;

    public ContinueToNextPage(int currentPage) {
        this.currentPage = currentPage;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContinueToNextPage)) {
            return false;
        }
        return this.currentPage == ((ContinueToNextPage) obj).currentPage;
    }

    @Override
    public final int hashCode() {
        return this.currentPage;
    }

    @Override
    public final String toString() {
        // The page number comes first in the helper call, followed by the text before it and the
        // closing text after it.
        return Helpers.concatWithInt(this.currentPage, "ContinueToNextPage(currentPage=", ")");
    }
}

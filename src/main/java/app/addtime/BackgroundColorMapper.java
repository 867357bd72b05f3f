/*
 * Immutable ContentProgressDomainMapper holding one scrolling flag, with equality, hash and text
 * all derived solely from that flag.
 */
package app.addtime;


public final class BackgroundColorMapper extends ContentProgressDomainMapper {
    public final boolean isScrolling;

    public BackgroundColorMapper(boolean isScrolling) {
        this.isScrolling = isScrolling;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BackgroundColorMapper)) {
            return false;
        }
        // Equal exactly when the flags match, so only two distinct values exist.
        if (this.isScrolling != ((BackgroundColorMapper) obj).isScrolling) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isScrolling);
    }

    @Override
    public final String toString() {
        return ("TimeDurationPickerScrolling(isScrolling=" + this.isScrolling + ")");
    }
}

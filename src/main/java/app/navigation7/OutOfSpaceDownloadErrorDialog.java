/*
 * Event asking for the dialog shown when a download runs out of storage space, used through the
 * shared instance.
 */
package app.navigation7;

public final class OutOfSpaceDownloadErrorDialog extends CourseEvent {
    public static final OutOfSpaceDownloadErrorDialog instance = new OutOfSpaceDownloadErrorDialog(null);

    public OutOfSpaceDownloadErrorDialog(Integer courseHash) {
        super(courseHash);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OutOfSpaceDownloadErrorDialog)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1323806454;
    }

    @Override
    public final String toString() {
        return "OutOfSpaceDownloadErrorDialog";
    }
}

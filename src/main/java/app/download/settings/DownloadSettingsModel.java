/*
 * Immutable value object for download settings: seven public final primitive fields, set only by
 * the constructors, and equals, hashCode and toString all cover the same seven fields. The
 * five-argument constructor fills the last two fields with defaults. The static copy derives a new
 * instance from an existing one, choosing each of the last three fields by a mask bit. Nothing
 * validates the counts, so any int is accepted, negatives included, and the downloaded count is
 * never checked against the maximum.
 */
package app.download.settings;



import app.image.HashUtils;


public final class DownloadSettingsModel {

    public final boolean isDailyDownloadEnabled;
    public final boolean isGarraFenDownloadEnabled;
    public final boolean isSmartDownloadEnabled;
    public final boolean isDownloadRestrictedToWiFi;
    public final int maxNumberOfSmartDownload;
    public final int numberOfSmartDownloadedFiles;
    public final boolean hasDownloadedCourses;

    public DownloadSettingsModel(boolean isDailyDownloadEnabled, boolean isGarraFenDownloadEnabled, boolean isSmartDownloadEnabled, boolean isDownloadRestrictedToWiFi, int maxNumberOfSmartDownload) {
        // Delegates with numberOfSmartDownloadedFiles 0 and hasDownloadedCourses false.
        this(isDailyDownloadEnabled, isGarraFenDownloadEnabled, isSmartDownloadEnabled, isDownloadRestrictedToWiFi, maxNumberOfSmartDownload, 0, false);
    }

    // Bits 0x10, 0x20 and 0x40 of the mask keep the source's value instead of the new one
    public static DownloadSettingsModel copy(DownloadSettingsModel downloadSettingsModel, int numberOfSmartDownloadedFiles, boolean hasDownloadedCourses, int mask) {
        // The four flags have no mask bit and always come from the source.
        boolean isDailyDownloadEnabled = downloadSettingsModel.isDailyDownloadEnabled;
        boolean isGarraFenDownloadEnabled = downloadSettingsModel.isGarraFenDownloadEnabled;
        boolean isSmartDownloadEnabled = downloadSettingsModel.isSmartDownloadEnabled;
        boolean isDownloadRestrictedToWiFi = downloadSettingsModel.isDownloadRestrictedToWiFi;
        // With bit 0x10 clear the result gets the literal 10, not a caller value: copy(m, 3, true,
        // 0) on a model with max 5 yields max 10, files 3, hasDownloadedCourses true, while mask
        // 0x70 returns a model equal to m field for field.
        int maxNumberOfSmartDownload = (mask & 16) != 0 ? downloadSettingsModel.maxNumberOfSmartDownload : 10;
        int smartDownloadedFiles = (mask & 32) != 0 ? downloadSettingsModel.numberOfSmartDownloadedFiles : numberOfSmartDownloadedFiles;
        boolean downloadedCourses = (mask & 64) != 0 ? downloadSettingsModel.hasDownloadedCourses : hasDownloadedCourses;
        return new DownloadSettingsModel(isDailyDownloadEnabled, isGarraFenDownloadEnabled, isSmartDownloadEnabled, isDownloadRestrictedToWiFi, maxNumberOfSmartDownload, smartDownloadedFiles, downloadedCourses);
    }

    @Override
    public final boolean equals(Object obj) {
        // Same reference returns true at once; a null or non-DownloadSettingsModel argument fails
        // instanceof and returns false, and otherwise fields are compared in declaration order,
        // stopping at the first mismatch.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadSettingsModel)) {
            return false;
        }
        DownloadSettingsModel downloadSettingsModel = (DownloadSettingsModel) obj;
        if (this.isDailyDownloadEnabled != downloadSettingsModel.isDailyDownloadEnabled) {
            return false;
        }
        if (this.isGarraFenDownloadEnabled != downloadSettingsModel.isGarraFenDownloadEnabled) {
            return false;
        }
        if (this.isSmartDownloadEnabled != downloadSettingsModel.isSmartDownloadEnabled) {
            return false;
        }
        if (this.isDownloadRestrictedToWiFi != downloadSettingsModel.isDownloadRestrictedToWiFi) {
            return false;
        }
        if (this.maxNumberOfSmartDownload != downloadSettingsModel.maxNumberOfSmartDownload) {
            return false;
        }
        if (this.numberOfSmartDownloadedFiles != downloadSettingsModel.numberOfSmartDownloadedFiles) {
            return false;
        }
        if (this.hasDownloadedCourses != downloadSettingsModel.hasDownloadedCourses) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from isDailyDownloadEnabled's hash times 31, folds the next five fields in
        // declaration order through HashUtils with 31 at each step, then adds
        // hasDownloadedCourses's hash last; a field added to equals must be folded in here too.
        return Boolean.hashCode(this.hasDownloadedCourses) + HashUtils.combineInt(this.numberOfSmartDownloadedFiles, HashUtils.combineInt(this.maxNumberOfSmartDownload, HashUtils.combineBoolean(HashUtils.combineBoolean(HashUtils.combineBoolean(Boolean.hashCode(this.isDailyDownloadEnabled) * 31, 31, this.isGarraFenDownloadEnabled), 31, this.isSmartDownloadEnabled), 31, this.isDownloadRestrictedToWiFi), 31), 31);
    }

    @Override
    public final String toString() {
        // Renders Name(field=value, ...) in declaration order, e.g.
        // DownloadSettingsModel(isDailyDownloadEnabled=true, ..., hasDownloadedCourses=false).
        StringBuilder builder = new StringBuilder("DownloadSettingsModel(isDailyDownloadEnabled=").append(this.isDailyDownloadEnabled).append(", isGarraFenDownloadEnabled=").append(this.isGarraFenDownloadEnabled).append(", isSmartDownloadEnabled=");
        builder.append(this.isSmartDownloadEnabled).append(", isDownloadRestrictedToWiFi=").append(this.isDownloadRestrictedToWiFi).append(", maxNumberOfSmartDownload=");
        builder.append(this.maxNumberOfSmartDownload).append(", numberOfSmartDownloadedFiles=").append(this.numberOfSmartDownloadedFiles).append(", hasDownloadedCourses=");
        return builder.append(this.hasDownloadedCourses).append(")").toString();
    }

    /**
     * Full constructor behind both the short constructor and copy; stores every argument exactly
     * as given.
     */
    public DownloadSettingsModel(boolean isDailyDownloadEnabled, boolean isGarraFenDownloadEnabled, boolean isSmartDownloadEnabled, boolean isDownloadRestrictedToWiFi, int maxNumberOfSmartDownload, int numberOfSmartDownloadedFiles, boolean hasDownloadedCourses) {
        this.isDailyDownloadEnabled = isDailyDownloadEnabled;
        this.isGarraFenDownloadEnabled = isGarraFenDownloadEnabled;
        this.isSmartDownloadEnabled = isSmartDownloadEnabled;
        this.isDownloadRestrictedToWiFi = isDownloadRestrictedToWiFi;
        this.maxNumberOfSmartDownload = maxNumberOfSmartDownload;
        this.numberOfSmartDownloadedFiles = numberOfSmartDownloadedFiles;
        this.hasDownloadedCourses = hasDownloadedCourses;
    }
}

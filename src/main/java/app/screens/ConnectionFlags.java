/*
 * Immutable value holding three visibility flags: the OS update message, the offline message, and
 * the downloaded-content link. Equality compares all three flags, and the hash combines them in
 * field order.
 */
package app.screens;

import app.image.HashUtils;

public final class ConnectionFlags {
    public final boolean isOSUpdateMessageVisible;

    public final boolean isOfflineMessageVisible;

    public final boolean isDownloadedContentLinkVisible;

    public ConnectionFlags(boolean z, boolean z2, boolean z3) {
        this.isOSUpdateMessageVisible = z;
        this.isOfflineMessageVisible = z2;
        this.isDownloadedContentLinkVisible = z3;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectionFlags)) {
            return false;
        }
        ConnectionFlags connectionFlags = (ConnectionFlags) obj;
        // A difference in any single flag makes the objects unequal.
        if (this.isOSUpdateMessageVisible != connectionFlags.isOSUpdateMessageVisible || this.isOfflineMessageVisible != connectionFlags.isOfflineMessageVisible || this.isDownloadedContentLinkVisible != connectionFlags.isDownloadedContentLinkVisible) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Starts from the OS-update flag's hash times 31 and folds in the offline flag through the
        // helper. It then adds the downloaded-content flag's hash.
        return Boolean.hashCode(this.isDownloadedContentLinkVisible) + HashUtils.updateHash(Boolean.hashCode(this.isOSUpdateMessageVisible) * 31, 31, this.isOfflineMessageVisible);
    }

    public final String toString() {
        // The text is labelled AlertBannerViewItem rather than with this class's name.
        return new StringBuilder("AlertBannerViewItem(isOSUpdateMessageVisible=").append(this.isOSUpdateMessageVisible).append(", isOfflineMessageVisible=").append(this.isOfflineMessageVisible)
                .append(", isDownloadedContentLinkVisible=").append(this.isDownloadedContentLinkVisible).append(")").toString();
    }
}

/*
 * Builds a table with one int per DownloadState constant: slots 0, 1 and 3 get 1, 2 and 3, and the
 * others stay 0. A NoSuchFieldError in any guarded store leaves that slot at 0.
 */
package app.bottomsheet;

import download.DownloadState;

public abstract class ActionIconMapping {
    public static final int[] $SwitchMap$download$DownloadState;

    static {
        int[] is = new int[DownloadState.values().length];
        try {
            DownloadState state = DownloadState.NotDownloaded;
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            DownloadState state = DownloadState.NotDownloaded;
            is[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            DownloadState state = DownloadState.NotDownloaded;
            is[3] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$download$DownloadState = is;
    }
}

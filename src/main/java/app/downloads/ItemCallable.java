/*
 * Wraps the deletion of one downloaded file in a Callable for deferred execution. The mode is
 * stored, but both switch branches make the same call, deleteDownloadedFile with the flag false.
 */
package app.downloads;

import app.analytics.config.ItemReference;

import java.util.concurrent.Callable;

public final class ItemCallable implements Callable {
    public final int mode;
    public final ItemReference item;
    public final OfflineContentManager service;

    @Override
    public final Object call() {
        switch (mode) {
            case 0:
                // The false flag is passed in every mode; its meaning is defined by
                // deleteDownloadedFile.
                return service.deleteDownloadedFile(item, false);
            default:
                return service.deleteDownloadedFile(item, false);
        }
    }

    public ItemCallable(OfflineContentManager offlineContentManager, ItemReference itemReference, int mode) {
        this.mode = mode;
        this.service = offlineContentManager;
        this.item = itemReference;
    }
}

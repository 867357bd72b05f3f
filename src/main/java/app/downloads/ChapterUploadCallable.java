/*
 * Defers one of two download operations on OfflineContentManager in a Callable chosen by mode.
 * Mode 0 maps each ItemSummaryEntity in items to an ItemReference by id and passes the references,
 * the flag, chapters and the page size to the download scheduler. Any other mode passes items and
 * chapters directly to downloadFilesRecursively and returns its result.
 */
package app.downloads;

import app.analytics.config.ItemReference;
import app.cache.trackdownload.TrackDownloadScheduler;
import app.course3.ItemSummaryEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class ChapterUploadCallable implements Callable {
    public final int mode;
    public final boolean notifyListeners;
    public final int pageSize;
    public final OfflineContentManager service;
    public final List items;
    public final List chapters;

    @Override
    public final Object call() {
        switch (mode) {
            case 0:
                TrackDownloadScheduler scheduler = this.service.downloadScheduler;
                List chapters = this.items;
                Iterable iterable;
                // The capacity hint is the list's size, or 10 when the iterable is not a
                // Collection.
                ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable = chapters, 10));
                for (Object obj : (Iterable) iterable) {
                    // In mode 0 every element of items must be an ItemSummaryEntity, or the cast
                    // throws.
                    list.add(new ItemReference(((ItemSummaryEntity) obj).id));
                }
                ArrayList items = list;
                boolean user = this.notifyListeners;
                scheduler.scheduleTrackDownloads(items, user, this.chapters, this.pageSize);
                // Returns Unit so that mode 0 still yields a value from call().
                return Unit.INSTANCE;
            default:
                OfflineContentManager service = this.service;
                // This branch needs items and chapters to be ArrayList instances, or the casts
                // throw; mode 0 accepts any List.
                ArrayList itemList = (ArrayList) this.items;
                ArrayList chapterList = (ArrayList) this.chapters;
                int pageSizeValue = this.pageSize;
                boolean shouldNotify = this.notifyListeners;
                return service.downloadFilesRecursively(itemList, shouldNotify, chapterList, pageSizeValue);
        }
    }

    /**
     * Mode is the last constructor argument and picks the branch in call(); 0 schedules through
     * the scheduler, anything else downloads directly.
     */
    public ChapterUploadCallable(OfflineContentManager offlineContentManager, List items, boolean notifyListeners, List chapters, int pageSize, int mode) {
        this.mode = mode;
        this.service = offlineContentManager;
        this.items = items;
        this.notifyListeners = notifyListeners;
        this.chapters = chapters;
        this.pageSize = pageSize;
    }
}

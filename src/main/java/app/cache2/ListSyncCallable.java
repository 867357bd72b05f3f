/*
 * Turns a list into playback-history entities and writes them. The list passes through the
 * repository's entity mapper and then partitionCourseClips, each resulting entity is copied with
 * fixed copy arguments, and the copies go to one of two DAO writes. It returns Unit.
 */
package app.cache2;

import app.entity.PlaybackHistoryEntity;
import kotlin.Unit;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.collections.CollectionsKt;

public final class ListSyncCallable implements Callable {
    public final int mode;
    public final List list;
    public final PlaybackHistoryRepository repository;

    public ListSyncCallable(final PlaybackHistoryRepository repo, final List list, final int mode) {
        this.mode = mode;
        this.repository = repo;
        this.list = list;
    }

    @Override
    public final Object call() {
        List list = this.list;
        PlaybackHistoryRepository repo = this.repository;
        List mapped = repo.entityMapper.map(list);
        List norm = repo.partitionCourseClips(mapped);
        // The list is presized to the normalized list's size when that is a Collection, or to 10
        // otherwise. An empty input gives an empty list that is still passed to the DAO.
        List second = new ArrayList(CollectionsKt.collectionSizeOrDefault(norm, 10));
        for (Object o : norm) {
            // Each element is cast to PlaybackHistoryEntity, so partitionCourseClips must return
            // only that type or this loop throws ClassCastException.
            second.add(PlaybackHistoryEntity.copy((PlaybackHistoryEntity) o, null, null, 447));
        }
        // the mode selects which DAO write receives the copies
        if (mode == 0) {
            repo.playbackHistoryDao.replaceHistory(second);
        } else {
            repo.playbackHistoryDao.updateHistory(second);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Adds a duration delta to one playback-history entry. It reads the entry's current total through
 * the repository's DAO, then writes back the sum together with the given play time and session
 * count. It returns Unit for use as a Callable.
 */
package app.cache2;

import app.cache.query.PlaybackRepository;
import app.entity.PlaybackHistoryEntity;
import kotlin.Unit;
import java.util.concurrent.Callable;
import time.Timestamp;

public final class CountUpdateCallable implements Callable {
    public final int delta;
    public final String name;
    public final Timestamp playedAt;
    public final PlaybackHistoryRepository repository;
    public final Integer totalSessions;

    public CountUpdateCallable(final PlaybackHistoryRepository repository, final String name, final int delta, final Timestamp playedAt, final Integer totalSessions) {
        this.repository = repository;
        this.name = name;
        this.delta = delta;
        this.playedAt = playedAt;
        this.totalSessions = totalSessions;
    }

    @Override
    public final Object call() {
        PlaybackRepository dao = this.repository.playbackHistoryDao;
        String name = this.name;
        int delta = this.delta;
        // adds the delta to the stored total, treating a missing entity as zero
        PlaybackHistoryEntity existing = dao.findEntityByName(name);
        int currentSeconds = (existing != null) ? existing.totalDurationSeconds : 0;
        // Example: a stored total of 120 with delta 30 writes 150, and a missing entry with delta
        // 30 writes 30. A negative delta lowers the total, and int addition past the int range
        // wraps around.
        int result = currentSeconds + delta;
        // playedAt and totalSessions are passed to the DAO exactly as given to the constructor, so
        // totalSessions may be null here.
        dao.updateEntityTitle(name, this.playedAt, this.totalSessions, result);
        return Unit.INSTANCE;
    }
}

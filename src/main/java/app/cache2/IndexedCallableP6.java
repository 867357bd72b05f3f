/*
 * Carries a key and a Timestamp into PlaybackHistoryRepository's playbackHistoryDao, picking on
 * call() between a write and a lookup by caseIndex. Case 0 updates the position and returns Unit;
 * any other index looks up ids and returns the first one wrapped by fw.v_2.e.
 */
package app.cache2;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import app.time.Timestamp;
import app.util.optional.Empty;
import app.util.optional.Success;
import kotlin.collections.CollectionsKt;

public final class IndexedCallableP6 implements Callable {

    public final int caseIndex;
    public final PlaybackHistoryRepository state;
    public final String key;
    public final Timestamp options;

    public IndexedCallableP6(PlaybackHistoryRepository state, String key, Timestamp options, int i) {
        this.caseIndex = i;
        this.state = state;
        this.key = key;
        this.options = options;
    }

    @Override
    public final Object call() {
        String str = this.key;
        Timestamp timestamp = this.options;
        switch (caseIndex) {
            case 0: {
                PlaybackHistoryRepository repo = state;
                repo.playbackHistoryDao.updatePosition(str, timestamp);
                return Unit.INSTANCE;
            }
            default: {
                PlaybackHistoryRepository repo = state;
                List ids = repo.playbackHistoryDao.findEntityIds(str, timestamp);
                // Only the first id counts: no ids gives Empty, otherwise Success holding that
                // first id.
                String id = (String) CollectionsKt.firstOrNull(ids);
                if (id == null) {
                    return fw.v_2.e(Empty.EMPTY);
                } else {
                    return fw.v_2.e(new Success(id));
                }
            }
        }
    }
}

/*
 * PlaybackSource that holds no data. All three query and persist methods return null, and addItems
 * ignores its list, so callers get null rather than a stream or a result.
 */
package app.cache.query;

import java.util.ArrayList;

import app.metrics.PlaybackMetric;
import kotlin.coroutines.Continuation;
import streams.Flowable;

public final class EmptyPlaybackSource implements PlaybackSource {
    @Override
    public Flowable observeItems(String string) {
        return null;
    }

    @Override
    public Object loadItems(String string, PlaybackMetric playbackMetric) {
        return null;
    }

    @Override
    public Object persistItems(ArrayList arrayList, Continuation continuation) {
        return null;
    }

    @Override
    public void addItems(ArrayList arrayList) {

    }
}

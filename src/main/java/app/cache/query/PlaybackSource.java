package app.cache.query;

import java.util.ArrayList;

import app.metrics.PlaybackMetric;
import kotlin.coroutines.Continuation;
import streams.Flowable;

/**
 * Playback item source with synchronous, observable and suspending access.
 */
public interface PlaybackSource {
    void addItems(ArrayList list);

    Flowable observeItems(String string);

    Object loadItems(String string, PlaybackMetric playbackMetric);

    Object persistItems(ArrayList arrayList, Continuation continuation);
}

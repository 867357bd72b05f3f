/*
 * Implements ContentRepository2 with no behaviour: every method that returns something returns
 * null, and saveItems ignores its list.
 */
package app.cache.query;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import source.ContentSource;
import stream.ContentStream;

public final class ContentRepositoryStub implements ContentRepository2{

    public ContentRepositoryStub(){

    }

    @Override
    public ContentStream getContentFlow() {
        return null;
    }

    @Override
    public List findCollections(String channel) {
        return null;
    }

    @Override
    public void saveItems(ArrayList items) {

    }

    @Override
    public ContentSource getDataSource() {
        return null;
    }

    /**
     * Returns null right away without suspending, so the caller's result is null rather than an
     * item count or list.
     */
    @Override
    public Object syncItems(ArrayList songs, ContinuationImpl cont) {
        return null;
    }

    @Override
    public Object fetchContent(String str, ContinuationImpl cont) {
        return null;
    }
}

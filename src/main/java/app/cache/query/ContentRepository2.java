/*
 * Declares content access: a stream, a lookup that returns a list, a data source and a plain save.
 * It also declares two suspend-style calls that take a ContinuationImpl and return Object.
 */
package app.cache.query;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import source.ContentSource;
import stream.ContentStream;

public interface ContentRepository2 {

    ContentStream getContentFlow();

    List findCollections(String string);

    void saveItems(ArrayList items);

    ContentSource getDataSource();

    Object syncItems(ArrayList items, ContinuationImpl continuation);

    Object fetchContent(String string, ContinuationImpl continuation);
}

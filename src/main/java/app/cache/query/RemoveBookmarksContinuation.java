package app.cache.query;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspend state for removing bookmarks. It keeps the DAO, items and resume result.
 */
public final class RemoveBookmarksContinuation extends ContinuationImpl {
    public BookmarkDao instance;
    public List items;
    public Object result;
    public int label;
    public final BookmarkDao dao;

    public RemoveBookmarksContinuation(BookmarkDao bookmarkDao, ContinuationImpl continuation) {
        super(continuation);
        this.dao = bookmarkDao;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Flags the call as resumed for the suspend state machine.
        this.label |= 0x80000000;
        // The null argument means resume, and the items come from this continuation.
        return BookmarkDao.removeBookmarks(this.dao, null, this);
    }
}

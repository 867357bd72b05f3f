/*
 * Saved state for CourseSyncRepository.saveAuthorData, with eleven list slots and a current course
 * entity kept across suspensions. invokeSuspend records the resumed value and calls that method
 * again.
 */
package app.cache.query;

import java.util.List;

import app.entity.CourseEntity;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContentRefreshContinuation extends ContinuationImpl {
    public List badgeList;
    public List linkList;
    public List pageList;
    public List trackList;
    public List tagList;
    public List chapterList;
    public List moduleList;
    public List collectionList;
    public List programList;
    public List itemList;
    public List sectionList;
    public CourseSyncRepository owner;
    public CourseEntity cursor;
    public int labelBits;
    public final CourseSyncRepository repository;

    public ContentRefreshContinuation(CourseSyncRepository owner, ContinuationImpl uCont) {
        super(uCont);
        this.repository = owner;
    }

    public Object result;

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        labelBits |= Integer.MIN_VALUE;
        // The call passes the repository, twelve nulls, this continuation and one more null, so
        // the continuation is the fourteenth of fifteen arguments.
        return CourseSyncRepository.saveAuthorData(repository, null, null,
                null, null, null, null, null,
                null, null, null, null, null,
                this, null);
    }
}

/*
 * Runs one repository job, chosen by caseIndex, each time call() is invoked, using the DAOs and
 * mapper held by a CourseOfflineRepository. Read cases query fileDao, convert the rows with
 * fileEntityMapper.mapAll and return the result wrapped by fw.v_2.e; write cases change courseDao
 * or playbackDetailsDao and return Unit. Work happens on whichever thread invokes call().
 */
package app.cache2;

import app.cache.query.CourseSyncRepository2;
import kotlin.Unit;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.collections.CollectionsKt;

public final class IndexedCallable2 implements Callable {

    /**
     * Cases 0 to 7 are named; any other value, such as 8 or -1, runs the getAllFileEntities read.
     */
    public final int caseIndex;
    public final CourseOfflineRepository state;

    public IndexedCallable2(CourseOfflineRepository state, int i) {
        this.caseIndex = i;
        this.state = state;
    }

    @Override
    public final Object call() {
        switch (caseIndex) {
            case 0: {
                CourseOfflineRepository repo = state;
                // Mapped results are wrapped by fw.v_2.e, while write cases return Unit.INSTANCE.
                return fw.v_2.e(repo.fileEntityMapper.mapAll(repo.fileDao.getAllUsers()));
            }
            case 1: {
                state.courseDao.deleteAllCourses();
                return Unit.INSTANCE;
            }
            case 2: {
                CourseOfflineRepository repo = state;
                // Reads every cached course first, then passes that whole list to
                // markUnplayedInChunks.
                List course = repo.courseDao.getCachedCourses();
                repo.playbackDetailsDao.markUnplayedInChunks(course);
                return Unit.INSTANCE;
            }
            case 3: {
                CourseOfflineRepository repo = state;
                CourseSyncRepository2 courseDao = repo.courseDao;
                List ids = courseDao.getCourseIdList();
                // The id list and the cached courses both come from courseDao before
                // CollectionsKt.h0 combines them; only that combined list is marked unplayed.
                Iterable cached = (Iterable) CollectionsKt.F0(courseDao.getCachedCourses());
                List diff = CollectionsKt.h0(ids, cached);
                repo.playbackDetailsDao.markUnplayedInChunks(diff);
                return Unit.INSTANCE;
            }
            case 4: {
                state.courseDao.deleteAllEntries();
                return Unit.INSTANCE;
            }
            case 5: {
                CourseOfflineRepository repo = state;
                return fw.v_2.e(repo.fileEntityMapper.mapAll(repo.fileDao.getPendingFiles()));
            }
            case 6: {
                CourseOfflineRepository repo = state;
                return fw.v_2.e(repo.fileEntityMapper.mapAll(repo.fileDao.getAllFiles()));
            }
            case 7: {
                CourseOfflineRepository repo = state;
                return fw.v_2.e(repo.fileEntityMapper.mapAll(repo.fileDao.getFiles()));
            }
            // Same read, map and wrap path as cases 5 to 7, for getAllFileEntities.
            default: {
                CourseOfflineRepository repo = state;
                return fw.v_2.e(repo.fileEntityMapper.mapAll(repo.fileDao.getAllFileEntities()));
            }
        }
    }
}

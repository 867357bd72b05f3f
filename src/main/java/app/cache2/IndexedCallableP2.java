/*
 * Performs one key-based repository action on call(), picked by caseIndex, through a
 * CourseOfflineRepository. Cases 0, 1 and the default write through courseDao or
 * playbackDetailsDao and return Unit; case 2 reads a file by key and returns an RxJava Single
 * holding Empty or a Success.
 */
package app.cache2;

import app.util.optional.Empty;
import app.util.optional.Optional2;
import app.util.optional.Success;
import app.course3.ItemSummaryEntity;
import app.entity.FileEntity;
import kotlin.Unit;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.collections.CollectionsKt;
import kotlin.collections.a0_2;

public final class IndexedCallableP2 implements Callable {

    public final int caseIndex;
    public final CourseOfflineRepository state;
    public final String key;

    public IndexedCallableP2(CourseOfflineRepository state, String key, int i) {
        this.caseIndex = i;
        this.state = state;
        this.key = key;
    }

    @Override
    public final Object call() {
        String str = this.key;
        switch (caseIndex) {
            case 0: {
                CourseOfflineRepository repo = state;
                repo.courseDao.deletePlaybackDetail(str);
                return Unit.INSTANCE;
            }
            case 1: {
                CourseOfflineRepository repo = state;
                // Names found for the key are marked unplayed; an empty result still reaches
                // markUnplayedInChunks.
                List names = repo.courseDao.getCourseNamesByUrl(str);
                repo.playbackDetailsDao.markUnplayedInChunks(names);
                return Unit.INSTANCE;
            }
            case 2: {
                CourseOfflineRepository repo = state;
                // Only the first matching entity is used; any later matches are ignored.
                FileEntity file = (FileEntity) CollectionsKt.firstOrNull(repo.fileDao.findFileEntities(str));
                qw.n1_2 result;
                Optional2 empty = Empty.EMPTY;

                // Three outcomes: no file gives a Single of Empty, a file the mapper turns into
                // null also gives Empty, and a mapped summary gives a Single of Success(summary).
                if (file == null) {
                    result = io.reactivex.rxjava3.core.Single.just(empty);
                } else {
                    ItemSummaryEntity summary = (ItemSummaryEntity) repo.fileEntityMapper.map(file);
                    if (summary == null) {
                        result = io.reactivex.rxjava3.core.Single.just(empty);
                    } else {
                        result = io.reactivex.rxjava3.core.Single.just(new Success(summary));
                    }
                }
                return result;
            }
            default: {
                // Any caseIndex other than 0 to 2 lands here.
                state.courseDao.updatePlaybackInChunks(a0_2.c(str));
                return Unit.INSTANCE;
            }
        }
    }
}

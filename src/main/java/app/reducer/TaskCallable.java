/*
 * Returns one canned result per index when call() runs: empty or single-item Flowables, Boolean
 * and other values wrapped by v_2.e, TaskResult.create() outcomes (some preceded by a debug log),
 * a null for index 3, and for index 11 a stream built around the next local midnight. The index is
 * fixed at construction, so every call on one instance takes the same branch.
 */
package app.reducer;

import app.cache.koin.MediatorResult;

import app.codec.EmptyState;

import app.community.AuthorDomainMapper;

import app.course.download.MappedFunction;
import app.course.download.TimeZoneLambda;

import app.flow3.EventProcessor;

import app.storage2.ActionRunner;

import app.time.ResolveHelper;

import app.ui5.AppUtils;

import app.work.TaskResult;

import f10.a0_2;
import f10.r_2;

import io.reactivex.rxjava3.core.Single;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import qw.l1_2;
/**
 * Callable whose result is chosen by index; unmatched indexes behave like 28, 27 and the other
 * checkEmpty cases and return io.reactivex.rxjava3.core.Flowable.empty().
 */
public final class TaskCallable implements Callable {
    /**
     * Picks the branch in call(); any value without its own case, including negatives, takes the
     * default branch.
     */
    public final int index;

    public TaskCallable(int index) {
        this.index = index;
    }

    /**
     * The processor argument is not stored; only the index affects behavior.
     */
    public TaskCallable(EventProcessor processor, int index) {
        this.index = index;
    }

    @Override
    public final Object call() {
        int index = this.index;
        switch (index) {
            default: {
                // An empty Flowable completes at once without emitting, so subscribers see only
                // onComplete.
                EventProcessor.checkEmpty();
                return io.reactivex.rxjava3.core.Flowable.empty();
            }
            case 28: {
                EventProcessor.checkEmpty();
                return io.reactivex.rxjava3.core.Flowable.empty();
            }
            case 27: {
                EventProcessor.checkEmpty();
                return io.reactivex.rxjava3.core.Flowable.empty();
            }
            case 26: {
                // Indexes 26, 24 and 23 wrap Boolean.FALSE, while 25, 22, 19 and 10 wrap
                // Boolean.TRUE, all through v_2.e.
                return v_2.e(Boolean.FALSE);
            }
            case 25: {
                return v_2.e(Boolean.TRUE);
            }
            case 24: {
                return v_2.e(Boolean.FALSE);
            }
            case 23: {
                return v_2.e(Boolean.FALSE);
            }
            case 22: {
                return v_2.e(Boolean.TRUE);
            }
            case 21: {
                // Indexes 21, 16 and 13 log a debug line before returning TaskResult.create(); 18,
                // 17, 15 and 9 return it without logging.
                timber.log.Timber.d("Update Daily finished");
                return TaskResult.create();
            }
            case 20: {
                // Emits EmptyState.INSTANCE once, then completes.
                return io.reactivex.rxjava3.core.Flowable.just(EmptyState.INSTANCE);
            }
            case 19: {
                return v_2.e(Boolean.TRUE);
            }
            case 18: {
                return TaskResult.create();
            }
            case 17: {
                return TaskResult.create();
            }
            case 16: {
                timber.log.Timber.d("Finished removing downloaded courses files");
                return TaskResult.create();
            }
            case 15: {
                return TaskResult.create();
            }
            case 14: {
                EventProcessor.checkEmpty();
                return io.reactivex.rxjava3.core.Flowable.empty();
            }
            case 13: {
                timber.log.Timber.d("Finished updating all content");
                return TaskResult.create();
            }
            case 12: {
                return io.reactivex.rxjava3.core.Flowable.just(Unit.a);
            }
            case 11: {
                f10.m timeZoneCompanion = a0_2.b;
                a0_2 timeZone = ResolveHelper.currentTimeZone();
                // The current instant is read once, so the date and the delay below come from the
                // same moment.
                o00.k_2 now = o00.l.a_2.m();
                f10.v_2 dateTime = ActionRunner.ComposeHelpers.toLocalDateTime(timeZone, now);
                r_2 date = dateTime.b();
                // For the delay computed below: at 22:30 local time the next day starts 90 minutes
                // later, so the delay is 5,400,000 ms.
                f10.k_2.Companion.getClass();
                // Milliseconds left until the start of the next day in the current time zone
                long delay = o00.f_2.e(ActionRunner.ComposeHelpers.toInstantAtStartOfDay(AppUtils.withTimeout(date, 1, f10.k_2.a), timeZone).b(now));
                // Emits today's day of year right away, for example 32 on February 1.
                l1_2 today = io.reactivex.rxjava3.core.Flowable.just(dateTime.b().a.getDayOfYear());
                // Emits a single 0L after the computed delay and then completes.
                io.reactivex.rxjava3.core.Flowable timer = io.reactivex.rxjava3.core.Flowable.timer(delay, TimeUnit.MILLISECONDS);
                TimeZoneLambda mapper = new TimeZoneLambda(timeZone, 1);
                // The immediate day value and the delayed timer, mapped through MappedFunction
                // over a TimeZoneLambda holding the same zone, are passed together to fw.g_2.p,
                // whose result is returned.
                return fw.g_2.p(today, timer.J(new MappedFunction(mapper, 4)));
            }
            case 10: {
                return v_2.e(Boolean.TRUE);
            }
            case 9: {
                return TaskResult.create();
            }
            case 8: {
                EventProcessor.checkEmpty();
                return io.reactivex.rxjava3.core.Flowable.empty();
            }
            case 7: {
                EventProcessor.checkEmpty();
                return io.reactivex.rxjava3.core.Flowable.empty();
            }
            case 6: {
                return fw.a.r(1L, TimeUnit.SECONDS);
            }
            case 5: {
                return v_2.e(AuthorDomainMapper.INSTANCE);
            }
            case 4: {
                EventProcessor.checkEmpty();
                return io.reactivex.rxjava3.core.Flowable.empty();
            }
            case 3: {
                // Case 3 yields null rather than a stream or value, so code that builds an index-3
                // instance must accept a null result.
                return null;
            }
            case 2: {
                // Wraps a new MediatorResult built with false.
                return v_2.e(new MediatorResult(false));
            }
            case 1: {
                EventProcessor.checkEmpty();
                return io.reactivex.rxjava3.core.Flowable.empty();
            }
            case 0: {
                EventProcessor.checkEmpty();
                return io.reactivex.rxjava3.core.Flowable.empty();
            }
        }
    }
}

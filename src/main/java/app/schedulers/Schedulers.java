/*
 * Builds four static Scheduler fields when the class initialises. singleScheduler comes straight
 * from supplier index 3, which is NewThreadSchedulerHolder.newThread. The other three are built in
 * order: computation, newThread, then io. They come from supplier indices 0, 1 and 2, which are
 * SchedulerDefaults.immediate, SingleSchedulerHolder.single and
 * ComputationSchedulerHolder.computation, unless a matching init handler in SafeParcelReader
 * supplies the result instead.
 */
package app.schedulers;

import app.localsettings2.FunctionalAdapter;

import app.rx.Scheduler;

import app.rxplugins.SafeParcelReader;

import app.checks.DomainMapper;

import app.schedulerimpl.CoursePlaybackViewModel;

import app.errors.BackgroundColorMapper;

public abstract class Schedulers {
    /**
     * As a field initialiser this runs before the static block, and no init handler is checked for
     * it.
     */
    public static final Scheduler singleScheduler
            = SafeParcelReader.callRequireNonNull(new SchedulerSupplier(3));
    public static final Scheduler computationScheduler;
    public static final Scheduler newThreadScheduler;
    public static final Scheduler io;

    static {
        // Each scheduler goes through its init handler when one is installed
        SchedulerSupplier computationSupplier = new SchedulerSupplier(0);
        FunctionalAdapter computationHandler = SafeParcelReader.computationInitHandler;
        Scheduler computation;
        if (computationHandler == null) {
            computation = SafeParcelReader.callRequireNonNull(computationSupplier);
        } else {
            Object result;
            try {
                // Any Throwable from the handler is rethrown through
                // BackgroundColorMapper.wrapOrThrow, so class initialisation fails and the field
                // is never left unset.
                result = computationHandler.apply(computationSupplier);
            } catch (Throwable e) {
                throw BackgroundColorMapper.wrapOrThrow(e);
            }
            // The handler's result is checked for null before the cast to Scheduler, and the
            // message names the failure.
            DomainMapper.requireNonNull(result, "Scheduler Callable result can't be null");
            computation = (Scheduler) result;
        }
        computationScheduler = computation;
        SchedulerSupplier newThreadSupplier = new SchedulerSupplier(1);
        FunctionalAdapter newThreadHandler = SafeParcelReader.newThreadInitHandler;
        Scheduler newThread;
        if (newThreadHandler == null) {
            newThread = SafeParcelReader.callRequireNonNull(newThreadSupplier);
        } else {
            Object result;
            try {
                result = newThreadHandler.apply(newThreadSupplier);
            } catch (Throwable e) {
                throw BackgroundColorMapper.wrapOrThrow(e);
            }
            DomainMapper.requireNonNull(result, "Scheduler Callable result can't be null");
            newThread = (Scheduler) result;
        }
        newThreadScheduler = newThread;
        // Reading the field triggers the class's static initialisation
        int i = CoursePlaybackViewModel.marker;
        // This runs after the CoursePlaybackViewModel read above, so that class has initialised
        // before the io handler or supplier is used.
        SchedulerSupplier ioSupplier = new SchedulerSupplier(2);
        FunctionalAdapter ioHandler = SafeParcelReader.ioInitHandler;
        Scheduler ioResult;
        if (ioHandler == null) {
            ioResult = SafeParcelReader.callRequireNonNull(ioSupplier);
        } else {
            Object result;
            try {
                result = ioHandler.apply(ioSupplier);
            } catch (Throwable e) {
                throw BackgroundColorMapper.wrapOrThrow(e);
            }
            DomainMapper.requireNonNull(result, "Scheduler Callable result can't be null");
            ioResult = (Scheduler) result;
        }
        io = ioResult;
    }
}

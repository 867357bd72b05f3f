/*
 * Callable that adds Boolean.TRUE to one of two caches on the given ExperimentRepository, chosen
 * by mode, so the write can be handed to anything that runs Callables.
 */
package app.experiment3;

import java.util.concurrent.Callable;

public final class BooleanAddTask implements Callable {
    public final int mode;
    public final ExperimentRepository repository;

    public BooleanAddTask(ExperimentRepository repository, int mode) {
        this.mode = mode;
        this.repository = repository;
    }

    @Override
    public final Object call() {
        // Mode 0 targets experimentEnrollmentMigratedCache, and every other value, such as 1 or
        // -5, targets experimentDisabledCache. The result of add is returned unchanged.
        switch (this.mode) {
            case 0:
                return this.repository.experimentEnrollmentMigratedCache.add(Boolean.TRUE);
            default:
                return this.repository.experimentDisabledCache.add(Boolean.TRUE);
        }
    }
}

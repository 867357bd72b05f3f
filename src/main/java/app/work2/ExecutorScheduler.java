/*
 * Listener that, for each finished work spec, builds a task from the schedulers, that spec, the
 * configuration and the database, and runs it on the stored executor. notifyFinished therefore
 * returns without waiting for the task. The list, configuration and database are shared by every
 * task this instance creates.
 */
package app.work2;

import androidx.work.impl.WorkDatabase;

import app.work.Configuration;
import app.workspec.WorkSpec;

import java.util.List;
import java.util.concurrent.Executor;

public final class ExecutorScheduler implements WorkFinishListener {

    public final Executor executor;
    public final List schedulers;
    public final Configuration configuration;
    public final WorkDatabase database;

    public ExecutorScheduler(Executor executor, List list, Configuration configuration, WorkDatabase workDatabase) {
        this.executor = executor;
        this.schedulers = list;
        this.configuration = configuration;
        this.database = workDatabase;
    }

    @Override
    public final void notifyFinished(WorkSpec workSpec, boolean z) {
        com.appsflyer.internal.r_2 task = new com.appsflyer.internal.r_2(this.schedulers, workSpec, this.configuration, this.database, 1);
        this.executor.execute(task);
    }
}

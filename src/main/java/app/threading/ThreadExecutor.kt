package app.threading

import java.util.concurrent.Executor

/** The executor that use cases subscribe on (see EmptyStateProvider, its thread pool). */
interface ThreadExecutor : Executor

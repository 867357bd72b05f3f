/*
 * Runs tasks according to a mode fixed at construction. Mode 0 runs each task inline on the
 * calling thread, and mode 1 does nothing with it. Any other mode hands the task to the shared
 * background executor.
 */
package credentials;

import java.util.concurrent.Executor;

public final class DispatchingExecutor implements Executor {
  public final int mode;

  public DispatchingExecutor(int i) {
    this.mode = i;
  }

  private final void postTask(Runnable runnable) {}

  @Override
  public final void execute(Runnable runnable) {
    int i = this.mode;
    switch (i) {
      case 1:
        break;
      case 0:
        runnable.run();
        break;
      default:
        tasks.TaskExecutor.getInstance().delegate.backgroundExecutor.execute(runnable);
        break;
    }
  }
}

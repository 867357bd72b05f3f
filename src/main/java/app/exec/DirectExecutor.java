/*
 * Runs every submitted task immediately on the calling thread, and INSTANCE is one shared
 * ready-made executor.
 */
package app.exec;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    public static final DirectExecutor INSTANCE = new DirectExecutor();

    @Override
    public final void execute(Runnable command) {
        command.run();
    }
}

/*
 * Callback told when a work spec finishes, along with an extra boolean flag.
 */
package app.work2;

import app.workspec.WorkSpec;

public interface WorkFinishListener {

    void notifyFinished(WorkSpec workSpec, boolean z);

}

/*
 * Listener that receives batches of work specs, reports whether it has limited slots, and accepts
 * cancel calls with a string.
 */
package app.work2;

import app.workspec.WorkSpecHolder;

public interface WorkUpdateListener {

    void onUpdate(WorkSpecHolder... workSpecArr);

    boolean hasLimitedSlots();

    void cancel(String str);
}

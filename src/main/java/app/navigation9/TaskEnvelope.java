/*
 * Immutably pairs a request code with a Bundle of extras; both are fixed at construction.
 */
package app.navigation9;

import android.os.Bundle;

public final class TaskEnvelope {
    public final int requestCode;
    public final Bundle extras;

    public TaskEnvelope(int code, Bundle bundle) {
        this.requestCode = code;
        this.extras = bundle;
    }
}

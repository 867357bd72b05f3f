/*
 * Holds a restore request and a callback, with no executor, and on run passes both to one of two
 * library routines for restoring credentials, so the work can be posted anywhere a Runnable is
 * accepted.
 */
package app.credentials.restore;

import androidx.credentials.playservices.controllers.ResponseUtils;
import androidx.credentials.playservices.controllers.blockstore.getrestorecredential.CredentialProviderGetRestoreCredentialController;

import app.credentials.restore.model.RestoreCallback;
import app.credentials.restore.model.RestoreRequest;

public final class CredentialRunnable implements Runnable {
    // Selects which wrapped library callback runs.
    public final int classId;
    public final RestoreCallback handleEvent;
    public final RestoreRequest view;

    public CredentialRunnable(RestoreRequest restoreRequest, RestoreCallback restoreCallback, int i) {
        this.classId = i;
        this.view = restoreRequest;
        this.handleEvent = restoreCallback;
    }

    @Override
    public final void run() {
        int i = this.classId;
        // Only selector 0 takes the ResponseUtils companion path; any other value runs the
        // controller routine, and nothing is returned either way.
        if (i == 0) {
            ((ResponseUtils.Companion) null).$r8$lambda$JE_GM6T_V8V7e_XFAqAqKCqwbUo(this.view, this.handleEvent);
        } else {
            CredentialProviderGetRestoreCredentialController.$r8$lambda$KOrOLiyOLszXzFVEX7PEtuFvb7E(this.view, this.handleEvent);
        }
    }
}

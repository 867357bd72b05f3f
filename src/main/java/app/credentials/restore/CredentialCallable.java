/*
 * Packs an executor, a restore request and a callback into a no-argument function, and on invoke
 * hands all three to one of two library routines for restoring credentials. The selector chosen at
 * construction picks the routine, and whatever that routine returns becomes the function's result.
 */
package app.credentials.restore;

import androidx.credentials.playservices.controllers.ResponseUtils;
import androidx.credentials.playservices.controllers.blockstore.getrestorecredential.CredentialProviderGetRestoreCredentialController;

import app.credentials.restore.model.RestoreCallback;
import app.credentials.restore.model.RestoreRequest;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;

public final class CredentialCallable implements Function0 {
    // Selects which wrapped library callback runs.
    public final int classId;
    public final RestoreCallback length;
    public final RestoreRequest request;
    public final Executor value;

    public CredentialCallable(Executor executor, RestoreRequest restoreRequest, RestoreCallback restoreCallback, int i) {
        this.classId = i;
        this.value = executor;
        this.request = restoreRequest;
        this.length = restoreCallback;
    }

    @Override
    public final Object invoke() {
        // Only selector 0 goes to the ResponseUtils companion routine; every other value,
        // negatives included, goes to the controller routine.
        if (this.classId == 0) {
            return ((ResponseUtils.Companion) null).$r8$lambda$oiqC25vkrJEjP1b7huHgFi11C9A(this.value, this.request, this.length);
        }
        return CredentialProviderGetRestoreCredentialController.$r8$lambda$YCaZPEfABwcobKMf_mdYs5IJGpc(this.value, this.request, this.length);
    }
}

/*
 * Ties an ActiveJob to a lifecycle. start registers this object as an observer, cancel unregisters
 * it, and the lifecycle's destroy callback cancels the job. onResult delegates to
 * PurchaseStatus.awaitLifecycle.
 */
package app.imagerequest;

import app.activity2.PurchaseStatus;

import androidx.lifecycle.q_2;
import androidx.lifecycle.w_2;

import content.LoadStateContinuation;

import app.image2.ImageTask;

import jobs.ActiveJob;

import kotlin.Unit;

public final class LifecycleJobObserver implements androidx.lifecycle.f_2, ImageTask {
    public final int variant;
    public final ActiveJob job;
    public final q_2 lifecycle;

    public LifecycleJobObserver(q_2 q_2Var, ActiveJob activeJob, int i) {
        this.variant = i;
        this.lifecycle = q_2Var;
        this.job = activeJob;
    }

    @Override
    public Object onResult(LoadStateContinuation loadStateContinuation) {
        Object result = PurchaseStatus.awaitLifecycle(this.lifecycle, loadStateContinuation);
        // COROUTINE_SUSPENDED is passed through so the caller suspends; any other result is
        // replaced by Unit.
        return result == mx.a.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public void cancel() {
        // This only removes the observer; the job keeps running.
        this.lifecycle.c(this);
    }

    @Override
    public final void onDestroy(w_2 w_2Var) {
        // Both variants cancel the job with a null cause, so variant makes no difference here.
        switch (this.variant) {
            case 0:
                this.job.cancel(null);
                return;
            default:
                this.job.cancel(null);
                return;
        }
    }

    @Override
    public void start() {
        this.lifecycle.a(this);
    }
}

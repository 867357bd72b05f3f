/*
 * Deferred task bound to one presenter and one model item. Each run hands the same item to the
 * presenter's scheduler again, so running it twice enqueues the item twice.
 */
package app.cache.prilera;

import kw.ActionTask;

import si0.PrileRaModel;

/**
 * Passes the item to owner.scheduler.enqueueUpdate; every kind does the same thing.
 */
public final class ReleaseAction implements ActionTask {

    /**
     * Only selects a branch in run; it has no other effect.
     */
    public final int kind;

    /**
     * Must be non-null and have a scheduler by the time run is called, or run throws
     * NullPointerException.
     */
    public final RecommendationPresenter owner;

    public final PrileRaModel item;

    public ReleaseAction(RecommendationPresenter recommendationPresenter, PrileRaModel prileRaModel, int i) {
        this.kind = i;
        this.owner = recommendationPresenter;
        this.item = prileRaModel;
    }

    @Override // kw.ActionTask
    public final void run() {
        switch (this.kind) {
            case 0:
                this.owner.scheduler.enqueueUpdate(this.item);
                return;
            default:
                this.owner.scheduler.enqueueUpdate(this.item);
                return;
        }
    }
}

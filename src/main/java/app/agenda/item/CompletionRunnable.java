/*
 * Runs a task that calls complete() on the owner's scheduler. Both switch branches do the same
 * thing, so kind does not change what runs.
 */
package app.agenda.item;

import tasks.ActionTask;

public final class CompletionRunnable implements ActionTask {
    public final int kind;
    public final AgendaItemRepository owner;

    public CompletionRunnable(AgendaItemRepository agendaItemRepository, int i) {
        this.kind = i;
        this.owner = agendaItemRepository;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.owner.scheduler.complete();
                break;
            default:
                this.owner.scheduler.complete();
                break;
        }
    }
}

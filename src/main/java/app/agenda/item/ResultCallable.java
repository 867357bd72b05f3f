/*
 * Callable that returns a value from the owner. Kind 0 reads the owner's dataStore. Any other kind
 * fetches from the owner's service.
 */
package app.agenda.item;

import java.util.concurrent.Callable;

public final class ResultCallable implements Callable {
    public final int kind;
    public final AgendaItemRepository owner;

    public ResultCallable(AgendaItemRepository agendaItemRepository, int i) {
        this.kind = i;
        this.owner = agendaItemRepository;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                return this.owner.dataStore.read();
            default:
                return this.owner.service.fetch();
        }
    }
}

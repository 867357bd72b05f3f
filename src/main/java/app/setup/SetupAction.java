/*
 * Wraps a ServiceJuliet and an id as a no-argument callback. Each invocation sends the event
 * chosen by the id to the service's onEvent and returns Unit.
 */
package app.setup;

import i31.AuthorDomainMapper;
import i31.BackgroundColorMapper;
import i31.ContentProgress;
import i31.DomainMapper;
import i31.ServiceJuliet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetupAction implements Function0 {
    public final int id;
    public final ServiceJuliet service;

    public SetupAction(ServiceJuliet serviceJuliet, int i) {
        this.id = i;
        this.service = serviceJuliet;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                this.service.onEvent(ContentProgress.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.service.onEvent(BackgroundColorMapper.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                this.service.onEvent(AuthorDomainMapper.INSTANCE);
                return Unit.INSTANCE;
            // Ids 3 and above, and any negative id, send DomainMapper, the only event that no
            // numbered case covers.
            default:
                this.service.onEvent(DomainMapper.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}

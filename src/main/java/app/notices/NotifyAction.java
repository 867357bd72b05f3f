/*
 * Function0 callback that sends the shared AuthorDomainMapper.INSTANCE to its Listener when
 * invoked and then returns Unit.
 */
package app.notices;

import app.garrafen.AuthorDomainMapper;
import app.garrafen.Listener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NotifyAction implements Function0 {
    public final int kind;
    public final Listener notifier;

    public NotifyAction(Listener notifier, int kind) {
        this.kind = kind;
        this.notifier = notifier;
    }

    @Override
    public final Object invoke() {
        // Kind 0 and every other kind value take the same dispatch, so kind does not change what
        // is sent.
        switch (kind) {
            case 0:
                notifier.dispatch(AuthorDomainMapper.INSTANCE);
                return Unit.INSTANCE;
            default:
                notifier.dispatch(AuthorDomainMapper.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}

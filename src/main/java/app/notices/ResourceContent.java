/*
 * Compose content lambda taking a Composer and int flags, with two modes fixed by which
 * constructor ran. Kind 0 renders UiHelpers.ViewModelScreen for the listener, wrapping a new
 * AuthorDomainMapper built from onDismiss and dismissible. Kind 1 renders SortRenderer.Content
 * with the same three stored values.
 */
package app.notices;

import app.authors.AuthorDomainMapper;

import app.garrafen.Listener;
import androidx.compose.runtime.Composer;
import app.store.ComposeHelpers;

import app.task2.UiHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ResourceContent implements Function2 {
    public final Listener notifier;
    public final Function0 onDismiss;
    public final boolean dismissible;
    public final int kind;

    /**
     * Selects kind 0, the ViewModelScreen branch.
     */
    public ResourceContent(Listener notifier, Function0 onDismiss,
                           boolean dismissible) {
        this.kind = 0;
        this.notifier = notifier;
        this.onDismiss = onDismiss;
        this.dismissible = dismissible;
    }

    /**
     * Selects kind 1, the SortRenderer.Content branch; the listener comes last here, unlike in the
     * kind 0 constructor.
     */
    public ResourceContent(Function0 onDismiss,
                           boolean dismissible, Listener notifier, int kind) {
        this.kind = 1;
        this.onDismiss = onDismiss;
        this.dismissible = dismissible;
        this.notifier = notifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                int flags = ((Integer) obj2).intValue();
                // The first argument is false only when flags & 3 equals 2: flags 2 gives false,
                // and flags 0 or 3 give true. The low bit, flags & 1, goes in as the second
                // argument.
                if (((Composer) (Composer) obj)
                        .shouldExecute((flags & 3) != 2, flags & 1)) {
                    UiHelpers.ViewModelScreen(notifier,
                            new AuthorDomainMapper(4, onDismiss, dismissible),
                            (Composer) obj, 6);
                } else {
                    ((Composer) (Composer) obj).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                ((Integer) obj2).getClass();
                // In kind 1 the flags handed to Content come from updateChangedFlags(1), not from
                // the obj2 value.
                int flags = ComposeHelpers.updateChangedFlags(1);
                SortRenderer.Content(onDismiss, dismissible, notifier, (Composer) obj, flags);
                return Unit.INSTANCE;
            }
        }
    }
}

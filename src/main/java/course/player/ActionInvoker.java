package course.player;

import app.activity2.PurchaseStatus;

import app.store.ComposeHelpers;
import app.store.Composer;

import app.support2.UiHelpers;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ui.Modifier2;

/**
 * Composable wrapper that replays PurchaseStatus.show with the captured arguments; the changed
 * argument passed to the constructor is not stored.
 */
public final class ActionInvoker implements Function2 {
    public final Modifier2 controller;
    public final String title;
    public final String subtitle;
    public final String description;
    public final List items;
    public final boolean enabled;
    public final UiHelpers state;
    public final Function1 onClick;
    public final Function1 onLongClick;
    public final Function1 onDismiss;

    public ActionInvoker(Modifier2 controller, String title, String subtitle, String description, List items, boolean enabled, UiHelpers state, Function1 onClick, Function1 onLongClick, Function1 onDismiss, int changed) {
        this.controller = controller;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.items = items;
        this.enabled = enabled;
        this.state = state;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onDismiss = onDismiss;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerHolder, Object changedBits) {
        Composer composer = (Composer) composerHolder;
        ((Integer) changedBits).getClass();
        // The incoming changed bits are ignored; the mask is always derived from 1, so the call is
        // forced to recompose.
        int mask = ComposeHelpers.computeMask(1);
        PurchaseStatus.show(this.controller, this.title, this.subtitle, this.description, this.items, this.enabled, this.state, this.onClick, this.onLongClick, this.onDismiss, composer, mask);
        return Unit.INSTANCE;
    }
}

/*
 * Function0 that defers a navigation call on ContentActionHandler until it is invoked. Kind 0
 * calls openContent, and any other kind calls startContent. Both receive the stored content id,
 * the NavigationSource and the PackDetailsViewItem, with true as the second argument and null as
 * the last.
 */
package app.feature.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.quasania.presentation.analytics.NavigationSource;

import pack.PackDetailsViewItem;

public final class NavigationAction implements Function0 {
    public final int kind;
    public final ContentActionHandler handler;
    public final String contentId;
    public final NavigationSource source;
    public final PackDetailsViewItem packItem;

    public NavigationAction(ContentActionHandler handler, String contentId, NavigationSource source, PackDetailsViewItem packItem, int kind) {
        this.kind = kind;
        this.handler = handler;
        this.contentId = contentId;
        this.source = source;
        this.packItem = packItem;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The captured fields are passed as they are, so the source and packItem fixed at
                // construction are used even if invocation happens later.
                this.handler.openContent(this.contentId, true, this.source, this.packItem, null);
                return Unit.INSTANCE;
            default:
                // startContent takes an extra boolean, passed here as false in third position.
                this.handler.startContent(this.contentId, true, false, this.source, this.packItem, null);
                return Unit.INSTANCE;
        }
    }
}

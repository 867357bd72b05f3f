/*
 * Zero-argument callback that sends one fixed event to the view model's handleEvent and returns
 * Unit: kind 0 sends CollectionItem.INSTANCE, and any other kind sends the navargs
 * CacheOwner.INSTANCE.
 */
package app.ui.lambdas3;

import app.navargs.CacheOwner;
import app.navargs.CollectionItem;
import app.navargs.ZenleLorSettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EventInvoker implements Function0 {
    public final int kind;
    public final ZenleLorSettingsViewModel target;

    public EventInvoker(ZenleLorSettingsViewModel target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.target.handleEvent(CollectionItem.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.target.handleEvent(CacheOwner.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}

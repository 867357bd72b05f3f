/*
 * Restart lambda that reruns one of four composables with the captured Function1 content: kind 0
 * runs SubscriptionScreens.restoreButton, 1 runs AppUtils.HelpMenuGroup, 2 runs
 * AppUtils.SettingsMenuGroup, and any other kind runs ContentKt.Content. The second argument is
 * only null-checked. Each branch derives its change flags from the flags stored at construction
 * with bit 0 ORed in, so a restoreButton registered with s = 4 is rerun with
 * updateChangedFlags(5).
 */
package app.billing.ui;

import app.store.ComposeHelpers;

import app.ui.content.ContentKt;
import app.ui5.AppUtils;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RenderLambda implements Function2 {
    public final int kind;
    public final Function1 content;
    /**
     * The change flags of the call that registered this lambda, kept so the rerun starts from the
     * same bits.
     */
    public final int flags;
    public RenderLambda(Function1 content, int flags, int kind) {
        this.kind = kind; this.content = content; this.flags = flags;
    }
    @Override public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        Composer composer = (Composer) p1;
        Integer flags = (Integer) p2;
        switch (kind) {
            case 0: {
                flags.intValue();
                int changed = ComposeHelpers.updateChangedFlags(this.flags | 1);
                SubscriptionScreens.restoreButton(content, composer, changed);
                return Unit.a;
            }
            case 1: {
                flags.intValue();
                int changed = ComposeHelpers.updateChangedFlags(this.flags | 1);
                AppUtils.HelpMenuGroup(content, composer, changed);
                return Unit.a;
            }
            case 2: {
                flags.intValue();
                int changed = ComposeHelpers.updateChangedFlags(this.flags | 1);
                AppUtils.SettingsMenuGroup(content, composer, changed);
                return Unit.a;
            }
            default: {
                flags.getClass();
                int changed = ComposeHelpers.updateChangedFlags(this.flags | 1);
                ContentKt.Content(content, composer, changed);
                return Unit.a;
            }
        }
    }
}

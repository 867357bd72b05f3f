/*
 * Composable lambda taking a Composer and a changed-flags Integer. Based on kind, it calls one of
 * five composables, each receiving firstAction and secondAction. Kinds 0 to 3 ignore the incoming
 * flags and pass updateChangedFlags(1) to their target. The two-argument constructor fixes kind 4,
 * which reaches the default branch.
 */
package app.compose5;

import app.store.ComposeHelpers;

import app.player.ui2.PlayerScreenKt;

import app.support2.UiHelpers;

import app.ui.compose5.ComposeUtils;

import app.ui.gradient.GradientBackgroundKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda implements Function2 {
    public final int kind;
    public final Function0 firstAction;
    public final Function0 secondAction;

    public ComposeLambda(Function0 function0, Function0 function02) {
        this.kind = 4;
        this.firstAction = function0;
        this.secondAction = function02;
    }

    /**
     * The third argument is unused; only kind selects the branch in invoke.
     */
    public ComposeLambda(Function0 function0, Function0 function02, int ignored, int kind) {
        this.kind = kind;
        this.firstAction = function0;
        this.secondAction = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed = ComposeHelpers.updateChangedFlags(1);
                ComposeUtils.introDayCard(this.firstAction, this.secondAction, composer, changed);
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed2 = ComposeHelpers.updateChangedFlags(1);
                UiHelpers.healthConnectTopBar(this.firstAction, this.secondAction, composer2, changed2);
                break;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed3 = ComposeHelpers.updateChangedFlags(1);
                app.module.ComposeHelpers.SubscriptionsScreen(this.firstAction, this.secondAction, composer3, changed3);
                break;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed4 = ComposeHelpers.updateChangedFlags(1);
                GradientBackgroundKt.GradientBackground(this.firstAction, this.secondAction, composer4, changed4);
                break;
            default:
                Composer composer5 = (Composer) obj;
                int intValue = (Integer) obj2;
                // Recomposition is needed when the low two bits are not 2, and bit 0 is passed as
                // the forced flag. Example: flags 2 give false and 0, which lets shouldExecute
                // decline so skipToGroupEnd runs; flags 3 give true and 1.
                boolean needsCompose = (intValue & 3) != 2;
                int forced = intValue & 1;
                Composer composerImpl = (Composer) composer5;
                if (composerImpl.shouldExecute(needsCompose, forced)) {
                    PlayerScreenKt.showCloseBarWithState(this.firstAction, this.secondAction, false, composer5, 0, 4);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}

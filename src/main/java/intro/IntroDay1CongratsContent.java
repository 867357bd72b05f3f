/*
 * Composable content for an IntroDay1CongratsFragment, where one class serves as two lambdas
 * chosen by kind. Kind 0 wraps a kind 1 instance in TypographyProvider.Provide. Any other kind
 * shows ParcelWriter with a PostDayEventHandler built around a remembered ActionInvoker bound to
 * the fragment. Both branches skip to the group end when the composer declines to execute.
 */
package intro;

import app.caldelix.postplay.PostDayEventHandler;

import androidx.compose.runtime.Composer;

import app.ui.typography.TypographyProvider;

import dispatch.ActionInvoker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import screens.ParcelWriter;

import org.quasania.presentation.features.pack.introday1congrats.IntroDay1CongratsFragment;

import composables.ComposableLambdaKt;

public final class IntroDay1CongratsContent implements Function2 {
    public final IntroDay1CongratsFragment fragment;
    public final int kind;

    public IntroDay1CongratsContent(IntroDay1CongratsFragment introDay1CongratsFragment, int i) {
        this.kind = i;
        this.fragment = introDay1CongratsFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                // When the low two flag bits equal 2, shouldCompose is false: flags 2 or 6 give
                // false, while flags 0, 1 or 3 give true. shouldExecute receives this value
                // together with bit 0.
                boolean shouldCompose = (flags & 3) != 2;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(shouldCompose, flags & 1)) {
                    TypographyProvider.Provide(null, null, false, ComposableLambdaKt.composableLambda(938760140, new IntroDay1CongratsContent(this.fragment, 1), composer), composer, 3072, 7);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int flags2 = (Integer) obj2;
                boolean shouldCompose2 = (flags2 & 3) != 2;
                Composer composerImpl2 = (Composer) composer2;
                if (composerImpl2.shouldExecute(shouldCompose2, flags2 & 1)) {
                    IntroDay1CongratsFragment introDay1CongratsFragment = this.fragment;
                    boolean changed = composerImpl2.changed(introDay1CongratsFragment);
                    Object rememberedValue = composerImpl2.rememberedValue();
                    // A new ActionInvoker is made only when the fragment changed or the slot holds
                    // the empty marker. Otherwise the stored one is reused across recompositions,
                    // so the handler keeps the same invoker instance.
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new ActionInvoker(4, introDay1CongratsFragment);
                        composerImpl2.updateRememberedValue(rememberedValue);
                    }
                    ParcelWriter.show(null, new PostDayEventHandler(5, (Function0) rememberedValue), composer2, 0);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}

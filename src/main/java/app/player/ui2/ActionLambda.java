/*
 * Zero-argument callback that passes one fixed event object to a stored one-argument function each
 * time it is invoked. The integer variant given at construction chooses the event. Most variants
 * send player events from player.state2; higher ones send an email opt-out or intro navigation
 * events. ComposeLambda builds these with variants 14, 17, 18 and 19 and caches them in the
 * composition, so each button keeps a stable callback object across passes.
 */
package app.player.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.renvato.IntroBack;
import app.renvato.IntroClose;
import app.renvato.IntroFinish;
import app.renvato.IntroNext;
import app.renvato.IntroOpen;
import app.renvato.IntroSkip;

import app.emailpreferences.EmailOptOut;

import app.ui.compose9.Preconditions;

import player.state2.CloseClicked;
import player.state2.ForwardClicked;
import player.state2.NextClicked;
import player.state2.PauseClicked;
import player.state2.PlayClicked;
import player.state2.PreviousClicked;
import player.state2.RepeatClicked;
import player.state2.RewindClicked;
import player.state2.SettingsClicked;
import player.state2.ShuffleClicked;

/**
 * Both fields are final, so a cached instance always sends the same event to the same callback.
 */
public final class ActionLambda
implements Function0 {
    // Selects which event the callback receives
    public final int variant;
    /**
     * Receives the event on each invoke; invoke calls it exactly once for every variant except 22.
     */
    public final Function1 $bookCover;

    /**
     * The callback comes first and the variant second, the reverse of the field order.
     */
    public ActionLambda(Function1 function1, int n2) {
        this.variant = n2;
        this.$bookCover = function1;
    }

    @Override
    public final Object invoke() {
        Function1 function1 = this.$bookCover;
        // Several variants map to the same event: 8, 10 and 21 all send RewindClicked, and 3, 12
        // and 13 all send PreviousClicked. Editing one case leaves its twins unchanged.
        switch (this.variant) {
            case 0: {
                function1.invoke(PlayClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 1: {
                function1.invoke(PauseClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 2: {
                function1.invoke(NextClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 3: {
                function1.invoke(PreviousClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 4: {
                function1.invoke(ShuffleClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 5: {
                function1.invoke(RepeatClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 6: {
                function1.invoke(CloseClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 7: {
                function1.invoke(SettingsClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 8: {
                function1.invoke(RewindClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 9: {
                function1.invoke(ForwardClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 10: {
                function1.invoke(RewindClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 11: {
                function1.invoke(ForwardClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 12: {
                function1.invoke(PreviousClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 13: {
                function1.invoke(PreviousClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 14: {
                function1.invoke(PlayClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 15: {
                function1.invoke(RepeatClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 16: {
                function1.invoke(CloseClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 17: {
                function1.invoke(PauseClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 18: {
                function1.invoke(NextClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 19: {
                function1.invoke(ShuffleClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 20: {
                function1.invoke(SettingsClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 21: {
                function1.invoke(RewindClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            // Variant 22 is the only one that does not invoke the callback here; it returns
            // whatever Preconditions.checkCallback gives for it instead of Unit.
            case 22: {
                return Preconditions.checkCallback(function1);
            }
            case 23: {
                function1.invoke(EmailOptOut.INSTANCE);
                return Unit.INSTANCE;
            }
            case 24: {
                function1.invoke(IntroNext.INSTANCE);
                return Unit.INSTANCE;
            }
            case 25: {
                function1.invoke(IntroSkip.INSTANCE);
                return Unit.INSTANCE;
            }
            case 26: {
                function1.invoke(IntroFinish.INSTANCE);
                return Unit.INSTANCE;
            }
            case 27: {
                function1.invoke(IntroBack.INSTANCE);
                return Unit.INSTANCE;
            }
            case 28: {
                function1.invoke(IntroOpen.INSTANCE);
                return Unit.INSTANCE;
            }
        }
        // Every variant not matched above lands here and sends IntroClose, including 29 and any
        // negative value.
        function1.invoke(IntroClose.INSTANCE);
        return Unit.INSTANCE;
    }
}

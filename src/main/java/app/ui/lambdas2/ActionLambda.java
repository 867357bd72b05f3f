/*
 * Turns a click or similar UI action into one value sent to a single-argument callback, so one
 * class can serve many buttons and screens. The int given at construction picks the value; invoke
 * passes it to the callback and returns Unit, so callers get nothing back. Most selectors send a
 * shared event singleton, a few send a Boolean, and the quote-dismiss cases build a new event
 * object on each call.
 */
package app.ui.lambdas2;

import app.telterio.PrivacyClickEvent;
import app.telterio.RestorePurchasesEvent;
import app.telterio.TermsClickEvent;
import app.events.AcknowledgeEvent;
import app.events.CloseEvent;
import app.events.ConfirmEvent;
import app.events.OpenEvent;
import app.events.RefreshEvent;
import app.events.ReloadEvent;
import app.events.SelectEvent;
import app.events.ShareEvent;
import app.events.SkipEvent;
import app.faq.ui.FaqScreenEvent;
import app.log.Logger2;
import app.profile3.ProfileBackEvent;
import app.profile3.ProfileDeleteEvent;
import app.profile3.ProfileEditEvent;
import app.profile3.ProfileOpenEvent;
import app.profile3.ProfileRetryEvent;
import app.profile3.ProfileSaveEvent;
import app.profile3.ProfileShareEvent;
import app.quote.dialog.DismissQuoteEvent;
import app.quote.dialog.QuoteClickEvent;
import app.quote.model.QuoteDismissType;
import app.gallevan.ui.GalleVanEvent;
import player.state2.PlayerResetEvent;
import player.state2.PlayerStopEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionLambda implements Function0 {
    /**
     * Receiver of every value this class emits; each invoke call passes it exactly one value.
     */
    public final Function1 game;
    /**
     * Selector fixed at construction; 0 to 28 have their own cases and any other value falls
     * through to the player stop event.
     */
    public final int handleEvent;

    public ActionLambda(Function1 function1, int i) {
        this.handleEvent = i;
        this.game = function1;
    }

    @Override
    public Object invoke() {
        switch (this.handleEvent) {
            case 0:
                this.game.invoke(RestorePurchasesEvent.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.game.invoke(TermsClickEvent.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                this.game.invoke(PrivacyClickEvent.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                // Case 3 sends TRUE instead of an event object, so the callback has to accept a
                // Boolean as well as events.
                this.game.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            case 4:
                this.game.invoke(AcknowledgeEvent.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                this.game.invoke(SkipEvent.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                this.game.invoke(ReloadEvent.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                this.game.invoke(CloseEvent.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                this.game.invoke(ConfirmEvent.INSTANCE);
                return Unit.INSTANCE;
            case 9:
                this.game.invoke(OpenEvent.INSTANCE);
                return Unit.INSTANCE;
            case 10:
                this.game.invoke(SelectEvent.INSTANCE);
                return Unit.INSTANCE;
            case 11:
                this.game.invoke(ShareEvent.INSTANCE);
                return Unit.INSTANCE;
            case 12:
                this.game.invoke(RefreshEvent.INSTANCE);
                return Unit.INSTANCE;
            case 13:
                this.game.invoke(ProfileBackEvent.INSTANCE);
                return Unit.INSTANCE;
            case 14:
                this.game.invoke(ProfileEditEvent.INSTANCE);
                return Unit.INSTANCE;
            case 15:
                this.game.invoke(ProfileSaveEvent.INSTANCE);
                return Unit.INSTANCE;
            case 16:
                this.game.invoke(ProfileDeleteEvent.INSTANCE);
                return Unit.INSTANCE;
            case 17:
                this.game.invoke(ProfileRetryEvent.INSTANCE);
                return Unit.INSTANCE;
            case 18:
                this.game.invoke(ProfileOpenEvent.INSTANCE);
                return Unit.INSTANCE;
            case 19:
                this.game.invoke(ProfileShareEvent.INSTANCE);
                return Unit.INSTANCE;
            case 20:
                this.game.invoke(GalleVanEvent.INSTANCE);
                return Unit.INSTANCE;
            case 21:
                // Cases 21 and 22 both send FALSE; 22 differs only in logging the cancelled
                // sign-in first.
                this.game.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 22:
                // The message is logged before the callback runs, so it is recorded even if the
                // callback throws.
                Logger2.Logger2.log("Google Sign In: User cancelled callback");
                this.game.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 23:
                // A fresh DismissQuoteEvent is built on every call, carrying Back here and X in
                // case 26, so receivers can tell the two dismiss routes apart.
                this.game.invoke(new DismissQuoteEvent(QuoteDismissType.Back));
                return Unit.INSTANCE;
            case 24:
                this.game.invoke(QuoteClickEvent.INSTANCE);
                return Unit.INSTANCE;
            // Cases 24 and 25 send the same QuoteClickEvent, so either selector gives identical
            // behaviour.
            case 25:
                this.game.invoke(QuoteClickEvent.INSTANCE);
                return Unit.INSTANCE;
            case 26:
                this.game.invoke(new DismissQuoteEvent(QuoteDismissType.X));
                return Unit.INSTANCE;
            case 27:
                this.game.invoke(FaqScreenEvent.INSTANCE);
                return Unit.INSTANCE;
            case 28:
                this.game.invoke(PlayerResetEvent.INSTANCE);
                return Unit.INSTANCE;
            // Covers 29 and every value outside 0 to 28, negatives included; for example, a
            // selector of 40 sends PlayerStopEvent.
            default:
                this.game.invoke(PlayerStopEvent.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}

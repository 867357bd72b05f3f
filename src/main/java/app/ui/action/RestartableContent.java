/*
 * Two-argument function holding one Function0 callback and a changed value. It hands these,
 * together with the Composer, to one of six composables chosen by the variant. Every branch
 * computes its flags the same way and returns Unit; only the target differs.
 */
package app.ui.action;

import app.backgroundaudio.compose.UtilityCard;
import app.content7.SearchUi;
import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;
import app.support2.UiHelpers;
import app.ui.lambdas2.PaywallUiKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import parcel.SafeParcelReader;

public final class RestartableContent implements Function2 {
    public final int variant;
    public final Function0 content;
    public final int changed;

    public RestartableContent(int changed, int variant, Function0 content) {
        this.variant = variant;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int intValue;
        // Variant 0 goes to manageSubscriptionButton, 1 to contactSupportButton, 2 to PaywallUiKt,
        // 3 to SafeParcelReader.ratingPrompt and 4 to SearchUi.showNoMatchesState. Any other value
        // goes to UtilityCard.RemoveButton.
        switch (this.variant) {
            case 0:
                ((Integer) p1).intValue();
                // Example: changed 0 becomes 1 as the input to updateChangedFlags. The Composer
                // argument is cast and passed on as is.
                intValue = ComposeHelpers.updateChangedFlags(this.changed | 1);
                UiHelpers.manageSubscriptionButton(this.content, (Composer) p0, intValue);
                return Unit.INSTANCE;

            case 1:
                ((Integer) p1).intValue();
                intValue = ComposeHelpers.updateChangedFlags(this.changed | 1);
                UiHelpers.contactSupportButton(this.content, (Composer) p0, intValue);
                return Unit.INSTANCE;

            case 2:
                ((Integer) p1).getClass();
                // This branch checks the Integer with getClass rather than unboxing it. A null one
                // still throws NullPointerException, and its value is ignored either way.
                intValue = ComposeHelpers.updateChangedFlags(this.changed | 1);
                PaywallUiKt.subscribeWithGoogleButton(this.content, (Composer) p0, intValue);
                return Unit.INSTANCE;

            case 3:
                ((Integer) p1).intValue();
                intValue = ComposeHelpers.updateChangedFlags(this.changed | 1);
                SafeParcelReader.ratingPrompt(this.content, (Composer) p0, intValue);
                return Unit.INSTANCE;

            case 4:
                ((Integer) p1).intValue();
                intValue = ComposeHelpers.updateChangedFlags(this.changed | 1);
                SearchUi.showNoMatchesState(this.content, (Composer) p0, intValue);
                return Unit.INSTANCE;

            default:
                ((Integer) p1).intValue();
                intValue = ComposeHelpers.updateChangedFlags(this.changed | 1);
                UtilityCard.RemoveButton(this.content, (Composer) p0, intValue);
                return Unit.INSTANCE;
        }
    }
}

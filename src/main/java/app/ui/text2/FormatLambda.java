/*
 * Stored callback that redraws a details view when Compose invokes it with a Composer. invoke
 * casts its first argument to Composer, ignores the second, and calls ContentType.renderDetails
 * with the four strings, the long and flags derived from the stored int. The variant field picks a
 * switch branch, but both branches make the same call, so every variant value renders the same
 * way.
 */
package app.ui.text2;

import app.android.context.ContentType;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;

public final class FormatLambda implements Function2 {
    public final int variant;
    public final String seconds;
    public final String label;
    public final String toMillis;
    public final String caption;
    public final long hours;
    public final int text;

    public FormatLambda(String seconds, String label, String toMillis, String caption, long hours, int text, int variant) {
        this.variant = variant;
        this.seconds = seconds;
        this.label = label;
        this.toMillis = toMillis;
        this.caption = caption;
        this.hours = hours;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerValue;
                // OR-ing 1 sets the lowest bit before updateChangedFlags adjusts the flags; for
                // example, a stored text of 6 is passed in as 7.
                int changedFlags = ComposeHelpers.updateChangedFlags(this.text | 1);
                ContentType.renderDetails(this.seconds, this.label, this.toMillis, this.caption, this.hours, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerValue;
                int changedFlags2 = ComposeHelpers.updateChangedFlags(this.text | 1);
                ContentType.renderDetails(this.seconds, this.label, this.toMillis, this.caption, this.hours, composer2, changedFlags2);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Compose content lambda that shows the confirmation-code landing content from four callbacks and
 * a view item. The constructor used fixes the variant: the five-argument one gives 0, and the
 * six-argument one gives 1. Variant 0 honours the composer's skip decision. Variant 1 always calls
 * OptimizedLandingContent.
 */
package app.ui.compose2;

import app.confirmationcode.ConfirmationCodeViewItem;
import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PreviewContentLambda implements Function2 {
    /**
     * Set by which constructor runs, not by the value of any argument.
     */
    public final int variant;
    public final Function1 onCodeChange;
    public final Function0 onResendClick;
    public final Function0 onSubmitClick;
    public final Function0 onBackClick;
    public final ConfirmationCodeViewItem item;

    public PreviewContentLambda(Function1 function1, Function0 function0, Function0 function02, Function0 function03, ConfirmationCodeViewItem confirmationCodeViewItem) {
        this.variant = 0;
        this.onCodeChange = function1;
        this.onResendClick = function0;
        this.onSubmitClick = function02;
        this.onBackClick = function03;
        this.item = confirmationCodeViewItem;
    }

    /**
     * The trailing int has no effect; this constructor always yields variant 1.
     */
    public PreviewContentLambda(Function1 function1, Function0 function0, Function0 function02, Function0 function03, ConfirmationCodeViewItem confirmationCodeViewItem, int i) {
        this.variant = 1;
        this.onCodeChange = function1;
        this.onResendClick = function0;
        this.onSubmitClick = function02;
        this.onBackClick = function03;
        this.item = confirmationCodeViewItem;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                int i = ((Integer) obj2).intValue();
                Composer composerImpl = (Composer) composer;
                // When the composer allows skipping, skipToGroupEnd keeps the earlier output and
                // OptimizedLandingContent is not called.
                if (composerImpl.shouldExecute((i & 3) != 2, i & 1)) {
                    module.ComposeHelpers.OptimizedLandingContent(this.onCodeChange, this.onResendClick, this.onSubmitClick, this.onBackClick, this.item, composer, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The incoming flags are dropped, and updateChangedFlags(1) is passed in their
                // place.
                module.ComposeHelpers.OptimizedLandingContent(this.onCodeChange, this.onResendClick, this.onSubmitClick, this.onBackClick, this.item, composer2, ComposeHelpers.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}

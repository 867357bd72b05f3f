/*
 * Composable lambda that shows PresentationUtils.SupportMessageSheet for a ContactSupportViewItem
 * with two actions. The three-argument constructor gives variant 0, which checks the changed flags
 * and may skip. The four-argument constructor gives variant 1, which always calls the sheet with
 * forced flags.
 */
package app.feedback;

import app.store.ComposeHelpers;

import presentation.PresentationUtils;
import app.support4.ContactSupportViewItem;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeContent implements Function2 {
    public final int variant;
    public final Function2 primaryAction;
    public final Function2 secondaryAction;
    public final ContactSupportViewItem viewItem;

    public ComposeContent(Function2 function2, Function2 function22, ContactSupportViewItem contactSupportViewItem) {
        this.variant = 0;
        this.primaryAction = function2;
        this.secondaryAction = function22;
        this.viewItem = contactSupportViewItem;
    }

    /**
     * The int argument is never stored; it only selects this overload, and variant is always 1.
     */
    public ComposeContent(Function2 function2, Function2 function22, ContactSupportViewItem contactSupportViewItem, int n) {
        this.variant = 1;
        this.primaryAction = function2;
        this.secondaryAction = function22;
        this.viewItem = contactSupportViewItem;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int n = this.variant;
        Composer composer = (Composer) object;
        boolean bl = true;
        switch (n) {
            case 0: {
                // When the low two bits of the flags equal 2, shouldExecute receives false and the
                // composer may skip; otherwise it receives true. Example: flags 7 gives 7 & 3 = 3,
                // so shouldExecute receives true, and if the sheet is drawn it gets flags 0.
                n = ((Integer) object2).intValue();
                if ((n & 3) == 2) {
                    bl = false;
                }
                if (!((Composer) composer).shouldExecute(bl, n & 1)) {
                    ((Composer) composer).skipToGroupEnd();
                    return Unit.a;
                }
                PresentationUtils.SupportMessageSheet(this.primaryAction, this.secondaryAction, this.viewItem, composer, 0);
                return Unit.a;
            }
            default: {
                ((Integer) object2).intValue();
                // Recomposition entry: forces the changed flags for the restarted group
                n = ComposeHelpers.updateChangedFlags(1);
                // Forces flags from ComposeHelpers.updateChangedFlags(1) so the restarted group renders without skipping.
                PresentationUtils.SupportMessageSheet(this.primaryAction, this.secondaryAction, this.viewItem, composer, n);
                return Unit.a;
            }
        }
    }
}

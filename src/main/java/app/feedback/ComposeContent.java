package app.feedback;

import presentation.PresentationUtils;
import app.support4.ContactSupportViewItem;

import app.store.h_2;
import app.store.i0_2;
import app.store.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Two constructors select the variant: the three-argument one gives 0, the four-argument one gives
 * 1 and ignores its int.
 */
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

    public ComposeContent(Function2 function2, Function2 function22, ContactSupportViewItem contactSupportViewItem, int n) {
        this.variant = 1;
        this.primaryAction = function2;
        this.secondaryAction = function22;
        this.viewItem = contactSupportViewItem;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Variant 0 is the normal call and may skip; variant 1 always renders.
        int n = this.variant;
        n_2 composer = (n_2) object;
        boolean bl = true;
        switch (n) {
            case 0: {
                n = ((Integer) object2).intValue();
                // Low two bits equal to 2 mean nothing changed, which allows skipping.
                if ((n & 3) == 2) {
                    bl = false;
                }
                if (!((i0_2) composer).O(n & 1, bl)) {
                    ((i0_2) composer).R();
                    return Unit.a;
                }
                // Passes 0 as changed flags, letting the sheet compare its inputs itself.
                PresentationUtils.SupportMessageSheet(this.primaryAction, this.secondaryAction, this.viewItem, composer, 0);
                return Unit.a;
            }
            default: {
                ((Integer) object2).intValue();
                // Recomposition entry: forces the changed flags for the restarted group
                n = h_2.J(1);
                // Forces flags from h_2.J(1) so the restarted group renders without skipping.
                PresentationUtils.SupportMessageSheet(this.primaryAction, this.secondaryAction, this.viewItem, composer, n);
                return Unit.a;
            }
        }
    }
}

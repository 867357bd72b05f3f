package app.content7;

import app.search3.SearchViewItem;

import app.store.h_2;
import app.store.i0_2;
import app.store.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Two constructors select the variant: the five-argument one gives 0, the six-argument one gives 1
 * and ignores its int.
 */
public final class ProfileContent implements Function2 {
    public final int variant;
    public final SearchViewItem viewItem;
    public final Function0 closeAction;
    public final Function2 primaryAction;
    public final Function2 secondaryAction;
    public final Function1 itemAction;

    public ProfileContent(Function2 function2, Function2 function22, Function1 function1, Function0 function0, SearchViewItem searchViewItem) {
        this.variant = 0;
        this.primaryAction = function2;
        this.secondaryAction = function22;
        this.itemAction = function1;
        this.closeAction = function0;
        this.viewItem = searchViewItem;
    }

    public ProfileContent(Function2 function2, Function2 function22, Function1 function1, Function0 function0, SearchViewItem searchViewItem, int n) {
        this.variant = 1;
        this.primaryAction = function2;
        this.secondaryAction = function22;
        this.itemAction = function1;
        this.closeAction = function0;
        this.viewItem = searchViewItem;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Variant 0 may skip when the flags show nothing changed; variant 1 always renders.
        int n = this.variant;
        n_2 composer = (n_2) object;
        boolean bl = true;
        switch (n) {
            case 0: {
                n = ((Integer) object2).intValue();
                // Low two bits equal to 2 mean the inputs are unchanged, so the group can be
                // skipped.
                if ((n & 3) == 2) {
                    bl = false;
                }
                if (!((i0_2) composer).O(n & 1, bl)) {
                    ((i0_2) composer).R();
                    return Unit.INSTANCE;
                }
                // Passes 0 as changed flags, letting the content compare its five inputs itself.
                SearchUi.renderSearchContent(this.primaryAction, this.secondaryAction, this.itemAction, this.closeAction, this.viewItem, composer, 0);
                return Unit.INSTANCE;
            }
            default: {
                ((Integer) object2).intValue();
                // Recomposition entry: forces the changed flags for the restarted group
                n = h_2.J(1);
                // Flags from h_2.J(1) force the restarted group to render again.
                SearchUi.renderSearchContent(this.primaryAction, this.secondaryAction, this.itemAction, this.closeAction, this.viewItem, composer, n);
                return Unit.INSTANCE;
            }
        }
    }
}

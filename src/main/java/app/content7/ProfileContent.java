/*
 * Composable lambda that draws the search content through SearchUi.renderSearchContent, with two
 * two-argument actions, an item action, a close action and a SearchViewItem. The five-argument
 * constructor builds variant 0, the normal entry, which may skip. The six-argument constructor
 * builds variant 1, the restart entry, which always renders.
 */
package app.content7;

import app.store.ComposeHelpers;

import app.search3.SearchViewItem;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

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

    /**
     * The n argument only selects this overload; variant is fixed at 1 whatever value is passed.
     */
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
        int n = this.variant;
        Composer composer = (Composer) object;
        boolean bl = true;
        switch (n) {
            case 0: {
                // The low two bits of the changed flags control skipping: when they equal 2,
                // shouldExecute receives false, and bit 0 is passed on as well. Example: flags 6
                // gives 6 & 3 = 2, so the group may be skipped. Flags 5 gives 1, so shouldExecute
                // receives true.
                n = ((Integer) object2).intValue();
                if ((n & 3) == 2) {
                    bl = false;
                }
                if (!((Composer) composer).shouldExecute(bl, n & 1)) {
                    ((Composer) composer).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                SearchUi.renderSearchContent(this.primaryAction, this.secondaryAction, this.itemAction, this.closeAction, this.viewItem, composer, 0);
                return Unit.INSTANCE;
            }
            default: {
                ((Integer) object2).intValue();
                // Recomposition entry: forces the changed flags for the restarted group
                n = ComposeHelpers.updateChangedFlags(1);
                // Flags from ComposeHelpers.updateChangedFlags(1) force the restarted group to render again.
                SearchUi.renderSearchContent(this.primaryAction, this.secondaryAction, this.itemAction, this.closeAction, this.viewItem, composer, n);
                return Unit.INSTANCE;
            }
        }
    }
}

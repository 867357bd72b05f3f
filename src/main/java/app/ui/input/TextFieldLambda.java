/*
 * Composable callback that calls ContentLists.PlayerMetadata with the Modifier, two strings, the
 * list, four booleans and two function values captured at construction. invoke takes the Composer
 * and an Integer flag argument and returns Unit.
 */
package app.ui.input;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import work.ContentLists;

public final class TextFieldLambda implements Function2 {

    public final Modifier arg0;
    public final String arg1;
    public final String arg2;
    public final List arg3;
    public final boolean arg4;
    public final boolean arg5;
    public final boolean arg6;
    public final boolean arg7;
    public final Function0 arg8;
    public final Function1 arg9;
    /**
     * Base bits for the changed mask; invoke sets the lowest bit before passing them on.
     */
    public final int idx;
    /**
     * Passed unchanged as the last argument of PlayerMetadata.
     */
    public final int lim;

    public TextFieldLambda(Modifier arg0, String arg1, String arg2, List arg3, boolean arg4, boolean arg5, boolean arg6, boolean arg7, Function0 arg8, Function1 arg9, int idx, int lim) {
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.arg6 = arg6;
        this.arg7 = arg7;
        this.arg8 = arg8;
        this.arg9 = arg9;
        this.idx = idx;
        this.lim = lim;
    }

    @Override
    public final Object invoke(Object _composer, Object _flags) {
        Composer composer = (Composer) _composer;
        ((Integer) _flags).getClass();
        // The flags argument is only null-checked. idx | 1 sets bit 0 before
        // ComposeHelpers.updateChangedFlags adjusts the value, so idx 6 gives 7 and idx 7 stays 7.
        int changed = ComposeHelpers.updateChangedFlags(idx | 1);
        ContentLists.PlayerMetadata(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, composer, changed, lim);
        return Unit.INSTANCE;
    }
}

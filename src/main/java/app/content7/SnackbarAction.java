/*
 * Binds an int id and a String label to a two-argument callback so they can be fired later as a
 * no-argument action.
 */
package app.content7;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SnackbarAction implements Function0 {
    public final Function2 callback;
    public final int id;
    public final String label;

    public SnackbarAction(int n, String string, Function2 function2) {
        this.callback = function2;
        this.id = n;
        this.label = string;
    }

    /**
     * The id is boxed to Integer and passed first and the label second; the callback's own result
     * is dropped and Unit is returned.
     */
    @Override
    public final Object invoke() {
        Function2 function2 = this.callback;
        Integer n = this.id;
        String string = this.label;
        function2.invoke(n, string);
        return Unit.INSTANCE;
    }
}

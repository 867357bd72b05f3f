/*
 * Defers a call of a one-argument callback with a captured MyLibrarySeriesViewItem, exposed as a
 * no-argument Kotlin function that returns Unit.
 */
package app.mylibrary.ui;

import app.mylibrary.MyLibrarySeriesViewItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ValueForwardAction implements Function0 {
    public final int index;
    public final Function1 callback;
    public final MyLibrarySeriesViewItem value;

    public ValueForwardAction(Function1 callback, MyLibrarySeriesViewItem myLibrarySeriesViewItem, int i) {
        this.index = i;
        this.callback = callback;
        this.value = myLibrarySeriesViewItem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches run the same call, so any index, including 0 and negatives, passes the
        // captured item to callback.
        switch (this.index) {
            case 0:
                this.callback.invoke(this.value);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.value);
                return Unit.INSTANCE;
        }
    }
}

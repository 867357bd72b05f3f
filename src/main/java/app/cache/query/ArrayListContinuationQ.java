/*
 * Keeps WidgetTabDao.removeAll's receiver, an ArrayList of items, the resume result and a label
 * across suspension, and re-enters removeAll with a null argument and this frame when resumed.
 */
package app.cache.query;

import java.util.ArrayList;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ArrayListContinuationQ extends ContinuationImpl {
    public WidgetTabDao cursor;
    public ArrayList items;
    public Object result;
    public int label;
    public final WidgetTabDao outer;

    public ArrayListContinuationQ(WidgetTabDao outer, ContinuationImpl continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets bit 31 of label, making it negative, while keeping the lower bits.
        label |= 0x80000000;
        return WidgetTabDao.removeAll(this.outer, null, this);
    }
}

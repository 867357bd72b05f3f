package app.cache.query;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspend state for WidgetItemDao.deleteWidgetsForTabs, holding receiver and items across suspension.
 */
public final class ValueContinuation extends ContinuationImpl {
    public WidgetItemDao cursor;
    public List items;
    public Object result;
    public int label;

    public final WidgetItemDao outer;

    public ValueContinuation(WidgetItemDao outer, ContinuationImpl continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags a resume so deleteWidgetsForTabs continues at the stored label with this frame.
        label |= 0x80000000;
        return this.outer.deleteWidgetsForTabs(null, this);
    }
}

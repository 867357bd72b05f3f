/*
 * Keeps WidgetTabDao.replaceTab's state across suspension: the receiver, a key and a title string,
 * a PrileRaEntity, the resume result and a label. When resumed it re-enters replaceTab with two
 * null arguments and this frame.
 */
package app.cache.query;

import app.entity.PrileRaEntity;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class KeyedContinuation extends ContinuationImpl {
    public WidgetTabDao cursor;
    public String key;
    public String title;
    public PrileRaEntity state;
    public Object result;
    public int label;
    public final WidgetTabDao outer;

    public KeyedContinuation(WidgetTabDao outer, ContinuationImpl continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with 0x80000000 sets only bit 31 of label.
        label |= 0x80000000;
        return WidgetTabDao.replaceTab(this.outer, null, null, this);
    }
}

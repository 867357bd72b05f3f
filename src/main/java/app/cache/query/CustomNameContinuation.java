/*
 * Continuation for CustomNameDao.updateCustomNamesImpl. On resume it keeps the delivered value,
 * flags the label and calls updateCustomNamesImpl again with itself and the DAO it was built with.
 */
package app.cache.query;

import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CustomNameContinuation extends ContinuationImpl {
    public CustomNameDao instance;
    public ArrayList items;
    public Object result;
    public int label;
    public final CustomNameDao dao;

    public CustomNameContinuation(CustomNameDao customNameDao, ContinuationImpl continuation) {
        super(continuation);
        this.dao = customNameDao;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Flags the call as resumed for the suspend state machine.
        this.label |= 0x80000000;
        // Passes a null list and this object back in, and returns whatever updateCustomNamesImpl
        // returns, unchanged.
        return CustomNameDao.updateCustomNamesImpl(this.dao, null, this);
    }
}

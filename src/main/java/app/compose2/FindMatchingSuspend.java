/*
 * Suspend lambda that searches the newest snapshot of a ListHolder for the first Entry whose id
 * equals the expected id under Equality.equal. It returns that entry, or null when none matches.
 * It never suspends: invoke builds a fresh copy through create, which stores the holder in source,
 * and runs the body at once.
 */
package app.compose2;

import kotlin.ResultKt;
import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import lambdas.BaseLambda;

import pointer.Entry;
import pointer.Equality;
import pointer.ListHolder;

public final class FindMatchingSuspend extends BaseLambda implements kotlin.jvm.functions.Function2 {

    public Object source;
    public final Listener expectedId;

    public FindMatchingSuspend(Listener channelId, Continuation continuation) {
        super(2, continuation);
        this.expectedId = channelId;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FindMatchingSuspend findMatchingSuspend = new FindMatchingSuspend(this.expectedId, continuation);
        findMatchingSuspend.source = obj;
        return findMatchingSuspend;
    }

    @Override
    public final Object invoke(Object holder, Object continuation) {
        return ((FindMatchingSuspend) create((ListHolder) holder,
                (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ListHolder listHolder = (ListHolder) this.source;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failed Result, before any search takes place.
        ResultKt.throwOnFailure(obj);
        List list = listHolder.latest.snapshot.items;
        int size = list.size();
        // Scans in list order, so with duplicate ids the earliest entry wins. An empty list yields
        // null.
        for (int i = 0; i < size; i++) {
            Object candidate = list.get(i);
            if (Equality.equal(((Entry) candidate).id, expectedId.id)) {
                Object match = candidate;
                return match;
            }
        }
        return null;
    }
}

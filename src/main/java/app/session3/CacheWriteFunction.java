/*
 * Runs a coroutine body that writes one string into a CompletionScreenItem's cache, taking a
 * CoroutineScope as its first argument. All four mode values behave the same way. create copies
 * the item and value onto a fresh instance bound to the new continuation, invoke builds that
 * instance and runs its body at once, and invokeSuspend performs the write. The body has no
 * suspension point, so invoke returns Unit only after the write has finished.
 */
package app.session3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import nx.SuspendLambda;
import r00.CoroutineScope;

public final class CacheWriteFunction extends SuspendLambda implements Function2 {

    /**
     * Selects a switch branch in each method. Because every branch does the same write, mode only
     * affects which mode value a copy receives.
     */
    public final int mode;
    public final CompletionScreenItem item;
    public final String value;

    public CacheWriteFunction(CompletionScreenItem completionScreenItem, String str, Continuation<?> continuation, int i_1) {
        // An arity of 2 matches Function2, which takes a scope and a continuation.
        super(2, continuation);
        this.mode = i_1;
        this.item = completionScreenItem;
        this.value = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        switch (this.mode) {
            case 0:
                String str = this.value;
                CacheWriteFunction cacheWriteFunction = new CacheWriteFunction(this.item, str, continuation, 0);
                return cacheWriteFunction;
            case 1:
                String str2 = this.value;
                CacheWriteFunction cacheWriteFunction2 = new CacheWriteFunction(this.item, str2, continuation, 1);
                return cacheWriteFunction2;
            case 2:
                String str3 = this.value;
                CacheWriteFunction cacheWriteFunction3 = new CacheWriteFunction(this.item, str3, continuation, 2);
                return cacheWriteFunction3;
            default:
                String str4 = this.value;
                CacheWriteFunction cacheWriteFunction4 = new CacheWriteFunction(this.item, str4, continuation, 3);
                return cacheWriteFunction4;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                CoroutineScope coroutineScope = (CoroutineScope) obj;
                Continuation<?> continuation = (Continuation) obj2;
                // Each invoke call runs a new copy, so the instance invoke is called on never runs
                // its own body.
                CacheWriteFunction cacheWriteFunction = (CacheWriteFunction) create(coroutineScope, continuation);
                Unit unit = Unit.a;
                // The result of invokeSuspend is discarded and Unit is returned, since the body
                // always completes without suspending.
                cacheWriteFunction.invokeSuspend(unit);
                return unit;
            case 1:
                CoroutineScope coroutineScope2 = (CoroutineScope) obj;
                Continuation<?> continuation2 = (Continuation) obj2;
                CacheWriteFunction cacheWriteFunction2 = (CacheWriteFunction) create(coroutineScope2, continuation2);
                Unit unit2 = Unit.a;
                cacheWriteFunction2.invokeSuspend(unit2);
                return unit2;
            case 2:
                CoroutineScope coroutineScope3 = (CoroutineScope) obj;
                Continuation<?> continuation3 = (Continuation) obj2;
                CacheWriteFunction cacheWriteFunction3 = (CacheWriteFunction) create(coroutineScope3, continuation3);
                Unit unit3 = Unit.a;
                cacheWriteFunction3.invokeSuspend(unit3);
                return unit3;
            default:
                CoroutineScope coroutineScope4 = (CoroutineScope) obj;
                Continuation<?> continuation4 = (Continuation) obj2;
                CacheWriteFunction cacheWriteFunction4 = (CacheWriteFunction) create(coroutineScope4, continuation4);
                Unit unit4 = Unit.a;
                cacheWriteFunction4.invokeSuspend(unit4);
                return unit4;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.mode) {
            case 0:
                com.bumptech.glide.e_2.O(obj);
                // An exception thrown by write propagates out of invokeSuspend and then out of
                // invoke.
                this.item.cache.write(this.value);
                return Unit.a;
            case 1:
                com.bumptech.glide.e_2.O(obj);
                this.item.cache.write(this.value);
                return Unit.a;
            case 2:
                com.bumptech.glide.e_2.O(obj);
                this.item.cache.write(this.value);
                return Unit.a;
            default:
                com.bumptech.glide.e_2.O(obj);
                this.item.cache.write(this.value);
                return Unit.a;
        }
    }
}

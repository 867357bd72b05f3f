/*
 * A three-argument suspend function: invoke takes two lists and a continuation, builds a fresh
 * instance holding them and runs its body at once. That body returns groupChildren's result for
 * the two lists. The arity field selects a branch in both methods, but the two branches do the
 * same work.
 */
package app.cache.query;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

// Suspend lambda taking two lists; every variant groups them through ProgramRepository.groupChildren.
public final class MergeListsLambda extends SuspendLambda implements Function3 {

    public final int arity;

    public final ProgramRepository merger; // outer ProgramRepository reference
    public MergeListsLambda(ProgramRepository merger, Continuation continuation, int arity) {
        super(3, continuation);
        this.arity = arity;
        this.merger = merger;
    }


    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // A new instance is built for each call so that the lists live in that instance's fields;
        // the receiving instance's left and right fields are left untouched.
        if(arity == 0 ){
            List leftItems = (List)p1;
            List rightItems = (List)p2;
            Continuation continuation = (Continuation)p3;

            MergeListsLambda lambda = new MergeListsLambda(merger, continuation, 0);
            lambda.left = leftItems;
            lambda.right = rightItems;
            return lambda.invokeSuspend(Unit.INSTANCE);
        }else{
            List leftItems = (List)p1;
            List rightItems = (List)p2;
            Continuation continuation = (Continuation)p3;
            MergeListsLambda lambda = new MergeListsLambda(merger, continuation, 1);
            lambda.left = leftItems;
            lambda.right = rightItems;
            return lambda.invokeSuspend(Unit.INSTANCE);
        }

    }

    public List left;
    public List right;

    @Override
    public final Object invokeSuspend(Object $result) {
        Object value;
        switch(arity){
            case 0:
                List leftList = left;
                List rightList = right;
                value = CoroutineSingletons.COROUTINE_SUSPENDED;

                com.bumptech.glide.e_2.O($result);
                // getClass() throws NullPointerException if merger is null, so a null outer
                // reference fails here before any grouping.
                merger.getClass();
                // The value returned is whatever groupChildren gives; the body has no suspension
                // point of its own.
                value = ProgramRepository.groupChildren(leftList, rightList);
                return value;
            default:
                leftList = left;
                rightList = right;
                value = CoroutineSingletons.COROUTINE_SUSPENDED;

                com.bumptech.glide.e_2.O($result);
                merger.getClass();
                value = ProgramRepository.groupChildren(leftList, rightList);
                return value;
        }
    }
}

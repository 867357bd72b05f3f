package app.signin;

import app.functions4.LambdaDispatcher;

import r1.c_2;

/**
 * Two prebuilt composable lambdas held once so their instances stay stable across recompositions.
 */
public abstract class SignInTransitions {
    public static final c_2 FIRST_TRANSITION;
    public static final c_2 SECOND_TRANSITION;

    static {
        LambdaDispatcher lambdaDispatcher = new LambdaDispatcher(3);
        FIRST_TRANSITION = new c_2(lambdaDispatcher, false, -520618680);
        LambdaDispatcher lambdaDispatcher2 = new LambdaDispatcher(4);
        SECOND_TRANSITION = new c_2(lambdaDispatcher2, false, -1458167534);
    }
}

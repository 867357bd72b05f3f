/*
 * Creates two composable lambdas once when the class loads and shares them as constants. Each
 * wraps its own LambdaDispatcher, built with 3 or 4, together with a fixed key.
 */
package app.signin;

import androidx.compose.runtime.internal.ComposableLambda;
import app.functions4.LambdaDispatcher;


public abstract class SignInTransitions {
    public static final ComposableLambda FIRST_TRANSITION;
    public static final ComposableLambda SECOND_TRANSITION;

    static {
        LambdaDispatcher lambdaDispatcher = new LambdaDispatcher(3);
        FIRST_TRANSITION = new c_2(lambdaDispatcher, false, -520618680);
        LambdaDispatcher lambdaDispatcher2 = new LambdaDispatcher(4);
        SECOND_TRANSITION = new c_2(lambdaDispatcher2, false, -1458167534);
    }
}

/*
 * Holds two composable lambdas built once when the class loads. Each wraps a StyleLambda created
 * with a different argument, 11 or 12, alongside a fixed integer, and is exposed as a shared
 * constant.
 */
package app.screens;

import app.lambda.ComposableLambda;
import app.styles.StyleLambda;

public abstract class Styles {
    public static final ComposableLambda primaryContent;

    public static final ComposableLambda secondaryContent;

    static {
        StyleLambda styleLambda = new StyleLambda(11);
        primaryContent = new ComposableLambda(styleLambda, false, -2101999427);
        StyleLambda styleLambda2 = new StyleLambda(12);
        secondaryContent = new ComposableLambda(styleLambda2, false, 874986803);
    }
}

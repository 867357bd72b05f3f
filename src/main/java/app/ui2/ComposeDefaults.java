package app.ui2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Shared default composable holder, built once when the class loads.
 */
public abstract class ComposeDefaults {
   public static final r1.c_2 DEFAULT_STYLE = new ComposableLambdaKt.composableLambdaInstance(-1930625681, false, ComposeLambdas.defaultStyle);
}

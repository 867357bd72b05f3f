/*
 * Holds one composable lambda instance wrapping ComposeLambdas.defaultStyle. It is created once
 * when the class loads, with a fixed integer key.
 */
package app.ui2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposeDefaults {
   public static final ComposableLambda DEFAULT_STYLE = ComposableLambdaKt.composableLambdaInstance(-1930625681, false, ComposeLambdas.defaultStyle);
}

package app.ui2;

/**
 * Shared default composable holder, built once when the class loads.
 */
public abstract class ComposeDefaults {
   public static final r1.c_2 DEFAULT_STYLE = new r1.c_2(ComposeLambdas.defaultStyle, false, -1930625681);
}

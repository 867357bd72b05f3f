/*
 * Two calling modes: by parameter name or by argument position.
 */
package app.reflect3;

public enum CallMode {
   CALL_BY_NAME,
   POSITIONAL_CALL
}

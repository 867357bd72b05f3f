/*
 * An abstract base with no members, extended by the CaldeLix day and part completion events.
 */
package caldelix;

public abstract class CaldeLixEvent {
}

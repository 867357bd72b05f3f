/*
 * Implements Callback without adding any members.
 */
package app.insets;

import callback.Callback;

public final class NoOpListener implements Callback {
}

/*
 * Listener implementation that declares no members of its own.
 */
package app.listeners;

import app.contracts.Listener;

public final class NoOpListener implements Listener {
}

/*
 * Abstract base that makes settings destinations Commands, declaring nothing itself.
 */
package app.garrafen;

import app.flow3.Command;

public abstract class GarraFenSettingsDestination implements Command {
}

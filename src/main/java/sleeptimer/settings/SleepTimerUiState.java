/*
 * The abstract base for sleep timer UI states, usable as composable content.
 */
package sleeptimer.settings;

import app.flow3.ComposableContent;

public abstract class SleepTimerUiState implements ComposableContent {
}

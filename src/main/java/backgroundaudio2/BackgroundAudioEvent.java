/*
 * Base type for the event classes; it declares nothing beyond ComposableContent.
 */
package backgroundaudio2;

import app.flow3.ComposableContent;

public abstract class BackgroundAudioEvent implements ComposableContent {
}

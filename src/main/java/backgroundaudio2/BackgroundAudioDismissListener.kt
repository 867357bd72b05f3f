package backgroundaudio2

import app.flow3.Navigator

/**
 * Any DefinitionLambda event only calls the dismiss callback; the event's contents are ignored.
 */
class BackgroundAudioDismissListener(
    private val onDismissDialog: () -> Unit
) : Navigator<DefinitionLambda> {
    override fun navigate(event: DefinitionLambda) {
        when (event) {
            is DefinitionLambda -> onDismissDialog()
        }
    }
}

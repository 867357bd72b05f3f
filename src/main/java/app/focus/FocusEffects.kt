package app.focus

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import kotlinx.coroutines.delay

/**
 * Gives the field of focusRequester the focus after delayMillis.
 */
@Composable
fun RequestFocusEffect(focusRequester: FocusRequester, delayMillis: Long) {
    LaunchedEffect(focusRequester) {
        delay(delayMillis)
        focusRequester.requestFocus()
    }
}

/**
 * Hides the soft keyboard when the screen that shows this leaves the composition.
 */
@Composable
fun KeyboardDismissEffect() {
    val keyboardController = LocalSoftwareKeyboardController.current
    DisposableEffect(keyboardController) {
        onDispose { keyboardController?.hide() }
    }
}

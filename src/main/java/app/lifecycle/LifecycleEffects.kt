package app.lifecycle

import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect

/** Calls each callback when the composition's lifecycle owner reaches that event, for as long as it is composed. */
@Composable
fun LifecycleEffects(
    onStart: () -> Unit = {},
    onResume: () -> Unit = {},
    onPause: () -> Unit = {},
    onStop: () -> Unit = {},
) {
    LifecycleEventEffect(Lifecycle.Event.ON_START) { onStart() }
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { onResume() }
    LifecycleEventEffect(Lifecycle.Event.ON_PAUSE) { onPause() }
    LifecycleEventEffect(Lifecycle.Event.ON_STOP) { onStop() }
}

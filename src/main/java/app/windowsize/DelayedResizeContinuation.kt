package app.windowsize

internal suspend fun kotlinx.coroutines.CoroutineScope.delayedResizeContinuation(
    targetSize: Int,
    onStart: () -> Unit,
    animate: Boolean,
    resizer: app.quavevia.continuation.Schedule,
    sizeState: app.store.IntRangeState,
) {
    // Nothing runs when the size already matches, and then onStart is never called.
    if (sizeState.value != targetSize) {
        onStart()
        // This waits on the current dispatcher before the reset, so onStart takes effect before
        // the resizer moves.
        app.store.ComposeHelpers.dispatcherFor(kotlin.coroutines.coroutineContext).awaitOn(app.savedsessions.MultiLambda(2))
        // reset the resizer, animated or at once, before storing the new size
        if (animate) resizer.waitFrames(0) else resizer.snapTo(0, 0)
        sizeState.value = targetSize
    }
}

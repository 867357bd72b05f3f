package app.windowsize

internal suspend fun kotlinx.coroutines.CoroutineScope.resizeContinuation(
    targetWidth: Int,
    targetHeight: Int,
    animate: Boolean,
    resizer: app.quavevia.continuation.Schedule,
    widthState: app.store.IntRangeState,
    heightState: app.store.IntRangeState,
) {
    // Does nothing when both sizes already match, so the resizer is reset only on a real change.
    if (widthState.value != targetWidth || heightState.value != targetHeight) {
        // reset the resizer, animated or at once, before storing the new size
        if (animate) resizer.waitFrames(0) else resizer.snapTo(0, 0)
        // Width is stored before height, so an observer may briefly see the new width with the old
        // height.
        widthState.value = targetWidth
        heightState.value = targetHeight
    }
}

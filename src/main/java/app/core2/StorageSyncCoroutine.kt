package app.core2

/** Runs the content store's suspending sync. */
internal suspend fun ContentStore.syncStorage() {
    // This suspends the caller until sync returns.
    sync()
}

package app.quavevia

import kotlinx.serialization.Serializable

/**
 * What the pinned widgets show: the loading text (also for a signed-out user), the empty-state
 * title when nothing is pinned, or the pinned items.
 */
@Serializable
enum class QuaveViaState {
    Loading,
    Empty,
    Loaded,
}

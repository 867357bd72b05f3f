package app.state

import app.sync.task.AwaitDismissEffect

/**
 * The experience has been dismissed and we are waiting for the effect to complete
 */
data class Dismissing(
    val awaitDismissEffect: AwaitDismissEffect,
): ExperienceRenderState()

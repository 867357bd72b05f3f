package app.widget5

import experience.Experience
import experience.RenderContext

/**
 * Reason indicating that there was no render context.
 *
 * @property experience the affected experience.
 * @property renderContext the [RenderContext] that was looked up.
 */
data class NoRenderContext(
    val experience: Experience,
    val renderContext: RenderContext,
) : CompletionScreenItem()

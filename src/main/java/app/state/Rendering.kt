/*
 * State while a step of an experience is shown; HostContent reads experience and flatStepIndex
 * from it.
 */
package app.state

import app.model.ContentSearchEntity
import app.model.Experience

data class Rendering(
    val experience: Experience,
    val stepContainer: ContentSearchEntity,
    val position: Int,
    val flatStepIndex: Int,
    val metadata: Map<String, Any?>,
): ExperienceRenderState()

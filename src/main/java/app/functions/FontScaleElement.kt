package app.functions

import app.motion.ScaleContextElement

/**
 * Coroutine context element whose scale factor is always 1.
 */
object FontScaleElement : ScaleContextElement {

    /**
     * A fixed factor of 1 means no scaling is applied wherever this element is read.
     */
    override val composeCoroutineContextElement: Float
        get() = 1.0f
}

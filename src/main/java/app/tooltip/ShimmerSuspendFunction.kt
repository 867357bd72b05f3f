/*
 * Coroutine body that asks the owner's renderer to render the owner's render context with both
 * flags set to false.
 */
package app.tooltip

import kotlinx.coroutines.CoroutineScope

class ShimmerSuspendFunction(
    val owner: ShimmerController,
    val variant: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

        // Both branches make the same call, so the variant does not change what is rendered.
        when (variant) {

            0 -> {
                owner.renderer.render(
                    owner.renderContext,
                    false,
                    false
                )

            }
            else -> {
                owner.renderer.render(
                    owner.renderContext,
                    false,
                    false
                )
            }
        }
    }
}

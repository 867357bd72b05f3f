/*
 * Suspend block that, on its first run, maps the progress of a back event and passes the result to
 * owner.animatedProgress.update, then returns Unit once that call has finished.
 */
package app.favorites

import blocks.SuspendBlock
import common.ProgressMapping
import app.backpress.BackEvent2
import resumption.Resumable
import suspension.SuspendState
import tasks.TaskScope

class ComposeSuspendLambda(
    @JvmField val owner: ReauthSystemCallback,
    @JvmField val animationState: BackEvent2,
    completion: Resumable?,
    @JvmField val variant: Int,
) : SuspendBlock(2, completion), Function2<TaskScope, Resumable, Any?> {
    @JvmField
    var label: Int = 0

    /**
     * Owner and animationState carry over into the copy; variant 0 stays 0 and any other variant
     * becomes 1.
     */
    override fun create(value: Any?, completion: Resumable): Resumable =
        when (variant) {
            0 -> ComposeSuspendLambda(owner, animationState, completion, 0)
            else -> ComposeSuspendLambda(owner, animationState, completion, 1)
        }

    override fun invoke(scope: TaskScope, completion: Resumable): Any? =
        (create(scope, completion) as ComposeSuspendLambda).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendState.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                com.bumptech.glide.e_2.O(result)
                // Moves the animated value to the mapped progress of the back event.
                val target = ProgressMapping.instance.map(animationState.progress)
                // label is set to 1 before update, so if update suspends, the resumed call takes
                // branch 1 and returns Unit; any other label throws.
                label = 1
                if (owner.animatedProgress.update(target, this) === suspended) {
                    return suspended
                }
            }
            1 -> com.bumptech.glide.e_2.O(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}

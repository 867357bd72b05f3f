/*
 * Carries four coroutine bodies in one suspend lambda class, with caseIndex choosing the body and
 * arg1 and arg2 as its inputs: animate an OffsetAnimator to a packed offset, scroll a
 * ScrollController, fail a PointerAwaiter's pending continuation after a timeout, or load content
 * and publish a LoadedResult. Each body is a state machine on label. It stores the next label
 * before each suspending call and returns COROUTINE_SUSPENDED if that call suspends. When the
 * coroutine resumes, invokeSuspend is entered again and label picks the branch. invoke always
 * builds a fresh instance through create and starts it with Unit.
 */
package app.actions

import app.animation.OffsetAnimator
import app.continuation.Continuation
import app.coroutines.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import app.functions.SuspendLambda
import app.geometry.PackedOffset
import app.intrinsics.CoroutineSingletons
import app.loader.ContentLoader
import app.loader.LoadResult
import app.loader.LoadedResult
import app.pointer.PointerAwaiter
import app.pointer.TimeoutCancellation
import app.scrolling.ScrollController
import app.tasks.IndexedTask

/**
 * Switches on a label; suspends and resumes based on results.
 */
class DelayedActionLambda : SuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * Resume point: 0 before the first step, then the suspension last entered; any value a body
     * does not expect throws IllegalStateException.
     */
    var label = 0
    /**
     * 0 selects the animator body, 1 the scroller, 2 the pointer timeout, and any other value the
     * content loader.
     */
    val caseIndex: Int
    /**
     * Packed offset for case 0, scroll amount for 1, timeout for 2, and the value handed to
     * ContentLoader.load otherwise.
     */
    val arg2: Long
    /**
     * Cast back to the type its caseIndex expects when the body runs; a mismatched type fails
     * there with ClassCastException.
     */
    val arg1: Any?

    constructor(arg2: Long, awaiter: PointerAwaiter, continuation: Continuation?) : super(2, continuation) {
        // Always builds the pointer-timeout body; its parameters come in a different order from
        // the general constructor.
        caseIndex = 2
        this.arg2 = arg2
        arg1 = awaiter
    }

    constructor(arg1: Any?, arg2: Long, continuation: Continuation?, caseIndex: Int) : super(2, continuation) {
        this.caseIndex = caseIndex
        this.arg1 = arg1
        this.arg2 = arg2
    }

    /**
     * Copies arg1 and arg2 into a new instance bound to completion, so each start has its own
     * label; value is not used. The else branch passes 3, so any caseIndex not matched here
     * becomes 3 in the copy.
     */
    override fun create(value: Any?, completion: Continuation): Continuation {
        when (caseIndex) {
            0 -> {
                return DelayedActionLambda(arg1 as OffsetAnimator, arg2, completion, 0)
            }
            1 -> {
                return DelayedActionLambda(arg1 as ScrollController, arg2, completion, 1)
            }
            2 -> {
                val awaiter = arg1 as PointerAwaiter
                return DelayedActionLambda(arg2, awaiter, completion)
            }
            else -> {
                return DelayedActionLambda(arg1 as ContentLoader, arg2, completion, 3)
            }
        }
    }

    /**
     * p1 is the scope and p2 the caller's continuation; all four branches do the same thing, so
     * the return is whatever the first invokeSuspend step yields.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope
        val completion = p2 as Continuation
        when (caseIndex) {
            0 -> {
                return (create(scope, completion) as DelayedActionLambda).invokeSuspend(Unit)
            }
            1 -> {
                return (create(scope, completion) as DelayedActionLambda).invokeSuspend(Unit)
            }
            2 -> {
                return (create(scope, completion) as DelayedActionLambda).invokeSuspend(Unit)
            }
            else -> {
                return (create(scope, completion) as DelayedActionLambda).invokeSuspend(Unit)
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val current = label
                if (current != 0) {
                    if (current != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    com.bumptech.glide.e_2.O(result)
                } else {
                    com.bumptech.glide.e_2.O(result)
                    val animator = arg1 as OffsetAnimator
                    val offset = PackedOffset(arg2)
                    val spec = HandleDefaults.animationSpec
                    // label is set before the call so that a later resume lands in the label 1
                    // branch, which only returns Unit.
                    label = 1
                    if (OffsetAnimator.animateTo(animator, offset, spec, null, this, 12) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            1 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val current = label
                if (current != 0) {
                    if (current != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    com.bumptech.glide.e_2.O(result)
                } else {
                    com.bumptech.glide.e_2.O(result)
                    val scroller = (arg1 as ScrollController).scroller
                    label = 1
                    if (scroller.scrollBy(arg2, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            2 -> {
                val timeout = arg2
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val current = label
                // Waits out the timeout in two steps, then fails the pending continuation.
                if (current != 0) {
                    if (current != 1) {
                        if (current != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        com.bumptech.glide.e_2.O(result)
                    } else {
                        com.bumptech.glide.e_2.O(result)
                        label = 2
                        if (CoroutineLauncher.delay(8L, this) === suspended) {
                            return suspended
                        }
                    }
                } else {
                    com.bumptech.glide.e_2.O(result)
                    label = 1
                    // Worked example: timeout 500 waits 492, sets label 2, then waits the last 8,
                    // 500 in total. A resume at label 1 runs the second delay, and a resume at
                    // label 2 falls straight through to the failure step.
                    if (CoroutineLauncher.delay(timeout - 8L, this) === suspended) {
                        return suspended
                    }
                    label = 2
                    if (CoroutineLauncher.delay(8L, this) === suspended) {
                        return suspended
                    }
                }
                // Only a continuation still held by the awaiter is failed, with a
                // TimeoutCancellation carrying the original timeout; if it is null, nothing is
                // resumed.
                val continuation = (arg1 as PointerAwaiter).continuation
                if (continuation != null) {
                    continuation.resumeWith(com.bumptech.glide.e_2.x(TimeoutCancellation(timeout)))
                }
                return Unit
            }
            else -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                var value = result
                val current = label
                if (current != 0) {
                    if (current != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    com.bumptech.glide.e_2.O(value)
                } else {
                    com.bumptech.glide.e_2.O(value)
                    val loader = arg1 as ContentLoader
                    label = 1
                    // value holds the load outcome either way: returned directly here, or passed
                    // in as result when the coroutine resumes at label 1.
                    value = ContentLoader.load(loader, arg2, this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                // Nullable cast: a null outcome, or one that is not a LoadedResult, skips the
                // caching and follow-up but is still returned.
                val outcome = value as LoadResult?
                if (outcome is LoadedResult) {
                    val loader = arg1 as ContentLoader
                    // The write happens while holding loader.lock, so it is serialized with any
                    // other code that synchronizes on that lock.
                    synchronized(loader.lock) {
                        loader.lastLoaded = outcome
                    }
                    val owner = arg1 as ContentLoader
                    // The follow-up IndexedTask gets the loader and outcome and is launched in the
                    // loader's own scope, not through this coroutine's continuation.
                    CoroutineLauncher.launch(owner.scope, null, null, IndexedTask(22, owner, outcome, null), 3)
                }
                return outcome
            }
        }
    }

}

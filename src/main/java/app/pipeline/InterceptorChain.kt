/*
 * Runs suspending interceptors over one subject in order; each may call proceed to run the rest,
 * and each may suspend. proceed pushes its caller's continuation on a stack and loops through
 * runInterceptors, so interceptors that finish without suspending run in turn without deeper call
 * frames. Every interceptor receives the one shared InterceptorContinuation. runInterceptors with
 * direct = false hands the final subject or an error to the top waiting continuation via
 * resumeNext. index, subject and the stack are plain fields shared by every step.
 */
package app.pipeline

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineDispatcher

internal class InterceptorChain<TSubject : Any, TContext : Any>(
  initial: TSubject,
  context: TContext,
  private val interceptors: List<suspend PipelineContext<TSubject, TContext>.(TSubject) -> Unit>
) : PipelineContext<TSubject, TContext>(context) {
  internal var index = 0

  internal val continuation = InterceptorContinuation(this)

  override var subject: TSubject = initial

  /**
   * Resets index, and with no interceptors returns the subject at once. Otherwise it fails with
   * "Already started" while any caller is still stacked.
   */
  override suspend fun execute(subject: TSubject): TSubject {
    index = 0
    if (interceptors.size == 0) return subject
    this.subject = subject

    check(continuationIndex < 0) { "Already started" }
    return proceed()
  }

  override suspend fun proceedWith(subject: TSubject): TSubject {
    this.subject = subject
    return proceed()
  }

  override suspend fun proceed(): TSubject {
    // All interceptors are done, for example when the last one calls proceed, so the subject comes
    // back without suspending or pushing.
    if (index == interceptors.size) return subject
    return suspendCoroutineUninterceptedOrReturn { cont ->
      continuations[++continuationIndex] = cont
      if (runInterceptors(direct = true)) {
        check(continuationIndex >= 0) { "No more continuations to resume" }
        continuations[continuationIndex--] = null
        subject
      } else {
        COROUTINE_SUSPENDED
      }
    }
  }

  override val coroutineContext: CoroutineContext
    get() = continuation.context

  /**
   * One slot per interceptor is enough because each push runs at least one interceptor. With three
   * interceptors that each call proceed, at most three are pushed.
   */
  internal val continuations = arrayOfNulls<Continuation<TSubject>>(interceptors.size)
  internal var continuationIndex = -1

  /**
   * Runs the remaining interceptors until one suspends or all are done.
   * Returns true only when called directly and every interceptor has completed;
   * otherwise the root continuation is resumed here and false is returned.
   */
  internal fun runInterceptors(direct: Boolean): Boolean {
    do {
      val currentIndex = index
      if (currentIndex == interceptors.size) {
        if (!direct) {
          resumeNext(Result.success(subject))
          return false
        }
        return true
      }
      // Advanced first, so a proceed made inside this interceptor starts from the next one.
      index = currentIndex + 1
      val interceptor = interceptors[currentIndex]
      val result =
        try {
          @Suppress("UNCHECKED_CAST")
          (interceptor as Function3<PipelineContext<TSubject, TContext>, TSubject, Continuation<Unit>, Any?>)
            .invoke(this, subject, continuation)
        } catch (e: Throwable) {
          // Errors go to the innermost waiting caller and end this loop.
          resumeNext(Result.failure(e))
          return false
        }
    } while (result !== COROUTINE_SUSPENDED)

    return false
  }

  internal fun resumeNext(result: Result<TSubject>) {
    check(continuationIndex >= 0) { "No more continuations to resume" }
    val latestContinuation = continuations[continuationIndex]!!
    continuations[continuationIndex--] = null
    // Resume through the interceptor unless a dispatcher reports that no dispatch is needed
    latestContinuation.context[ContinuationInterceptor]
      .let { if (it is CoroutineDispatcher) it.isDispatchNeeded(latestContinuation.context) else true }
      .let { if (it) latestContinuation.intercepted() else latestContinuation }
      .resumeWith(result)
  }

}

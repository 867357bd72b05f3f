/*
 * Runs one suspend block as a coroutine for three kinds of consumer: completion emitters, value
 * emitters and future completers. For the two emitter kinds, it takes the steps in a fixed order.
 * It builds a context from parentContext, adds the default dispatcher if there is no interceptor,
 * and wraps the emitter in a CoroutineLauncher. It then attaches a cancellable disposable to the
 * emitter, and only after that starts the block. For completers, it starts the block with
 * Builders.async in a scope over parentContext. It also hangs a runnable built from the parent job
 * on the completer's cancellation future.
 */
package app.callback

import app.functions.CompleterLambda
import completion.CompletionEmitter
import coroutines.Builders
import coroutines.ContextCopies
import coroutines.CoroutineStart
import coroutines.Dispatchers
import coroutines.JobKey
import disposal.CancellableDisposable
import disposal.DisposableUtils
import executors.DirectExecutor
import futures.Completer
import futures.FutureResolver
import lambdas.SuspendLambda
import reactive.BackgroundColorMapper
import reactive.ContentLists
import runnables.SwitchRunnable
import single.ValueEmitter
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Coroutine launcher/executor bridge.
 *
 * Runs [block] in a coroutine for emitters and future completers.
 */
class CoroutineBridge(
    val parentContext: CoroutineContext,
    function: Function2<*, *, *>,
    flags: Int
) : BackgroundColorMapper, ContentLists<Any?>, FutureResolver<Any?> {

    val block: SuspendLambda

    init {
        // Flag 2 stands for the default start mode, which is not stored.
        when (flags) {
            2 -> {
                val start = CoroutineStart.DEFAULT
            }
            else -> {}
        }
        // The cast is checked at construction, so a function that is not a SuspendLambda fails
        // here with ClassCastException rather than at subscribe time.
        block = function as SuspendLambda
    }

    override fun subscribe(emitter: CompletionEmitter) {
        // Folds copies of parentContext into an empty context, so each subscription gets its own
        // context built from the parent.
        val context = ContextCopies.foldCopies(EmptyCoroutineContext, parentContext, true)
        val dispatcher = Dispatchers.Default
        // Fall back to the default dispatcher when the context brings no interceptor.
        val coroutineContext = if (context !== dispatcher && context.get(ContinuationInterceptor) == null) context.plus(dispatcher) else context
        // This matches the ValueEmitter path except for the last argument, which is 1 here and 0
        // there.
        val job = CoroutineLauncher(coroutineContext, emitter, 1)
        val cancellable = CoroutineCancellable(job)
        // The disposable is set on the emitter before start, so the emitter already holds it when
        // the block begins running.
        DisposableUtils.set(emitter, CancellableDisposable(cancellable))
        job.start(CoroutineStart.DEFAULT, job, block)
    }

    override fun attachCompleter(completer: Completer<Any?>): Any? {
        val start = CoroutineStart.DEFAULT
        val parentJob = parentContext.get(JobKey)
        val cancelJob = SwitchRunnable(28, parentJob)
        val executor = DirectExecutor.INSTANCE
        val hooks = completer.cancellationFuture
        if (hooks != null) {
            // With the direct executor, the listener runs on whatever thread completes the
            // cancellation future. If the completer has no cancellation future, nothing is
            // registered.
            hooks.addListener(cancelJob, executor)
        }
        // The completer gets the block's outcome through CompleterLambda; this method returns
        // whatever Builders.async returns.
        return Builders.async(Builders.scope(parentContext), null, start, CompleterLambda(block, completer, null), 1)
    }

    /**
     * Takes the same steps as the CompletionEmitter overload, but passes 0 to the launcher.
     */
    override fun subscribe(emitter: ValueEmitter<Any?>) {
        val context = ContextCopies.foldCopies(EmptyCoroutineContext, parentContext, true)
        val dispatcher = Dispatchers.Default
        val coroutineContext = if (context !== dispatcher && context.get(ContinuationInterceptor) == null) context.plus(dispatcher) else context
        val job = CoroutineLauncher(coroutineContext, emitter, 0)
        val cancellable = CoroutineCancellable(job)
        DisposableUtils.set(emitter, CancellableDisposable(cancellable))
        job.start(CoroutineStart.DEFAULT, job, block)
    }
}

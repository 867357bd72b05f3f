/*
 * Implements several single-method interfaces in one class, where each override picks its
 * behaviour by switching on the dispatcherId given at construction. An instance is built with a
 * fixed id and handed to whichever interface expects it. Ids that a method does not list fall to
 * that method's default branch. The id is the only state, and the failure listener and the
 * three-argument apply ignore it.
 */
package app.dispatch9

import android.util.Log
import app.android.context.Event
import app.android.context.EventDispatch
import app.android.context.EventListener
import app.collections.ImmutableArrayList
import app.combine.PairCombiner
import app.completion.PairConstructor
import app.completion.TripleConstructor
import app.components.Handler2
import app.executors.FallbackExecutor
import app.format.DurationFormatter
import app.functions.Combiner
import app.functions.Consumer3
import app.functions.Predicate
import app.layout.BoxAlignment
import app.log.Logger2
import app.media.MediaReader
import app.media.MediaReaderFactory
import app.media.sample.SampleReader
import app.media.stream.FlaggedStreamReader
import app.media.stream.FrameHeaderReader
import app.media.stream.PacketReader
import app.media.stream.SyncWordReader
import app.media.stream.TransportStreamReader
import app.merge.PairMerger
import app.util2.PlaybackPosition
import app.registry.IdentityStore
import app.tasks.FailureListener
import app.work.FallbackResult
import app.work.RetryResult
import com.google.firebase.concurrent.ExecutorsRegistrar
import onboarding.flow.PairFactory

/**
 * An id that matters to one interface still runs the other overrides' default branches, for
 * example id 7 gives onReset in dispatch and FallbackResult in the error apply.
 */
class TaggedDispatcher(
    val dispatcherId: Int, // tag to differentiate implementations
) : MediaReaderFactory, EventDispatch, Combiner, Handler2, Consumer3, Predicate, FailureListener {
    /**
     * Ids 1 to 4 map to start, complete, fail and cancel, with event passed on except for cancel.
     * Every other id, including 0, calls onReset, and completed is not read.
     */
    override fun dispatch(listener: EventListener, event: Event?, completed: Boolean) {
        when (dispatcherId) {
            1 -> listener.onStarted(event)
            2 -> listener.onCompleted(event)
            3 -> listener.onFailed(event)
            4 -> listener.onCancelled()
            else -> listener.onReset()
        }
    }

    /**
     * Ids 11 to 14 retry without logging, and id 20 logs the error and then retries. Any other id
     * logs an info line and returns FallbackResult.
     */
    override fun apply(error: Throwable?): Any? {
        when (dispatcherId) {
            11, 12, 13, 14 -> {
                return RetryResult()
            }
            20 -> {
                Logger2.instance.logError("Worker failed — retrying", error)
                return RetryResult()
            }
        }

        Logger2.instance.logInfo("Retrying update reflections")
        return FallbackResult()
    }

    /**
     * Returns a one-element reader array chosen by id.
     */
    override fun createReaders(): Array<MediaReader> {
        when (dispatcherId) {
            0 -> {
                return arrayOf(FrameReader())
            }
            15 -> {
                return arrayOf(SampleReader())
            }
            22 -> {
                return arrayOf(SyncWordReader())
            }
            23 -> {
                return arrayOf(FrameHeaderReader())
            }
            24 -> {
                return arrayOf(FlaggedStreamReader(0))
            }
            25 -> {
                return arrayOf(PacketReader())
            }
        }

        // Unmatched ids, for example 1, get a TransportStreamReader built from a zero position, an
        // empty alignment and the default formatter.
        val position = PlaybackPosition(0L)
        val alignment = BoxAlignment(ImmutableArrayList.EMPTY, 0)
        val formatter = DurationFormatter.DEFAULT
        return arrayOf(TransportStreamReader(1, 1, formatter, position, alignment))
    }

    /**
     * Ids 7, 8 and 9 return what the matching ExecutorsRegistrar field's get() yields. All other
     * ids return FallbackExecutor.INSTANCE, and container is never read.
     */
    override fun create(container: IdentityStore): Any? {
        when (dispatcherId) {
            7 -> {
                return ExecutorsRegistrar.a_2.get()
            }
            8 -> {
                return ExecutorsRegistrar.c.get()
            }
            9 -> {
                return ExecutorsRegistrar.b.get()
            }
        }

        return FallbackExecutor.INSTANCE
    }

    /**
     * Delegates to TripleConstructor for every id.
     */
    override fun apply(first: Any?, second: Any?, third: Any?): Any? {
        return TripleConstructor.INSTANCE.invoke(first, second, third)
    }

    /**
     * Logs and swallows the failure whatever the id.
     */
    override fun onFailure(exception: Exception) {
        Log.e("FirebaseCrashlytics", "Error fetching settings.", exception)
    }

    /**
     * Ids 6, 16 and 19 pick specific pair builders, and any other id falls back to PairMerger.
     */
    override fun apply(t: Any?, u: Any?): Any? {
        when (dispatcherId) {
            6 -> {
                return PairCombiner.INSTANCE.invoke(t, u)
            }
            16 -> {
                return PairConstructor.INSTANCE.invoke(t, u)
            }
            19 -> {
                return PairFactory.INSTANCE.invoke(t, u)
            }
        }

        return PairMerger.INSTANCE.invoke(t, u)
    }
}

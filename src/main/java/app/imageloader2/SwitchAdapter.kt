/*
 * Bundles reactive callbacks behind one class. The combiner and bi-mapper methods forward their
 * inputs to state or pair factories, the throwable mapper turns a stream error into a fallback
 * value, and the listener method drives player callbacks. The only state is the immutable kind, so
 * an instance takes the same branch on every call. combine3, combine5, combine8 and createParsers
 * ignore it.
 */
package app.imageloader2

import android.graphics.ImageDecoder
import dashboard.StateBuilder
import details.DetailsStateBuilder
import extraction.Parser
import extraction.ParserFactory
import failures.TimedOutException
import formats.FormatParser
import history.HistoryStateFactory
import listing.ListingPairFactory
import listing.ListingStateFactory
import loading.LoadState
import logging.AppLogger
import playback.ListenerEvent
import playererrors.PlayerFailure
import playerevents.PlayerStateListener
import playerobservers.PlaybackObserver
import profile.ProfilePairFactory
import profile.ProfileSettingsPairFactory
import reactive.BiMapper
import reactive.Combiner3
import reactive.Combiner4
import reactive.Combiner5
import reactive.Combiner8
import reactive.Mapper
import search.SearchPairFactory
import sections.SectionStateFactory
import sharing.SharingPairFactory
import timeline.TimelinePairFactory

/** One adapter for several callback interfaces; [kind] selects which body runs. */
class SwitchAdapter(@JvmField val kind: Int) :
    Mapper<Throwable, Any>,
    ListenerEvent<Any?>,
    ParserFactory,
    BiMapper<Any, Any, Any>,
    Combiner4<Any, Any, Any, Any, Any>,
    Combiner8<Any, Any, Any, Any, Any, Any, Any, Any, Any>,
    Combiner3<Any, Any, Any, Any>,
    Combiner5<Any, Any, Any, Any, Any, Any> {

    companion object {
        /**
         * A nullable cast: null passes through, and a non-null value of another type throws
         * ClassCastException.
         */
        @JvmStatic
        fun asImageDecoder(other: Any?): ImageDecoder? = other as ImageDecoder?
    }

    /**
     * Each call returns a new single-element array holding a fresh FormatParser.
     */
    override fun createParsers(): Array<Parser> = arrayOf(FormatParser())

    /**
     * Kinds 5, 7, 9, 12 and 13 pick their own pair factory; any other kind falls back to the
     * timeline pair.
     */
    override fun apply(p0: Any, p1: Any): Any = when (kind) {
        5 -> ProfilePairFactory.invoke(p0, p1)
        7 -> ProfileSettingsPairFactory.invoke(p0, p1)
        9 -> SearchPairFactory.invoke(p0, p1)
        12 -> SharingPairFactory.invoke(p0, p1)
        13 -> ListingPairFactory.invoke(p0, p1)
        else -> TimelinePairFactory.invoke(p0, p1)
    }

    override fun combine8(p0: Any, p1: Any, p2: Any, p3: Any, p4: Any, p5: Any, p6: Any, p7: Any): Any =
        StateBuilder.build(p0, p1, p2, p3, p4, p5, p6, p7)

    /**
     * Only kind 8 builds section state; every other kind builds listing state.
     */
    override fun combine4(p0: Any, p1: Any, p2: Any, p3: Any): Any = when (kind) {
        8 -> SectionStateFactory.invoke(p0, p1, p2, p3)
        else -> ListingStateFactory.invoke(p0, p1, p2, p3)
    }

    /**
     * Kind 0 maps the error to FAILED without logging and kind 6 maps it to false; all other kinds
     * log it first.
     */
    override fun apply(it: Throwable): Any = when (kind) {
        0 -> LoadState.FAILED
        6 -> false
        else -> {
            AppLogger.logError(it)
            LoadState.FAILED
        }
    }

    override fun combine5(p0: Any, p1: Any, p2: Any, p3: Any, p4: Any): Any =
        DetailsStateBuilder.create(p0, p1, p2, p3, p4)

    override fun combine3(p0: Any, p1: Any, p2: Any): Any =
        HistoryStateFactory.invoke(p0, p1, p2)

    override fun invoke(listener: Any?) {
        when (kind) {
            1 -> (listener as PlayerStateListener).onPlayerFailure(
                PlayerFailure(2, TimedOutException("Player release timed out.", 17), 1003)
            )
            2 -> (listener as PlayerStateListener).onStateUpdated()
            // The remaining kinds only require a non-null listener of this type.
            else -> listener as PlaybackObserver
        }
    }
}

/*
 * Applies one small transformation to its argument, chosen by the selector fixed at construction.
 * The transformations include wrapping values in Optionals, character tests for separators and
 * digits, and pulling descriptions out of Optionals. Others log throwables, adjust the playback
 * state inside player modes, and read fields from pairs. Each branch casts its argument to the
 * type it expects, so a mismatched selector and input fails with ClassCastException. Results vary
 * by branch: Optionals, Booleans, Unit, Pairs or mapped values.
 */
package app.navigation4

import app.backgroundaudio3.AudioType
import app.log.Logger2
import app.course.details.MaximizedMode
import app.course.details.MinimizedMode
import app.course.details.PlayerMode
import org.quasania.presentation.playerModeManager.TrackPlaybackState
import app.util.optional.Empty
import app.util.optional.Optional2
import app.util.optional.Success
import kotlin.Unit
import kotlin.Pair

class MappingFunction(val selector: Int) : Function1<Any?, Any?> {

    // Built for selector 11, which always throws when invoked.
    constructor(source: x3.Source) : this(11)

    override fun invoke(p: Any?): Any? {
        when {
            selector == 0 -> {
                val playerMode = p as PlayerMode
                return if (playerMode != null) Success(playerMode) else Empty
            }
            selector == 1 -> {
                val it = p as app.playlist3.ValueHolder
                return it.value
            }
            // Selectors 2 to 7 test characters: hyphen (2 and 3), T in either case (4), colon (5
            // and 6) and an ASCII digit (7). For example, '5' matches only selector 7.
            selector == 2 -> {
                val it = p as Char
                return it == '-'
            }
            selector == 3 -> {
                val it = p as Char
                return it == '-'
            }
            selector == 4 -> {
                val it = p as Char
                return it == 'T' || it == 't'
            }
            selector == 5 -> {
                val it = p as Char
                return it == ':'
            }
            selector == 6 -> {
                val it = p as Char
                return it == ':'
            }
            selector == 7 -> {
                val it = p as Char
                return it in '0'..'9'
            }
            // Selector 8 only checks the argument's type and returns Unit.
            selector == 8 -> {
                p as o10.ReceiverScope
                return Unit
            }
            // Selectors 9 and 10 return Success of the description, or Empty when the Optional is
            // empty or has no description. Selector 9 also returns Empty when the Optional holds
            // some other type.
            selector == 9 -> {
                val it = p as Optional2<*>
                val description = (it.getOrNull() as? app.bookmark2.CourseItem)?.courseModel?.description
                return if (description != null) Success(description) else Empty
            }
            selector == 10 -> {
                val it = p as Optional2<*>
                val description = (it.getOrNull() as course2.ContentDetails?)?.description
                return if (description != null) Success(description) else Empty
            }
            selector == 11 -> throw m6.CommonHelpers.exceptionFor(p)
            selector == 12 -> {
                val it = p as Optional2<*>
                return it.get() as app.quotes.QuoteModel?
            }
            selector == 13 -> {
                // Selectors 13 to 15, 19, 21, 22 and 25 to 27 all log the throwable through
                // Logger2.errorThrowable and return Unit.
                val it = p as Throwable
                Logger2.errorThrowable(it)
                return Unit
            }
            selector == 14 -> {
                val it = p as Throwable
                Logger2.errorThrowable(it)
                return Unit
            }
            selector == 15 -> {
                val it = p as Throwable
                Logger2.errorThrowable(it)
                return Unit
            }
            selector == 16 -> {
                val viewItem = p as share.ShareGuestPassViewItem
                return share.ShareGuestPassLoaded(viewItem)
            }
            selector == 17 -> {
                // Only maximized and minimized modes are rebuilt, and they require a non-null
                // playbackState. Any other mode is returned as it came in.
                var it = p as PlayerMode
                if (it is MaximizedMode || it is MinimizedMode) {
                    val playerState: TrackPlaybackState = it.playbackState!!
                    val hasRemoteSettings = playerState.getNextRemotePlaylistIndex() != null

                    val hasAutoRewind =
                        playerState.playerSettings.autoplay && playerState.trackCount() > 1

                    val dailyDetails = playerState.dailyDetails

                    // skipDetails is true when there is a next remote playlist index, when
                    // autoplay is on with more than one track, or when the session is daily with
                    // no other tracks. Because && binds tighter than ||, the daily check counts as
                    // a single term, so autoplay with 3 tracks sets the flag on its own.
                    val detailsSessionFlow = hasRemoteSettings ||
                            hasAutoRewind ||
                            dailyDetails.isDaily &&
                            !playerState.hasOtherTracks()

                    val newPlayerState = playerState.copy(skipDetails = detailsSessionFlow)

                    // A plain Track that isn't daily, with neither the self timer nor an extended
                    // session active, has its playlist tracks replaced by k0_2.a. All other states
                    // keep their tracks.
                    val resultState = if (playerState.audioType == AudioType.Track &&
                        !dailyDetails.isDaily &&
                        !playerState.selfTimerDetails.isEnabled &&
                        !playerState.extendedSessionDetails.isActive
                    ) {
                        newPlayerState.copy(playlistTracks = kotlin.collections.k0_2.a)
                    } else {
                        newPlayerState
                    }

                    // The mode type is kept and only its state is replaced.
                    when (it) {
                        is MaximizedMode -> it = MaximizedMode(resultState)
                        is MinimizedMode -> it = MinimizedMode(resultState)
                    }

                }
                return it
            }
            selector == 18 -> {
                val it = p as app.models.SelectedOutput
                return it.isChanged
            }
            selector == 19 -> {
                val it = p as Throwable
                Logger2.errorThrowable(it)
                return Unit
            }
            selector == 20 -> {
                p as Unit
                Logger2.debug("Saved PlayerStateModel after playback settings changed")
                return Unit
            }
            selector == 21 -> {
                val it = p as Throwable
                Logger2.errorThrowable(it)
                return Unit
            }
            selector == 22 -> {
                val it = p as Throwable
                Logger2.errorThrowable(it)
                return Unit
            }
            // Selector 23 negates the pair's Boolean second value. Selector 24 ignores the second
            // value and splits the first, a SettingsValues, into a Pair of primary and secondary.
            selector == 23 -> {
                val it = p as Pair<Any?, Boolean>
                return !it.second
            }
            selector == 24 -> {
                val it = p as Pair<*, *>
                val values = it.first as app.playback2.SettingsValues
                return Pair(values.primary, values.secondary)
            }
            selector == 25 -> {
                val it = p as Throwable
                Logger2.errorThrowable(it)
                return Unit
            }
            selector == 26 -> {
                val it = p as Throwable
                Logger2.errorThrowable(it)
                return Unit
            }
            selector == 27 -> {
                val it = p as Throwable
                Logger2.errorThrowable(it)
                return Unit
            }
            selector == 28 -> {
                val it = p as Boolean
                return it
            }
            else -> {
                // Any selector not listed, including negatives and values above 28, logs at debug
                // level with the sync message instead of through errorThrowable.
                val throwable = p as Throwable
                Logger2.debugWithThrowable(
                    "Error syncing remote settings with local settings",
                    throwable,
                )
                return Unit
            }
        }
    }
}

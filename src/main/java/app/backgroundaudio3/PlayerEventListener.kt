/*
 * Handles player events in U and switches on type: 0 casts target to PlaylistPlayer, 1 casts it to
 * PlaybackStateHolder, and any other value casts it to tf_2 and calls a() on four of its fields
 * after casting them. If a target's class does not match its type, the cast throws
 * ClassCastException on every call.
 */
package app.backgroundaudio3

import app.playback.PlaybackStateHolder
import app.playback.PlaybackStatus

import com.google.android.gms.internal.measurement.tf_2

import l8.b1_2
import l8.l0_2
import l8.y0_2
import l8.z0_2

import app.util2.w_2
import app.util2.x_2
import app.util2.y_2
import app.util2.z_2

class PlayerEventListener(
    val type: Int,
    val target: Any?,
) : z0_2 {

    override fun U(player: b1_2, events: y0_2) {
        when (type) {
            0 -> {
                val owner = target as PlaylistPlayer
                val mediaItems = owner.mediaItems

                // Forward the metadata of the selected playlist item to the listeners
                if (events.a(1) && !events.a(14) && mediaItems.isNotEmpty()) {
                    val metadata = mediaItems.getOrNull(player.F0())?.d
                    if (metadata != null) {
                        for (listener in owner.listeners) {
                            listener.F(metadata)
                        }
                    }
                }

                // Keep the index of the current item within the playlist in sync
                if ((events.a(11) || events.a(1) || events.a(0)) && !player.M0().p()) {
                    // itemCounter is reset to 0 only when the old currentIndex differs from F0(),
                    // and this check happens before currentIndex is reassigned.
                    if (owner.currentIndex != player.F0()) {
                        owner.itemCounter = 0
                    }
                    // With no matching entry, indexOfFirst gives -1. If h1() is null, only an
                    // entry whose a is null can match.
                    owner.currentIndex = mediaItems.indexOfFirst { player.h1()?.a == it.a }
                }
            }
            1 -> {
                val holder = target as PlaybackStateHolder

                if (events.a(5) || events.a(4) || events.a(1)) {
                    val playbackStatus = holder.playbackStatus
                    val status = PlaybackStatus(
                        state = player.f(),
                        isPlaying = player.z(),
                        duration = player.duration,
                        mediaId = player.h1()?.a ?: "",
                    )
                    playbackStatus.m(null, status)
                }

                if (events.a(14) || events.a(1) || events.a(5)) {
                    val switcher = holder.playerSwitcher
                    val currentMediaItem = holder.currentMediaItem
                    // A null h1() is replaced by l0_2.g, so a missing item and l0_2.g both take
                    // the NO_ITEM branch.
                    val item = player.h1() ?: l0_2.g

                    if (item == l0_2.g) {
                        currentMediaItem.l(PlaybackStatus.NO_ITEM)
                    } else {
                        val index = player.F0()
                        val info = switcher.switchingPlayerInfo
                        // The item is refreshed when no switch is in progress or when the switch
                        // targets this index. The return below leaves U early, skipping the
                        // isSwitching reset, if no playlist entry shares the item's a.
                        if (!info.isSwitching || info.targetIndex == index) {
                            val playlistItem = holder.playlist.firstOrNull { it.a == item.a } ?: return

                            // Rebuild the current item with the playlist item's metadata
                            val builder = item.a()
                            builder.k = playlistItem.d
                            builder.e = playlistItem.e.a()
                            val updatedItem = builder.a()
                            currentMediaItem.m(null, updatedItem)

                            switcher.switchingPlayerInfo = switcher.switchingPlayerInfo.copy(isSwitching = false)
                        }
                    }
                }
            }
            else -> {
                val owner = target as tf_2
                (owner.h as w_2).a()
                (owner.i as x_2).a()
                (owner.j as y_2).a()
                (owner.k as z_2).a()
            }
        }
    }
}

/*
 * Holds a playlist's name, id, client id, type and track count, and is passed between Android
 * components as a Parcelable. The secondary constructors reduce three different playlist models to
 * these five fields. The properties getter turns the fields into an analytics property map.
 * writeToParcel and CREATOR must write and read the same five values in the same order.
 */
package org.quasania.android.analytics.model

import android.os.Parcel
import android.os.Parcelable
import contentinfo.AccessScope
import contentinfo.ContentItem
import app.playlist.model.PlaylistViewItem
import org.quasania.presentation.playerModeManager.TrackPlaybackState

data class PlaylistDetails(
    val name: String,
    val id: String,
    val clientId: String?,
    val type: PlaylistType,
    val trackCount: Int
) : Parcelable {

    enum class PlaylistType(val id: String) {
        User("user"),
        Internal("waking_up");

        companion object {
            /**
             * Compares the input with each constant's name, not its id field, ignoring case:
             * "internal" gives Internal, while "waking_up" matches no name and gives User.
             */
            fun fromId(id: String): PlaylistType {
                return entries.firstOrNull { it.name.lowercase() == id.lowercase() }
                    ?: User
            }
        }
    }

    /**
     * Secondary constructor for [ContentItem] (the playlist model)
     */
    constructor(playlistModel: ContentItem) : this(
        playlistModel.name,
        playlistModel.id,
        playlistModel.clientId,
        if (playlistModel.accessScope == AccessScope.Internal) PlaylistType.Internal else PlaylistType.User,
        playlistModel.tracks.size
    )

    /**
     * Secondary constructor for [PlaylistViewItem]
     */
    constructor(playlistViewItem: PlaylistViewItem) : this(
        playlistViewItem.landerInfoViewItem.title,
        playlistViewItem.playlistId,
        playlistViewItem.clientId,
        if (playlistViewItem.isWakingUpPlaylist) PlaylistType.Internal else PlaylistType.User,
        playlistViewItem.sessions.size
    )

    /**
     * Secondary constructor for [TrackPlaybackState]
     */
    constructor(trackPlaybackState: TrackPlaybackState) : this(
        trackPlaybackState.playlistDetails.name,
        trackPlaybackState.playlistDetails.id,
        trackPlaybackState.playlistDetails.clientId,
        PlaylistType.fromId(trackPlaybackState.playlistDetails.type),
        trackPlaybackState.playlistDetails.trackCount
    )

    /**
     * Builds a new map on every read. A null clientId is reported as "no_client_id", and
     * playlist_type uses the enum's id, for example "waking_up" for Internal.
     */
    val properties: Map<String, Any>
        get() = mutableMapOf<String, Any>().apply {
            put("playlist_name", this@PlaylistDetails.name)
            put("playlist_hash", this@PlaylistDetails.id)
            put("playlist_client_id", this@PlaylistDetails.clientId ?: "no_client_id")
            put("track_count", this@PlaylistDetails.trackCount)
            put("playlist_type", this@PlaylistDetails.type.id)
        }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(id)
        parcel.writeString(clientId)
        // Writes the constant's name, which createFromParcel reads back with valueOf.
        parcel.writeString(type.name)
        parcel.writeInt(trackCount)
    }

    companion object CREATOR : Parcelable.Creator<PlaylistDetails> {
        override fun createFromParcel(parcel: Parcel): PlaylistDetails {
            // Reads in the same order as writeToParcel. Name, id and type must be non-null or the
            // !! throws, while clientId may stay null.
            return PlaylistDetails(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                PlaylistType.valueOf(parcel.readString()!!),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PlaylistDetails?> {
            return arrayOfNulls(size)
        }
    }
}

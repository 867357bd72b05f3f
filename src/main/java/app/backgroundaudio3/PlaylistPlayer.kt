package app.backgroundaudio3

import android.os.Looper
import android.view.SurfaceHolder
import androidx.media3.common.AudioAttributes
import androidx.media3.common.DeviceInfo
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.CueGroup
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import java.util.ArrayDeque
import media.IdentityStorageProvider
import org.quasania.presentation.mediaService.extensions.MediaMetadataExtras
import serialization.JsonProvider
import util.isSpecial

/**
 * 播放列表播放器
 * 管理播放列表和播放控制
 *
 */
class PlaylistPlayer(
    player: ExoPlayer,
) : Player {

    private var player: Player = player

    private var currentIndex = 0
    private var playlistMode = false
    private val listeners = ArrayList<Player.Listener>()
    private val mediaItemQueue = ArrayList<MediaItem>()
    private val originalItems = ArrayList<MediaItem>()

    private val eventListener = PlayerEventListener(this)

    private var skipCount = 0

    init {
        this.player.addListener(eventListener)
    }

    override fun clearMediaItems() {
        player.clearMediaItems()
        mediaItemQueue.clear()
    }

    override fun A0(): Boolean {
        return player.A0()
    }

    /**
     * Enable or disable playlist mode.
     */
    fun setPlaylistMode(enabled: Boolean, applyNow: Boolean = true) {
        if (playlistMode == enabled) return

        playlistMode = enabled

        if (!applyNow) return

        if (enabled) {
            // === enable playlist mode ===
            val index = originalItems.indexOfFirst {
                it.mediaId == player.getCurrentMediaItem()?.mediaId
            }
            if (index < 0) return

            val before = originalItems.subList(0, index)
            val after = originalItems.subList(index + 1, originalItems.size)

            if (before.isNotEmpty())       // index == 0 → skip
                player.addMediaItems(0, before)
            if (after.isNotEmpty())        // last track → skip
                player.addMediaItems(index + 1, after)

        } else {
            // === disable playlist mode ===
            if (player.getCurrentMediaItemIndex() == 0 && originalItems.size > 1) {
                player.removeMediaItems(1, originalItems.size)

            } else if (originalItems.size > 1 ) {
                // 1) 先移除当前曲目之前的全部
                player.removeMediaItems(0, player.getCurrentMediaItemIndex())
                // 2) 再移除当前曲目之后的全部
                player.removeMediaItems(player.getCurrentMediaItemIndex() + 1, originalItems.size)
            }
        }
    }

    override fun getCurrentCues(): CueGroup {
        val cues = player.getCurrentCues()
        return cues
    }

    override fun C(value: Boolean) {
        player.C(value)
    }

    override fun setTrackSelectionParameters(parameters: TrackSelectionParameters) {
        player.setTrackSelectionParameters(parameters)
    }

    override fun D(): Int {
        return player.D()
    }

    override fun D1(): Boolean {
        return player.D1()
    }

    override fun E(): Long {
        return player.E()
    }

    override fun E0(): Int {
        return player.E0()
    }

    override fun getMediaItemCount(): Int {
    return player.getMediaItemCount()
}

    override fun setPlaylistMetadata(mediaMetadata: MediaMetadata) {
       player.setPlaylistMetadata(mediaMetadata)
    }

    override fun getCurrentMediaItemIndex(): Int {
        return player.getCurrentMediaItemIndex()
    }

    override fun G(): Long {
        return player.G()
    }

    override fun setDeviceMuted(muted: Boolean) {
        player.setDeviceMuted(muted, 0)
    }

    override fun H(): Int {
        return player.H()
    }

    /**
     * Move a media item from one position to another in the playlist
     */
    override fun moveMediaItem(from: Int, to: Int) {
        player.moveMediaItem(from, to)
        if (from in mediaItemQueue.indices && to in 0..mediaItemQueue.size) {
            val movedItem = mediaItemQueue.removeAt(from)
            val newIndex = minOf(to, mediaItemQueue.size)
            mediaItemQueue.add(newIndex, movedItem)
        }
    }

    override fun getVideoSize(): VideoSize {
        val videoSize = player.getVideoSize()
        return videoSize
    }

    override fun moveMediaItems(from: Int, to: Int, newIndex: Int) {
        player.moveMediaItems(from, to, newIndex)
        val toMove = ArrayDeque<MediaItem>()

        if (from !in mediaItemQueue.indices || from > to || to > mediaItemQueue.size) {
            return
        }
        // Take the moved range out from its end so the original order is kept
        for (offset in to - from - 1 downTo 0) {
            toMove.addFirst(mediaItemQueue.removeAt(from + offset))
        }

        val insertIndex = minOf(newIndex, mediaItemQueue.size)
        mediaItemQueue.addAll(insertIndex, toMove)
    }

    override fun J() {
        player.J()
    }

    override fun getVolume(): Float {
        return player.getVolume()
    }

    override fun K0(): Int {
        return player.K0()
    }

    override fun L() {
       player.L()
    }

    override fun addMediaItems(mediaItems: List<MediaItem>) {
        player.addMediaItems(mediaItems)
        mediaItemQueue.addAll(mediaItems)
    }

    override fun getAudioAttributes(): AudioAttributes {
        val audioAttributes = player.getAudioAttributes()
        return audioAttributes
    }

    override fun getCurrentTimeline(): Timeline {
        val timeline = player.getCurrentTimeline()
        return timeline
    }

    override fun setDeviceMuted(muted: Boolean, flags: Int) {
        player.setDeviceMuted(muted, flags)
    }

    override fun N0(): Boolean {
        return player.N0()
    }

    override fun getDeviceInfo(): DeviceInfo {
        val deviceInfo = player.getDeviceInfo()
        return deviceInfo
    }

    override fun O0() {
        player.O0()
    }

    override fun P() {
        this.player.w0(0)
    }

    override fun P0() {
        player.T(0)
    }

    fun setQueue(
        mediaItems: ArrayList<MediaItem>,
        index: Int,
        positionMs: Long,
        playlistMode: Boolean
    ) {
        if (playlistMode) {
            player.setMediaItems(mediaItems, index, positionMs)
        } else {
            player.setMediaItem(mediaItems[index], positionMs)
        }
        currentIndex = index
        this.playlistMode = playlistMode

        // Update internal queue
        mediaItemQueue.clear()
        mediaItemQueue.addAll(mediaItems)
        // Preserve original order for playlist mode toggles
        originalItems.clear()
        originalItems.addAll(mediaItems)
    }

    override fun Q0(): Boolean {
        return player.Q0()
    }

    override fun setDeviceVolume(volume: Int, flags: Int) {
        player.setDeviceVolume(volume, flags)
    }

    override fun getTrackSelectionParameters(): TrackSelectionParameters {
        val parameters = player.getTrackSelectionParameters()
        return parameters
    }

    override fun R1(): Boolean {
        return player.R1()
    }

    override fun S(mediaItem: MediaItem) {
        player.S(mediaItem)
        // Update internal queue
        mediaItemQueue.clear()
        mediaItemQueue.add(mediaItem)
    }

    override fun S0(): Long {
        return player.S0()
    }

    override fun T(value: Int) {
        player.T(value)
    }

    override fun setDeviceVolume(volume: Int) {
        player.setDeviceVolume(volume, 0)
    }

    override fun U(): Int {
        return player.U()
    }

    override fun U0() {
        player.U0()
    }

    /**
     * Sets the queue for playback with preserved start position.
     * 
     * @param mediaSources The media sources to play
     * @param mediaItems The corresponding MediaItem list
     * @param playerMediaItems The items kept in the internal queue when an ExoPlayer is used
     * @param index The starting index
     * @param positionMs The start position in milliseconds
     * @param playlistMode Whether to use playlist mode
     */
    fun setMediaSourcesQueue(
        mediaSources: ArrayList<MediaSource>,
        mediaItems: ArrayList<MediaItem>,
        playerMediaItems: ArrayList<MediaItem>,
        index: Int,
        positionMs: Long,
        playlistMode: Boolean
    ) {
        val exo = player as? ExoPlayer
        if (exo != null) {
            exo.setMediaSources(mediaSources, index, positionMs)
        } else if (playlistMode) {
            player.setMediaItems(mediaItems, index, positionMs)
        } else {
            player.setMediaItem(mediaItems[index], positionMs)
        }

        currentIndex = index
        this.playlistMode = playlistMode

        // Update internal queue
        mediaItemQueue.clear()
        mediaItemQueue.addAll(if (exo != null) playerMediaItems else mediaItems)

        // Preserve original order for playlist mode toggles
        if (exo == null) {
            originalItems.clear()
            originalItems.addAll(mediaItems)
        }
    }

    override fun V0() {
        player.V0()
    }

    fun setExoPlayerPauseAtEndOfItem(pauseAtEnd: Boolean) {
        val exo = player as? ExoPlayer
        if (exo != null) exo.setPauseAtEndOfMediaItems(pauseAtEnd)
    }

    override fun W0() {
        player.W0()
    }

    fun switchPlayer(newPlayer: Player) {
        listeners.forEach {
            listener ->
            player.removeListener(listener)
            newPlayer.addListener(listener)
        }
        player.removeListener(eventListener)
        newPlayer.addListener(eventListener)
        newPlayer.setRepeatMode(player.getRepeatMode())
        newPlayer.C(player.Q0())
        newPlayer.setPlaylistMetadata(player.getPlaylistMetadata())
        newPlayer.setTrackSelectionParameters(player.getTrackSelectionParameters())
        newPlayer.setVolume(player.getVolume())
        newPlayer.n0(player.z())
        newPlayer.prepare()

        player.clearMediaItems()
        player.stop()
        player = newPlayer
    }

    override fun getMediaMetadata(): MediaMetadata {
        val metadata = player.getMediaMetadata()
        return metadata
    }

    override fun setAudioAttributes(audioAttributes: AudioAttributes,flag: Boolean) {
        player.setAudioAttributes(audioAttributes,flag)
    }

    override fun setMediaItems(mediaItems: List<MediaItem>) {
        player.setMediaItems(mediaItems)
        // Update internal queue
        mediaItemQueue.clear()
        mediaItemQueue.addAll(mediaItems)
    }

    override fun Z(index: Int,mediaItem: MediaItem) {
        player.Z(index,mediaItem)
    }

    override fun release() {
        player.release()
        mediaItemQueue.clear()
        listeners.clear()
    }

    override fun replaceMediaItems(from: Int, to: Int, mediaItems: List<MediaItem>) {
        player.replaceMediaItems(from,to,mediaItems)
    }

    override fun getCurrentPosition(): Long {
        return player.getCurrentPosition()
    }

    override fun isCommandAvailable(command: Int): Boolean {
       return player.isCommandAvailable(command)
    }

    fun isUntitledTrack(mediaIndex: Int) : Boolean{
        return !isSpecial(IdentityStorageProvider.fromValue(player.getMediaItemAt(mediaIndex).audioType()))
    }

    override fun addMediaItems(index: Int, mediaItems: List<MediaItem>) {
        player.addMediaItems(index,mediaItems)
        // Update internal queue
        mediaItemQueue.addAll(index, mediaItems)
    }


    override fun prepare() {
        player.prepare()
    }

    override fun removeMediaItem(index: Int) {
        player.removeMediaItem(index)
        // Update internal queue
        mediaItemQueue.removeAt(index)
    }

    override fun c1(): Long {
        return player.c1()
    }

    override fun d() {
        player.d()
    }

    override fun setPlaybackSpeed(speed: Float) {
        player.setPlaybackSpeed(speed)
    }

    override fun removeMediaItems(from: Int, to: Int) {
        player.removeMediaItems(from,to)

        // Update internal queue
        val count = to - from
        repeat( count ) {
            mediaItemQueue.removeAt(from)
        }

    }

    override fun e2(): Boolean {
        return player.e2()
    }

    override fun f(): Int {
        return player.f()
    }

    fun hasUntitledTrack(): Boolean{
        return listOf("Track").contains(player.getCurrentMediaItem()?.audioType())
    }

    override fun getDuration(): Long {
        return player.getDuration()
    }

    /**
     * Seek forward by 15 seconds, moving to the next item when passing the end.
     */
    fun skipForward() {
        val seekForwardTimeMs = 15000L
        val currentPosition = player.getCurrentPosition()
        val targetPosition = currentPosition + seekForwardTimeMs
        val duration = player.getDuration()

        if (duration > 0 && targetPosition >= duration && seekToNextTrackIfAvailable()) {
            return
        }

        seekTo(if (targetPosition < 0) 0 else targetPosition)
    }

    /**
     * Seek backward by 15 seconds, moving to the previous item when passing the start.
     */
    fun skipBackward() {
        val seekBackTimeMs = 15000L
        val currentPosition = player.getCurrentPosition()
        val targetPosition = currentPosition - seekBackTimeMs

        if (targetPosition < 0L && seekToPreviousTrackIfAvailable()) {
            return
        }

        seekTo(if (targetPosition < 0) 0 else targetPosition)
    }

    override fun h0(holder: SurfaceHolder?) {
        player.h0(holder)
    }

    override fun getCurrentMediaItem(): MediaItem? {
        return player.getCurrentMediaItem()
    }

    override fun getRepeatMode(): Int {
        return player.getRepeatMode()
    }

    override fun setVolume(volume: Float) {
        player.setVolume(volume)
    }
    
    override fun getApplicationLooper(): Looper {
        return player.getApplicationLooper()
    }

    override fun j0() {
        player.j0()
    }

    fun seekToNextTrackIfAvailable(): Boolean {
        val nextIndex = player.getCurrentMediaItemIndex() + 1
        val hasNext = nextIndex < player.getMediaItemCount()
        val targetIndex = when {
            hasNext -> nextIndex
            player.getRepeatMode() == Player.REPEAT_MODE_ALL ->
                (0 until player.getMediaItemCount()).firstOrNull { isUntitledTrack(it) }
            else -> null
        }
        targetIndex?.let {
            seekToTrackIndex(it,0)
            return true
        }
        return false
    }

    override fun addListener(listener: Player.Listener) {
        player.addListener(listener)
        this.listeners.add(listener)
    }

    override fun setPlaybackParameters(playbackParameters: PlaybackParameters) {
        player.setPlaybackParameters(playbackParameters)
    }

    override fun setMediaItems(mediaItems: List<MediaItem>, index: Int,positionMs: Long){
        player.setMediaItems(mediaItems,index,positionMs)
        // Update internal queue
        mediaItemQueue.clear()
        mediaItemQueue.addAll(mediaItems)
    }

    // Seeks only while a Track item is current; positions past the end are clamped to the duration.
    override fun seekTo(positionMs: Long) {

        if (!hasUntitledTrack()){
            return
        }

        var pos: Long = positionMs

        if (pos < 0) {
            pos = 0
        } else if (pos >= player.getDuration()) {
            skipCount++
            pos = player.getDuration()
        }

        if (pos < player.getDuration() || skipCount <= 1) {
            skipCount = 0
            player.seekTo(pos)
        }
    }

    override fun getPlayerError(): PlaybackException? {
       return player.getPlayerError()
    }

    fun seekToPreviousTrackIfAvailable(): Boolean {
        val previousIndex = player.getCurrentMediaItemIndex() - 1
        val hasPrevious = previousIndex >= 0
        val targetIndex = when {
            hasPrevious -> previousIndex
            player.getRepeatMode() == Player.REPEAT_MODE_ALL -> {
                val totalQueue = player.getMediaItemCount()
                (totalQueue - 1 downTo 0).firstOrNull { isUntitledTrack(it) }
            }
            else -> null
        }
        targetIndex?.let {
            seekToTrackIndex(it,0)
            return true
        }
        return false
    }

    fun seekToTrackIndex(index: Int, positionMs: Long) {
        player.seekTo(index,if (0 > positionMs) 0 else positionMs)
    }


    override fun n0(value: Boolean) {
        player.n0(value)
    }

    override fun getMediaItemAt(index: Int) : MediaItem {
        val mediaItem = player.getMediaItemAt(index)
        return mediaItem
    }

    override fun o(): Boolean {
        return player.o()
    }

    override fun seekToDefaultPosition(mediaItemIndex: Int) {
        player.seekToDefaultPosition(mediaItemIndex)
    }

    override fun p0(): Long {
        return player.p0()
    }

    override fun q() {
        player.q()
    }

    override fun removeListener(listener: Player.Listener) {
        player.removeListener(listener)
        this.listeners.remove(listener)
    }

    override fun setRepeatMode(mode: Int ) {
        player.setRepeatMode(mode)
    }

    override fun r0(): Long {
        return player.r0()
    }

    override fun getPlaybackParameters(): PlaybackParameters {
        val playbackParameters = player.getPlaybackParameters()
        return playbackParameters
    }

    override fun s0() {
        player.s0()
    }

    override fun stop() {
        player.stop()
    }

    override fun t(): Int {
        return player.t()
    }

    override fun setMediaItem(mediaItem: MediaItem, positionMs: Long) {
        player.setMediaItem(mediaItem,positionMs)
        // Update internal queue
        mediaItemQueue.clear()
        mediaItemQueue.add(mediaItem)
    }

    override fun u(): Boolean {
        return player.u()
    }

    override fun u0(): Long {
        return player.u0()
    }

    override fun v(): Long {
        return player.v()
    }

    override fun v0() {
        player.v0()
    }

    override fun v2(): Boolean {
        return player.v2()
    }

    override fun w(): Long {
        return player.w()
    }

    override fun w0(value: Int){
        player.w0(value)
    }

    override fun seekTo(index: Int, positionMs: Long) {
        if (hasUntitledTrack()) {
            player.seekTo(index,if (0 > positionMs) 0 else positionMs)
        } else {
            val mediaIndexType = mediaItemQueue.getOrNull(index)?.audioType()
            if (mediaIndexType == "Track") {
                player.seekTo(index,if (0 > positionMs) 0 else positionMs)
            }
        }
    }

    override fun getCurrentTracks(): Tracks {
        val tracks = player.getCurrentTracks()
        return tracks
    }

    override fun getAvailableCommands(): Player.Commands {
        if (hasUntitledTrack()) {
            return player.getAvailableCommands()
        } else {
            val currentItem = player.getCurrentMediaItem()
            val isSpecialItem = if (currentItem != null) {
                isSpecial(IdentityStorageProvider.fromValue(currentItem.audioType()))
            } else {
                false
            }
            if (isSpecialItem) {
                return player.getAvailableCommands().buildUpon()
                    .remove(11)
                    .build()
            } else {
                return player.getAvailableCommands().buildUpon()
                    .remove(7)
                    .remove(9)
                    .remove(11)
                    .remove(8)
                    .build()
            }
        }
    }

    override fun y0(mediaItem: MediaItem) {
        player.y0(mediaItem)
        // Update internal queue
        mediaItemQueue.clear()
        mediaItemQueue.add(mediaItem)
    }

    override fun z(): Boolean {
        return player.z()
    }

    override fun getPlaylistMetadata(): MediaMetadata {
        val metadata = player.getPlaylistMetadata()
        return metadata
    }

    // Audio type stored in the item's metadata extras, "Track" when absent
    private fun MediaItem.audioType(): String {
        val extras = mediaMetadata.extras?.getString("org.quasania.android.EXTRAS") ?: return "Track"
        return JsonProvider.json.decodeFromString(MediaMetadataExtras.serializer(), extras).audioType ?: "Track"
    }
}

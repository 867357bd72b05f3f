/*
 * Holds resume state for PlaylistRepository.loadUserPlaylists. On resume, invokeSuspend stores the
 * incoming result, sets the top bit of label, and calls loadUserPlaylists again with this frame as
 * its only argument.
 */
package app.mapping2;

import coroutines.ContinuationFrame;

public final class LoadUserPlaylistsContinuation extends ContinuationFrame {
    public Object result;
    public int label;
    public final PlaylistRepository owner;

    public LoadUserPlaylistsContinuation(PlaylistRepository playlistRepository, ContinuationFrame continuation) {
        super(continuation);
        this.owner = playlistRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadUserPlaylists(this);
    }
}

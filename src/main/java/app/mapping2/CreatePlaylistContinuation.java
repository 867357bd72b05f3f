/*
 * Holds resume state for PlaylistRepository.createPlaylist. On resume, invokeSuspend stores the
 * incoming result, sets the top bit of label, and calls createPlaylist again with this frame and a
 * null first argument.
 */
package app.mapping2;

import coroutines.ContinuationFrame;

public final class CreatePlaylistContinuation extends ContinuationFrame {
    public Object result;
    public int label;
    public final PlaylistRepository owner;

    public CreatePlaylistContinuation(PlaylistRepository playlistRepository, ContinuationFrame continuation) {
        super(continuation);
        this.owner = playlistRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.createPlaylist(null, this);
    }
}

/*
 * Holds resume state for PlaylistRepository.renamePlaylist. On resume, invokeSuspend stores the
 * incoming result, sets the top bit of label, and calls renamePlaylist again with this frame and
 * null for both other arguments.
 */
package app.mapping2;

import coroutines.ContinuationFrame;

public final class RenamePlaylistContinuation extends ContinuationFrame {
    public Object result;
    public int label;
    public final PlaylistRepository owner;

    public RenamePlaylistContinuation(PlaylistRepository playlistRepository, ContinuationFrame continuation) {
        super(continuation);
        this.owner = playlistRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.renamePlaylist(null, null, this);
    }
}

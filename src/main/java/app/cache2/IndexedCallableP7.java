/*
 * Runs one playlist job per call(), chosen by caseIndex, against the playlistDao, prileRaDao and
 * entityMapper of a PlaylistRepository2, all keyed by the stored string. Deletes return Unit; case
 * 1 looks up a playlist and returns Empty or Success wrapped by fw.v_2.e.
 */
package app.cache2;

import java.util.List;
import java.util.concurrent.Callable;

import app.entity.PlaylistEntity;
import app.playlist2.PlaylistBaseData;
import kotlin.Unit;
import app.util.optional.Empty;
import app.util.optional.Success;
import kotlin.collections.CollectionsKt;

public final class IndexedCallableP7 implements Callable {

    public final int caseIndex;
    public final PlaylistRepository2 state;
    public final String key;

    public IndexedCallableP7(PlaylistRepository2 state, String key, int i) {
        this.caseIndex = i;
        this.state = state;
        this.key = key;
    }

    @Override
    public final Object call() {
        String str = this.key;
        switch (caseIndex) {
            case 0: {
                PlaylistRepository2 repo = state;
                // The playlist row is removed before its pointers, both by the same key.
                repo.playlistDao.deletePlaylist(str);
                repo.prileRaDao.deletePointers(str);
                return Unit.INSTANCE;
            }
            case 1: {
                PlaylistRepository2 repo = state;
                List playlists = repo.playlistDao.getPlaylistsById(str);
                PlaylistEntity playlist = (PlaylistEntity) CollectionsKt.firstOrNull(playlists);
                // Returns Empty when the id matches nothing; only the first match is used.
                if (playlist == null) {
                    return fw.v_2.e(Empty.EMPTY);
                } else {
                    // Collections are fetched by the entity's own id and passed into
                    // PlaylistEntity.copy before mapping.
                    List collections = repo.playlistDao.findCollections(playlist.id);
                    PlaylistEntity updatedEntity = PlaylistEntity.copy(playlist, null, null, collections, 1023);
                    PlaylistBaseData baseData = (PlaylistBaseData) repo.entityMapper.map(updatedEntity);
                    // A mapper result of null also yields Empty rather than a Success.
                    if (baseData == null) {
                        return fw.v_2.e(Empty.EMPTY);
                    } else {
                        return fw.v_2.e(new Success(baseData));
                    }
                }
            }
            default: {
                PlaylistRepository2 repo = state;
                repo.playlistDao.deletePlaylistById(str);
                return Unit.INSTANCE;
            }
        }
    }
}
